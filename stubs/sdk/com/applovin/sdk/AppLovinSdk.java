// Stand-in for the AppLovin ads SDK entry point.
package com.applovin.sdk;

import android.content.Context;

/**
 * Ignores the context, unlike AppLovin's own.
 */
public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final AppLovinAdService adService = new AppLovinAdService();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
