package com.soltador.ads.enums;

/**
 * The store platform an app runs on; it decides which ad network serves it.
 */
public enum Platform {
    BLACKBERRY, AMAZON, GOOGLE_PLAY, SAMSUNG;

    /**
     * The platform of that name, ignoring case, or null for an unknown name.
     */
    public static Platform getFromString(String name) {
        for (Platform platform : values()) {
            // equalsIgnoreCase is false for null, so a null name also returns null; "amazon"
            // matches AMAZON.
            if (platform.name().equalsIgnoreCase(name))
                return platform;
        }
        return null;
    }
}
