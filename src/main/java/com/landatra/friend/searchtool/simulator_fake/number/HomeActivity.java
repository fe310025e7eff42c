/*
 * Home screen with start, share, rate, more-apps and privacy buttons. onCreate initializes the
 * mobile ads SDK, loads the layout's banner AdView, begins loading an interstitial, scales the
 * buttons to the screen and sends every click to onClick. onStart loads a native ad into a
 * container when a network is connected, and onStop empties it. The start button shows the
 * interstitial if it has finished loading and otherwise opens MainActivity. Back opens
 * ExitActivity.
 */
package com.landatra.friend.searchtool.simulator_fake.number;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.adloader.AdManager;
import app.adloader.HomeInterstitialListener;
import app.adloader.HomeNativeAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView startButton, shareButton, rateButton, moreAppButton, privacyPolicyButton;
    /**
     * Display size in pixels, read once in onCreate and used only to scale the buttons from a
     * 1080x1920 reference.
     */
    public int screenHeight, screenWidth;
    public AdView mAdView;
    public RelativeLayout facebookAdContainer;
    /**
     * Loaded once in onCreate; other code reaches it through getInterstitialAd.
     */
    public InterstitialAd mInterstitialAd;


    @Override
    public void onBackPressed() {
        // Default back handling runs first, and ExitActivity is then started regardless.
        getOnBackPressedDispatcher().onBackPressed();

        Intent i = new Intent(HomeActivity.this, ExitActivity.class);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        MobileAds.initialize(HomeActivity.this, "YOUR_ADMOB_APP_ID", null);


        startButton = findViewById(R.id.start);
        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate);
        moreAppButton = findViewById(R.id.moreapp);
        privacyPolicyButton = findViewById(R.id.privacypolicy);

        facebookAdContainer = findViewById(R.id.facebookad);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Prepare the interstitial ad
        mInterstitialAd = new InterstitialAd(HomeActivity.this);

        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

        // Interstitial ad request object instance holds runtime request parameter options
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();

        // load interstitial ads with the above interstitialAdRequest
        mInterstitialAd.loadAd(interstitialAdRequest);

        // Params are edited in place before the first layout pass, so no relayout call is needed.
        // On a 720x1280 screen, height is 1280*240/1920 = 160 px and width is 720*650/1080 = 433
        // px, because integer division drops the fraction; multiplying before dividing keeps the
        // precision.
        startButton.getLayoutParams().height = screenHeight * 240 / 1920;
        startButton.getLayoutParams().width = screenWidth * 650 / 1080;

        // The four small buttons share the 230/1920 and 230/1080 ratios; at 720x1280 each becomes
        // 153 by 153 px.
        shareButton.getLayoutParams().height = screenHeight * 230 / 1920;
        shareButton.getLayoutParams().width = screenWidth * 230 / 1080;

        rateButton.getLayoutParams().height = screenHeight * 230 / 1920;
        rateButton.getLayoutParams().width = screenWidth * 230 / 1080;

        moreAppButton.getLayoutParams().height = screenHeight * 230 / 1920;
        moreAppButton.getLayoutParams().width = screenWidth * 230 / 1080;

        privacyPolicyButton.getLayoutParams().height = screenHeight * 230 / 1920;
        privacyPolicyButton.getLayoutParams().width = screenWidth * 230 / 1080;

        ((ViewGroup.MarginLayoutParams) startButton.getLayoutParams()).setMargins(0, 50, 0, 0);
        ((ViewGroup.MarginLayoutParams) shareButton.getLayoutParams()).setMargins(0, 50, 0, 0);

        // All buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        startButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        privacyPolicyButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        try {

            if (isNetworkAvailable()) {
                AdManager.getInstance().loadNativeAd(HomeActivity.this, facebookAdContainer, new HomeNativeAdListener(HomeActivity.this));
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Static accessor for code that holds only the activity; it returns null if called before
     * onCreate has run.
     */
    public static InterstitialAd getInterstitialAd(HomeActivity activity) {
        return activity.mInterstitialAd;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        Intent i;

        switch (id) {

            case R.id.start:

                // If the interstitial has not finished loading, the user goes straight to
                // MainActivity; when it is shown, nothing here starts MainActivity.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    i = new Intent(HomeActivity.this, MainActivity.class);
                    startActivity(i);
                }

                // Runs on every start click, after any show(), and replaces the previously set
                // listener.
                mInterstitialAd.setAdListener(new HomeInterstitialListener(HomeActivity.this));

                break;

            case R.id.share:

                i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                // The share text ends with a store link built from this app's package name.
                i.putExtra(Intent.EXTRA_TEXT, "Download Friend Number Search - Find Girls Number" + "\n\n" + "Find Your Frind Mobile Number" + "\n\n " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                i.setType("text/plain");
                startActivity(i);

                break;

            case R.id.rate:

                // If no app can handle the view intent, startActivity throws
                // ActivityNotFoundException.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);

                break;

            case R.id.moreapp:

                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(i);

                break;


            case R.id.privacypolicy:

                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://policy.example/privacy"));
                startActivity(i);

                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {

            // Pairs with the native load in onStart so ad views don't pile up across restarts.
            facebookAdContainer.removeAllViews();
        } catch (Exception ignored) {

        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Returns true only for an active network that is both available and connected;
            // otherwise onStart skips the native ad.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        }
        return false;
    }
}
