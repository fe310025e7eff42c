// Stand-in for Material's CircularRevealWidget: a view that shows itself through a circle of a
// given radius, with a drawable over it while it reveals. Called members only.
package com.google.android.material.circularreveal;

import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {

    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    void setCircularRevealOverlayDrawable(Drawable drawable);

    class RevealInfo {
        public float radius;
    }
}
