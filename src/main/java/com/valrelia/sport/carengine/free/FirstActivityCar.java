/*
 * Shows a menu screen with three image buttons that each open MainActivityCar, a button that opens
 * a privacy policy page in an outside viewer, and a banner ad. Creating the screen reloads the
 * interstitial shared through AdHelper. Pressing back shows that interstitial if it has loaded and
 * opens SplashActivity once it is closed; if it has not loaded, SplashActivity opens at once.
 */
package com.valrelia.sport.carengine.free;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valrelia.sport.carengine.free.ads.AdHelper;

public class  FirstActivityCar extends AppCompatActivity implements View.OnClickListener
{
    ImageView audiButton;
    ImageView bmwButton;
    ImageView merciButton;
    Button privacyButton;
    Dialog dialog;

    AdHelper adHelper;
    AdView adView;

    /**
     * Requests an ad for the layout's adView banner. The listener's callbacks are empty, so a
     * failed load leaves the banner blank and nothing retries.
     */
    public void initAds(){

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                //no ad to show
            }

            @Override
            public void onAdLoaded() {
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Static field shared with SplashActivity, holding whatever interstitial the latest
        // initInterstitial call created.
        final InterstitialAd interstitialAd = AdHelper.getInterstitialAd();

        // show the interstitial if it is ready and go on once it is closed
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The default back behaviour is never invoked, so this activity is not
                    // finished; SplashActivity is started on top of it instead.
                    startActivity(new Intent(FirstActivityCar.this,SplashActivity.class));
                }
            });
            // Returning here stops the direct start below, which would otherwise open
            // SplashActivity before the ad is dismissed.
            return;
        }

        startActivity(new Intent(FirstActivityCar.this,SplashActivity.class));
    };

    @Override
    public void onClick(View v)
    {
        Intent intent;
        // All three image buttons build the same MainActivityCar intent with no extras, so which
        // one was tapped is not passed on. Any other id returns early, so intent is never used
        // unassigned.
        switch (v.getId())
        {
            case R.id.audibtn: {
                intent = new Intent(this,MainActivityCar.class);
                break;
            }
            case R.id.bmwbtn: {
                intent = new Intent(this,MainActivityCar.class);
                break;
            }
            case R.id.mercibtn: {
                intent = new Intent(this,MainActivityCar.class);
                break;
            }
            case R.id.privacybtn: {
                intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://privacy-policy.example/"));
                break;
            }

            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        dialog = new Dialog(this);

        adHelper = new AdHelper();
        // Static method reached through an instance; each call replaces the shared interstitial
        // and starts a new load.
        adHelper.initInterstitial(getApplicationContext());

        audiButton = (ImageView) findViewById(R.id.audibtn);
        bmwButton = (ImageView) findViewById(R.id.bmwbtn);
        merciButton = (ImageView) findViewById(R.id.mercibtn);
        privacyButton = (Button) findViewById(R.id.privacybtn);

        dialog = new Dialog(this);

        // All four views share this activity as listener, and onClick tells them apart by view id.
        audiButton.setOnClickListener(this);
        bmwButton.setOnClickListener(this);
        merciButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);


        //initiate banner ads
        initAds();

    }

}
