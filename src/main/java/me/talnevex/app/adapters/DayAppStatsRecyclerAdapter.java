/*
 * RecyclerView adapter for one day's per-app stats. The constructor injects the managers and sorts
 * the given list in place. Each bind sets the data-binding model, fills the icon and name rows
 * through the shared static bindAppRow, and rebuilds one row per session. The expand button
 * toggles membership in mExpandedStats, which keeps a row's open state across recycling. The month
 * adapter calls bindAppRow too, so changes there affect both lists.
 */
package me.talnevex.app.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.os.ConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import autodagger.AutoInjector;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.binding.StatsTextViewBindingAdapters;
import me.talnevex.app.collections.StatsModelComparator;
import me.talnevex.app.databinding.DayStatsListItemNewBinding;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.models.statistics.AppSession;
import me.talnevex.app.models.statistics.AppStatsModel;
import me.talnevex.app.widgets.glide.GlideApp;

/**
 * Lists one day's stats per app, earliest first. Tapping a row unfolds one line per session.
 */
@AutoInjector(App.class)
public class DayAppStatsRecyclerAdapter extends RecyclerView.Adapter<DayAppStatsRecyclerAdapter.DayStatsViewHolder> {

    /**
     * Filled by App.getAppComponent().inject in the constructor; this is the application-level
     * context.
     */
    @Inject
    AppListManager mAppListManager;
    @Inject
    Context mContext;

    /**
     * The caller's list, not a copy; the constructor's sort reorders it for the caller as well.
     */
    private List<AppStatsModel> mStatsList;
    /**
     * Rows unfolded by the user; kept by model so that rebinding keeps them open.
     */
    private Set<AppStatsModel> mExpandedStats = new HashSet<>();

    /**
     * Sorts the given list in place.
     */
    public DayAppStatsRecyclerAdapter(List<AppStatsModel> statsList) {
        // Injection must come first, because binding reads both injected fields.
        App.getAppComponent().inject(this);
        mStatsList = statsList;
        // The ordering is defined by StatsModelComparator; the adapter never sorts again, so later
        // changes to the list keep whatever order they make.
        Collections.sort(mStatsList, new StatsModelComparator());
    }

