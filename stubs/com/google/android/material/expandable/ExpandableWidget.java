// Stand-in for Material's ExpandableWidget: a widget that tells whether it is expanded.
// Called members only.
package com.google.android.material.expandable;

public interface ExpandableWidget {

    boolean isExpanded();
}
