/*
 * Exit confirmation screen. onCreate inflates the layout and wires the yes and no buttons to their
 * listeners. onStart loads a banner and a native ad into two containers when a network is
 * connected, and onStop empties both. Because loading happens in onStart and clearing in onStop,
 * each return to the screen requests fresh ads.
 */
package com.landatra.friend.searchtool.simulator_fake.number;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.adloader.AdManager;
import app.adloader.ExitAdListener;
import app.adloader.ExitButtonListener;
import app.adloader.ExitHomeClickListener;
import app.adloader.ExitNativeAdListener;

public class ExitActivity extends AppCompatActivity {

    public RelativeLayout adContainer,facebookAdContainer;
    public Button yesButton,noButton;

    @Override
    public void onBackPressed() {

        // The dispatcher's back handling runs first, and HomeActivity is launched after it
        // regardless.
        getOnBackPressedDispatcher().onBackPressed();

        Intent i = new Intent(ExitActivity.this, HomeActivity.class);
        startActivity(i);

    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // An exception from the network check or the native load is swallowed, which leaves
            // the containers empty instead of crashing the start.
            if (isNetworkAvailable()) {

                // The banner has its own try, so a failed banner load or addView still lets the
                // native ad load below run.
                try {

                    View view = AdManager.getInstance().loadBannerAd(ExitActivity.this, new ExitAdListener(ExitActivity.this));
                    adContainer.addView(view);
                }
                catch (Exception e) {

                }

                AdManager.getInstance().loadNativeAd(ExitActivity.this, facebookAdContainer, new ExitNativeAdListener(ExitActivity.this));
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);

        adContainer = findViewById(R.id.llrec);
        facebookAdContainer = findViewById(R.id.facebookad);

        yesButton.setOnClickListener(new ExitButtonListener(ExitActivity.this));
        noButton.setOnClickListener(new ExitHomeClickListener(ExitActivity.this));
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // Clearing here pairs with onStart; without it, the next start would add a second
            // banner beside the old one.
            adContainer.removeAllViews();
            facebookAdContainer.removeAllViews();
        } catch (Exception ignored) {

        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Returns true only for an active network that is both available and connected. A null
            // manager or no active network gives false, which skips all ad loading.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        }
        return false;
    }

}
