/*
 * Keeps a list of recommended apps, hides the ones already installed, and pays a kid fun time the
 * first time an app they were offered gets installed. The full list comes from
 * setNewRecommendedList or, when memory holds nothing, from the Realm helper. initLists copies
 * that list, and excludeInstalled drops installed packages from the copy. Install and removal
 * events come in through newApplicationInstalled and applicationRemoved, which adjust the copy and
 * fan out to registered listeners. Rewards wait by app id until installation, then are stored in
 * the database and in memory under app id plus kid id.
 */
package me.talnevex.app.managers;

import android.content.Context;
import android.util.SparseIntArray;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.models.PaidReward;
import me.talnevex.app.models.RecommAppResponse;
import me.talnevex.app.models.Reward;
import me.talnevex.app.notification.RecommendedInstallNotificationManager;

@AutoInjector(App.class)
public class RecommendedAppsManager {

    @Inject
    Context mContext;
    @Inject
    AppListManager mAppListManager;
    @Inject
    KidsManager mKidsManager;
    @Inject
    RealmDbHelper mRealmDbHelper;
    @Inject
    RecommendedInstallNotificationManager mNotificationManager;

    /**
     * Created lazily by addAppInstallListener; the notify methods do nothing while it is still
     * null.
     */
    private List<OnAppInstallListener> mAppInstallListeners;
    /**
     * Never filtered, so its indices are the reference positions applicationRemoved uses when
     * reinserting an app.
     */
    private List<RecommAppResponse> mRecommendedListOriginalNew;
    /**
     * The same instance is returned by getRecommendedList until initLists replaces it, so callers
     * see later removals and reinsertions.
     */
    private List<RecommAppResponse> mRecommendedListFilteredNew;

    private HashSet<String> mRecommendedPackagesSet;
    private SparseIntArray mLastEnabledCategoryForKid;
    /**
     * Keyed by app id alone, so a later candidate for the same app replaces an earlier one,
     * whichever kid it was for.
     */
    private Map<String,Reward> mWaitForRewardMap;
    /**
     * Keys join app id and kid id as text, e.g. "appA" and kid 3 give "appA3".
     */
    private Map<String, PaidReward> mPaidRewardList;


    public RecommendedAppsManager() {
        // Injection must run first because initLists uses the Realm helper and the app list
        // manager. The set, sparse array and map are created before initLists because
        // excludeInstalled writes to the package set.
        App.getAppComponent().inject(this);
        mRecommendedPackagesSet = new HashSet<>();
        mLastEnabledCategoryForKid = new SparseIntArray();
        mWaitForRewardMap = new HashMap<>();
        initLists();
    }

    /**
     * One timestamp is used for both the database row and the in-memory record, so the pay time
     * shown later matches what was stored.
     */
    private void addToPaidRewards(String appId, int selectedKidId, int rewardTimeMinutes) {
        long currentTime = System.currentTimeMillis();
        mRealmDbHelper.addPaidReward(appId,
            selectedKidId, rewardTimeMinutes, currentTime);
        String key = appId + selectedKidId;
        mPaidRewardList.put(key,
            new PaidReward(appId, selectedKidId, rewardTimeMinutes, currentTime));
    }

    /**
     * Adds every recommended id to the package set, installed or not, and removes installed ones
     * from the filtered copy only. The set is never cleared here, so it only grows.
     */
    private void excludeInstalled() {
        for (RecommAppResponse recommendedApp : mRecommendedListOriginalNew) {
            mRecommendedPackagesSet.add(recommendedApp.getAppId());
            if(mAppListManager.appIsInstalled(recommendedApp.getAppId())){
                // List.remove(Object) matches by RecommAppResponse equality and removes the first
                // equal element.
                mRecommendedListFilteredNew.remove(recommendedApp);
            }
        }
    }

