// Stand-in for the maker's billing library (com.soltador.iap), which is not available here: a
// store helper that holds nothing.
package com.soltador.iap.provider.helper;

public class IAPHelper {
    public void dispose() {
    }
}
