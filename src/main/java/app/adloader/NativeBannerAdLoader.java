/*
 * Listener set on one native banner ad. Once the ad loads, it inflates a banner layout into a
 * container and fills it from the ad's fields. It then registers the title and call-to-action
 * button as clickable and notifies the caller's listener. Exceptions while binding become an
 * internal error sent to that listener, and exceptions from the listener's error handler are
 * swallowed.
 */
package app.adloader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.landatra.friend.searchtool.simulator_fake.number.R;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAdLoader implements NativeAdListener {
    public final Context context;
    public final ViewGroup container;
    /**
     * The ad this loader was created for. All binding reads from it rather than from the callback
     * argument.
     */
    public final NativeBannerAd ad;
    public final NativeAdListener listener;


    public NativeBannerAdLoader(AdManager adManager, NativeAdListener listener, NativeBannerAd nativeBannerAd, Context context, ViewGroup container) {
        this.listener = listener;
        this.ad = nativeBannerAd;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {

            // When the callback carries a different ad, the caller's listener receives it here.
            // After a successful bind it receives the same ad again at the end of this method.
            if (this.ad != ad) {
                listener.onAdLoaded(ad);
            }

            // Clears any earlier view registration on the ad before a new view is registered
            // below.
            this.ad.unregisterView();


            // With false, the layout is inflated using the container's params but not attached,
            // and the next line adds it. Each load therefore appends another banner to the
            // container.
            View adView = LayoutInflater.from(context).inflate(R.layout.facebook_native_banner, container, false);
            container.addView(adView);
            container.setVisibility(View.VISIBLE);

            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // Index 0 places the AdChoices view first in its container.
            adChoicesContainer.addView(new AdChoicesView(context, this.ad, true), 0);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


            nativeAdCallToAction.setText(this.ad.getAdCallToAction());
            // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
            nativeAdCallToAction.setVisibility(
                    this.ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);



            // Setting the Text
            nativeAdTitle.setText(this.ad.getAdvertiserName());
            nativeAdSocialContext.setText(this.ad.getAdSocialContext());
            sponsoredLabel.setText(this.ad.getSponsoredTranslation());


            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // The icon view shows the ad's icon. Only the title and button react to clicks; the
            // social context and sponsored label do not.
            this.ad.registerViewForInteraction(
                    adView,
                    nativeAdIcon,
                    clickableViews);
            listener.onAdLoaded(ad);
        } catch (Exception ignored) {
            // A view that fails to bind is reported to the listener as an error.
            onError(this.ad, AdError.INTERNAL_ERROR);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Stops an exception from the listener escaping. Because of this, the catch in onAdLoaded
        // that calls here cannot throw either.
        try {
            listener.onError(ad,adError);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
