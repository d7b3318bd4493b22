package com.soltador.common;

/**
 * The store a build is published in.
 */
public enum StoreType {
	GOOGLE_PLAY, AMAZON, SAMSUNG, BLACKBERRY;

	/**
	 * The platform name that the ads library reads (Platform.getFromString).
	 */
	public String getAdStore() {
		// The constant's name, such as "AMAZON", which Platform.getFromString matches ignoring
		// case.
		return name();
	}
}
