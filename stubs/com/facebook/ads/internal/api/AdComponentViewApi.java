// Stand-in for the ad SDK's internal type, which the served audience-network-sdk 5.1.0 lacks:
// the calls that AdComponentView hands on to an attached API. Called members only.
package com.facebook.ads.internal.api;

import android.view.View;
import android.view.ViewGroup;

public interface AdComponentViewApi {

    void onAttachedToView(AdComponentView view, AdComponentViewParentApi parentApi);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onVisibilityChanged(View changedView, int visibility);

    void onWindowFocusChanged(boolean hasWindowFocus);

    void setLayoutParams(ViewGroup.LayoutParams params);
}
