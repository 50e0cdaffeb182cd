/*
 * Builds a RecyclerView list of installed apps. The list has a search row, then four sections
 * (educational, fun, neutral, blocked), each with a header. An add-more row follows the
 * educational section, and placeholder rows stand in for an empty educational or fun section.
 * sortToGroups turns the search-filtered package list into the four group lists using the
 * tracked-app map, and every position helper derives row indexes from those list sizes, so the
 * lists must be rebuilt before the view is notified. Tapping a category button on a row stores the
 * app's new group through TrackedAppsManager. Then, depending on remote config, the row moves at
 * once, or only a pending choice and the header counters change until the next rebuild. A local
 * broadcast, a group-change callback and search filtering each rebuild the groups and refresh the
 * whole list.
 */
package me.talnevex.app.adapters;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.collections.AppLabelComparator;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.AppListGroupHeaderBinding;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.widgets.CheckableImageButton;
import me.talnevex.app.widgets.glide.GlideApp;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

@AutoInjector(ActivitySub.class)
public class AppsSortedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TrackedAppsManager.AppChangeGroupListener {

  /**
   * View types returned by getItemViewType and switched on in onCreateViewHolder; any position
   * that no rule claims falls back to TYPE_ITEM.
   */
  private static final int TYPE_ITEM = 1;
  private static final int TYPE_SEARCH = 2;
  private static final int TYPE_ADD_MORE = 3;
  private static final int TYPE_EDUC_HEADER = 4;
  private static final int TYPE_FUN_HEADER = 5;
  private static final int TYPE_NEUTRAL_HEADER = 6;
  private static final int TYPE_BLOCKED_HEADER = 7;
  private static final int TYPE_EDUC_ABSENT = 8;
  private static final int TYPE_FUN_ABSENT = 9;

  /**
   * Packages of the current search result split by group, each in the label order of
   * mSearchFilteredList; their sizes drive every row index computed below, so they must match what
   * the RecyclerView was last told.
   */
  private List<String> mEducList = new ArrayList<>();
  private List<String> mFunList = new ArrayList<>();
  private List<String> mNeutralList = new ArrayList<>();
  private List<String> mBlockedList = new ArrayList<>();

  /**
   * Package name to group id as returned by TrackedAppsManager; a package missing from it is shown
   * as neutral.
   */
  private Map<String, Integer> mTrackedList;
  /**
   * Every package from AppListManager, left in its own order; mSearchFilteredList holds the sorted
   * subset matching the current search text.
   */
  private List<String> mAllPkgNameList;
  private List<String> mSearchFilteredList;
  @Inject
  Telemetry mTelemetry;
  @Inject
  Context mContext;
  @Inject
  AppListManager mAppListManager;
  @Inject
  SettingsManager mSettingsManager;
  @Inject
  RemoteConfigHelper mRemoteConfig;
  @Inject
  TrackedAppsManager mTrackedAppsManager;

  /**
   * Pending group choices made in update-button mode, keyed by package; bindAppViewHolder shows
   * these instead of the row's list group, and sortToGroups clears them.
   */
  private Map<String, Integer> mTempGroupList;
  /**
   * Group of each shown package as of the last sortToGroups, which checkHideButtonConditions
   * compares pending choices against.
   */
  private Map<String, Integer> mInitialGroupList;

  /**
   * Receiver created by initLocalBroadcast; kept so attach and detach can unregister that same
   * instance.
   */
  private BroadcastReceiver mUpdateListReceiver;

  /**
   * Header counters; header bindings hold these ObservableInt objects, so set calls here can reach
   * bound headers without rebinding them.
   */
  private ObservableInt mAllAppCount = new ObservableInt(0);
  private ObservableInt mFunAppCount = new ObservableInt(0);
  private ObservableInt mEduAppCount = new ObservableInt(0);
  private ObservableInt mLockedAppCount = new ObservableInt(0);
  private ObservableInt mNeutralAppCount = new ObservableInt(0);

  private OnAddMoreClickListener mOnAddMoreClickListener;
  private OnTrackedListChangeListener mTrackedSizeChangeListener;
  private OpenOverlayListener mOpenOverlayListener;
  private OnUpdateButtonShowListener mUpdateButtonShowListener;

  private String mEducStr;
  private String mFunStr;
  private String mBlockedStr;
  private String mNeutralStr;

  private int mColorEduc;
  private int mColorFun;
  private int mColorBlock;
  private int mColorNeutral;

  private Activity mParentActivity;
  private boolean mIsLanding;
  /**
   * Educational and fun counts over every package, ignoring the search filter; reset and refilled
   * in place, so callers of the getters keep a live object.
   */
  private ObservableInt mEducCountWithoutFilters = new ObservableInt(0);
  private ObservableInt mFunCountWithoutFilters = new ObservableInt(0);

  /**
   * Injection has to run first, because fillResources reads mContext and the following steps use
   * the injected managers. The full list is copied into mSearchFilteredList because sortToGroups
   * sorts and filterList clears that list in place, which leaves mAllPkgNameList untouched.
   */
  public AppsSortedListAdapter(boolean isLanding,
                               Activity parentActivity) {
    App.getAppComponent()
      .plusActivitySubComponent(new ActivityModule())
      .inject(this);
    mIsLanding = isLanding;
    mParentActivity = parentActivity;
    mTempGroupList = new HashMap<>();
    mInitialGroupList = new HashMap<>();
    fillResources();
    mTrackedList = mTrackedAppsManager.getTrackedAppList();
    mAllPkgNameList = mAppListManager.getAppPkgList();
    mSearchFilteredList = new ArrayList<>();
    mSearchFilteredList.addAll(mAllPkgNameList);
    // From here on a group change reported by TrackedAppsManager calls onAppChangeGroup, which
    // rebuilds this adapter.
    mTrackedAppsManager.setAppChangeGroupListener(this);
    sortToGroups();
    initLocalBroadcast();
  }

  /**
   * Appends, without clearing, each package whose cached label contains the filter text, with
   * toLowerCase applied to both sides using the default locale; filterList clears the list first.
   * Example: the filter "CaL" matches the label "Calendar".
   */
  private void addResultsToFilteredList(String filter) {
    for (String pkg : mAllPkgNameList) {
      String appLabel = mAppListManager.getCachedLabel(pkg);
      if (appLabel.toLowerCase().contains(filter.toLowerCase())) {
        mSearchFilteredList.add(pkg);
      }
    }
  }

