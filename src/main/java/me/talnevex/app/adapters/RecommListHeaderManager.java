/*
 * Drives the category filter row above the recommended apps list. It finds the checkable button
 * group in the given root view, selects the first button as a default and then selects the
 * category saved for the given kid. Each tap on a category button either clears the adapter's
 * filter (the all-types button) or filters the adapter by the button id. The chosen id is saved
 * back, so the next header for the same kid starts on it.
 */
package me.talnevex.app.adapters;

import android.content.Context;
import android.view.View;

import autodagger.AutoInjector;

import java.util.HashSet;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.widgets.CheckableButtonLayout;
import me.talnevex.app.widgets.RecommendedCheckableButton;

@AutoInjector(App.class)
public class RecommListHeaderManager {

    @Inject
    Context mContext;
    @Inject
    RecommendedAppsManager mRecommendedAppsManager;

    private CheckableButtonLayout mCategoriesFilter;
    private RecommRecyclerAdapter mRecyclerAdapter;
    private HashSet<String> mAgeFiltersSet;
    private int mKidId;

    public RecommListHeaderManager(RecommRecyclerAdapter recommRecyclerAdapter, View rootView, int kidId) {
        App.getAppComponent().inject(this);
        mCategoriesFilter = rootView.findViewById(R.id.cbl_type);
        mRecyclerAdapter = recommRecyclerAdapter;
        mKidId = kidId;

        // Selects the first button as a fallback before the saved category is applied at the end
        // of the constructor.
        mCategoriesFilter.enableButtonByPosition(0);
        mCategoriesFilter.setCanDisableAll(false);
        initViews();
        enableSavedCategory();
    }

    private void enableSavedCategory() {
        // The saved id comes from the apps manager per kid; this only selects the button, while
        // the adapter's own constructor has already shown every app.
        mCategoriesFilter.enableButtonById(mRecommendedAppsManager.getLastEnabledCategory(mKidId));
    }

    private void initViews() {
        mCategoriesFilter.setOnClickListener(view -> {
            if (view instanceof RecommendedCheckableButton) {
                // Taps made before an adapter is supplied change no filter and save nothing.
                if (mRecyclerAdapter != null) {
                    if (view.getId() == R.id.btn_all_types) {
                        mRecyclerAdapter.resetFilters();
                    } else {
                        mRecyclerAdapter.filterListByType(view.getId());
                    }
                    // Saved after the adapter is updated, so the recommended adapter's reinsertion
                    // logic reads the category the user just picked.
                    mRecommendedAppsManager.setLastEnabledCategory(mKidId, view.getId());
                }
            }
        });
    }
}
