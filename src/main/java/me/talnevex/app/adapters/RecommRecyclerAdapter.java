/*
 * Feeds a RecyclerView with recommended apps: adapter position 0 is always a header row, and
 * position p shows mFilteredList entry p - 1. The full list comes from the recommended apps
 * manager. filterListByType and resetFilters rebuild the shown list from it, while install and
 * removal callbacks from the manager take one app out or put it back where it sits in the full
 * list. In reward mode, rows for apps already rewarded for the kid use the admin layout, and
 * tapping a row opens the store page and records a reward candidate.
 */
package me.talnevex.app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.models.RecommAppResponse;
import me.talnevex.app.widgets.RewardButton;
import me.talnevex.app.widgets.glide.GlideApp;

@AutoInjector(ActivitySub.class)
public class RecommRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecommendedAppsManager.OnAppInstallListener {

    /**
     * Scheme that icon addresses lacking it get prepended before loading.
     */
    private static final String HTTPS = "https:";
    /**
     * View types; the values only need to be distinct.
     */
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ITEM_ADMIN = 3;

    /**
     * The market scheme is used when the Play Store app is installed; otherwise the web prefix is
     * used.
     */
    private static final String mGooglePlayAppPrefix = "market://details?id=";
    private static final String mGooglePlayWebPrefix = "https://play.google.com/store/apps/details?id=";

    @Inject
    Context mContext;
    @Inject
    RecommendedAppsManager mRecommendedAppsManager;
    @Inject
    AppListManager mAppListManager;

    /**
     * Saved on attach so filtering can scroll back to the top; it is null until then.
     */
    private RecyclerView recyclerView;
    /**
     * Rows shown below the header, kept in full-list order; the remove and count loops check it
     * for null entries.
     */
    private List<RecommAppResponse> mFilteredList;
    /**
     * Every recommended app in the manager's order; reinsertion positions are measured against it.
     */
    private List<RecommAppResponse> mItemsList;
    private boolean mWithReward;
    /**
     * Kid whose reward history and saved category are used; 0 disables reward candidates.
     */
    private int mKidId;

    public RecommRecyclerAdapter(boolean withReward, int kidId) {
        // Injection must run first, because the manager is read two lines below.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);

        mFilteredList = new ArrayList<>();
        mItemsList = mRecommendedAppsManager.getRecommendedList();
        mWithReward = withReward;
        mKidId = kidId;
        // Starts with every app shown, whatever category the header selects later.
        resetFilters();
    }

    /**
     * Puts a reinstated app back. When its index in the current category is above 0, it is
     * inserted after every shown app that comes before it in the full list. For example, with full
     * list [A,B,C,D] and shown list [A,D], reinserting C: its full index is 2 and only A (index 0)
     * precedes it, so C goes to list index 1 and is announced at adapter position 2. An index of 0
     * or -1 appends the app at the end.
     */
    private void addAppToList(int categoryId, String pkgName) {
        int position = getNewPosition(categoryId, pkgName);
        if (position > 0) {
            position = countShownBefore(pkgName);
            mFilteredList.add(position, getAppForPkgName(pkgName));
            // Shift by one for the header row.
            position++;
            notifyItemInserted(position);
        } else {
            mFilteredList.add(getAppForPkgName(pkgName));
            // After the add, the size equals the new last item's adapter position, because the
            // header takes position 0.
            position = mFilteredList.size();
            notifyItemInserted(position);
        }
    }

    private void addCandidateForReward(String pkgName) {
        // No candidate is recorded outside reward mode or without a kid id.
        if (mWithReward && mKidId != 0) {
            mRecommendedAppsManager.addRewardCandidate(mKidId, pkgName, Constants.REWARD_TIME_MINUTES);
        }
    }

