/*
 * When the reveal animation ends, widens the reveal radius to Float.MAX_VALUE. The view is then
 * shown whole rather than clipped to the animation's last circle.
 */
package app.ui.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealEndListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget revealView;

    public FabRevealEndListener(FabTransformationBehavior behavior, CircularRevealWidget revealView) {
        super();
        this.revealView = revealView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        // Setting the info back is what applies the new radius to the view.
        revealView.setRevealInfo(revealInfo);
    }
}