  /**
   * Overwrites any earlier pending choice for the same package, so only the latest tap counts,
   * then checks whether the update button can be hidden again.
   */
  private void addToTemporaryGroupList(String pkgName, int currentListId) {
    mTempGroupList.put(pkgName, currentListId);
    checkHideButtonConditions();
  }

  /**
   * Builds the caption from three string resources joined by single spaces, upper-casing the first
   * and third parts but leaving the middle one as written.
   */
  private void bindAddMoreViewHolder(AddMoreViewHolder holder) {
    String firstPart = mContext.getString(R.string.start_add_more).toUpperCase();
    String secondPart = mContext.getString(R.string.center_educational);
    String thirdPart = mContext.getString(R.string.end_apps).toUpperCase();

    holder.getBtnAddMore().setText(TextUtils.concat(firstPart, " ", secondPart, " ", thirdPart));
    holder.getBtnAddMore().setOnClickListener(v -> openRecommendedActivity());
  }

  /**
   * Resets the overlay warning and the categories container first, since a recycled holder can
   * still carry state from another row. A position outside all four item ranges binds nothing
   * further.
   */
  private void bindAppItemViewHolder(AppListViewHolder holder, int position) {
    holder.getTvOverlayWarning().setVisibility(View.GONE);
    holder.getCategoriesContainer().setCanDisableAll(false);
    // Each branch turns the adapter position into an index inside that group's list before
    // binding.
    if (isPositionEducItem(position)) {
      bindAppViewHolder(holder, Constants.ID_GROUP_EDUC, getRealPositionInList(Constants.ID_GROUP_EDUC, position));
    } else if (isPositionFunItem(position)) {
      bindAppViewHolder(holder, Constants.ID_GROUP_FUN, getRealPositionInList(Constants.ID_GROUP_FUN, position));
    } else if (isPositionNeutral(position)) {
      bindAppViewHolder(holder, Constants.ID_GROUP_NEUTRAL, getRealPositionInList(Constants.ID_GROUP_NEUTRAL, position));
    } else if (isPositionBlocked(position)) {
      bindAppViewHolder(holder, Constants.ID_GROUP_BLOCKED, getRealPositionInList(Constants.ID_GROUP_BLOCKED, position));
    }
  }

  /**
   * oldGroup is the section the row currently sits in, and the package at positionInList of that
   * group's list is the one bound.
   */
  private void bindAppViewHolder(AppListViewHolder holder, int oldGroup, int positionInList) {
    String pkgName = getPkgName(oldGroup, positionInList);

    GlideApp.with(mContext).load(Uri.parse("icon://" + pkgName))
      .error(R.mipmap.ic_image_not_found)
      .into(holder.getAppIcon());

    holder.getLlRoot().setContentDescription(pkgName);
    holder.getAppName().setText(mAppListManager.getCachedLabel(pkgName));

    holder.getCategoriesContainer().setCanDisableAll(false);
    // The overlay warning shows only for apps that hold overlay permission and are tracked in a
    // group other than neutral; tapping it passes the package to OpenOverlayListener.
    if (mAppListManager.haveOveralyPermission(pkgName)
      && mTrackedList.containsKey(pkgName)
      && mTrackedList.get(pkgName) != Constants.ID_GROUP_NEUTRAL) {
      holder.getTvOverlayWarning().setVisibility(View.VISIBLE);
      holder.getTvOverlayWarning().setText(Html.fromHtml(mContext.getString(R.string.this_application_is_able_to_operated_in_the_overlay)), TextView.BufferType.SPANNABLE);
      holder.getTvOverlayWarning().setOnClickListener(v -> openOverlaySettings(pkgName));
    } else {
      holder.getTvOverlayWarning().setVisibility(View.GONE);
    }
    // The click listener is attached before the check state is restored below.
    setCheckBoxListener(holder, pkgName, oldGroup);
    // A pending choice wins over the list group because in update-button mode the row stays in its
    // old section until the next rebuild, yet must show the group the user picked.
    if (mTempGroupList.containsKey(pkgName)) {
      updateGroupViews(holder, mTempGroupList.get(pkgName));
    } else {
      updateGroupViews(holder, oldGroup);
    }
    // Taps on the icon, name or group label act only on the landing screen, where they highlight
    // the category buttons.
    View.OnClickListener clickListener = v -> {
      if (mIsLanding) {
        highlightButton(holder);
      }
    };
    holder.getAppIcon().setOnClickListener(clickListener);
    holder.getAppName().setOnClickListener(clickListener);
    holder.getAppGroupLabel().setOnClickListener(clickListener);
  }

  /**
   * Each header binding receives the shared counter object plus its group id; because the counter
   * is observable, later changes to it need no rebind.
   */
  private void bindBlockedHeaderHolder(BlockedHeaderViewHolder holder) {
    holder.getBinding().setAppsCount(mLockedAppCount);
    holder.getBinding().setGroupId(Constants.ID_GROUP_BLOCKED);
  }

  /**
   * Placeholder text is an HTML string resource rendered through Html.fromHtml.
   */
  private void bindEducAbsentViewHolder(EducAbsentViewHolder educAbsentViewHolder) {
    educAbsentViewHolder.getTvAbsent().setText(Html.fromHtml(mContext.getString(R.string.you_dont_have_educational_apps)));
  }

  private void bindEducHeaderHolder(EducHeaderViewHolder holder) {
    holder.getBinding().setAppsCount(mEduAppCount);
    holder.getBinding().setGroupId(Constants.ID_GROUP_EDUC);
  }

  private void bindFunAbsentViewHolder(FunAbsentViewHolder funAbsentViewHolder) {
    funAbsentViewHolder.getTvAbsent().setText(Html.fromHtml(mContext.getString(R.string.you_dont_have_fun_apps)));
  }

  private void bindFunHeaderHolder(FunHeaderViewHolder holder) {
    holder.getBinding().setAppsCount(mFunAppCount);
    holder.getBinding().setGroupId(Constants.ID_GROUP_FUN);
  }

