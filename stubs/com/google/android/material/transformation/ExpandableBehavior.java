// Stand-in for Material's ExpandableBehavior, whose served form keeps these members out of reach:
// the expanded state it last applied, and the change a subclass makes of it. Called members only.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {

    public int currentState;

    public abstract boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
