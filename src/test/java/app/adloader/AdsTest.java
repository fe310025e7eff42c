/*
 * Robolectric tests of the ad-loading code. They check that AdManager is a single instance that
 * registers its test device, and that the screens ask it for native banners while connected and
 * empty their containers on stop. They also check that AdListenerLogger forwards callbacks while
 * logging under tag "AAA", and that NativeBannerAdLoader fills a container from a loaded ad.
 * Recorder, RecordingAdManager and LoadedAd subclass the real types to note, in order, what the
 * code under test hands them, so assertions compare whole lists. AdManager.instance is static
 * state shared across tests, which the first two tests overwrite and the others reach through
 * getInstance.
 */
package app.adloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.landatra.friend.searchtool.simulator_fake.number.AppTesting;
import com.landatra.friend.searchtool.simulator_fake.number.ExitActivity;
import com.landatra.friend.searchtool.simulator_fake.number.HomeActivity;
import com.landatra.friend.searchtool.simulator_fake.number.MainActivity;
import com.landatra.friend.searchtool.simulator_fake.number.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The listener a screen hands on, noting each callback and its ad. */
    static class Recorder implements NativeAdListener {
        /**
         * Each recorded callback adds two entries, its name and then its ad, so position 1 holds
         * the ad of the first callback; onMediaDownloaded records nothing.
         */
        final List<Object> calls = new ArrayList<>();

        @Override public void onMediaDownloaded(Ad ad) {}
        @Override public void onAdLoaded(Ad ad) { calls.add("loaded"); calls.add(ad); }
        @Override public void onError(Ad ad, AdError adError) { calls.add("error"); calls.add(ad); }
        @Override public void onAdClicked(Ad ad) { calls.add("clicked"); calls.add(ad); }
        @Override public void onLoggingImpression(Ad ad) { calls.add("impression"); calls.add(ad); }
    }

    /** AdManager as the screens reach it, noting the container of each native banner asked for. */
    static class RecordingAdManager extends AdManager {
        final List<ViewGroup> containers = new ArrayList<>();

        @Override
        public void loadNativeAd(Context context, ViewGroup parent, NativeAdListener listener) {
            // Recorded before delegating, so the list reflects every request even when the real
            // load later fails offline.
            containers.add(parent);
            super.loadNativeAd(context, parent, listener);
        }
    }

    /** A loaded native banner as the SDK hands it to the loader, noting what it registers. */
    static class LoadedAd extends NativeBannerAd {
        /**
         * Flattens the three registration arguments into one list: root view, icon view, then the
         * list of clickable views.
         */
        final List<Object> registered = new ArrayList<>();
        /**
         * A null value makes hasCallToAction false, which lets one test cover both branches of the
         * loader.
         */
        final String callToAction;
        /**
         * Set only by destroy, so the loader test can tell whether the shown ad was destroyed.
         */
        boolean destroyed;

        LoadedAd(Context context, String callToAction) {
            super(context, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
            this.callToAction = callToAction;
        }

        @Override public String getAdvertiserName() { return "Advertiser"; }
        @Override public String getAdSocialContext() { return "1M users"; }
        @Override public String getSponsoredTranslation() { return "Sponsored"; }
        @Override public String getAdCallToAction() { return callToAction; }
        @Override public boolean hasCallToAction() { return callToAction != null; }

        @Override
        public void registerViewForInteraction(View view, MediaView icon, List<View> clickable) {
            // List.of rejects null elements, so a null icon or clickable list would throw here
            // rather than be recorded.
            registered.addAll(List.of(view, icon, clickable));
        }

        @Override public void destroy() { destroyed = true; }
    }

    /**
     * Casts the view found under root to TextView, so an id that names another kind of view fails
     * with a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void adManagerIsOneInstanceThatAddsItsTestDeviceOnce() {
        // Clearing the singleton and the SDK's device list makes getInstance construct a fresh
        // manager, so its registration is observed from an empty list.
        AdManager.instance = null;
        AdInternalSettings.clearTestDevices();

        // Two calls return the same object and the list holds exactly one entry, so construction
        // ran once and added the device once.
        assertSame(AdManager.getInstance(), AdManager.getInstance());
        // FAN 5.1.0 keeps its settings in the bundle AdInternalSettings.a.
        assertEquals(List.of("YOUR_TEST_DEVICE_HASH"), AdInternalSettings.a.getStringArrayList("LIST_TEST_DEVICES_KEY"));
    }

    @Test
    public void eachScreenLoadsItsNativeBannerWhileConnectedAndEmptiesItsContainersOnStop() throws InterruptedException {
        RecordingAdManager ads = new RecordingAdManager();
        // Installed before the screens are built so that their setup reaches the recording
        // manager.
        AdManager.instance = ads;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ExitActivity> exit = Robolectric.buildActivity(ExitActivity.class).setup();

        // The expected order matches the setup order because each screen asks for its native
        // banner during setup; home and exit use facebookAdContainer, main uses adContainer.
        List<ViewGroup> containers = List.of(home.get().facebookAdContainer, main.get().adContainer, exit.get().facebookAdContainer);
        assertEquals(containers, ads.containers);
        assertEquals("ADView SETRECTBANNER", ShadowToast.getTextOfLatestToast());
        // Besides its native banner, the exit screen puts a rectangle AdView in adContainer and
        // announces it with the toast checked above.
        assertTrue(exit.get().adContainer.getChildAt(0) instanceof AdView);
        // Offline, the rectangle banner fails: its listener is wrapped in AdListenerLogger.
        assertTrue(AppTesting.idleUntil(() -> !ShadowLog.getLogsForTag("AAA").isEmpty()));
        assertTrue(ShadowLog.getLogsForTag("AAA").get(0).msg.startsWith("onError: "));

        for (ViewGroup container : containers) {
            // A dummy child in each container makes the later zero count prove a removal, not
            // merely an empty container.
            container.addView(new View(context));
        }
        home.pause().stop();
        main.pause().stop();
        exit.pause().stop();
        for (ViewGroup container : containers) {
            assertEquals(0, container.getChildCount());
        }
        // The exit screen's rectangle banner container is emptied on stop too.
        assertEquals(0, exit.get().adContainer.getChildCount());

        // With no active network the screens see no connection: they request no native banner and
        // the exit screen adds no AdView.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Cleared so that only requests from the offline screens would show up.
        ads.containers.clear();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, Robolectric.buildActivity(ExitActivity.class).setup().get().adContainer.getChildCount());
        assertTrue(ads.containers.isEmpty());
    }

    @Test
    public void adListenerLoggerForwardsEveryCallbackAndLogsAllButClicks() {
        Recorder screen = new Recorder();
        // Wraps the screen's Recorder; each callback should reach it unchanged and in order.
        AdListenerLogger logger = new AdListenerLogger(AdManager.getInstance(), screen);
        // Any Ad serves here, since the logger only forwards it and logs its string form.
        Ad ad = new AdView(context, "YOUR_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);

        logger.onAdLoaded(ad);
        logger.onAdClicked(ad);
        logger.onError(ad, AdError.NETWORK_ERROR);
        logger.onLoggingImpression(ad);

        assertEquals(List.of("loaded", ad, "clicked", ad, "error", ad, "impression", ad), screen.calls);
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("AAA").forEach(item -> logged.add(item.msg));
        // Three log lines only: loaded and impression log the ad, the error logs its message
        // rather than the ad, and the click logs nothing.
        assertEquals(List.of("onAdLoaded: " + ad, "onError: " + AdError.NETWORK_ERROR.getErrorMessage(),
                "onLoggingImpression: " + ad), logged);
    }

    @Test
    public void loaderFillsTheContainerWithTheLoadedAdAndTellsTheScreen() {
        // Runs once with a call to action and once with null, covering both sides of
        // hasCallToAction.
        for (String callToAction : new String[] {"Install", null}) {
            RelativeLayout container = new RelativeLayout(context);
            // Starting GONE makes the VISIBLE check prove that the loader shows the container.
            container.setVisibility(View.GONE);
            LoadedAd ad = new LoadedAd(context, callToAction);
            Recorder screen = new Recorder();

            // onAdLoaded is called directly with the LoadedAd, so no network request is involved;
            // the loader was built around that same ad.
            new NativeBannerAdLoader(AdManager.getInstance(), screen, ad, context, container).onAdLoaded(ad);

            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals(1, container.getChildCount());
            View banner = container.getChildAt(0);
            assertTrue(((ViewGroup) banner.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
            // A missing call to action is shown as empty text, and the button becomes INVISIBLE,
            // keeping its space, instead of VISIBLE.
            assertEquals(List.of("Advertiser", "1M users", "Sponsored", callToAction == null ? "" : callToAction),
                    List.of(text(banner, R.id.native_ad_title), text(banner, R.id.native_ad_social_context),
                            text(banner, R.id.native_ad_sponsored_label), text(banner, R.id.native_ad_call_to_action)));
            View action = banner.findViewById(R.id.native_ad_call_to_action);
            assertEquals(callToAction == null ? View.INVISIBLE : View.VISIBLE, action.getVisibility());
            // The loader registers the banner root with its icon view, and only the title and the
            // call-to-action button as clickable.
            assertEquals(List.of(banner, banner.findViewById(R.id.native_icon_view),
                    List.of(banner.findViewById(R.id.native_ad_title), action)), ad.registered);
            assertEquals(List.of("loaded", ad), screen.calls);
            // The shown ad stays alive to handle its clicks and impressions.
            assertFalse(ad.destroyed);
        }
    }

    @Test
    public void loaderHandsTheSdksErrorsOnAndIgnoresAListenerThatThrows() throws InterruptedException {
        RelativeLayout container = new RelativeLayout(context);
        Recorder screen = new Recorder();

        // The real manager, running offline, so the SDK's request fails.
        AdManager.getInstance().loadNativeAd(context, container, screen);

        // Offline, the SDK's request fails: its error reaches the screen through the loader.
        assertTrue(AppTesting.idleUntil(() -> screen.calls.contains("error")));
        assertTrue(screen.calls.get(1) instanceof NativeBannerAd);
        // A failed load adds nothing to the container.
        assertEquals(0, container.getChildCount());

        // The test has no assertion after this: it passes only if the loader's onError absorbs the
        // exception this listener throws.
        Recorder throwing = new Recorder() {
            @Override public void onError(Ad ad, AdError adError) { throw new IllegalStateException(); }
        };
        NativeBannerAd ad = new NativeBannerAd(context, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        new NativeBannerAdLoader(AdManager.getInstance(), throwing, ad, context, container).onError(ad, AdError.NETWORK_ERROR);
    }
}
