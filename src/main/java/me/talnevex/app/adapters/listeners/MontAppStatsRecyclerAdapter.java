package me.talnevex.app.adapters.listeners;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import autodagger.AutoInjector;

import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.databinding.MonthStatsListItemNewBinding;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.models.statistics.AppStatsModel;
import me.talnevex.app.widgets.glide.GlideApp;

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
        AppStatsModel stats = mStatsList.get(position);
        MonthStatsListItemNewBinding binding = holder.binding;
        String packageName = stats.getPackageName();

        binding.setStats(stats);
        binding.executePendingBindings();

        boolean isReward = Constants.REWARD_TIME_PKG_NAME.equals(packageName);
        if (isReward || Constants.EDITED_TIME_PKG_NAME.equals(packageName)) {
            GlideApp.with(mContext).clear(binding.ivAppIcon);
            binding.ivAppIcon.setImageResource(R.drawable.vec_coin_small);
            binding.tvAppName.setText(isReward ? R.string.stats_reward_fun_time : R.string.stats_edited_fun_time);
        } else {
            GlideApp.with(mContext)
                    .load(Uri.parse(Constants.APP_ICON_URI_PREFIX + packageName))
                    .error(R.mipmap.ic_image_not_found)
                    .into(binding.ivAppIcon);
            String label = mAppListManager.getCachedLabel(packageName);
            binding.tvAppName.setText(label != null ? label : packageName);
        }

        // Month and year totals sum rewards over all apps, so they name no single app unless
        // the entry carries one.
        String rewardPkgName = stats.getRewardPkgName();
        boolean showRewardApp = isReward && rewardPkgName != null;
        binding.tvRewardTimeLabel.setVisibility(showRewardApp ? View.VISIBLE : View.GONE);
        binding.tvRewardApp.setVisibility(showRewardApp ? View.VISIBLE : View.GONE);
        if (showRewardApp) {
            String rewardLabel = mAppListManager.getCachedLabel(rewardPkgName);
            binding.tvRewardApp.setText(rewardLabel != null ? rewardLabel : rewardPkgName);
        }
    }

    @Override
    public int getItemCount() {
        return mStatsList.size();
    }

    static class MonthStatsViewHolder extends RecyclerView.ViewHolder {

        private final MonthStatsListItemNewBinding binding;

        MonthStatsViewHolder(MonthStatsListItemNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
