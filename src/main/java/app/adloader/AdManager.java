/*
 * Keeps one shared manager that builds ads and starts loading them. A banner is a 250-high
 * rectangle whose callbacks pass through AdListenerLogger. A native banner ad gets a
 * NativeBannerAdLoader, which inflates the ad into a given parent and binds it once the ad loads.
 * The first getInstance call also registers a test device with the ad SDK's settings.
 */
package app.adloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.internal.settings.AdInternalSettings;

@SuppressLint("StaticFieldLeak")
public class AdManager {
    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        }
        return instance;
    }


    /**
     * Returns the view at once, before loading finishes, so the caller must add it to a layout for
     * it to appear. Each call also shows a short toast.
     */
    public AdView loadBannerAd(Context context, AdListener listener) {
        Toast.makeText(context, "ADView SETRECTBANNER", Toast.LENGTH_SHORT).show();

        AdView bannerView = new AdView(context, "YOUR_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        bannerView.setAdListener(new AdListenerLogger(this, listener));
        bannerView.loadAd();

        return bannerView;
    }

    /**
     * Nothing is returned. The loader's onAdLoaded adds the ad view to parent and makes parent
     * visible.
     */
    public void loadNativeAd(Context context, ViewGroup parent, NativeAdListener listener) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeBannerAdLoader(this,listener, nativeBannerAd, context, parent));
        nativeBannerAd.loadAd();
    }


}
