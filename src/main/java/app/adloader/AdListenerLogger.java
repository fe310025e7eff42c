/*
 * Wraps a caller's ad listener so that each banner ad callback is forwarded to it first. Load,
 * error and impression events are then written to the error log under the tag "AAA", while clicks
 * are only forwarded.
 */
package app.adloader;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class AdListenerLogger implements AdListener {
    /**
     * This is the caller's listener. Every callback reaches it before any logging happens.
     */
    public final AdListener listener;

    public AdListenerLogger(AdManager adManager, AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        listener.onAdLoaded(ad);
        Log.e("AAA", "onAdLoaded: " + ad );
    }

    @Override
    public void onAdClicked(Ad ad) {
        listener.onAdClicked(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        listener.onError(ad,adError);
        Log.e("AAA", "onError: " + adError.getErrorMessage() );
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        listener.onLoggingImpression(ad);
        Log.e("AAA", "onLoggingImpression: " + ad );
    }

}
