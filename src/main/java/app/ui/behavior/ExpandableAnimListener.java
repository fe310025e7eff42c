/*
 * Clears the behavior's currentAnimation when the animation ends, so the behavior no longer sees
 * one running. This also happens on cancel, since Animator calls onAnimationEnd after
 * onAnimationCancel.
 */
package app.ui.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public class ExpandableAnimListener extends AnimatorListenerAdapter {

    public final ExpandableTransformationBehavior behavior;

    public ExpandableAnimListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        behavior.currentAnimation = null;
    }

}
