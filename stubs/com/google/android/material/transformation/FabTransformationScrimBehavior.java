// Stand-in for Material's FabTransformationScrimBehavior: only its type is used here.
package com.google.android.material.transformation;

public abstract class FabTransformationScrimBehavior extends ExpandableTransformationBehavior {
}
