/*
 * A CoordinatorLayout behavior that ties its view to an AppBarLayout sibling. The coordinator
 * calls onDependentViewChanged when the bar changes, and that calls updatePosition, which returns
 * true without moving the child.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class SettingsButtonBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * The context is set only by the two-argument constructor and stays null with the no-argument
     * one.
     */
    private Context mContext;

    public SettingsButtonBehavior() {
        super();
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout attribute.
     */
    public SettingsButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private boolean updatePosition(CoordinatorLayout parent, AppBarLayout appBarLayout, View child) {
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            updatePosition(parent, (AppBarLayout) dependency, child);
        }
        // Returning false tells the coordinator that the child's size and position were left
        // unchanged.
        return false;
    }
}
