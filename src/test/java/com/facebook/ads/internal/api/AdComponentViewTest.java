/*
 * Robolectric tests of AdComponentView: with an AdComponentViewApi attached, the view hands it the
 * window, measure, visibility, focus and layout-parameter calls. Without one, it measures and
 * keeps layout parameters as a plain FrameLayout. Attaching takes a factory lambda; the view wraps
 * itself in an AdComponentViewParentBridge and passes both to the api's onAttachedToView straight
 * away. Api records every call in order, so one list comparison checks both the forwarding and its
 * order.
 */
package com.facebook.ads.internal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.adview.internal.api.bridge.AdComponentViewParentBridge;

@RunWith(RobolectricTestRunner.class)
public class AdComponentViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The API an ad SDK attaches, noting each call handed to it. */
    static class Api implements AdComponentViewApi {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onAttachedToView(AdComponentView view, AdComponentViewParentApi parentApi) {
            calls.add(view);
            calls.add(parentApi);
        }

        @Override public void onAttachedToWindow() { calls.add("attached"); }
        @Override public void onDetachedFromWindow() { calls.add("detached"); }
        /**
         * The raw measure specs are recorded as "width x height", so 1 and 2 show up as "1x2".
         */
        @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { calls.add(widthMeasureSpec + "x" + heightMeasureSpec); }
        @Override public void onVisibilityChanged(View changedView, int visibility) { calls.add(changedView); calls.add(visibility); }
        @Override public void onWindowFocusChanged(boolean hasWindowFocus) { calls.add(hasWindowFocus); }
        @Override public void setLayoutParams(ViewGroup.LayoutParams params) { calls.add(params); }
    }

    @Test
    public void anAttachedApiIsToldOfTheViewThenTakesItsCalls() {
        AdComponentView view = new AdComponentView(context) {};
        Api api = new Api();

        // Attaching should call onAttachedToView immediately, before any other call reaches the
        // api.
        view.attachAdComponentViewApi(() -> api);
        AdComponentViewParentApi parent = view.mAdComponentViewParentApi;
        assertSame(view, ((AdComponentViewParentBridge) parent).view);
        assertEquals(List.of(view, parent), api.calls);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 20);
        view.onAttachedToWindow();
        view.onDetachedFromWindow();
        view.onMeasure(1, 2);
        view.onVisibilityChanged(view, View.GONE);
        view.dispatchWindowFocusChanged(true);
        view.setLayoutParams(params);

        assertEquals(List.of(view, parent, "attached", "detached", "1x2", view, View.GONE, true, params), api.calls);
        // Layout parameters go only to the api: the view's own stay null.
        assertNull(view.getLayoutParams());
        // A second attach is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> view.attachAdComponentViewApi(Api::new));
    }

    @Test
    public void withoutAnApiItIsAPlainFrameLayout() {
        AdComponentView view = new AdComponentView(context) {};
        View child = new View(context);
        view.addView(child, new FrameLayout.LayoutParams(30, 40));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(100, 50);

        view.setLayoutParams(params);
        // Exact specs of 100 by 50; the child keeps its own 30-pixel width because FrameLayout
        // measures it from its layout parameters.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));

        assertSame(params, view.getLayoutParams());
        assertEquals(100, view.getMeasuredWidth());
        assertEquals(30, child.getMeasuredWidth());
    }
}
