/*
 * Shows a start screen whose button opens FirstActivityCar, with a banner ad added to
 * banner_container. Pressing back asks the user to confirm exiting. If the interstitial shared
 * through AdHelper has loaded, it is shown first and the dialog appears only after it closes.
 * onCreate reloads that shared interstitial before wiring up the button and banner.
 */
package com.valrelia.sport.carengine.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.valrelia.sport.carengine.free.ads.AdHelper;

public class SplashActivity extends AppCompatActivity {

    ImageView startButton;
    AppLovinAdView bannerAd;
    private AppLovinInterstitialAdDialog interstitialDialog;

    AdHelper adHelper;

    /**
     * Initializes the SDK and turns test ads off. It then builds a banner-size view, adds it to
     * banner_container and requests its first ad, so it needs the layout set first.
     */
    public void setupAds () {
        AppLovinSdk.initializeSdk(this);

        AppLovinSdk.getInstance( this.getApplicationContext() ).getSettings().setTestAdsEnabled(false);
        bannerAd = new AppLovinAdView (AppLovinAdSize.BANNER, this);

        interstitialDialog = AppLovinInterstitialAd.create (AppLovinSdk.getInstance( this ), this);

        LinearLayout container = (LinearLayout)findViewById(R.id.banner_container);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);
        container.addView(bannerAd, params);

        bannerAd.loadNextAd();
    }

    /**
     * NO only dismisses the dialog. YES opens the home screen.
     */
    public void showExitDialog () {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Message");
        alertDialogBuilder.setMessage("Do you want to exit app?");
        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // ACTION_MAIN with CATEGORY_HOME targets the launcher, and NEW_TASK is needed to start it
        // in its own task. This brings the home screen forward without finishing this activity.
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // go to the home screen
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);homeIntent.addCategory(Intent.CATEGORY_HOME);homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
            }
        }).create().show();
    }

    @Override
    public void onBackPressed() {

        // Same shared object that FirstActivityCar checks on its back press.
        final InterstitialAd interstitialAd = AdHelper.getInterstitialAd();

        // show the interstitial if it is ready and ask to exit once it is closed
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    showExitDialog();
                }
            });
            // Returning keeps the exit dialog from opening underneath the ad; onAdClosed opens it
            // instead.
            return;
        }

        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        adHelper = new AdHelper();
        // Each new SplashActivity replaces the shared interstitial with a freshly loading one.
        adHelper.initInterstitial(getApplicationContext());

        startButton = (ImageView) findViewById(R.id.startbtn);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),FirstActivityCar.class));
            }
        });

        // Called after setContentView because setupAds looks up banner_container.
        setupAds();
    }
}
