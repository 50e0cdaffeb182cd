/*
 * Binding adapter that shows a LinearLayout only for apps in the education or fun group, the same
 * groups that get an arrow in the stats image adapters. Every other group makes it INVISIBLE,
 * which keeps its space in the row.
 */
package me.talnevex.app.binding;

import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import me.talnevex.app.Constants;
import me.talnevex.app.models.statistics.AppStatsModel;

public final class StatsLinearLayoutBindingAdapters {
    /**
     * Static-only holder; creating an instance throws.
     */
    private StatsLinearLayoutBindingAdapters() {
        throw new AssertionError();
    }

    @BindingAdapter("android:visibility")
    public static void setVisible(LinearLayout layout, @NonNull AppStatsModel vm) {
        if (vm.getGroupId() == Constants.ID_GROUP_EDUC || vm.getGroupId() == Constants.ID_GROUP_FUN) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.INVISIBLE);
        }
    }


}
