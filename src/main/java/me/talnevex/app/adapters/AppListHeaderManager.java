/*
 * Runs the filter and sort button groups in the app-list header and keeps the adapter's list in
 * line with the checked buttons. A click on a filter button filters by app type, saves that
 * button's position, and then reapplies whichever sort button is checked. A click on a sort button
 * applies that ordering and saves its position. On construction both groups restore their last
 * saved positions from SettingsManager. For example, checking the fun button calls
 * filterListByType(ID_GROUP_FUN), and if A-to-Z is checked it then calls sortAtoZ.
 */
package me.talnevex.app.adapters;

import android.databinding.DataBindingUtil;
import android.view.View;

import autodagger.AutoInjector;

import com.dunst.check.CheckableButton;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.databinding.AppListHeaderBinding;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.widgets.CheckableButtonLayout;

@AutoInjector(App.class)
public class AppListHeaderManager {
    /**
     * Filled by the App component in the constructor, and read and written for the saved filter
     * and sort positions.
     */
    @Inject
    SettingsManager mSettingsManagerInterface;

    private AppListHeaderBinding mBinding;
    private CheckableButtonLayout mGroupSort;
    private CheckableButtonLayout mGroupFilter;
    private AppRecyclerAdapter mAdapter;

    public AppListHeaderManager(AppRecyclerAdapter adapter, View view) {
        // Injection has to run before initViews, since initViews reads the saved positions from
        // the settings manager.
        App.getAppComponent().inject(this);
        mBinding = DataBindingUtil.bind(view);
        mGroupSort = view.findViewById(R.id.cbl_group_sort_by_properties);
        mGroupFilter = view.findViewById(R.id.cbl_group_sort_by_type);
        // The adapter is set before the listeners are wired, and both listeners skip their work
        // while mAdapter is null.
        setAppListAdapter(adapter);
        initViews();
    }

    private void initViews() {
        // App types: -1 all, 0 neutral, 1 fun, 2 educational, 3 locked
        mGroupFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-CheckableButton views are ignored. An unchecked button skips filtering but
                // still falls through to the re-sort below.
                if (view instanceof CheckableButton && mAdapter != null) {
                    if (((CheckableButton) view).isChecked()) {
                        switch (view.getId()) {
                            case R.id.btn_locked_apps:
                                mAdapter.filterListByType(Constants.ID_GROUP_BLOCKED);
                                mSettingsManagerInterface.setLastFilterPosition(mGroupFilter.getPositionById(R.id.btn_locked_apps));
                                break;
                            case R.id.btn_educ_apps:
                                mAdapter.filterListByType(Constants.ID_GROUP_EDUC);
                                mSettingsManagerInterface.setLastFilterPosition(mGroupFilter.getPositionById(R.id.btn_educ_apps));
                                break;
                            case R.id.btn_fun_apps:
                                mAdapter.filterListByType(Constants.ID_GROUP_FUN);
                                mSettingsManagerInterface.setLastFilterPosition(mGroupFilter.getPositionById(R.id.btn_fun_apps));
                                break;
                            case R.id.btn_neutral_apps:
                                mAdapter.filterListByType(Constants.ID_GROUP_NEUTRAL);
                                mSettingsManagerInterface.setLastFilterPosition(mGroupFilter.getPositionById(R.id.btn_neutral_apps));
                                break;
                            case R.id.btn_all_apps:
                                mAdapter.filterListByType(Constants.ID_ALL);
                                mSettingsManagerInterface.setLastFilterPosition(mGroupFilter.getPositionById(R.id.btn_all_apps));
                                break;
                        }
                    }
                    // Reapplies the current sort after every filter click; internalPerformSort
                    // does nothing unless the checked sort view is a checked CheckableButton.
                    internalPerformSort(mGroupSort.getChecked());
                }
            }
        });
        // Disallowing an all-off state means a filter button stays selected, and the saved
        // position is then restored into it.
        mGroupFilter.setCanDisableAll(false);
        mGroupFilter.enableButtonByPosition(mSettingsManagerInterface.getLastFilterPosition());
        mGroupSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                internalPerformSort(view);
            }
        });
        mGroupSort.setCanDisableAll(false);
        mGroupSort.enableButtonByPosition(mSettingsManagerInterface.getLastSortPosition());
    }

    private void internalPerformSort(View v) {
        // Acts only on a checked CheckableButton; an id that matches none of the four sort buttons
        // changes neither the list nor the saved sort position.
        if (v instanceof CheckableButton && mAdapter != null && ((CheckableButton) v).isChecked()) {
            switch (v.getId()) {
                case R.id.btn_sort_a_to_z:
                    mAdapter.sortAtoZ();
                    mSettingsManagerInterface.setLastSortPosition(mGroupSort.getPositionById(R.id.btn_sort_a_to_z));
                    break;
                case R.id.btn_sort_z_to_a:
                    mAdapter.sortZtoA();
                    mSettingsManagerInterface.setLastSortPosition(mGroupSort.getPositionById(R.id.btn_sort_z_to_a));
                    break;
                case R.id.btn_sort_new_to_old:
                    mAdapter.sortNewToOld();
                    mSettingsManagerInterface.setLastSortPosition(mGroupSort.getPositionById(R.id.btn_sort_new_to_old));
                    break;
                case R.id.btn_sort_old_to_new:
                    mAdapter.sortOldToNew();
                    mSettingsManagerInterface.setLastSortPosition(mGroupSort.getPositionById(R.id.btn_sort_old_to_new));
                    break;
            }
        }
    }

    /**
     * Hands the adapter both to this manager and to the data-binding layout.
     */
    private void setAppListAdapter(AppRecyclerAdapter adapter) {
        this.mAdapter = adapter;
        mBinding.setAppListAdapter(adapter);
    }

    /**
     * Package-visible entry point that reapplies whichever sort button is currently checked.
     */
    void performSort() {
        internalPerformSort(mGroupSort.getChecked());
    }

    public void enableGroupWithId(int id) {
        // Maps only the blocked, fun and educational group ids to buttons; neutral, all or any
        // other id leaves the filter group unchanged.
        switch (id) {
            case Constants.ID_GROUP_BLOCKED:
                mGroupFilter.enableButtonById(R.id.btn_locked_apps);
                break;
            case Constants.ID_GROUP_FUN:
                mGroupFilter.enableButtonById(R.id.btn_fun_apps);
                break;
            case Constants.ID_GROUP_EDUC:
                mGroupFilter.enableButtonById(R.id.btn_educ_apps);
                break;
        }
    }
}
