/*
 * A CoordinatorLayout behavior for a LinearLayout that declares a dependency on any AppBarLayout
 * sibling but does not move or resize the child when that view changes. The inflation constructor
 * stores the context it receives.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private Context mContext;

    public LinearLayoutBehavior() {
    }

    public LinearLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            // Returning false tells the coordinator that this callback did not change the child's
            // size or position.
            return false;
        } else {
            return false;
        }
    }
}