    /**
     * Reverse of getCategoryStrResourceById; a resource id with no case returns an empty string.
     */
    public static String getCategoryIdByResourceId (int rescourceId) {
        switch (rescourceId){
            case R.string.coding:
                return "coding";
            case R.string.creation:
                // This literal must stay identical to the matching case in
                // getCategoryStrResourceById, or the creation category stops round-tripping.
                return "\u0441reativity";
            case R.string.habits:
                return "habits";
            case R.string.health:
                return "health";
            case R.string.languages:
                return "languages";
            case R.string.logic:
                return "logic";
            case R.string.mathematics:
                return "mathematics";
            case R.string.memory:
                return "memory";
            case R.string.planning:
                return "planning";
            case R.string.puzzle:
                return "puzzle";
            case R.string.sciences:
                return "sciences";
            case R.string.reading:
                return "reading";
            default:
                return "";
        }
    }

    /**
     * A null id gives all_types, and any unmatched id, including the empty string returned above,
     * gives unknown.
     */
    public static int getCategoryStrResourceById (String categoryId) {
        if (categoryId != null) {
            switch (categoryId) {
                case "coding":
                    return R.string.coding;
                case "\u0441reativity":
                    return R.string.creation;
                case "habits":
                    return R.string.habits;
                case "health":
                    return R.string.health;
                case "languages":
                    return R.string.languages;
                case "logic":
                    return R.string.logic;
                case "mathematics":
                    return R.string.mathematics;
                case "memory":
                    return R.string.memory;
                case "planning":
                    return R.string.planning;
                case "puzzle":
                    return R.string.puzzle;
                case "sciences":
                    return R.string.sciences;
                case "reading":
                    return R.string.reading;
                default:
                    return R.string.unknown;
            }
        } else return R.string.all_types;
    }

    private List<RecommAppResponse> getSavedRecommendedList() {
        return mRealmDbHelper.getSavedRecommendedList();
    }

    private void initLists() {
        // The database is read only when memory holds no list, so a list just passed to
        // setNewRecommendedList is used as is.
        if (mRecommendedListOriginalNew == null || mRecommendedListOriginalNew.isEmpty()) {
            mRecommendedListOriginalNew = getSavedRecommendedList();
        }
        // A copy, so removing installed apps never changes the original order.
        mRecommendedListFilteredNew = new ArrayList<>(mRecommendedListOriginalNew);
        // Reloaded on every call, replacing the in-memory map.
        mPaidRewardList = mRealmDbHelper.getPaidRewardList();
        mAppListManager.setRecommendedAppsManager(this);
        updateList();
    }

    private boolean isWaitForReward(String appId) {
        return mWaitForRewardMap.containsKey(appId);
    }

    private void notifyAdapterAppInstalled(String appId) {
        if (mAppInstallListeners != null) {
            for (OnAppInstallListener listener : mAppInstallListeners) {
                listener.onAppInstall(appId);
            }
        }
    }

    private void notifyAdapterAppRemoved(String appId) {
        if (mAppInstallListeners != null) {
            for (OnAppInstallListener listener : mAppInstallListeners) {
                listener.onAppRemove(appId);
            }
        }
    }

    private void payReward(String appId, int selectedKidId, int rewardTimeMinutes){
        // Minutes become seconds for addFunTime, e.g. 15 minutes gives 900.
        mKidsManager.getKidModel(selectedKidId).addFunTime((int)TimeUnit.MINUTES.toSeconds(rewardTimeMinutes),
            false, true, appId);
        addToPaidRewards(appId, selectedKidId, rewardTimeMinutes);
        mNotificationManager.showRewardPaidNotification(appId, mKidsManager.getKidModel(selectedKidId), rewardTimeMinutes);
    }

    private void updateList() {
        excludeInstalled();
    }

    public void addAppInstallListener(OnAppInstallListener listener) {
        if (mAppInstallListeners == null) {
            mAppInstallListeners = new ArrayList<>();
        }
        // No duplicate check; a listener added twice is called twice per event.
        mAppInstallListeners.add(listener);
    }