    private void bindItemViewHolder(AppItemViewHolder holder, RecommAppResponse item) {
        holder.getTvName().setText(getNameForCurrentLocale(item));

        int categoryStrRes = RecommendedAppsManager.getCategoryStrResourceById(item.getType());
        // Unknown categories clear the text, so a recycled row does not keep the previous app's
        // category.
        if (categoryStrRes != R.string.unknown) {
            holder.getTvCategory().setText(categoryStrRes);
        } else {
            holder.getTvCategory().setText("");
        }

        // The whole row and the download button share one action: open the store page, then
        // register the reward candidate.
        View.OnClickListener listener = (view) -> {
            openGooglePlay(item.getAppId());
            addCandidateForReward(item.getAppId());
        };
        holder.getView().setOnClickListener(listener);
        holder.getBtnDownload().setOnClickListener(listener);

        // Only the first icon is used; an empty icon list throws IndexOutOfBoundsException.
        String iconSourse = item.getIcons().get(0);
        // Any address not containing https: gets it prepended, so a scheme-relative address
        // starting with // becomes a full https address.
        if (!iconSourse.contains(HTTPS)) {
            iconSourse = TextUtils.concat(HTTPS, iconSourse).toString();
        }
        GlideApp.with(holder.itemView).load(iconSourse).into(holder.getIvIcon());
        // The reward label is set only when the inflated layout really uses a RewardButton.
        if (mWithReward && holder.getBtnDownload() instanceof RewardButton) {
            ((RewardButton)holder.getBtnDownload()).setReward(Constants.REWARD_TIME_MINUTES);
        }
    }

