/*
 * Each time the AppBarLayout changes, the avatar is centered horizontally on the bar and
 * translated down so it sits above the bar's tab layout with a fixed gap. layoutDependsOn limits
 * dependencies to AppBarLayout, and onDependentViewChanged hands each change to updatePosition.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import me.talnevex.app.R;

/**
 * Behavior to respond on change of appbar layout and reflect this changes in the avatar position
 */

public class ProfileActivityAvatarBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private int mPreviousAppBarBottom = 0;

    private Context mContext;
    private boolean mAnimationaStarted;

    public ProfileActivityAvatarBehavior() {

    }

    public ProfileActivityAvatarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child,
            View dependency) {
        // The cast holds because layoutDependsOn accepts only AppBarLayout dependencies.
        updatePosition(parent, (AppBarLayout) dependency, child);
        return false;
    }

    private boolean updatePosition(CoordinatorLayout parent, AppBarLayout appBarLayout, ImageView child) {

        float startXPosition = appBarLayout.getWidth() / 2.0f;
        // This is half the bar width minus half the image width; child.getWidth() / 2 is integer
        // division, so an odd width drops half a pixel.
        float finalXPosition = startXPosition - child.getWidth() / 2;
        child.setTranslationX(finalXPosition);

        TabLayout tabLayout = appBarLayout.findViewById(R.id.tl_educ_apps);

        // gap kept between the avatar and the tab layout
        final float OFFSET_RELATIVE_TO_TAB_HEIGHT = parent.getContext().getResources().getDimension(R.dimen.dimen54dp);

        float tabHeight = 0;
        if (tabLayout != null) {
            tabHeight = tabLayout.getHeight();
        }

        // For example, a bar bottom of 600, an image of 120, tabs of 48 and a gap of 150 give 282.
        // A missing tab layout counts as height 0.
        float finalYPosition = (appBarLayout.getBottom() - (child.getHeight() + tabHeight + OFFSET_RELATIVE_TO_TAB_HEIGHT));

        // Only positive results are applied. If a collapsing bar's bottom falls to 300 in the
        // example above, the result is −18 and the previous translation stays, so translationY
        // never goes below zero.
        if (finalYPosition > 0) {
            child.setTranslationY(finalYPosition);
        }

        return true;
    }
}