    public void addRewardCandidate(int kidId, String appId, int rewardTime) {
        mWaitForRewardMap.put(appId, new Reward(kidId, rewardTime));
    }

    /**
     * Example: original [A,B,C,D], filtered [A,D]. Removing C gives index 2, not below size 2, so
     * C is appended: [A,D,C]. Removing B instead gives index 1 < 2, so the result is [A,B,D].
     */
    public void applicationRemoved(String appId) {
        // Put the removed app back into the filtered list, near its original position
        for(RecommAppResponse data : mRecommendedListOriginalNew){
            if(data.getAppId().equals(appId)){
                if(!mRecommendedListFilteredNew.contains(data)){
                    int recommendedListOriginalPosition = mRecommendedListOriginalNew.indexOf(data);
                    if(recommendedListOriginalPosition < mRecommendedListFilteredNew.size()){
                        mRecommendedListFilteredNew.add(recommendedListOriginalPosition, data);
                    } else {
                        mRecommendedListFilteredNew.add(data);
                    }
                    // Listeners hear about a removal only when the app was actually put back.
                    notifyAdapterAppRemoved(appId);
                }
            }
        }
    }

    public int getLastEnabledCategory(int kidId) {
        // A kid with no stored value gets 0, the SparseIntArray default.
        return mLastEnabledCategoryForKid.get(kidId);
    }

    public List<RecommAppResponse> getRecommendedList() {
        // An empty filtered list, e.g. when every recommended app is installed, makes each call
        // rebuild the lists.
        if (mRecommendedListFilteredNew == null || mRecommendedListFilteredNew.isEmpty()) {
            initLists();
        }
        return mRecommendedListFilteredNew;
    }

    boolean isInRecommendedList(String appId) {
        return mRecommendedPackagesSet.contains(appId);
    }

    public void newApplicationInstalled(String appId) {
        // The candidate is removed only after payment; on the paid-before branch it stays in the
        // waiting map.
        if (isWaitForReward(appId)) {
            Reward candidate = mWaitForRewardMap.get(appId);
            if (!rewardPaidPreviouslyForCurrentUser(appId, candidate.getKidId())) {
                payReward(appId, candidate.getKidId(), candidate.getRewardTimeMinutes());
                mWaitForRewardMap.remove(appId);
            }
            else {
                mNotificationManager.showRewardPaidBeforeNotification(appId, mKidsManager.getKidModel(candidate.getKidId()),
                    mPaidRewardList.get(appId + candidate.getKidId()).getPayTime());
            }
        }
        // Listeners are told before updateList removes the app from the filtered list.
        notifyAdapterAppInstalled(appId);
        updateList();
    }

    public void removeAppInstallListener(OnAppInstallListener listener) {
        if (mAppInstallListeners != null) {
            mAppInstallListeners.remove(listener);
        }
    }

    public boolean rewardPaidPreviouslyForCurrentUser (String appId, int kidId) {
        String key = appId + kidId;
        return mPaidRewardList.containsKey(key);
    }

    public boolean savedListIsNotEmpty() {
        // Reads the database, not the in-memory list.
        return !mRealmDbHelper.getSavedRecommendedList().isEmpty();
    }

    public void setLastEnabledCategory(int kidId, int position) {
        mLastEnabledCategoryForKid.put(kidId, position);
    }

    public void setNewRecommendedList (List<RecommAppResponse> list) {
        // Set before initLists so the non-empty list skips the database read there; an empty list
        // makes initLists reload from the database.
        mRecommendedListOriginalNew = list;
        mRealmDbHelper.saveRecommendedAppsList(list);
        initLists();
    }

    /**
     * onAppInstall fires for every reported install; onAppRemove fires only when
     * applicationRemoved reinserts an app.
     */
    public interface OnAppInstallListener {
        void onAppInstall(String installedAppId);

        void onAppRemove(String installedAppId);
    }
}
