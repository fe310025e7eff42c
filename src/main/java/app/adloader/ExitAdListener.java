/*
 * Banner ad listener for the exit screen whose four callbacks are all empty. Load, error, click
 * and impression events are accepted and dropped, and the activity passed in is not kept.
 */
package app.adloader;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.landatra.friend.searchtool.simulator_fake.number.ExitActivity;

public class ExitAdListener implements AdListener {

    public ExitAdListener(ExitActivity activity) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
