// Stand-in for the maker's billing library (com.soltador.iap), which is not available here.
package com.soltador.iap.types;

public enum TestMode {
    LIVE, TEST_SUCCESS
}
