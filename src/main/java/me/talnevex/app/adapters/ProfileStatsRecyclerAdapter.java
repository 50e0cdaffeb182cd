package me.talnevex.app.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.collections.TraceableArrayList;
import me.talnevex.app.databinding.StatsListItemBinding;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.models.statistics.AppStatsModel;
import me.talnevex.app.widgets.glide.GlideApp;

@AutoInjector(App.class)
public class ProfileStatsRecyclerAdapter extends RecyclerView.Adapter<ProfileStatsRecyclerAdapter.StatsViewHolder>
        implements TraceableArrayList.OnSizeChangeListener {

    @BindString(R.string.minutes_short)String mStrMinutes;
    @BindString(R.string.seconds)String mStrSeconds;

    private List<AppStatsModel> mStatsList;
    @Inject
    AppListManager mAppListManager;
    @Inject
    Context mContext;

    public ProfileStatsRecyclerAdapter(List<AppStatsModel> statsList) {
        App.getAppComponent().inject(this);
        mStatsList = statsList;
        // A non-null list must be a TraceableArrayList, or the cast throws ClassCastException.
        if (mStatsList != null) {
            ((TraceableArrayList) mStatsList).addOnSizeChangeListener(this);
        }
    }

    @NonNull
    @Override
    public StatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stats_list_item, parent, false);

        // Fills mStrMinutes and mStrSeconds from string resources using the parent's context,
        // which runs again on every holder creation.
        ButterKnife.bind(this, parent);

        return new StatsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StatsViewHolder holder, int position) {
        AppStatsModel itemAppStats = mStatsList.get(position);
        String packageName = itemAppStats.getPackageName();

        GlideApp.with(mContext)
                .load(Uri.parse("icon://" + packageName))
                .error(R.mipmap.ic_image_not_found)
                .into(holder.getAppIcon());

        holder.getAppName().setText(mAppListManager.getCachedLabel(packageName));

        holder.getDataBinding().setStats(itemAppStats);
    }

    @Override
    public int getItemCount() {
        return mStatsList.size();
    }

    /**
     * Individual add and remove events are ignored; onSizeChanged below triggers the full refresh
     * instead.
     */
    @Override
    public void onAddItem() {
        // empty do nothing
    }

    @Override
    public void onRemoveItem() {
        // empty do nothing
    }

    @Override
    public void onSizeChanged() {
        notifyDataSetChanged();
    }

    static class StatsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivStatsAppIcon)ImageView ivAppIcon;
        @BindView(R.id.tvStatsAppName)TextView tvAppName;
        @BindView(R.id.tvStatsFunTime)TextView tvFunTime;

        /**
         * Data binding for the same item view that ButterKnife binds; onBindViewHolder passes it
         * the row's stats.
         */
        private StatsListItemBinding dataBinding;

        StatsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            dataBinding = DataBindingUtil.bind(itemView);
        }

        ImageView getAppIcon() {
            return ivAppIcon;
        }

        TextView getAppName() {
            return tvAppName;
        }

        StatsListItemBinding getDataBinding() {
            return dataBinding;
        }
    }
}
