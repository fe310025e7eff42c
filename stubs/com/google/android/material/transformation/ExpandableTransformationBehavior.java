// Stand-in for Material's ExpandableTransformationBehavior: the transformation animation that is
// running, or null. Called members only.
package com.google.android.material.transformation;

import android.animation.AnimatorSet;

public abstract class ExpandableTransformationBehavior extends ExpandableBehavior {

    public AnimatorSet currentAnimation;
}
