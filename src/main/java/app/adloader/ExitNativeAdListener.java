/*
 * Native ad listener for the exit screen whose five callbacks, including media download, are all
 * empty. It can be passed wherever a NativeAdListener is needed, such as AdManager.loadNativeAd,
 * where NativeBannerAdLoader still renders the ad itself.
 */
package app.adloader;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.landatra.friend.searchtool.simulator_fake.number.ExitActivity;

public class ExitNativeAdListener implements NativeAdListener {

    public ExitNativeAdListener(ExitActivity activity) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
