/*
 * Adapts the installed-app list into a scrolling list where each app row can be assigned to a fun,
 * educational, blocked or neutral group. It lays out a fixed header row, an optional description
 * row, an add-more row and an animation row, followed by one row per app. Package names narrow in
 * two steps: from the full list, to a label search result, to a group filter that decides which
 * rows are shown. Each regrouping, filter or broadcast refresh recomputes the observable counters.
 * Clicks leave the adapter through three listener interfaces that the host sets.
 */
package me.talnevex.app.adapters;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.collections.AppInstallTimeComparator;
import me.talnevex.app.collections.AppLabelComparator;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.widgets.CheckableImageButton;
import me.talnevex.app.widgets.glide.GlideApp;

/**
 * Row positions come from a fixed prefix: 0 header, then 1 description if enabled, then add-more,
 * then animation if counted, then apps. getItemCount, getItemViewType, onBindViewHolder and
 * scrollToApp each compute this prefix on their own, so any change to the prefix must be made in
 * all four.
 */
@AutoInjector(ActivitySub.class)
public class AppRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        TrackedAppsManager.AppChangeGroupListener {

    /**
     * Must equal the position isPositionDescription tests; hideDescription uses it to tell the
     * list which row disappeared.
     */
    private static final int DESCRIPTION_ITEM_POSITION = 1;
    /**
     * These view-type ids only need to be distinct; onCreateViewHolder maps each one to a layout
     * and holder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_DESCRIPTION = 3;
    private static final int TYPE_ADD_MORE = 4;
    private static final int TYPE_ANIMATION = 5;


    /**
     * Filled by the activity subcomponent injection in the constructor; none of these fields can
     * be used before that call.
     */
    @Inject
    AppListManager mAppListManager;

    @Inject
    Context mContext;

    @Inject
    TrackedAppsManager mTrackedAppsManager;

    @Inject
    Telemetry mTelemetry;

    @Inject
    SettingsManager mSettingsManager;

    @Inject
    RemoteConfigHelper mRemoteConfig;

    /**
     * Set only when the attached list uses a LinearLayoutManager; scrollToApp does nothing while
     * it is null.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Group labels cached once in fillResources so binding a row does not look up resources.
     */
    private String mNeutralStr;
    private String mBlockedStr;
    private String mEducStr;
    private String mFunStr;

    /**
     * Group colors paired with the labels above; neutral uses plain gray rather than a resource.
     */
    private int mColorEduc;
    private int mColorFun;
    private int mColorBlock;
    private int mColorNeutral;

    /**
     * Counts over the current search results, recomputed by updateCounters; callers receive these
     * same instances through the getters, so they are reset and reused instead of replaced.
     */
    private ObservableInt mFunAppCount = new ObservableInt(0);
    private ObservableInt mEduAppCount = new ObservableInt(0);
    private ObservableInt mNeutralAppCount = new ObservableInt(0);
    private ObservableInt mLockedAppCount = new ObservableInt(0);
    private ObservableInt mAllAppCount = new ObservableInt(0);

    /**
     * Group counts over the full package list, ignoring the search text.
     */
    private ObservableInt mEducCountWithoutFilters = new ObservableInt(0);
    private ObservableInt mFunCountWithoutFilters = new ObservableInt(0);

    private OnTrackedListChangeListener mTrackedSizeChangeListener;
    private OnAddMoreClickListener mOnAddMoreClickListener;
    private OpenOverlayListener mOpenOverlayListener;

    /**
     * Maps a package name to its group id; a package missing from the map is treated as neutral
     * throughout.
     */
    private Map<String, Integer> mTrackedList;
    /**
     * Source list fetched once in the constructor; filters rebuild the other two lists from it.
     */
    private List<String> mAllPkgNameList;
    /**
     * Packages whose label matches the current search, in source-list order.
     */
    private List<String> mSearchFilteredList;
    /**
     * The list the app rows display; getPkgName indexes into it after subtracting the fixed prefix
     * rows.
     */
    private List<String> mTypeFilteredList;