    @NonNull
    @Override
    public DayStatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DayStatsListItemNewBinding binding = DayStatsListItemNewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DayStatsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DayStatsViewHolder holder, int position) {
        final AppStatsModel stats = mStatsList.get(position);
        final DayStatsListItemNewBinding binding = holder.binding;
        binding.setStats(stats);
        binding.executePendingBindings();
        // Every field of a recycled row is reset here, so no icon or text from the previous row
        // remains.
        bindAppRow(mContext, mAppListManager, stats, binding.ivAppIcon, binding.tvAppName,
                binding.tvRewardTimeLabel, binding.tvRewardApp);

        // Session rows are rebuilt on every bind, whether the row is expanded or not.
        fillSessions(binding.llAppSessionsContainer, stats.getSessions());
        // No animation on bind, so a recycled row jumps straight to its stored state.
        showExpanded(binding, mExpandedStats.contains(stats), false);
        binding.clExpandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership in the HashSet goes by AppStatsModel's equals and hashCode, so equal
                // models share one open state.
                boolean expand = !mExpandedStats.contains(stats);
                if (expand) {
                    mExpandedStats.add(stats);
                } else {
                    mExpandedStats.remove(stats);
                }
                showExpanded(binding, expand, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStatsList.size();
    }

    /**
     * The app's icon and name, or the coin and the row's name for edited and reward time, and
     * the app a reward was given for when the entry names one. The month list shares it.
     */
    public static void bindAppRow(Context context, AppListManager appListManager, AppStatsModel stats,
                                  ImageView icon, TextView name, TextView rewardLabel, TextView rewardApp) {
        // Reward and edited time appear as pseudo-apps, recognized only by these constant package
        // names.
        String packageName = stats.getPackageName();
        boolean isReward = Constants.REWARD_TIME_PKG_NAME.equals(packageName);
        if (isReward || Constants.EDITED_TIME_PKG_NAME.equals(packageName)) {
            // Clearing cancels any pending Glide load for this recycled view, so a late app icon
            // cannot overwrite the coin.
            GlideApp.with(context).clear(icon);
            icon.setImageResource(R.drawable.vec_coin_small);
            name.setText(isReward ? R.string.stats_reward_fun_time : R.string.stats_edited_fun_time);
        } else {
            GlideApp.with(context)
                    .load(Uri.parse(Constants.APP_ICON_URI_PREFIX + packageName))
                    .error(R.mipmap.ic_image_not_found)
                    .into(icon);
            // With no cached label, the raw package name is shown instead.
            String label = appListManager.getCachedLabel(packageName);
            name.setText(label != null ? label : packageName);
        }

        String rewardPkgName = stats.getRewardPkgName();
        // Only reward rows that carry a package name show the two extra views; all others hide
        // them with GONE, so they take no space.
        boolean showRewardApp = isReward && rewardPkgName != null;
        rewardLabel.setVisibility(showRewardApp ? View.VISIBLE : View.GONE);
        rewardApp.setVisibility(showRewardApp ? View.VISIBLE : View.GONE);
        if (showRewardApp) {
            String rewardLabelText = appListManager.getCachedLabel(rewardPkgName);
            rewardApp.setText(rewardLabelText != null ? rewardLabelText : rewardPkgName);
        }
    }

    /**
     * The arrow points down when open and right when closed, matching the expanded state.
     */
    private void showExpanded(DayStatsListItemNewBinding binding, boolean expanded, boolean animate) {
        binding.elAppSessionsList.setExpanded(expanded, animate);
        binding.ivArrow.setImageResource(expanded ? R.drawable.vec_arrow_down : R.drawable.vec_arrow_right);
    }

    /**
     * One line per session: its time span, or its moment when it has no length, then its length.
     */
    private void fillSessions(LinearLayout container, List<AppSession> sessions) {
        // Clearing first stops a recycled row from stacking new sessions onto the old ones.
        container.removeAllViews();
        Context context = container.getContext();
        // One formatter is created per call and reused for every session in the loop.
        SimpleDateFormat timeFormat = getTimeFormat(context);
        for (AppSession session : sessions) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);

            TextView tvPeriod = new TextView(context);
            String period = timeFormat.format(new Date(session.getStartTime()));
            // A zero-length session shows its start only. For example, 9:05 to 9:30 in a 24-hour
            // locale gives "9:05 - 9:30", but a zero period gives "9:05".
            if (session.getPeriod() != 0) {
                period += " - " + timeFormat.format(new Date(session.getStopTime()));
            }
            tvPeriod.setText(period);
            // A weight of 1 with zero width lets the period fill the space left after the
            // duration.
            row.addView(tvPeriod, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            TextView tvDuration = new TextView(context);
            StatsTextViewBindingAdapters.setTotalTime(tvDuration, session.getPeriod());
            row.addView(tvDuration, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            container.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 12-hour time for the UK and US locales, 24-hour elsewhere, as in the day period text.
     */
    private static SimpleDateFormat getTimeFormat(Context context) {
        // Only the first configured locale decides the format.
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        // Locale.equals needs an exact match, so only en_GB and en_US get 12-hour time; en_AU, for
        // example, gets "H:mm".
        if (Locale.UK.equals(locale) || Locale.US.equals(locale)) {
            // The pattern follows the configured locale, but the AM/PM text follows the JVM
            // default locale.
            return new SimpleDateFormat("h:mm a", Locale.getDefault());
        }
        return new SimpleDateFormat("H:mm", Locale.getDefault());
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach views without looking them up.
     */
    static class DayStatsViewHolder extends RecyclerView.ViewHolder {

        private final DayStatsListItemNewBinding binding;

        DayStatsViewHolder(DayStatsListItemNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
