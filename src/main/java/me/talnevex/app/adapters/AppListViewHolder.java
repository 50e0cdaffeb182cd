/*
 * Holds the views of one app-list row, found by id through ButterKnife, and exposes them to the
 * adapter through getters.
 */
package me.talnevex.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.talnevex.app.R;
import me.talnevex.app.widgets.CheckableButtonLayout;

class AppListViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are not private because the generated binding class assigns them directly.
     */
    @BindView(R.id.iv_app_icon)
    ImageView appIcon;
    @BindView(R.id.tv_app_name)
    TextView appName;
    @BindView(R.id.tv_app_category)
    TextView appGroupLabel;
    @BindView(R.id.cbl_group_buttons_container)
    CheckableButtonLayout cblCategoriesContainer;
    @BindView(R.id.tv_overlay_warning)
    TextView tvOverlayWarning;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    AppListViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor fills every @BindView field before the adapter uses any
        // getter.
        ButterKnife.bind(this, itemView);
    }

    TextView getAppGroupLabel() {
        return appGroupLabel;
    }

    ImageView getAppIcon() {
        return appIcon;
    }

    TextView getAppName() {
        return appName;
    }

    CheckableButtonLayout getCategoriesContainer() {
        return cblCategoriesContainer;
    }

    TextView getTvOverlayWarning() {
        return tvOverlayWarning;
    }

    public LinearLayout getLlRoot() {
        return llRoot;
    }
}
