/*
 * Robolectric tests of the home and exit screens. They check that home sizes its buttons from the
 * screen and starts its ad requests, that clicks and back presses start the expected activities,
 * and that a closed interstitial requests the next one. The click helper performs a click and
 * returns the intent Robolectric recorded, which getNextStartedActivity also removes, so
 * consecutive clicks each see only their own intent.
 */
package com.landatra.friend.searchtool.simulator_fake.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeAndExitTest {

    /**
     * Scheme-less store path: the share text uses it over https, the rate button over http.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.landatra.friend.searchtool.simulator_fake.number";

    private static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void homeSizesItsButtonsFromTheScreenAndRequestsItsAds() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(433, home.startButton.getWidth());
        assertEquals(160, home.startButton.getHeight());
        for (View button : new View[] {home.shareButton, home.rateButton, home.moreAppButton, home.privacyPolicyButton}) {
            assertEquals(153, button.getWidth());
            assertEquals(153, button.getHeight());
        }
        // A non-null status shows MobileAds was initialised; both the banner and the interstitial
        // are still loading.
        assertNotNull(MobileAds.getInitializationStatus());
        assertTrue(home.mAdView.isLoading());
        assertTrue(home.mInterstitialAd.isLoading());
    }

    @Test
    public void startOpensMainAndAClosedInterstitialLoadsTheNextOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Start opens MainActivity right away, without waiting for the interstitial.
        assertEquals(MainActivity.class.getName(), click(home, home.startButton).getComponent().getClassName());

        // The first request is still loading, offline: an idle interstitial in its place shows
        // the next request.
        AdListener closed = home.mInterstitialAd.getAdListener();
        // The replacement is idle, so isLoading below can only be true if the closed listener
        // requested a new ad.
        home.mInterstitialAd = new InterstitialAd(home);
        home.mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        // The listener reads mInterstitialAd when it runs, loads the replacement and opens
        // MainActivity again.
        closed.onAdClosed();
        assertTrue(home.mInterstitialAd.isLoading());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareRateMoreAppsAndPrivacyHandTheirAddressesOn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Intent share = click(home, home.shareButton);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n https://" + STORE));

        Intent rate = click(home, home.rateButton);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://" + STORE, rate.getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
                click(home, home.moreAppButton).getDataString());
        assertEquals("https://policy.example/privacy", click(home, home.privacyPolicyButton).getDataString());
    }

    @Test
    public void backOnHomeOpensTheExitScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.onBackPressed();

        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitScreenYesFinishesNoOpensMainAndBackOpensHome() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();

        // No opens MainActivity without finishing the screen; yes then finishes it.
        assertEquals(MainActivity.class.getName(), click(exit, exit.noButton).getComponent().getClassName());
        assertFalse(exit.isFinishing());
        exit.yesButton.performClick();
        assertTrue(exit.isFinishing());

        // A fresh exit screen, since the first one is already finishing.
        ExitActivity other = Robolectric.buildActivity(ExitActivity.class).setup().get();
        other.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
