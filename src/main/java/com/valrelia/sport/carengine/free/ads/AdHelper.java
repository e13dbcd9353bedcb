/*
 * Keeps one interstitial ad in a static field shared by every screen. initInterstitial replaces it
 * with a new ad for the interstitial string resource's unit id and starts loading.
 * getInterstitialAd returns null until the first call.
 */
package com.valrelia.sport.carengine.free.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valrelia.sport.carengine.free.R;

public class AdHelper {
    static InterstitialAd interstitialAd;

    public static InterstitialAd getInterstitialAd () {
        return interstitialAd;
    }

    public static void initInterstitial(Context context){

        //initiate interstitial ads
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial));

        // The registered test device receives test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        interstitialAd.loadAd(adRequest);
    }
}
