/*
 * Hosts an ad view whose behavior can be handed to a separately supplied AdComponentViewApi. Until
 * attachAdComponentViewApi succeeds, each overridden callback falls back to plain FrameLayout
 * behavior. After it succeeds, window attach and detach, measure, visibility, focus and
 * layout-params calls go to the API instead. A parent bridge built over this view is passed to the
 * API during the attach. Attachment happens only once, and in fallback mode it is skipped, so the
 * view stays a plain FrameLayout.
 */
package com.facebook.ads.internal.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import support.adview.internal.api.bridge.AdComponentViewParentBridge;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

@Keep
public abstract class AdComponentView extends FrameLayout {

    /**
     * Stays null until an attach succeeds; every override checks it to choose between delegating
     * and calling super.
     */
    public AdComponentViewApi mAdComponentViewApi;
    /**
     * Created in the field initializer, so it already exists when the FrameLayout constructor
     * returns and before any attach call.
     */
    public final AdComponentViewParentApi mAdComponentViewParentApi = new AdComponentViewParentBridge(this);

    public AdComponentView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AdComponentView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdComponentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AdComponentView(final Context context) {
        super(context);
    }

    public void attachAdComponentViewApi(final AdComponentViewApiProvider adComponentViewApiProvider) {
        // In fallback mode the provider is never touched, so mAdComponentViewApi stays null and
        // every override keeps the FrameLayout default.
        if (DynamicLoaderFactory.isFallbackMode()) {
            return;
        }
        if (mAdComponentViewApi != null) {
            throw new IllegalStateException("AdComponentViewApi can't be attached more then once.");
        }

        // The API is notified before the field is set, so if onAttachedToView throws, the view
        // stays unattached and the call can be retried; a second successful call hits the
        // exception above.
        adComponentViewApiProvider.getAdComponentViewApi().onAttachedToView(this, mAdComponentViewParentApi);
        mAdComponentViewApi = adComponentViewApiProvider.getAdComponentViewApi();
    }

    /**
     * Lint's missing-super-call check is silenced because the delegating branch skips super on
     * purpose.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onAttachedToWindow() {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onAttachedToWindow();
        } else {
            super.onAttachedToWindow();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onDetachedFromWindow() {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onDetachedFromWindow();
        } else {
            super.onDetachedFromWindow();
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Once delegated, super.onMeasure is skipped, so the API has to record the measured size
        // itself or Android rejects the measure pass.
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onVisibilityChanged(final View changedView, final int visibility) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onVisibilityChanged(changedView, visibility);
        } else {
            super.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onWindowFocusChanged(hasWindowFocus);
        } else {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void setLayoutParams(android.view.ViewGroup.LayoutParams params) {
        // Once attached, super.setLayoutParams is not called from here.
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.setLayoutParams(params);
        } else {
            super.setLayoutParams(params);
        }
    }
}
