/*
 * Robolectric tests of the small animation listeners used with FabTransformationBehavior: scrim
 * visibility, a temporary reveal overlay, opening the reveal radius, per-frame invalidation,
 * clearing the running animation, and a pre-draw listener that reapplies the expanded state. Each
 * listener is built directly, with null as its first argument, and driven by calling its callbacks
 * with one shared animator that is never started. RevealView and Behavior record what the
 * listeners set or call on them, so each test checks those fields after driving the callbacks.
 */
package app.ui.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BehaviorListenersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Never started; callbacks fire only when a test calls them, which keeps each step
     * deterministic.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    /** The revealing view a transformation behaviour hands the listeners. */
    static class RevealView implements CircularRevealWidget {
        /**
         * setRevealInfo replaces the object, so an assertSame on it tells an in-place change from
         * a replacement.
         */
        RevealInfo revealInfo = new RevealInfo();
        /**
         * Null until a listener sets it; null again afterwards means the overlay was cleared.
         */
        Drawable overlay;

        @Override public RevealInfo getRevealInfo() { return revealInfo; }
        @Override public void setRevealInfo(RevealInfo revealInfo) { this.revealInfo = revealInfo; }
        @Override public void setCircularRevealOverlayDrawable(Drawable drawable) { overlay = drawable; }
    }

    /** The expandable widget that a behaviour depends on. */
    static class ExpandableView extends View implements ExpandableWidget {
        ExpandableView(Context context) { super(context); }

        /**
         * Always true, so the pre-draw listener should reapply the state with expanded set to
         * true.
         */
        @Override public boolean isExpanded() { return true; }
    }

    /** A transformation behaviour, noting each expanded-state change applied to it. */
    static class Behavior extends FabTransformationBehavior {
        /**
         * Four entries per call: dependency, child, expanded, animated.
         */
        final List<Object> changes = new ArrayList<>();

        @Override
        public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
            changes.add(dependency);
            changes.add(child);
            changes.add(expanded);
            changes.add(animated);
            return true;
        }
    }

    @Test
    public void scrimIsShownWhenAFadeInStartsAndHiddenWhenAFadeOutEnds() {
        View scrim = new View(context);
        scrim.setVisibility(View.INVISIBLE);
        // True builds the fade-in listener and false the fade-out; both act on the same scrim,
        // which starts invisible.
        FabScrimListener fadeIn = new FabScrimListener(null, true, scrim);
        FabScrimListener fadeOut = new FabScrimListener(null, false, scrim);

        fadeIn.onAnimationStart(animator);
        assertEquals(View.VISIBLE, scrim.getVisibility());
        fadeIn.onAnimationEnd(animator);
        // Starting a fade-out leaves the scrim visible; only its end hides it.
        fadeOut.onAnimationStart(animator);
        assertEquals(View.VISIBLE, scrim.getVisibility());
        fadeOut.onAnimationEnd(animator);
        assertEquals(View.INVISIBLE, scrim.getVisibility());
        // Ending a fade-in does not reshow the scrim, so a fade-in acts only when it starts.
        fadeIn.onAnimationEnd(animator);
        assertEquals(View.INVISIBLE, scrim.getVisibility());
    }

    @Test
    public void overlayShowsOnlyWhileTheAnimationRuns() {
        RevealView reveal = new RevealView();
        Drawable overlay = new ColorDrawable();
        FabOverlayListener listener = new FabOverlayListener(null, reveal, overlay);

        listener.onAnimationStart(animator);
        assertSame(overlay, reveal.overlay);
        listener.onAnimationEnd(animator);
        assertNull(reveal.overlay);
    }

    @Test
    public void revealEndOpensTheRadiusFully() {
        RevealView reveal = new RevealView();
        CircularRevealWidget.RevealInfo info = reveal.revealInfo;
        // Any finite radius would do; the end listener must raise it to Float.MAX_VALUE on the
        // same RevealInfo object.
        info.radius = 10f;

        new FabRevealEndListener(null, reveal).onAnimationEnd(animator);

        assertSame(info, reveal.revealInfo);
        assertEquals(Float.MAX_VALUE, reveal.revealInfo.radius, 0f);
    }

    @Test
    public void eachFrameInvalidatesTheView() {
        View view = new View(context);
        // Cleared first so the flag reflects only the listener's frame update and not the view's
        // construction.
        shadowOf(view).clearWasInvalidated();

        new FabInvalidateListener(null, view).onAnimationUpdate(animator);

        assertTrue(shadowOf(view).wasInvalidated());
    }

    @Test
    public void animationEndClearsTheRunningAnimation() {
        Behavior behavior = new Behavior();
        // Any non-null animation; ending must reset the field to null.
        behavior.currentAnimation = new AnimatorSet();

        new ExpandableAnimListener(behavior).onAnimationEnd(animator);

        assertNull(behavior.currentAnimation);
    }

    @Test
    public void preDrawReappliesTheStateOnceAndOnlyWhileItIsStillCurrent() {
        ExpandableView dependency = new ExpandableView(context);
        View child = new View(context);
        Behavior behavior = new Behavior();
        // Matches the state given to ExpandableOnPreDraw, so the listener treats that state as
        // still current.
        behavior.currentState = 1;
        child.getViewTreeObserver().addOnPreDrawListener(new ExpandableOnPreDraw(behavior, child, 1, dependency));

        // dispatchOnPreDraw answers true when a listener cancels the frame.
        assertTrue(child.getViewTreeObserver().dispatchOnPreDraw());
        assertEquals(List.of(dependency, child, true, false), behavior.changes);
        // The listener removed itself after the first frame: the next dispatch cancels nothing and
        // records no change.
        assertFalse(child.getViewTreeObserver().dispatchOnPreDraw());
        assertEquals(4, behavior.changes.size());

        // Now differs from the listener's state of 1: it still cancels its first frame and removes
        // itself, but applies no change.
        behavior.currentState = 2;
        child.getViewTreeObserver().addOnPreDrawListener(new ExpandableOnPreDraw(behavior, child, 1, dependency));
        assertTrue(child.getViewTreeObserver().dispatchOnPreDraw());
        assertEquals(4, behavior.changes.size());
        assertFalse(child.getViewTreeObserver().dispatchOnPreDraw());
    }
}