    private RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Without reward mode every item uses the admin layout; with it, only TYPE_ITEM_ADMIN rows
        // do and the rest use the profile layout.
        if (mWithReward) {
            if (viewType == TYPE_ITEM_ADMIN) {
                View view = inflater.inflate(R.layout.recommended_item_admin, parent, false);
                return new AppItemViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.recommended_item_profile, parent, false);
                return new AppItemViewHolder(view);
            }
        } else {
            View view = inflater.inflate(R.layout.recommended_item_admin, parent, false);
            return new AppItemViewHolder(view);
        }
    }

    /**
     * Returns the app's index within its category subset, not within the full list. Kids keeps
     * apps marked 4+ or 7+, adults keeps adult apps, and any other id matches nothing. The result
     * is -1 when the package is not in that subset.
     */
    private int findPositionWithFilters(int categoryId, String pkgName) {
        List<RecommAppResponse> matchedCategory = new ArrayList<>();
        int position = -1;

        for (RecommAppResponse item : mItemsList) {
            if (categoryId == R.id.btn_kids) {
                if (item.getAge().is4Plus || item.getAge().is7Plus) {
                    matchedCategory.add(item);
                }
            } else if (categoryId == R.id.btn_adults) {
                if (item.getAge().isAdult) {
                    matchedCategory.add(item);
                }
            }
        }

        for (int i = 0; i < matchedCategory.size(); i++) {
            if (matchedCategory.get(i).getAppId().equals(pkgName)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Linear search by package id; returns -1 when the package is absent.
     */
    private int findPositionWithoutFilters(String pkgName) {
        for (int i = 0; i < mItemsList.size(); i++) {
            if (mItemsList.get(i).getAppId().equals(pkgName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when the package is not in the full list.
     */
    private RecommAppResponse getAppForPkgName(String pkgName) {
        for (RecommAppResponse item : mItemsList) {
            if (item.getAppId().equals(pkgName)) {
                return item;
            }
        }
        return null;
    }

    private int getBasicItemCount() {
        return mFilteredList.size();
    }

    /**
     * Counts shown apps whose full-list index is below the target's, which gives the insertion
     * index that keeps the shown list in full-list order. A target missing from the full list has
     * index -1, so nothing counts and 0 is returned.
     */
    private int countShownBefore(String pkgName) {
        int target = findPositionWithoutFilters(pkgName);
        int count = 0;
        for (RecommAppResponse item : mFilteredList) {
            if (item != null && mItemsList.indexOf(item) < target) {
                count++;
            }
        }
        return count;
    }

    /**
     * Titles are index-aligned with languages. When the device language is missing, the
     * default-language title is used, or the first title if that is missing too.
     */
    private String getNameForCurrentLocale(RecommAppResponse item) {
        String currentLang = Locale.getDefault().getLanguage();

        int index = item.getLanguages().indexOf(currentLang);
        if (index >= 0) {
            return item.getTitles().get(index);
        } else {
            int defaultIndex = item.getLanguages().indexOf(item.getDefaultLanguage());
            return item.getTitles().get(defaultIndex >= 0 ? defaultIndex : 0);
        }
    }

    private int getNewPosition(int categoryId, String pkgName) {
        // The all-types button measures against the full list; any other id measures against that
        // category's subset.
        if (categoryId == R.id.btn_all_types) {
            return findPositionWithoutFilters(pkgName);
        } else {
            return findPositionWithFilters(categoryId, pkgName);
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private void openGooglePlay(String pkgName) {
        String googlePlayPage;
        Intent intent;

        try {
            if (mAppListManager.googlePlayInstalled()) {
                googlePlayPage = mGooglePlayAppPrefix + pkgName;
            } else {
                googlePlayPage = mGooglePlayWebPrefix + pkgName;
            }
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(googlePlayPage));
            // Lets startActivity work when the injected context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void removeAppFromList(String pkgName) {
        // Only the first matching row is removed, and null entries are skipped.
        for (int i = 0; i < mFilteredList.size(); i++) {
            if (mFilteredList.get(i)!= null && mFilteredList.get(i).getAppId().equals(pkgName)) {
                mFilteredList.remove(i);
                // The adapter position is the list index plus one because of the header.
                notifyItemRemoved(i + 1);
                break;
            }
        }
    }

    private boolean wasPreviouslyInstalledForCurrentUser(int position) {
        // position - 1 converts the adapter position to a shown-list index, so the header position
        // must not reach here.
        String pkgName = mFilteredList.get(position - 1).getAppId();
        return mRecommendedAppsManager.rewardPaidPreviouslyForCurrentUser(pkgName, mKidId);
    }

    void filterListByType(int categoryId) {
        // Rebuilds the shown list from the full list; any id other than the kids or adults button
        // leaves it empty.
        mFilteredList.clear();
        for (RecommAppResponse item : mItemsList) {
            if (categoryId == R.id.btn_kids) {
                if (item.getAge().is4Plus || item.getAge().is7Plus) {
                    mFilteredList.add(item);
                }
            } else if (categoryId == R.id.btn_adults) {
                if (item.getAge().isAdult) {
                    mFilteredList.add(item);
                }
            }
        }
        notifyDataSetChanged();
        // Scrolling needs an attached RecyclerView; before attachment only the data changes.
        if (recyclerView != null && recyclerView.isAttachedToWindow()) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows it.
        return getBasicItemCount() + 1; // +Header
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else {
            // The reward lookup runs on every type query; rows of apps already rewarded for this
            // kid get the admin layout.
            if (mWithReward) {
                if (wasPreviouslyInstalledForCurrentUser(position)) {
                    return TYPE_ITEM_ADMIN;
                } else {
                    return TYPE_ITEM;
                }
            } else {
                return TYPE_ITEM;
            }
        }
    }

    @Override
    public void onAppInstall(String pkgName) {
        removeAppFromList(pkgName);
    }

    @Override
    public void onAppRemove(String pkgName) {
        // The saved category decides where the app goes back, and it is read from the manager
        // rather than from the header view.
        int categoryId = mRecommendedAppsManager.getLastEnabledCategory(mKidId);
        addAppToList(categoryId, pkgName);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_HEADER) {
            // Adapter position minus one for the header.
            bindItemViewHolder((AppItemViewHolder) holder, mFilteredList.get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.recomm_list_header_stub, parent, false);
            return new RecyclerHeaderViewHolder(view);
        } else {
            return createItemViewHolder(inflater, parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Registration follows row visibility: each attaching row adds this adapter as install
        // listener, and each detaching row removes it.
        mRecommendedAppsManager.addAppInstallListener(RecommRecyclerAdapter.this);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        mRecommendedAppsManager.removeAppInstallListener(RecommRecyclerAdapter.this);
    }

    void resetFilters() {
        mFilteredList.clear();
        // Shows every app again in full-list order.
        mFilteredList.addAll(mItemsList);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once, so binding does not search for them again.
     */
    private static class AppItemViewHolder extends RecyclerView.ViewHolder {
        private View mRootView;
        private ImageView mIvIcon;
        private TextView mTvName;
        private TextView mTvCategory;
        private AppCompatButton mBtnDownload;

        private AppItemViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mIvIcon = itemView.findViewById(R.id.iv_app_icon);
            mTvName = itemView.findViewById(R.id.tv_app_name);
            mTvCategory = itemView.findViewById(R.id.tv_app_category_age);
            mBtnDownload = itemView.findViewById(R.id.btn_download);
        }

        private View getView() {
            return mRootView;
        }

        AppCompatButton getBtnDownload() {
            return mBtnDownload;
        }

        ImageView getIvIcon() {
            return mIvIcon;
        }

        TextView getTvCategory() {
            return mTvCategory;
        }

        TextView getTvName() {
            return mTvName;
        }
    }

    // Header ViewHolder
    private static class RecyclerHeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the inflated header stub; onBindViewHolder skips it, so nothing is bound.
         */
        private RecyclerHeaderViewHolder(View rootView) {
            super(rootView);
        }
    }
}