    /**
     * Chooses the small header layout, always counts the animation row and sorts by label at
     * start.
     */
    private boolean mIsLanding;
    /**
     * Remembered so updateList can reapply the same group filter after a broadcast or a group
     * change.
     */
    private int mLastFilterType = Constants.ID_ALL;


    private AppListHeaderManager mHeaderManager;

    /**
     * Kept in a field so the attach and detach callbacks can unregister the same instance.
     */
    private BroadcastReceiver mReceiver;

    /**
     * Injection must run first because fillResources and every later step use injected managers
     * and the context.
     */
    public AppRecyclerAdapter(boolean isLanding) {

        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);

        mIsLanding = isLanding;

        fillResources();

        // The two lists must exist before updateCounters, which reads both.
        mTrackedList = mTrackedAppsManager.getTrackedAppList();

        mAllPkgNameList = mAppListManager.getAppPkgList();

        // Copies are made so that later clear and sort calls never touch the manager's own list.
        mSearchFilteredList = new ArrayList<>();
        mSearchFilteredList.addAll(mAllPkgNameList);

        mTypeFilteredList = new ArrayList<>();
        mTypeFilteredList.addAll(mSearchFilteredList);

        // Registers this adapter so onAppChangeGroup can reapply the current group filter.
        mTrackedAppsManager.setAppChangeGroupListener(this);

        updateCounters();

        initLocalBroadcast();

