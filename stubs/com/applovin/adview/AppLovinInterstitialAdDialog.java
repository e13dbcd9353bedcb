// Stand-in for the AppLovin interstitial dialog: the app only keeps it, so it has no members.
package com.applovin.adview;

public class AppLovinInterstitialAdDialog {
}
