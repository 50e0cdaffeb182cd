/*
 * Shows a list of tracked apps that belong to the educational group, each row with the app's icon
 * and name, and launches that app when its row is tapped. The constructor injects the context and
 * the app list manager before building the list. The caller's map is kept by reference and
 * filtered again in updateAppList, so the caller must call that method after changing the map.
 * Rows are inflated from a layout and filled by position from the filtered list.
 */
package me.talnevex.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.models.AppItem;
import me.talnevex.app.widgets.glide.GlideApp;

@AutoInjector(App.class)
public class LockScreenRecyclerAdapter extends RecyclerView.Adapter<LockScreenRecyclerAdapter.AppListViewHolder>{

    @Inject
    Context mContext;
    @Inject
    AppListManager mAppListManager;

    private PackageManager mPackageManager;
    private List<AppItem> mEducAppsList;
    /**
     * Held by reference, not copied, so updateAppList sees whatever the caller has put in it
     * since.
     */
    private Map<String, Integer> mTrackedList;

    public LockScreenRecyclerAdapter(Map<String, Integer> trackedList){
        // This must run first, because createAppsList needs mAppListManager and the next lines
        // need mContext. Both are null until injection.
        App.getAppComponent().inject(this);
        mTrackedList = trackedList;
        mEducAppsList = createAppsList(mTrackedList);
        mPackageManager = mContext.getPackageManager();
    }

    static class AppListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_app_icon) ImageView ivIcon;
        @BindView(R.id.tv_app_name) TextView tvName;

        AppListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        ImageView getIvIcon() {
            return ivIcon;
        }

        TextView getTvName() {
            return tvName;
        }

    }

    /**
     * Keeps keys whose value equals the educational group constant; the order follows the map's
     * key iteration order. A key mapped to null would throw when unboxed.
     */
    private List<AppItem> createAppsList(Map<String, Integer> trackedList){
        List<String> pkgList = new ArrayList<>();
        for (String appPkgName: trackedList.keySet()) {
            // state 2 marks an educational app
            if (trackedList.get(appPkgName).intValue() == Constants.ID_GROUP_EDUC){
                pkgList.add(appPkgName);
            }
        }
        return getEducationalApps(pkgList);
    }

    /**
     * Packages the manager returns no item for are skipped, so the list can be shorter than the
     * filtered package names.
     */
    private List<AppItem> getEducationalApps (List<String> list) {
        List<AppItem> finalList = new ArrayList<>();
        for (String s : list) {
            AppItem appItem = mAppListManager.getAppItem(s);
            if (appItem != null){
                finalList.add(appItem);
            }
        }
        return finalList;
    }

    @Override
    public int getItemCount() {
        return mEducAppsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppListViewHolder holder, int position) {
        GlideApp
                .with(mContext)
                .load(Uri.parse("icon://" + mEducAppsList.get(position).getPkgName()))
                .error(R.mipmap.ic_image_not_found)
                .into(holder.getIvIcon());
        holder.getTvName().setText(mEducAppsList.get(position).getName());
        // The listener is created on every bind, replacing the previous one on a recycled row.
        holder.itemView.setOnClickListener(view -> {
            // Reads the row's position when it is clicked, not the position it was bound at, so a
            // list that changed since binding still resolves to the right app. NO_POSITION, for a
            // row no longer in the adapter, is ignored.
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            String packageName = mEducAppsList.get(clickedPosition).getPkgName();
            Intent launchIntent = mPackageManager.getLaunchIntentForPackage(packageName);
            // PackageManager returns null for a package with no launchable activity, so those rows
            // do nothing when tapped.
            if (launchIntent != null) {
                mContext.startActivity(launchIntent);
            }
        });
    }

    @NonNull
    @Override
    public AppListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_list_item_lock_screen, parent, false);
        return new AppListViewHolder(inflatedView);
    }

    /**
     * Rebuilds the whole list from the current map and redraws every row. No per-item change is
     * reported.
     */
    public void updateAppList(){
        mEducAppsList = createAppsList(mTrackedList);
        notifyDataSetChanged();
    }
}
