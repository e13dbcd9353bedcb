// Stand-in for the AppLovin SDK's ad sizes: the banner size alone, as the app uses it.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize();
}
