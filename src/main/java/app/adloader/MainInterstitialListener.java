/*
 * Interstitial listener for the main screen. Each time the ad is closed, it requests a new ad into
 * the same interstitial so the next show has content. Load failures and impressions are only
 * logged, and the error code is not included.
 */
package app.adloader;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.landatra.friend.searchtool.simulator_fake.number.MainActivity;

public class MainInterstitialListener extends AdListener {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        MainActivity.getInterstitialAd(activity).loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i(MainActivity.TAG, "onAdFailedToLoad: "  ); }

    @Override public void onAdImpression() {
        Log.i(MainActivity.TAG, "onAdImpression: "  );
    }

}
