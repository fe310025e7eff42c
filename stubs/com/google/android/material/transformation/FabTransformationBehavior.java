// Stand-in for Material's FabTransformationBehavior: only its type is used here.
package com.google.android.material.transformation;

public abstract class FabTransformationBehavior extends ExpandableTransformationBehavior {
}
