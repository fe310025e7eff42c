/*
 * Attached to one fade animation. The visible flag chosen at construction decides which of the two
 * callbacks acts, and the other does nothing.
 */
package app.ui.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.transformation.FabTransformationScrimBehavior;

/** Shows the scrim view when its fade-in starts and hides it when its fade-out ends. */
public class FabScrimListener extends AnimatorListenerAdapter {

    public final boolean visible;
    public final View view;

    public FabScrimListener(FabTransformationScrimBehavior behavior, boolean visible, View view) {
        super();
        this.visible = visible;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding only at the end lets the fade-out be seen. INVISIBLE keeps the scrim's layout
        // space.
        if (!visible) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Showing the view at the start, before the first frame, lets the fade-in be seen.
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
