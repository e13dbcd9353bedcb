// Stand-in for the AppLovin SDK: no served version has getSettings().setTestAdsEnabled, and ad
// services are not rebuilt. It keeps one instance and serves no ads, test ads or others.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    /**
     * Empty here, whereas the SDK's initializeSdk starts the SDK's initialization with this
     * context.
     */
    public static void initializeSdk(Context context) {
    }

    public static AppLovinSdk getInstance(Context context) {
        // The context is ignored here. The SDK ties its instance to the context it is given.
        return instance;
    }

    public Settings getSettings() {
        return new Settings();
    }

    public static class Settings {
        public void setTestAdsEnabled(boolean enabled) {
        }
    }
}
