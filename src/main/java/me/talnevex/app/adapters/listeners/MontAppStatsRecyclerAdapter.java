/*
 * RecyclerView adapter that shows month or year per-app totals. The constructor injects the app
 * list manager and context, then keeps the given list. Each bind sets the data-binding model and
 * delegates icon, name and reward-app rows to DayAppStatsRecyclerAdapter.bindAppRow, so those rows
 * look the same as in the day list. It has no expand state and no session rows.
 */
package me.talnevex.app.adapters.listeners;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import autodagger.AutoInjector;

import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.adapters.DayAppStatsRecyclerAdapter;
import me.talnevex.app.databinding.MonthStatsListItemNewBinding;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.models.statistics.AppStatsModel;

/**
 * Lists the per-app totals of a month or a year, one row per app and group.
 */
@AutoInjector(App.class)
public class MontAppStatsRecyclerAdapter extends RecyclerView.Adapter<MontAppStatsRecyclerAdapter.MonthStatsViewHolder> {

    @Inject
    AppListManager mAppListManager;
    @Inject
    Context mContext;

    private List<AppStatsModel> mStatsList;

    /**
     * Unlike the day adapter, this one does not sort; rows keep the caller's order, and the list
     * is shared, not copied.
     */
    public MontAppStatsRecyclerAdapter(List<AppStatsModel> statsList) {
        App.getAppComponent().inject(this);
        mStatsList = statsList;
    }

    @NonNull
    @Override
    public MonthStatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MonthStatsListItemNewBinding binding = MonthStatsListItemNewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MonthStatsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthStatsViewHolder holder, int position) {
        // executePendingBindings runs the binding at once, so the views are current before
        // bindAppRow changes them further.
        AppStatsModel stats = mStatsList.get(position);
        MonthStatsListItemNewBinding binding = holder.binding;
        binding.setStats(stats);
        binding.executePendingBindings();
        // Month and year totals sum rewards over all apps, so they name no single app unless
        // the entry carries one.
        DayAppStatsRecyclerAdapter.bindAppRow(mContext, mAppListManager, stats, binding.ivAppIcon,
                binding.tvAppName, binding.tvRewardTimeLabel, binding.tvRewardApp);
    }

    @Override
    public int getItemCount() {
        return mStatsList.size();
    }

    /**
     * Keeps the item binding for reuse across binds.
     */
    static class MonthStatsViewHolder extends RecyclerView.ViewHolder {

        private final MonthStatsListItemNewBinding binding;

        MonthStatsViewHolder(MonthStatsListItemNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