  private void bindNeutralHeaderHolder(NeutralHeaderViewHolder holder) {
    holder.getBinding().setAppsCount(mNeutralAppCount);
    holder.getBinding().setGroupId(Constants.ID_GROUP_NEUTRAL);
  }

  /**
   * Compares the pending choices in mTempGroupList with the groups recorded at the last rebuild
   * and asks the listener to hide the update button when the flag ends up true. With no pending
   * choices the loop never runs, the flag stays false and nothing is hidden.
   */
  private void checkHideButtonConditions() {
    boolean isValuesSame = false;
    for (Map.Entry<String, Integer> entry : mTempGroupList.entrySet()) {
      if (mInitialGroupList.containsKey(entry.getKey()) &&
        mInitialGroupList.get(entry.getKey()).equals(entry.getValue())) {
        isValuesSame = true;
      } else {
        isValuesSame = false;
      }
    }
    if (isValuesSame) {
      mUpdateButtonShowListener.hideUpdateButton();
    }
  }

  /**
   * Caches the label colors and strings used by updateGroupLabel; neutral uses plain gray rather
   * than a color resource.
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
   * An empty or null filter restores every package; otherwise the matches are collected again from
   * scratch. Regrouping follows, and the whole list is refreshed because row counts and positions
   * can all change.
   */
  private void filterList(String filterText) {
    mSearchFilteredList.clear();
    if (TextUtils.isEmpty(filterText)) {
      mSearchFilteredList.addAll(mAllPkgNameList);
    } else {
      addResultsToFilteredList(filterText);
    }
    sortToGroups();
    notifyDataSetChanged();
  }

  /**
   * Number of app rows only; header and placeholder rows are added on top by getItemCount.
   */
  private int getBasicItemCount() {
    return mSearchFilteredList == null ? 0 : mSearchFilteredList.size();
  }

  /**
   * Inverse of getRealPositionInList: adds the rows above a group to the package's index inside
   * that group's list. With 3 educational, 2 fun and 4 neutral apps, neutral index 0 lands at row
   * 0+5+3+2 = 10 and blocked index 0 at row 0+6+3+2+4 = 15.
   */
  private int getNewPosition(String pkgName, int newGroupId) {
    int newPosition = 0;
    // These are 1 when the list is empty, which counts the absent placeholder
    // row. They are 0 otherwise.
    int educAbsentRow = mEducList.size() > 0 ? 0 : 1;
    int funAbsentRow = mFunList.size() > 0 ? 0 : 1;
    switch (newGroupId) {
      case Constants.ID_GROUP_NEUTRAL:
        // Rows above neutral items: search, educational header, educational rows or placeholder,
        // add more, fun header, fun rows or placeholder, neutral header.
        newPosition = mNeutralList.indexOf(pkgName) + 1 + 1 + educAbsentRow + mEducList.size() + 1 + 1 + funAbsentRow + mFunList.size() + 1;
        break;
      case Constants.ID_GROUP_FUN:
        newPosition = mFunList.indexOf(pkgName) + 1 + 1 + educAbsentRow + mEducList.size() + 1 + 1;
        break;
      case Constants.ID_GROUP_EDUC:
        newPosition = mEducList.indexOf(pkgName) + 1 + 1;
        break;
      case Constants.ID_GROUP_BLOCKED:
        newPosition = mBlockedList.indexOf(pkgName) + 1 + 1 + educAbsentRow + mEducList.size() + 1 + 1 + funAbsentRow + mFunList.size() + 1 + mNeutralList.size() + 1;
        break;
      default:
        break;
    }
    return newPosition;
  }

  /**
   * Returns the package at positionInList in the list for group; an unknown group id yields null.
   */
  private String getPkgName(int group, int positionInList) {
    String pkgName;
    switch (group) {
      case Constants.ID_GROUP_NEUTRAL:
        pkgName = mNeutralList.get(positionInList);
        break;
      case Constants.ID_GROUP_FUN:
        pkgName = mFunList.get(positionInList);
        break;
      case Constants.ID_GROUP_EDUC:
        pkgName = mEducList.get(positionInList);
        break;
      case Constants.ID_GROUP_BLOCKED:
        pkgName = mBlockedList.get(positionInList);
        break;
      default:
        pkgName = null;
    }
    return pkgName;
  }

  /**
   * Maps an adapter row back to an index inside one group's list by subtracting every row above
   * that group. Each "AbsentRow" value is 1 when that list is empty, because its absent placeholder
   * then takes a row. Example with 3 educational and 2 fun apps: fun items start at row 7, so row
   * 7 maps to fun index 0.
   */
  private int getRealPositionInList(int currentListId, int position) {
    int realPositionInList = 0;
    boolean isEducListNotEmpty = mEducList.size() > 0;
    boolean isFunListNotEmpty = mFunList.size() > 0;

    switch (currentListId) {
      case Constants.ID_GROUP_NEUTRAL:
        int funAbsentRow = isFunListNotEmpty ? 0 : 1;
        int educAbsentRow = isEducListNotEmpty ? 0 : 1;
        // Subtracts the same rows that getNewPosition adds: with 3 educational and 2 fun apps, row
        // 10 becomes neutral index 0.
        realPositionInList = position - 1 - 1 - educAbsentRow - mEducList.size() - 1 - 1 - funAbsentRow - mFunList.size() - 1;
        break;
      case Constants.ID_GROUP_FUN:
        funAbsentRow = isFunListNotEmpty ? 0 : 1;
        educAbsentRow = isEducListNotEmpty ? 0 : 1;
        realPositionInList = position - 1 - 1 - educAbsentRow - mEducList.size() - 1 - 1;
        break;
      case Constants.ID_GROUP_EDUC:
        realPositionInList = position - 1 - 1;
        break;
      case Constants.ID_GROUP_BLOCKED:
        funAbsentRow = isFunListNotEmpty ? 0 : 1;
        educAbsentRow = isEducListNotEmpty ? 0 : 1;
        // With 3 educational, 2 fun and 4 neutral apps, row 15 becomes blocked index 0.
        realPositionInList = position - 1 - 1 - educAbsentRow - mEducList.size() - 1 - 1 - funAbsentRow - mFunList.size() - 1 - mNeutralList.size() - 1;
        break;
      default:
        break;
    }
    return realPositionInList;
  }

