// Stand-in for the ad SDK's dynamic loader, which the served audience-network-sdk 5.1.0 lacks.
// Here the SDK is linked in whole and nothing is loaded at run time, so there is no fallback.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {

    public static boolean isFallbackMode() {
        return false;
    }
}
