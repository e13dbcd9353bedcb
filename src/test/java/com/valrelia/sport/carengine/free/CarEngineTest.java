/*
 * Robolectric tests that drive the real SplashActivity and FirstActivityCar through their screens
 * and check which intent or dialog each click or back press produces. Inside a loadedAds block,
 * Mockito intercepts every InterstitialAd constructor, so each screen's ad reports itself loaded.
 * Back then only shows the ad, and closeShownAd stands in for the user dismissing it by firing the
 * listener the app registered. Outside such a block the real ads never load, so back acts at once.
 */
package com.valrelia.sport.carengine.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ads never load here, as no ad server is reached; where a test needs one ready, every
 * InterstitialAd that the app builds is a Mockito double that reports itself loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CarEngineTest {

    @Test
    public void launcherStartsSplashWhoseStartButtonOpensCarPicker() {
        // getLaunchIntentForPackage resolves the manifest's launcher entry; if the package had
        // none it would return null and the next line would fail.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valrelia.sport.carengine.free");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the banner and click listeners exist before
        // the checks.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(((ViewGroup) splash.findViewById(R.id.banner_container)).getChildAt(0) instanceof AppLovinAdView);
        splash.findViewById(R.id.startbtn).performClick();
        assertEquals(FirstActivityCar.class.getName(), started(splash));
    }

    @Test
    public void carsOpenMainActivityCarAndPrivacyOpensThePolicy() {
        FirstActivityCar picker = Robolectric.buildActivity(FirstActivityCar.class).setup().get();
        // started() takes the next intent off the shadow's queue, so each assertion checks only
        // the intent from that same click.
        for (int id : new int[] {R.id.audibtn, R.id.bmwbtn, R.id.mercibtn}) {
            picker.findViewById(id).performClick();
            assertEquals(MainActivityCar.class.getName(), started(picker));
        }
        picker.findViewById(R.id.privacybtn).performClick();
        Intent privacy = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy-policy.example/", privacy.getDataString());
    }

    @Test
    public void eachScreenBuildsAndLoadsTheSharedAdAndBackShowsTheOneBuiltLast() {
        // Closing the MockedConstruction at the end of the block restores real constructors, so
        // later tests get ads that never load.
        try (MockedConstruction<InterstitialAd> ads = loadedAds()) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Robolectric.buildActivity(FirstActivityCar.class).setup();
            // One ad per screen proves that each onCreate builds and loads its own rather than
            // reusing one.
            assertEquals(2, ads.constructed().size());
            for (InterstitialAd ad : ads.constructed()) {
                verify(ad).setAdUnitId(splash.getString(R.string.interstitial));
                verify(ad).loadAd(any(AdRequest.class));
            }
            // The splash's back press shows ad 1, the one built by FirstActivityCar, not the
            // splash's own ad 0, so the most recently built ad is the one shown.
            splash.onBackPressed();
            verify(ads.constructed().get(0), never()).show();
            verify(ads.constructed().get(1)).show();
        }
    }

    @Test
    public void backOnCarPickerReturnsToSplashOnlyOnceTheLoadedAdCloses() {
        try (MockedConstruction<InterstitialAd> ads = loadedAds()) {
            FirstActivityCar picker = Robolectric.buildActivity(FirstActivityCar.class).setup().get();
            picker.onBackPressed();
            // Nothing has started yet because the return to the splash waits for the ad's close
            // callback.
            assertNull(shadowOf(picker).getNextStartedActivity());
            closeShownAd(ads.constructed().get(0));
            assertEquals(SplashActivity.class.getName(), started(picker));
        }
        // This picker is built after the mocks are closed, so its ad never loads and back returns
        // to the splash at once.
        FirstActivityCar picker = Robolectric.buildActivity(FirstActivityCar.class).setup().get();
        picker.onBackPressed();
        assertEquals(SplashActivity.class.getName(), started(picker));
    }

    @Test
    public void backOnSplashAsksToExitOnlyOnceTheLoadedAdCloses() {
        try (MockedConstruction<InterstitialAd> ads = loadedAds()) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            splash.onBackPressed();
            // No exit dialog appears until the ad is closed, as with the picker's navigation.
            assertNull(ShadowDialog.getLatestDialog());
            closeShownAd(ads.constructed().get(0));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void backOnSplashWithNoAdAsksToExitAtOnceWhereNoStaysAndYesGoesHome() {
        // No mocks are active, so the ad is not loaded and back must open the dialog at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read from appcompat's alertTitle view and the message from the framework's
        // message view, as the support AlertDialog lays them out.
        assertEquals("Message", text(dialog, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals("Do you want to exit app?", text(dialog, android.R.id.message));
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // "No" only dismisses the dialog and starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.onBackPressed();
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // "Yes" sends the user to the home screen without finishing the splash, so it stays in the
        // back stack.
        assertFalse(splash.isFinishing());
    }

    private static MockedConstruction<InterstitialAd> loadedAds() {
        // The initializer stubs isLoaded on each instance as it is built. Every other method is a
        // no-op, so loadAd, show and setAdListener are only recorded.
        return mockConstruction(InterstitialAd.class, (ad, context) -> when(ad.isLoaded()).thenReturn(true));
    }

    private static void closeShownAd(InterstitialAd ad) {
        // verify defaults to exactly one call. A second show or setAdListener on the same ad would
        // fail here rather than pass silently.
        verify(ad).show();
        ArgumentCaptor<AdListener> listener = ArgumentCaptor.forClass(AdListener.class);
        verify(ad).setAdListener(listener.capture());
        listener.getValue().onAdClosed();
    }

    /**
     * getNextStartedActivity removes the intent it returns, and if no activity was started it
     * gives null, which makes this throw.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, such as the dismissal and the
        // button's handler, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