  /**
   * The highlight style comes from remote config; an unrecognized value does nothing.
   */
  private void highlightButton(AppListViewHolder holder) {
    switch (mRemoteConfig.getAppListHighlightMethod()) {
      case Constants.APP_LIST_HIGHLIGHT_SHAKE:
        shakeButtons(holder);
        break;
      case Constants.APP_LIST_HIGHLIGHT_SWITCH_BY_ROTATION:
        turnNextCategory(holder);
        break;
      case Constants.APP_LIST_HIGHLIGHT_WITH_ANIMATION:
        showHighLightAnimation(holder);
        break;
      default:
        break;
    }
  }

  /**
   * Listens for ACTION_UPDATE_APP_LIST on the local broadcast bus; on receipt it drops any search
   * filter by restoring every package, then rebuilds the groups and refreshes.
   */
  private void initLocalBroadcast() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("ACTION_UPDATE_APP_LIST");
    mUpdateListReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        mSearchFilteredList.clear();
        mSearchFilteredList.addAll(mAllPkgNameList);
        updateList();
      }
    };

    LocalBroadcastManager.getInstance(mContext).registerReceiver(mUpdateListReceiver,
      intentFilter);
  }

  /**
   * The add-more row follows the educational items or placeholder: row 5 with 3 educational apps,
   * row 3 with none (search, header, placeholder, then add more).
   */
  private boolean isPositionAddMore(int position) {
    boolean isEducListNotEmpty = mEducList.size() > 0;
    int educAbsentRow = isEducListNotEmpty ? 0 : 1;
    return position == 2 + educAbsentRow + mEducList.size();
  }

  /**
   * firstBlockedPosition works out to the blocked header row itself, hence the strict
   * greater-than. With 3 educational, 2 fun, 4 neutral and 1 blocked app, the header is row 14 and
   * row 15 is the only blocked item.
   */
  private boolean isPositionBlocked(int position) {
    boolean shouldBeBlocked = false;
    boolean isEducListNotEmpty = mEducList.size() > 0;
    int educAbsentRow = isEducListNotEmpty ? 0 : 1;
    boolean isFunListNotEmpty = mFunList.size() > 0;
    int funAbsentRow = isFunListNotEmpty ? 0 : 1;

    if (!mBlockedList.isEmpty()) {
      int firstBlockedPosition = 2 + educAbsentRow + mEducList.size() - 1 + 1 + 1 + funAbsentRow + mFunList.size() + 1 + mNeutralList.size() + 1;
      int lastBlockedPosition = 2 + educAbsentRow + mEducList.size() - 1 + 1 + 1 + funAbsentRow + mFunList.size() + 1 + mNeutralList.size() + 1 + mBlockedList.size();
      if (position > firstBlockedPosition && position <= lastBlockedPosition) {
        shouldBeBlocked = true;
      }
    }
    return shouldBeBlocked;
  }

  /**
   * The blocked header comes right after the last neutral item; row 14 in the example with 3, 2
   * and 4 apps.
   */
  private boolean isPositionBlockedHeader(int position) {
    boolean isEducListNotEmpty = mEducList.size() > 0;
    int educAbsentRow = isEducListNotEmpty ? 0 : 1;
    boolean isFunListNotEmpty = mFunList.size() > 0;
    int funAbsentRow = isFunListNotEmpty ? 0 : 1;

    return position == 2 + educAbsentRow + mEducList.size() + 1 + 1 + funAbsentRow + mFunList.size() + 1 + mNeutralList.size();
  }

  /**
   * The placeholder exists only when the educational list is empty, and then takes row 2 right
   * under its header.
   */
  private boolean isPositionEducAbsent(int position) {
    return mEducList.isEmpty() && position == 2;
  }

  /**
   * Row 0 is the search row, so the educational header is always row 1.
   */
  private boolean isPositionEducHeader(int position) {
    return position == 1;
  }

  /**
   * Educational items fill rows 2 through 1 plus the list size.
   */
  private boolean isPositionEducItem(int position) {
    return !mEducList.isEmpty() && position > 1 && position <= (1 + mEducList.size());
  }

  /**
   * The fun placeholder sits right after the fun header when the fun list is empty; with no
   * educational apps either, that is row 5.
   */
  private boolean isPositionFunAbsent(int position) {
    boolean isEducListNotEmpty = mEducList.size() > 0;
    int educAbsentRow = isEducListNotEmpty ? 0 : 1;
    return mFunList.isEmpty() && position == 2 + educAbsentRow + mEducList.size() + 1 + 1;
  }

  /**
   * The fun header comes right after the add-more row.
   */
  private boolean isPositionFunHeader(int position) {
    boolean isEducListNotEmpty = mEducList.size() > 0;
    int educAbsentRow = isEducListNotEmpty ? 0 : 1;
    return position == 2 + educAbsentRow + mEducList.size() + 1;
  }

  /**
   * firstFunPosition equals the fun header row, so items are the rows strictly after it up to
   * header plus list size. With 3 educational and 2 fun apps, the header is row 6 and items are
   * rows 7 and 8.
   */
  private boolean isPositionFunItem(int position) {
    boolean shouldBeFun = false;
    boolean isEducListNotEmpty = mEducList.size() > 0;
    int educAbsentRow = isEducListNotEmpty ? 0 : 1;
    if (!mFunList.isEmpty()) {
      int firstFunPosition = 2 + educAbsentRow + mEducList.size() - 1 + 1 + 1;
      int lastFunPosition = 2 + educAbsentRow + mEducList.size() - 1 + 1 + 1 + mFunList.size();
      if (position > firstFunPosition && position <= lastFunPosition) {
        shouldBeFun = true;
      }
    }
    return shouldBeFun;
  }

  /**
   * Same pattern as the fun range: firstNeutralPosition works out to the neutral header row.
   */
  private boolean isPositionNeutral(int position) {
    boolean shouldBeNeutral = false;

    boolean isEducListNotEmpty = mEducList.size() > 0;
    int educAbsentRow = isEducListNotEmpty ? 0 : 1;
    boolean isFunListNotEmpty = mFunList.size() > 0;
    int funAbsentRow = isFunListNotEmpty ? 0 : 1;

    if (!mNeutralList.isEmpty()) {
      int firstNeutralPosition = 2 + educAbsentRow + mEducList.size() - 1 + 1 + 1 + funAbsentRow + mFunList.size() + 1;
      int lastNeutralPosition = 2 + educAbsentRow + mEducList.size() - 1 + 1 + 1 + funAbsentRow + mFunList.size() + 1 + mNeutralList.size();
      if (position > firstNeutralPosition && position <= lastNeutralPosition) {
        shouldBeNeutral = true;
      }
    }
    return shouldBeNeutral;
  }

  /**
   * The neutral header follows the fun items or the fun placeholder; with 3 educational and 2 fun
   * apps it is row 9.
   */
  private boolean isPositionNeutralHeader(int position) {
    boolean isEducListNotEmpty = mEducList.size() > 0;
    int educAbsentRow = isEducListNotEmpty ? 0 : 1;
    boolean isFunListNotEmpty = mFunList.size() > 0;
    int funAbsentRow = isFunListNotEmpty ? 0 : 1;

    return position == 2 + educAbsentRow + mEducList.size() + 1 + 1 + funAbsentRow + mFunList.size();
  }

  private boolean isPositionSearch(int position) {
    return position == 0;
  }

  /**
   * Stores the package under the new group through TrackedAppsManager with its cached label, then
   * reports telemetry with the inverse of the landing flag.
   */
  private void moveToGroup(String pkgName, int newGroupId) {
    String label = mAppListManager.getCachedLabel(pkgName);
    mTrackedAppsManager.addToTracked(pkgName, newGroupId, label);

    mTelemetry.appAddedToGroup(!mIsLanding, pkgName, newGroupId);
  }

  /**
   * Must run after the package is already in its new list, because getNewPosition reads its index
   * and the group sizes from the updated lists.
   */
  private void notifyAdapterItemMoved(String pkgName, int newGroupId, int oldPosition) {
    int newPosition = getNewPosition(pkgName, newGroupId);
    notifyItemMoved(oldPosition, newPosition);
  }

  /**
   * In update-button mode the group lists stay as they are: only counters and pending choices
   * change, and the row keeps its place until a rebuild. Otherwise the package moves to the front
   * of the target list.
   */
  private void notifyItemMovedToGroup(String pkgName, int currentListId, int newGroupId, int oldPosition, List<String> list) {
    if (mRemoteConfig.showUpdateButtonInLandingAppList()) {
      updateCountersChangeGroup(currentListId, newGroupId);
      addToTemporaryGroupList(pkgName, newGroupId);
      showUpdateListButton();
    } else {
      // Taken before the lists change, so the comparison below reveals whether a placeholder row
      // appeared or disappeared, which shifts every later row and needs a full refresh instead of
      // a single move.
      int oldItemCount = getItemCount();
      removeFromOldList(pkgName, currentListId);
      // Index 0 puts the row directly under the target group's header, which is where
      // getNewPosition will look for it.
      list.add(0, pkgName);
      updateCounters();
      if (getItemCount() != oldItemCount) {
        notifyDataSetChanged();
      } else {
        notifyAdapterItemMoved(pkgName, newGroupId, oldPosition);
      }
    }
  }

  /**
   * Each listener here is optional; when none was set the call does nothing.
   */
  private void notifyTrackedSizeListener() {
    if (mTrackedSizeChangeListener != null) {
      mTrackedSizeChangeListener.onTrackedSizeChange();
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  private void openOverlaySettings(String pkgName) {
    if (mOpenOverlayListener != null) {
      mOpenOverlayListener.openOverlaySettings(pkgName);
    }
  }

  private void openRecommendedActivity() {
    if (mOnAddMoreClickListener != null) {
      mOnAddMoreClickListener.onAddMoreClick();
    }
  }

  /**
   * Removes the package from the list of the given group; an unknown group id changes nothing.
   */
  private void removeFromOldList(String pkgName, int oldGroup) {
    switch (oldGroup) {
      case Constants.ID_GROUP_NEUTRAL:
        mNeutralList.remove(pkgName);
        break;
      case Constants.ID_GROUP_FUN:
        mFunList.remove(pkgName);
        break;
      case Constants.ID_GROUP_EDUC:
        mEducList.remove(pkgName);
        break;
      case Constants.ID_GROUP_BLOCKED:
        mBlockedList.remove(pkgName);
        break;
      default:
        break;
    }
  }

  /**
   * Only a tracked package is removed from TrackedAppsManager. In update-button mode the counters
   * are left to updateCountersChangeGroup, which notifyItemMovedToGroup calls next.
   */
  private void removeFromTracked(String pkgName) {
    if (mTrackedList.containsKey(pkgName)) {
      mTrackedAppsManager.removeFromLists(pkgName);
      if (!mRemoteConfig.showUpdateButtonInLandingAppList()) {
        updateCounters();
      }
      notifyTrackedSizeListener();
    }
  }

  /**
   * internalOldGroup lives in the listener, so repeated taps on one row start from the group
   * chosen by the previous tap rather than the group the row was bound with. Only a click on a
   * CheckableImageButton that ends up checked acts, and the adapter position is read at click time
   * since it can differ from the bound one.
   */
  private void setCheckBoxListener(AppListViewHolder holder, String pkgName, int oldGroup) {

    holder.getCategoriesContainer().setOnClickListener(new View.OnClickListener() {
      private int internalOldGroup = oldGroup;

      @Override
      public void onClick(View v) {
        if (v instanceof CheckableImageButton) {
          CheckableImageButton categoryItem = (CheckableImageButton) v;
          if (categoryItem.isChecked()) {
            switch (categoryItem.getId()) {
              case R.id.rb_education:
                moveToGroup(pkgName, Constants.ID_GROUP_EDUC);
                updateGroupLabel(holder.getAppGroupLabel(), mEducStr, mColorEduc);
                notifyItemMovedToGroup(pkgName, internalOldGroup, Constants.ID_GROUP_EDUC, holder.getAdapterPosition(), mEducList);
                internalOldGroup = Constants.ID_GROUP_EDUC;
                break;
              case R.id.rb_blocked:
                moveToGroup(pkgName, Constants.ID_GROUP_BLOCKED);
                updateGroupLabel(holder.getAppGroupLabel(), mBlockedStr, mColorBlock);
                notifyItemMovedToGroup(pkgName, internalOldGroup, Constants.ID_GROUP_BLOCKED, holder.getAdapterPosition(), mBlockedList);
                internalOldGroup = Constants.ID_GROUP_BLOCKED;
                break;
              case R.id.rb_fun:
                moveToGroup(pkgName, Constants.ID_GROUP_FUN);
                updateGroupLabel(holder.getAppGroupLabel(), mFunStr, mColorFun);
                notifyItemMovedToGroup(pkgName, internalOldGroup, Constants.ID_GROUP_FUN, holder.getAdapterPosition(), mFunList);
                internalOldGroup = Constants.ID_GROUP_FUN;
                break;
              case R.id.rb_neutral:
                // Choosing neutral untracks the app instead of storing a neutral group id.
                removeFromTracked(pkgName);
                updateGroupLabel(holder.getAppGroupLabel(), mNeutralStr, mColorNeutral);
                notifyItemMovedToGroup(pkgName, internalOldGroup, Constants.ID_GROUP_NEUTRAL, holder.getAdapterPosition(), mNeutralList);
                internalOldGroup = Constants.ID_GROUP_NEUTRAL;
                break;
              default:
                break;
            }
            // Unfiltered counts are recomputed from mTrackedList over every package after each
            // handled tap.
            updateCountersWithoutFilters();
            notifyTrackedSizeListener();
          }
        }
      }
    });
  }

  /**
   * Plays the shake animation on the whole category container.
   */
  private void shakeButtons(AppListViewHolder holder) {
    holder.getCategoriesContainer().startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_animation));
  }

  /**
   * Spotlights the category container with a rounded rectangle and a custom overlay layout; a
   * delayed task hides it after 4000 ms unless it has already left the window.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void showHighLightAnimation(AppListViewHolder holder) {
    FancyShowCaseView compatFancyShowCaseView = new FancyShowCaseView.Builder(mParentActivity)
      .focusOn(holder.getCategoriesContainer())
      .focusShape(FocusShape.ROUNDED_RECTANGLE)
      .fitSystemWindows(true)
      .customView(R.layout.app_list_select_animation_highlight, null)
      .build();

    compatFancyShowCaseView.postDelayed(() -> {
      if (compatFancyShowCaseView.isAttachedToWindow()) {
        compatFancyShowCaseView.hide();
      }
    }, 4000L);
    compatFancyShowCaseView.show();
  }

  private void showUpdateListButton() {
    if (mUpdateButtonShowListener != null) {
      mUpdateButtonShowListener.showUpdateButton();
    }
  }

  /**
   * Sorts in place with AppLabelComparator; group lists inherit this order because sortToGroups
   * fills them by walking the sorted list.
   */
  private void sortAtoZ(List<String> list) {
    Collections.sort(list, new AppLabelComparator());
  }

  /**
   * Rebuilds all group lists and counters from mSearchFilteredList and mTrackedList, discarding
   * pending choices. An untracked package is recorded as neutral; a tracked package whose id is
   * not educational, fun or blocked lands in the neutral list but keeps its tracked id in
   * mInitialGroupList. Example: tracked {a: educational} and filtered [a, b] give educational [a]
   * and neutral [b].
   */
  private void sortToGroups() {
    mTempGroupList.clear();
    mInitialGroupList.clear();
    sortAtoZ(mSearchFilteredList);
    mAllAppCount.set(mSearchFilteredList.size());
    mFunAppCount.set(0);
    mEduAppCount.set(0);
    mLockedAppCount.set(0);
    mNeutralAppCount.set(0);
    mEducList.clear();
    mFunList.clear();
    mNeutralList.clear();
    mBlockedList.clear();
    for (String pkgName : mSearchFilteredList) {
      if (mTrackedList.containsKey(pkgName)) {
        mInitialGroupList.put(pkgName, mTrackedList.get(pkgName));
        switch (mTrackedList.get(pkgName)) {
          case Constants.ID_GROUP_EDUC:
            mEduAppCount.set(mEduAppCount.get() + 1);
            mEducList.add(pkgName);
            break;
          case Constants.ID_GROUP_FUN:
            mFunAppCount.set(mFunAppCount.get() + 1);
            mFunList.add(pkgName);
            break;
          case Constants.ID_GROUP_BLOCKED:
            mLockedAppCount.set(mLockedAppCount.get() + 1);
            mBlockedList.add(pkgName);
            break;
          default:
            mNeutralAppCount.set(mNeutralAppCount.get() + 1);
            mNeutralList.add(pkgName);
            break;
        }
      } else {
        mNeutralAppCount.set(mNeutralAppCount.get() + 1);
        mNeutralList.add(pkgName);
        mInitialGroupList.put(pkgName, Constants.ID_GROUP_NEUTRAL);
      }
    }
    // These counters walk mAllPkgNameList, so they ignore the search text; the same count is done
    // by updateCountersWithoutFilters.
    mEducCountWithoutFilters.set(0);
    mFunCountWithoutFilters.set(0);
    for (String pkgName : mAllPkgNameList) {
      if (mTrackedList.containsKey(pkgName)) {
        switch (mTrackedList.get(pkgName)) {
          case Constants.ID_GROUP_EDUC:
            mEducCountWithoutFilters.set(mEducCountWithoutFilters.get() + 1);
            break;
          case Constants.ID_GROUP_FUN:
            mFunCountWithoutFilters.set(mFunCountWithoutFilters.get() + 1);
            break;
        }
      }
    }
  }

  /**
   * Cycles the checked category by simulating a click on the next button: education, fun, blocked,
   * neutral, then education again.
   */
  private void turnNextCategory(AppListViewHolder holder) {
    switch (holder.getCategoriesContainer().getChecked().getId()) {
      case R.id.rb_education:
        holder.getCategoriesContainer().findViewById(R.id.rb_fun).performClick();
        break;
      case R.id.rb_fun:
        holder.getCategoriesContainer().findViewById(R.id.rb_blocked).performClick();
        break;
      case R.id.rb_blocked:
        holder.getCategoriesContainer().findViewById(R.id.rb_neutral).performClick();
        break;
      case R.id.rb_neutral:
        holder.getCategoriesContainer().findViewById(R.id.rb_education).performClick();
        break;
      default:
        break;
    }
  }

  /**
   * Sets header counters from list sizes; used when the lists were rearranged rather than left in
   * place.
   */
  private void updateCounters() {
    mEduAppCount.set(mEducList.size());
    mFunAppCount.set(mFunList.size());
    mNeutralAppCount.set(mNeutralList.size());
    mLockedAppCount.set(mBlockedList.size());
  }

  /**
   * Moves one count from oldGroup to newGroup without touching the lists, for update-button mode.
   * Example: fun 2 and educational 3 become fun 1 and educational 4 after a move from fun to
   * educational; unknown ids leave the counters as they are.
   */
  private void updateCountersChangeGroup(int oldGroup, int newGroup) {
    switch (oldGroup) {
      case Constants.ID_GROUP_NEUTRAL:
        mNeutralAppCount.set(mNeutralAppCount.get() - 1);
        break;
      case Constants.ID_GROUP_FUN:
        mFunAppCount.set(mFunAppCount.get() - 1);
        break;
      case Constants.ID_GROUP_EDUC:
        mEduAppCount.set(mEduAppCount.get() - 1);
        break;
      case Constants.ID_GROUP_BLOCKED:
        mLockedAppCount.set(mLockedAppCount.get() - 1);
        break;
      default:
        break;
    }

    switch (newGroup) {
      case Constants.ID_GROUP_NEUTRAL:
        mNeutralAppCount.set(mNeutralAppCount.get() + 1);
        break;
      case Constants.ID_GROUP_FUN:
        mFunAppCount.set(mFunAppCount.get() + 1);
        break;
      case Constants.ID_GROUP_EDUC:
        mEduAppCount.set(mEduAppCount.get() + 1);
        break;
      case Constants.ID_GROUP_BLOCKED:
        mLockedAppCount.set(mLockedAppCount.get() + 1);
        break;
      default:
        break;
    }
  }

  private void updateCountersWithoutFilters() {
    mEducCountWithoutFilters.set(0);
    mFunCountWithoutFilters.set(0);
    for (String pkgName : mAllPkgNameList) {
      if (mTrackedList.containsKey(pkgName)) {
        switch (mTrackedList.get(pkgName)) {
          case Constants.ID_GROUP_EDUC:
            mEducCountWithoutFilters.set(mEducCountWithoutFilters.get() + 1);
            break;
          case Constants.ID_GROUP_FUN:
            mFunCountWithoutFilters.set(mFunCountWithoutFilters.get() + 1);
            break;
        }
      }
    }
  }

  private void updateGroupLabel(TextView tvGroupLabel, String text, int color) {
    tvGroupLabel.setText(text);
    tvGroupLabel.setTextColor(color);
  }

  /**
   * Checks the matching category button and sets the label for the group; an unknown id leaves the
   * row as it was.
   */
  private void updateGroupViews(AppListViewHolder holder, int newGroup) {
    switch (newGroup) {
      case Constants.ID_GROUP_NEUTRAL:
        holder.getCategoriesContainer().setCheckedById(R.id.rb_neutral);
        updateGroupLabel(holder.getAppGroupLabel(), mNeutralStr, mColorNeutral);
        break;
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
      default:
        break;
    }
  }

  /**
   * Returns the same observable instance every time, so a binding holding it sees later recounts.
   */
  public ObservableInt getEducCountWithoutFilters() {
    return mEducCountWithoutFilters;
  }

  public ObservableInt getFunCountWithoutFilters() {
    return mFunCountWithoutFilters;
  }

  // Rows: search, educ header, educ items (or absent row), add more, fun header,
  // fun items (or absent row), neutral header, neutral items, blocked header, blocked items.
  @Override
  public int getItemCount() {
    // Placeholder rows count only for an empty educational or fun list. With 3 educational, 2 fun,
    // 4 neutral and 1 blocked app this gives 10 + 6 = 16 rows.
    int educAbsentRow = mEducList.size() > 0 ? 0 : 1;
    int funAbsentRow = mFunList.size() > 0 ? 0 : 1;
    return getBasicItemCount() + 1 + educAbsentRow + funAbsentRow + 1 + 1 + 1 + 1 + 1;
  }

  /**
   * The ranges computed by the isPosition helpers are disjoint, so each row matches at most one
   * test; any position none of them claims falls through to TYPE_ITEM.
   */
  @Override
  public int getItemViewType(int position) {
    if (isPositionSearch(position)) {
      return TYPE_SEARCH;
    } else if (isPositionEducHeader(position)) {
      return TYPE_EDUC_HEADER;
    } else if (isPositionEducItem(position)) {
      return TYPE_ITEM;
    } else if (isPositionEducAbsent(position)) {
      return TYPE_EDUC_ABSENT;
    } else if (isPositionFunHeader(position)) {
      return TYPE_FUN_HEADER;
    } else if (isPositionAddMore(position)) {
      return TYPE_ADD_MORE;
    } else if (isPositionFunItem(position)) {
      return TYPE_ITEM;
    } else if (isPositionFunAbsent(position)) {
      return TYPE_FUN_ABSENT;
    } else if (isPositionNeutral(position)) {
      return TYPE_ITEM;
    } else if (isPositionNeutralHeader(position)) {
      return TYPE_NEUTRAL_HEADER;
    } else if (isPositionBlockedHeader(position)) {
      return TYPE_BLOCKED_HEADER;
    } else if (isPositionBlocked(position)) {
      return TYPE_ITEM;
    } else {
      return TYPE_ITEM;
    }
  }

  /**
   * Unregisters the current receiver before registering a new one, so the constructor's
   * registration and this one are not both active; detaching unregisters it again.
   */
  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mUpdateListReceiver);
    initLocalBroadcast();
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mUpdateListReceiver);
  }

  /**
   * Called by TrackedAppsManager when groups change; the rebuild keeps the current search result
   * but discards pending choices.
   */
  @Override
  public void onAppChangeGroup() {
    updateList();
  }

  /**
   * Dispatches by holder class; the search row's holder has no branch and stays as inflated, and
   * position matters only for app items, which derive their group from it.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof AppListViewHolder) {
      bindAppItemViewHolder((AppListViewHolder) holder, position);
    } else if (holder instanceof EducHeaderViewHolder) {
      bindEducHeaderHolder((EducHeaderViewHolder) holder);
    } else if (holder instanceof FunHeaderViewHolder) {
      bindFunHeaderHolder((FunHeaderViewHolder) holder);
    } else if (holder instanceof BlockedHeaderViewHolder) {
      bindBlockedHeaderHolder((BlockedHeaderViewHolder) holder);
    } else if (holder instanceof NeutralHeaderViewHolder) {
      bindNeutralHeaderHolder((NeutralHeaderViewHolder) holder);
    } else if (holder instanceof AddMoreViewHolder) {
      bindAddMoreViewHolder((AddMoreViewHolder) holder);
    } else if (holder instanceof EducAbsentViewHolder) {
      bindEducAbsentViewHolder((EducAbsentViewHolder) holder);
    } else if (holder instanceof FunAbsentViewHolder) {
      bindFunAbsentViewHolder((FunAbsentViewHolder) holder);
    }
  }

  /**
   * The four headers share one layout and the two placeholders another, so the holder class is
   * what tells onBindViewHolder which group a row belongs to. Unknown types fall back to an app
   * item.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case TYPE_ITEM:
        view = inflater.inflate(R.layout.app_list_item_new, parent, false);
        return new AppListViewHolder(view);
      case TYPE_SEARCH:
        view = inflater.inflate(R.layout.app_list_header_stub_small, parent, false);
        return new RecyclerHeaderViewHolder(view);
      case TYPE_ADD_MORE:
        view = inflater.inflate(R.layout.app_list_add_more_educational_green, parent, false);
        return new AddMoreViewHolder(view);
      case TYPE_EDUC_HEADER:
        view = inflater.inflate(R.layout.app_list_group_header, parent, false);
        return new EducHeaderViewHolder(view);
      case TYPE_FUN_HEADER:
        view = inflater.inflate(R.layout.app_list_group_header, parent, false);
        return new FunHeaderViewHolder(view);
      case TYPE_NEUTRAL_HEADER:
        view = inflater.inflate(R.layout.app_list_group_header, parent, false);
        return new NeutralHeaderViewHolder(view);
      case TYPE_BLOCKED_HEADER:
        view = inflater.inflate(R.layout.app_list_group_header, parent, false);
        return new BlockedHeaderViewHolder(view);
      case TYPE_EDUC_ABSENT:
        view = inflater.inflate(R.layout.app_list_educ_fun_absent, parent, false);
        return new EducAbsentViewHolder(view);
      case TYPE_FUN_ABSENT:
        view = inflater.inflate(R.layout.app_list_educ_fun_absent, parent, false);
        return new FunAbsentViewHolder(view);
      default:
        view = inflater.inflate(R.layout.app_list_item_new, parent, false);
        return new AppListViewHolder(view);
    }
  }

  /**
   * Public entry for search: filters, regroups and refreshes the list.
   */
  public void performFiltering(String filterText) {
    filterList(filterText);
  }

  public void setOnAddMoreClickListener(OnAddMoreClickListener onAddMoreClickListener) {
    mOnAddMoreClickListener = onAddMoreClickListener;
  }

  public void setOnTrackedSizeChangeListener(OnTrackedListChangeListener onTrackedListChangeListener) {
    mTrackedSizeChangeListener = onTrackedListChangeListener;
  }

  public void setOpenOverlayListener(OpenOverlayListener openOverlayListener) {
    mOpenOverlayListener = openOverlayListener;
  }

  public void setUpdateButtonShowListener(OnUpdateButtonShowListener updateButtonShowListener) {
    mUpdateButtonShowListener = updateButtonShowListener;
  }

  /**
   * Rebuilds groups from the current filtered list and refreshes every row; pending choices are
   * cleared.
   */
  public void updateList() {
    sortToGroups();
    notifyDataSetChanged();
  }

  public interface OnAddMoreClickListener {
    void onAddMoreClick();
  }

  public interface OnTrackedListChangeListener {
    void onTrackedSizeChange();
  }

  public interface OpenOverlayListener {
    void openOverlaySettings(String pkg);
  }

  /**
   * checkHideButtonConditions calls hideUpdateButton directly, so this listener has to be set
   * before any category tap in update-button mode.
   */
  public interface OnUpdateButtonShowListener {
    void showUpdateButton();

    void hideUpdateButton();
  }

  /**
   * Placeholder holders keep the single text view found by the id tv_absent.
   */
  private static class FunAbsentViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvAbsent;

    FunAbsentViewHolder(View itemView) {
      super(itemView);
      mTvAbsent = itemView.findViewById(R.id.tv_absent);
    }

    TextView getTvAbsent() {
      return mTvAbsent;
    }
  }

  private static class EducAbsentViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvAbsent;

    EducAbsentViewHolder(View itemView) {
      super(itemView);
      mTvAbsent = itemView.findViewById(R.id.tv_absent);
    }

    TextView getTvAbsent() {
      return mTvAbsent;
    }
  }

  /**
   * Header holders bind the shared group header layout through data binding; the four classes
   * differ only in type.
   */
  private static class NeutralHeaderViewHolder extends RecyclerView.ViewHolder {
    private AppListGroupHeaderBinding binding;

    NeutralHeaderViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }

    AppListGroupHeaderBinding getBinding() {
      return binding;
    }
  }

  private static class BlockedHeaderViewHolder extends RecyclerView.ViewHolder {
    private AppListGroupHeaderBinding binding;

    BlockedHeaderViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }

    AppListGroupHeaderBinding getBinding() {
      return binding;
    }
  }

  private static class FunHeaderViewHolder extends RecyclerView.ViewHolder {
    private AppListGroupHeaderBinding binding;

    FunHeaderViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }

    AppListGroupHeaderBinding getBinding() {
      return binding;
    }
  }

  private static class EducHeaderViewHolder extends RecyclerView.ViewHolder {
    private AppListGroupHeaderBinding binding;

    EducHeaderViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }

    AppListGroupHeaderBinding getBinding() {
      return binding;
    }
  }

  /**
   * Holds the add-more button whose caption and click are set in bindAddMoreViewHolder.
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
   * The search row's holder keeps no views, as that row is never bound.
   */
  private static class RecyclerHeaderViewHolder extends RecyclerView.ViewHolder {

    private RecyclerHeaderViewHolder(View view) {
      super(view);
    }
  }
}
