/*
 * Interstitial listener for the home screen. When the user closes the ad, it requests a fresh ad
 * into the same interstitial so one can be shown later, then opens MainActivity. Load failures and
 * impressions are ignored.
 */
package app.adloader;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.landatra.friend.searchtool.simulator_fake.number.HomeActivity;
import com.landatra.friend.searchtool.simulator_fake.number.MainActivity;

public class HomeInterstitialListener extends AdListener {
    public final HomeActivity activity;

    public HomeInterstitialListener(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) { }

    @Override
    public void onAdClosed() {
        HomeActivity.getInterstitialAd(activity).loadAd(new AdRequest.Builder().build());
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onAdImpression() { }

}
