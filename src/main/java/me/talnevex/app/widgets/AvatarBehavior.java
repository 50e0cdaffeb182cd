/*
 * Keeps an image view centred over an app bar and places it above the tab strip by translating it
 * inside a coordinator layout. layoutDependsOn picks AppBarLayout siblings, and each change to one
 * runs onDependentViewChanged, which recomputes both translations.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import me.talnevex.app.R;

public class AvatarBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private int mPreviousAppBarBottom = 0;
    private boolean mAnimationaStarted;
    private Context mContext;

    public AvatarBehavior() {
        super();
    }

    public AvatarBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private boolean updatePosition(final CoordinatorLayout parent, final AppBarLayout dependency, final ImageView child) {
        final float horizontalDiff = (float) dependency.getWidth() / 2 - child.getWidth() / 2;
        child.setTranslationX(horizontalDiff);

        final TabLayout tabLayout = dependency.findViewById(R.id.tl_educ_apps);

        final Resources r = parent.getContext().getResources();
        final float tabGap = r.getDimension(R.dimen.dimen24dp);

        float tabsHeight = 0;
        if (tabLayout != null)
            tabsHeight = tabLayout.getHeight();

        // This is the room left between the app bar bottom and the stacked avatar, tabs and 24dp
        // gap. For example, bottom 800, avatar 200, tabs 144 and gap 72 give 384. Tab height
        // counts as 0 when no tab layout is found.
        final float verticalDiff = dependency.getBottom() - (child.getHeight() + tabsHeight + tabGap);

        // Only positive values are applied, so once the app bar shrinks past that point the avatar
        // keeps its last vertical translation.
        if (verticalDiff > 0)
            child.setTranslationY(verticalDiff);

        return true;
    }

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final ImageView child, final View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final ImageView child, final View dependency) {
        // The cast relies on layoutDependsOn accepting only AppBarLayout. The result of
        // updatePosition is ignored, and false is returned.
        updatePosition(parent, (AppBarLayout) dependency, child);
        return false;
    }
}
