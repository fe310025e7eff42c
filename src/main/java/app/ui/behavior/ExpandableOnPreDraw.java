/*
 * One-shot pre-draw listener for the view's next draw. If the behavior is still in the state
 * recorded when the listener was created, it re-applies the dependency's current expanded state to
 * the view.
 */
package app.ui.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public class ExpandableOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final int expandedState;
    public final ExpandableWidget dependency;

    public final View view;

    public ExpandableOnPreDraw(ExpandableBehavior behavior, View view, int expandedState, ExpandableWidget dependency) {
        this.behavior = behavior;
        this.view = view;
        this.expandedState = expandedState;
        this.dependency = dependency;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first means it runs only once, even though it cancels this draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
            if (behavior.currentState == expandedState) {
            behavior.onExpandedStateChange((View) dependency, view, dependency.isExpanded(), false);
        }
        // Returning false cancels this drawing pass, so the frame is drawn again with the updated
        // state.
        return false;

    }
}
