/*
 * Animator update listener that invalidates the given view on every frame so it redraws with the
 * animated value. The behavior argument is not stored.
 */
package app.ui.behavior;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FabInvalidateListener implements ValueAnimator.AnimatorUpdateListener  {

    public final View view;

    public FabInvalidateListener(FabTransformationBehavior behavior, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.invalidate();
    }
}