        // Runs last so the landing sort applies to the fully built display list.
        initListForLanding();
    }

    /**
     * Holds the animation row, which only needs to be inflated and has no binding.
     */
    private static class AnimationSelectViewHolder extends RecyclerView.ViewHolder {

        AnimationSelectViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the button that opens the recommended-apps screen.
     */
    private static class AddMoreViewHolder extends RecyclerView.ViewHolder {

        private Button mBtnAddMore;

        AddMoreViewHolder(View itemView) {
            super(itemView);
            mBtnAddMore = itemView.findViewById(R.id.btn_add_recommended);
        }

        private Button getBtnAddMore() {
            return mBtnAddMore;
        }
    }

    /**
     * Holds the dismissible description row and its close icon.
     */
    private static class DescriptionViewHolder extends RecyclerView.ViewHolder {

        private ImageView btnClose;

        DescriptionViewHolder(View itemView) {
            super(itemView);
            btnClose = itemView.findViewById(R.id.btn_close);
        }

        ImageView getBtnClose() {
            return btnClose;
        }
    }

    /**
     * Header row with no bound data; its layout depends on mIsLanding.
     */
    private static class RecyclerHeaderViewHolder extends RecyclerView.ViewHolder {

        private RecyclerHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Assumes both filtered lists were cleared by the caller. The match is a case-insensitive
     * substring of the cached label, so "cal" matches "Calculator" and "Pocket Calendar".
     */
    private void addResultsToFilteredList(String constraint) {
        for (String pkgName : mAllPkgNameList) {
            if (mAppListManager.getCachedLabel(pkgName).toLowerCase().contains(constraint.toLowerCase()))
                mSearchFilteredList.add(pkgName);
        }
        // The type list receives every search match, with no group filter applied here.
        mTypeFilteredList.addAll(mSearchFilteredList);
    }

    /**
     * Builds the button text as three upper-cased parts, with only the middle part tinted in the
     * educational color.
     */
    private void bindAddMoreViewHolder(AddMoreViewHolder holder) {
        String startText = mContext.getString(R.string.start_add_more).toUpperCase();
        String endText = mContext.getString(R.string.end_apps).toUpperCase();

        SpannableString centerText = new SpannableString(
                mContext.getString(R.string.center_educational).toUpperCase()
        );

        // The span covers the whole middle string, from 0 to its length.
        centerText.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.color_educational)),
                0, centerText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        holder.getBtnAddMore().setText(TextUtils.concat(startText, " ", centerText, " ", endText));
        // Clearing the transformation method keeps the button from applying its own text
        // transform, which would drop the color span.
        holder.getBtnAddMore().setTransformationMethod(null);

        holder.getBtnAddMore().setOnClickListener(view -> openRecommendedActivity());
    }

    /**
     * The position here is an index into mTypeFilteredList, already shifted past the prefix rows
     * by onBindViewHolder.
     */
    private void bindAppViewHolder(final AppListViewHolder holder, final int position) {

        final String pkgName = getPkgName(position);

        // Load icon from custom URI
        GlideApp.with(mContext)
                .load(Uri.parse("icon://" + pkgName))
                .error(R.mipmap.ic_image_not_found)
                .into(holder.getAppIcon());

        // The package name is used as the row's content description.
        holder.getLlRoot().setContentDescription(pkgName);
        holder.getAppName().setText(mAppListManager.getCachedLabel(pkgName));

        holder.getCategoriesContainer().setCanDisableAll(false);

        // The overlay warning appears only for apps that hold overlay permission and are tracked
        // in a non-neutral group; in every other case it is hidden, because a recycled holder may
        // still show it.
        if (mAppListManager.haveOveralyPermission(pkgName) &&
                mTrackedList.containsKey(pkgName) && mTrackedList.get(pkgName) != Constants.ID_GROUP_NEUTRAL) {
            holder.getTvOverlayWarning().setVisibility(View.VISIBLE);

            holder.getTvOverlayWarning().setText(
                    Html.fromHtml(mContext.getString(R.string.this_application_is_able_to_operated_in_the_overlay)),
                    TextView.BufferType.SPANNABLE);

            holder.getTvOverlayWarning().setOnClickListener(view -> openOverlaySettings(pkgName));

        } else {
            holder.getTvOverlayWarning().setVisibility(View.GONE);
        }

        // The click listener is set before the checked state so it captures this row's package.
        setCheckBoxListener(holder, position);
        updateGroupViews(holder, position);

        // Highlight checkbox so user can see it
        View.OnClickListener listener = view -> highlightButton(holder);
        // Taps on the icon, name or group label don't change the group; they shake the group
        // buttons to point the user at them.
        holder.getAppIcon().setOnClickListener(listener);
        holder.getAppName().setOnClickListener(listener);
        holder.getAppGroupLabel().setOnClickListener(listener);
    }

    /**
     * Hiding the description is stored in settings, which changes every position computation that
     * follows.
     */
    private void bindDescriptionViewHolder(DescriptionViewHolder holder) {
        holder.getBtnClose().setOnClickListener(view -> hideDescription());
    }

    /**
     * Acts only on the system settings package. Without uninstall blocking, the chosen group is
     * remembered; with it, a toast is shown and the manager's blockSettings is called with the
     * app's label.
     */
    private void checkBlockSettingsByUser(String pkgName, int groupId) {

        if (pkgName.equals("com.android.settings")) {
            if (!mSettingsManager.isUninstallBlocked()) {
                mSettingsManager.setLastSettingsGroupId(groupId);
            } else {
                String message = mContext.getString(R.string.you_cant_change_settings_group);
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                mTrackedAppsManager.blockSettings(mAppListManager.getCachedLabel(pkgName));
            }
        }
    }

    /**
     * Colors are read through the resources getColor that takes no theme.
     */
    private void fillResources() {

        mColorEduc = mContext.getResources().getColor(R.color.color_educational);
        mColorFun = mContext.getResources().getColor(R.color.color_fun);
        mColorBlock = mContext.getResources().getColor(R.color.color_blocked);
        mColorNeutral = Color.GRAY;

        mEducStr = mContext.getString(R.string.educational_one);
        mFunStr = mContext.getString(R.string.fun_one);
        mBlockedStr = mContext.getString(R.string.blocked_one);
        mNeutralStr = mContext.getString(R.string.neutral_one);
    }

    /**
     * Both lists are cleared first so repeated searches don't pile up. An empty or null query
     * restores every package; afterwards the type list holds all search matches in package-list
     * order.
     */
    private void filterList(String searchFilter) {
        mSearchFilteredList.clear();
        mTypeFilteredList.clear();

        if (TextUtils.isEmpty(searchFilter)) {
            mSearchFilteredList.addAll(mAllPkgNameList);
            mTypeFilteredList.addAll(mSearchFilteredList);
        } else {
            addResultsToFilteredList(searchFilter);
        }

        // Counters must be recomputed before the notify so observers and rows agree.
        updateCounters();
        notifyDataSetChanged();
    }

    /**
     * The animation row is left out only on the main list when remote config turns it off; on the
     * landing list it is always counted. isPositionAnimation must agree with this.
     */
    private int getAnimationRowCount() {
        return (!mIsLanding && !mRemoteConfig.showAnimInMainAppList()) ? 0 : 1;
    }

    /**
     * Null-safe count of app rows; the prefix rows are added by getItemCount.
     */
    private int getBasicItemCount() {
        return (mTypeFilteredList == null) ? 0 : mTypeFilteredList.size();
    }

    /**
     * Untracked packages report the neutral id, so the switch in updateGroupViews always has a
     * matching case for them.
     */
    private int getGroupId(int position) {
        String pkgName = getPkgName(position);

        return mTrackedList.containsKey(pkgName) ?
                mTrackedList.get(pkgName) : Constants.ID_GROUP_NEUTRAL;
    }

    private String getPkgName(int position) {
        return mTypeFilteredList.get(position);
    }

    /**
     * The setting is written before the notify so getItemCount already returns one less when the
     * list asks.
     */
    private void hideDescription() {
        mSettingsManager.disableDescriptionInAppList();
        notifyItemRemoved(DESCRIPTION_ITEM_POSITION);
    }

    private void highlightButton(AppListViewHolder holder) {
        shakeButtons(holder);
    }

    /**
     * Sorts by label on landing only; the main list keeps package-list order until a sort method
     * is called.
     */
    private void initListForLanding() {
        if (mIsLanding)
            Collections.sort(mTypeFilteredList, new AppLabelComparator());
    }

    /**
     * Receives a local broadcast with the app-list-update action and then resets the search list
     * to all packages and reapplies the last group filter, so any search text in effect is
     * dropped.
     */
    private void initLocalBroadcast() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_UPDATE_APP_LIST");

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mSearchFilteredList.clear();
                mSearchFilteredList.addAll(mAllPkgNameList);

                updateList();
            }
        };

        // Registration goes through LocalBroadcastManager, so only broadcasts sent within this app
        // reach it.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    /**
     * Add-more sits directly after the header, or after the description when that is shown:
     * position 2 with the description, 1 without it.
     */
    private boolean isPositionAddMore(int position) {
        return (mSettingsManager.showDescriptionInAppList() && position == 2)
                || (!mSettingsManager.showDescriptionInAppList() && position == 1);
    }

    /**
     * Animation follows add-more: 3 with the description, 2 without. On the main list it also
     * needs the remote flag, which matches getAnimationRowCount returning 0 when the flag is off;
     * in that case no position is an animation row.
     */
    private boolean isPositionAnimation(int position) {

        if (!mIsLanding && mRemoteConfig.showAnimInMainAppList()
                && mSettingsManager.showDescriptionInAppList() && position == 3) {
            return true;
        }
        if (!mIsLanding && mRemoteConfig.showAnimInMainAppList()
                && !mSettingsManager.showDescriptionInAppList() && position == 2) {
            return true;
        }
        if (mIsLanding
                && mSettingsManager.showDescriptionInAppList() && position == 3) {
            return true;
        }
        if (mIsLanding
                && !mSettingsManager.showDescriptionInAppList() && position == 2) {
            return true;
        }
        return false;
    }

    private boolean isPositionDescription(int position) {
        return mSettingsManager.showDescriptionInAppList() && position == 1;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Records the new group, logs it with whether this is the main list, then refreshes counters,
     * the size listener and the settings-app check in that order.
     */
    private void moveToGroup(String pkgName, int groupId) {

        String label = mAppListManager.getCachedLabel(pkgName);
        mTrackedAppsManager.addToTracked(pkgName, groupId, label);
        mTelemetry.appAddedToGroup(!mIsLanding, pkgName, groupId);

        updateCounters();

        notifyTrackedSizeListener();

        checkBlockSettingsByUser(pkgName, groupId);
    }

    /**
     * Listeners are optional; each notify checks for null.
     */
    private void notifyTrackedSizeListener() {
        if (mTrackedSizeChangeListener != null)
            mTrackedSizeChangeListener.onTrackedSizeChange();
    }

    /**
     * Annotated for API 23, where overlay permission settings exist; the host listener opens them.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void openOverlaySettings(String pkgName) {
        if (mOpenOverlayListener != null)
            mOpenOverlayListener.openOverlaySettings(pkgName);
    }

    private void openRecommendedActivity() {
        if (mOnAddMoreClickListener != null)
            mOnAddMoreClickListener.onAddMoreClick();
    }

    /**
     * Neutral means absent from the map, so removal stands in for moving to the neutral group. An
     * untracked package is ignored, leaving counters and listeners untouched.
     */
    private void removeFromTracked(String pkgName) {
        if (mTrackedList.containsKey(pkgName)) {
            mTrackedAppsManager.removeFromLists(pkgName);
            updateCounters();

            notifyTrackedSizeListener();

            checkBlockSettingsByUser(pkgName, Constants.ID_GROUP_NEUTRAL);
        }
    }

    /**
     * The package is read at bind time and captured, so a click acts on the app this row showed
     * when it was bound.
     */
    private void setCheckBoxListener(final AppListViewHolder holder, final int position) {
        final String pkgName = mTypeFilteredList.get(position);

        holder.getCategoriesContainer().setOnClickListener(view -> {
            if (view instanceof CheckableImageButton) {
                CheckableImageButton btn = (CheckableImageButton) view;

                // Only a button that is checked after the click changes the group; the full rebind
                // below runs whenever any checkable button was clicked.
                if (btn.isChecked())
                    switch (btn.getId()) {
                        case R.id.rb_fun:
                            moveToGroup(pkgName, Constants.ID_GROUP_FUN);
                            updateGroupLabel(holder.getAppGroupLabel(), mFunStr, mColorFun);
                            break;
                        case R.id.rb_education:
                            moveToGroup(pkgName, Constants.ID_GROUP_EDUC);
                            updateGroupLabel(holder.getAppGroupLabel(), mEducStr, mColorEduc);
                            break;
                        case R.id.rb_blocked:
                            moveToGroup(pkgName, Constants.ID_GROUP_BLOCKED);
                            updateGroupLabel(holder.getAppGroupLabel(), mBlockedStr, mColorBlock);
                            break;
                        case R.id.rb_neutral:
                            removeFromTracked(pkgName);
                            updateGroupLabel(holder.getAppGroupLabel(), mNeutralStr, mColorNeutral);
                            break;
                    }
                // Rebinds every row so labels, checks and overlay warnings match the new grouping.
                notifyDataSetChanged();
            }
        });
    }

    private void shakeButtons(AppListViewHolder holder) {
        holder.getCategoriesContainer().startAnimation(
                AnimationUtils.loadAnimation(mContext, R.anim.shake_animation)
        );
    }

    /**
     * Fills the observable counters. For 10 search matches with 3 fun, 2 educational and 1
     * blocked, neutral becomes 10 − 3 − 2 − 1 = 4; tracked apps whose group id is not one of these
     * three also count as neutral.
     */
    private void updateCounters() {
        // Search-filtered list
        mAllAppCount.set(mSearchFilteredList.size());


        // Counters within search results
        mFunAppCount.set(0);
        mEduAppCount.set(0);
        mLockedAppCount.set(0);
        mNeutralAppCount.set(0);

        // Each counter is reset to zero above and set once per match, so observers see each
        // intermediate value.
        for (String pkgName : mSearchFilteredList) {
            if (mTrackedList.containsKey(pkgName)){

                switch (mTrackedList.get(pkgName)){
                    case Constants.ID_GROUP_FUN:
                        mFunAppCount.set(mFunAppCount.get() + 1);
                        break;

                    case Constants.ID_GROUP_EDUC:
                        mEduAppCount.set(mEduAppCount.get() + 1);
                        break;

                    case Constants.ID_GROUP_BLOCKED:
                        mLockedAppCount.set(mLockedAppCount.get() + 1);
                        break;
                }
            }
        }

        // Neutral
        mNeutralAppCount.set(mAllAppCount.get() - mFunAppCount.get()
                - mLockedAppCount.get() - mEduAppCount.get());

        // Counters without search filter
        mEducCountWithoutFilters.set(0);
        mFunCountWithoutFilters.set(0);

        // Only fun and educational counts are kept for the unfiltered list.
        for (String pkgName : mAllPkgNameList) {
            if (mTrackedList.containsKey(pkgName)){

                switch (mTrackedList.get(pkgName)){
                    case Constants.ID_GROUP_FUN:
                        mFunCountWithoutFilters.set(mFunCountWithoutFilters.get() + 1);
                        break;

                    case Constants.ID_GROUP_EDUC:
                        mEducCountWithoutFilters.set(mEducCountWithoutFilters.get() + 1);
                        break;
                }
            }
        }
    }

    private void updateGroupLabel(TextView groupLabel, String groupDescription, int color) {
        groupLabel.setText(groupDescription);
        groupLabel.setTextColor(color);
    }

    /**
     * Sets both the checked button and the colored label, because recycled holders carry the
     * previous row's state.
     */
    private void updateGroupViews(AppListViewHolder holder, int position) {

        switch (getGroupId(position)) {
            case Constants.ID_GROUP_FUN:
                holder.getCategoriesContainer().setCheckedById(R.id.rb_fun);
                updateGroupLabel(holder.getAppGroupLabel(), mFunStr, mColorFun);
                break;

            case Constants.ID_GROUP_EDUC:
                holder.getCategoriesContainer().setCheckedById(R.id.rb_education);
                updateGroupLabel(holder.getAppGroupLabel(), mEducStr, mColorEduc);
                break;

            case Constants.ID_GROUP_BLOCKED:
                holder.getCategoriesContainer().setCheckedById(R.id.rb_blocked);
                updateGroupLabel(holder.getAppGroupLabel(), mBlockedStr, mColorBlock);
                break;

            case Constants.ID_GROUP_NEUTRAL:
                holder.getCategoriesContainer().setCheckedById(R.id.rb_neutral);
                updateGroupLabel(holder.getAppGroupLabel(), mNeutralStr, mColorNeutral);
                break;
        }
    }

    /**
     * Reapplies the remembered group filter to the current search list.
     */
    private void updateList() {
        filterListByType(mLastFilterType);
    }

    /**
     * The neutral filter keeps both untracked packages and those stored with the neutral id;
     * ID_ALL copies the search list unchanged. The type is saved so later refreshes repeat it.
     */
    void filterListByType(int type) {
        mTypeFilteredList.clear();

        if (type != Constants.ID_ALL) {
            for (String pkgName : mSearchFilteredList) {
                if (mTrackedList.containsKey(pkgName)
                        && mTrackedList.get(pkgName) == type)
                    mTypeFilteredList.add(pkgName);
                else if (!mTrackedList.containsKey(pkgName) && type == Constants.ID_GROUP_NEUTRAL)
                    mTypeFilteredList.add(pkgName);
            }
        } else {
            mTypeFilteredList.addAll(mSearchFilteredList);
        }

        mLastFilterType = type;
        updateCounters();
        notifyDataSetChanged();
    }

    public ObservableInt getAllAppCount() {
        return mAllAppCount;
    }

    public ObservableInt getEduAppCount() {
        return mEduAppCount;
    }

    public ObservableInt getEducCountWithoutFilters() {
        return mEducCountWithoutFilters;
    }

    public ObservableInt getFunAppCount() {
        return mFunAppCount;
    }

    public ObservableInt getFunCountWithoutFilters() {
        return mFunCountWithoutFilters;
    }

    /**
     * Adds header, add-more, optional animation and optional description to the app count. With 5
     * apps, description shown and animation counted: 5 + 1 + 1 + 1 + 1 = 9 rows.
     */
    @Override
    public int getItemCount() {
        int animCount = getAnimationRowCount();

        return (mSettingsManager.showDescriptionInAppList()) ?
                getBasicItemCount() + 1 + 1 + animCount + 1 :
                getBasicItemCount() + 1 + 1 + animCount;
    }

    /**
     * Checks run from the top of the list down; a position that matches none of the prefix rows is
     * an app row.
     */
    @Override
    public int getItemViewType(int position) {

        if (isPositionHeader(position))
            return TYPE_HEADER;
        if (isPositionDescription(position))
            return TYPE_DESCRIPTION;
        if (isPositionAddMore(position))
            return TYPE_ADD_MORE;
        if (isPositionAnimation(position))
            return TYPE_ANIMATION;

        return TYPE_ITEM;
    }

    public ObservableInt getLockedAppCount() {
        return mLockedAppCount;
    }

    public ObservableInt getNeutralAppCount() {
        return mNeutralAppCount;
    }

    /**
     * Called by the tracked-apps manager after a group change so the current filter and counters
     * are rebuilt.
     */
    @Override
    public void onAppChangeGroup() {
        updateList();
    }

    /**
     * The receiver is unregistered before registering again, so the one from the constructor is
     * not added twice; after a detach this puts it back.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // A non-linear layout manager leaves the previous value in place.
        if (layoutManager instanceof LinearLayoutManager)
            mLayoutManager = (LinearLayoutManager) layoutManager;

        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        initLocalBroadcast();
    }

    /**
     * Stops broadcast refreshes while no list shows this adapter.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    /**
     * Subtracts the same prefix rows as getItemCount to turn a list position into an app index.
     * With description and animation, position 4 binds app 0 (4 − 1 − 1 − 1 − 1). Header and
     * animation rows need no binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int animCount = getAnimationRowCount();

        if (holder.getItemViewType() == TYPE_ITEM && mSettingsManager.showDescriptionInAppList())
            bindAppViewHolder(((AppListViewHolder) holder), position - 1 - 1 - animCount - 1);
        else if (holder.getItemViewType() == TYPE_ITEM && !mSettingsManager
                .showDescriptionInAppList())
            bindAppViewHolder(((AppListViewHolder) holder), position - 1 - 1 - animCount);
        else if (holder.getItemViewType() == TYPE_DESCRIPTION)
            bindDescriptionViewHolder(((DescriptionViewHolder) holder));
        else if (holder.getItemViewType() == TYPE_ADD_MORE)
            bindAddMoreViewHolder(((AddMoreViewHolder) holder));
    }

    /**
     * Header layout varies with mIsLanding; other types map one-to-one to a layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        if (viewType == TYPE_ITEM) {
            v = inflater.inflate(R.layout.app_list_item_new, parent, false);
            return new AppListViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            if (mIsLanding)
                v = inflater.inflate(R.layout.app_list_header_stub_small, parent, false);
            else
                v = inflater.inflate(R.layout.app_list_header_stub, parent, false);
            return new RecyclerHeaderViewHolder(v);
        } else if (viewType == TYPE_DESCRIPTION) {
            v = inflater.inflate(R.layout.app_list_description, parent, false);
            return new DescriptionViewHolder(v);
        } else if (viewType == TYPE_ADD_MORE) {
            v = inflater.inflate(R.layout.app_list_add_more_educational, parent, false);
            return new AddMoreViewHolder(v);
        } else if (viewType == TYPE_ANIMATION) {
            v = inflater.inflate(R.layout.app_list_select_animation, parent, false);
            return new AnimationSelectViewHolder(v);
        } else {
            return new AppListViewHolder(new View(mContext));
        }
    }

    /**
     * The header manager re-sorts after filtering, because filterList rebuilds the type list in
     * package-list order.
     */
    public void performFiltering(String searchFilter) {
        filterList(searchFilter);

        if (mHeaderManager != null) {
            mHeaderManager.performSort();
        }
    }

    /**
     * Finds the app's adapter position by adding the prefix rows to its index in the displayed
     * list, then scrolls it to sit below the header height.
     */
    public void scrollToApp(String pkgName) {
        int offset = 0;
        int animCount = getAnimationRowCount();
        int position = mTypeFilteredList.indexOf(pkgName) + 1 + 1 + animCount; // header, add-more and animation rows.
        int headerOffset = (int) mContext.getResources().getDimension(R.dimen.app_list_header_height);

        // The description row, when shown, pushes every app down by one more position.
        if (mSettingsManager.showDescriptionInAppList())
            offset = 1;

        if (mLayoutManager != null)
            mLayoutManager.scrollToPositionWithOffset(position + offset, headerOffset);
    }

    /**
     * Optional; performFiltering skips the re-sort when it is not set.
     */
    public void setHeaderManager(AppListHeaderManager headerManager) {
        mHeaderManager = headerManager;
    }

    public void setOnAddMoreClickListener(OnAddMoreClickListener onAddMoreClickListener) {
        mOnAddMoreClickListener = onAddMoreClickListener;
    }

    public void setOnTrackedSizeChangeListener(OnTrackedListChangeListener trackedSizeChangeListener) {
        mTrackedSizeChangeListener = trackedSizeChangeListener;
    }

    public void setOpenOverlayListener(OpenOverlayListener openOverlayListener) {
        mOpenOverlayListener = openOverlayListener;
    }

    /**
     * Sorts the displayed list in place; the next filter rebuild drops this order unless the
     * header manager sorts again.
     */
    void sortAtoZ() {
        Collections.sort(mTypeFilteredList, new AppLabelComparator());
        notifyDataSetChanged();
    }

    /**
     * Reverses the install-time comparator so that the newest apps come first.
     */
    void sortNewToOld() {
        Collections.sort(mTypeFilteredList, Collections.reverseOrder(new AppInstallTimeComparator()));
        notifyDataSetChanged();
    }

    void sortOldToNew() {
        Collections.sort(mTypeFilteredList, new AppInstallTimeComparator());
        notifyDataSetChanged();
    }

    void sortZtoA() {
        Collections.sort(mTypeFilteredList, Collections.reverseOrder(new AppLabelComparator()));
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host to open the recommended-apps screen from the add-more row.
     */
    public interface OnAddMoreClickListener {
        void onAddMoreClick();
    }

    /**
     * Implemented by the host to react whenever an app is added to or removed from tracking.
     */
    public interface OnTrackedListChangeListener {
        void onTrackedSizeChange();
    }

    /**
     * Implemented by the host to open overlay permission settings for one package.
     */
    public interface OpenOverlayListener {
        void openOverlaySettings(String pkgName);
    }

}
