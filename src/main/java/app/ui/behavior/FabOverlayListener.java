/*
 * Shows an overlay drawable on a circular-reveal view for the length of one animation. It is set
 * when the animation starts and set to null when it ends, so the overlay does not stay drawn after
 * the transition.
 */
package app.ui.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabOverlayListener extends AnimatorListenerAdapter {


    public final CircularRevealWidget revealView;
    public final Drawable overlayDrawable;

    public FabOverlayListener(FabTransformationBehavior behavior, CircularRevealWidget revealView, Drawable overlayDrawable) {
        super();
        this.revealView = revealView;
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so the overlay is cleared in that case too.
        revealView.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        revealView.setCircularRevealOverlayDrawable(overlayDrawable);
    }

}
