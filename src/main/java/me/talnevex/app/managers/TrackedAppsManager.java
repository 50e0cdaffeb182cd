/*
 * Tracks which group each app package belongs to, using a package-name-to-group-id map loaded from
 * RealmDbHelper at construction. Each change to the map is mirrored into that helper. Adding an
 * app increments its target group's count; if the app was already tracked, its previous group is
 * then decremented. Both changes are reported through the optional IncrementDecrementListener.
 * blockSettings and unlockSettings reuse addToTracked for the Settings package and then notify the
 * optional AppChangeGroupListener.
 */
package me.talnevex.app.managers;

import autodagger.AutoInjector;

import java.util.Map;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.db.RealmDbHelper;

/**
 * We should not add already added apps twice to our DB.
 */

@AutoInjector(App.class)
public class TrackedAppsManager {

    @Inject
    RealmDbHelper mRealmDbHelper;

    @Inject
    SettingsManager mSettingsManagerInterface;

    private Map<String, Integer> mCurrentlyTrackedList;

    private IncrementDecrementListener mIncDecListener;
    private AppChangeGroupListener mAppChangeGroupListener;

    public interface AppChangeGroupListener {
        void onAppChangeGroup();
    }

    public interface IncrementDecrementListener {
        void incrementCount(int groupId);

        void decrementCount(int groupId);
    }

    public TrackedAppsManager() {
        // Must run before the next line, which reads the tracked list through the injected helper.
        App.getAppComponent().inject(this);

        mCurrentlyTrackedList = mRealmDbHelper.getCurrentlyTrackedList();
    }

    private void incrementCounterForGroup(int groupId) {
        if (mIncDecListener != null) mIncDecListener.incrementCount(groupId);
    }

    private void decrementCounterForGroup(int groupId) {
        if (mIncDecListener != null) mIncDecListener.decrementCount(groupId);
    }

    private void moveToGroup(String packageName, int groupId) {
        // Only called for a package already in the map, so get returns its previous group.
        // Decrementing before the put is what makes the old group, not the new one, lose a count.
        decrementCounterForGroup(mCurrentlyTrackedList.get(packageName)); // remove from prev group
        mCurrentlyTrackedList.put(packageName, groupId);
        mRealmDbHelper.moveToGroup(packageName, groupId);
    }

    public Map<String, Integer> getTrackedAppList() {
        // Returns the live map, so a caller that changes it alters this manager's state without
        // touching the database.
        return mCurrentlyTrackedList;
    }

    private void notifyAppChangeGroupListener() {
        if (mAppChangeGroupListener != null) mAppChangeGroupListener.onAppChangeGroup();
    }

    public void addToTracked(String packageName, int groupId, String name) {

        // Example: an app in group 2 added to group 5 gives +1 to group 5, then -1 to group 2.
        // Added to group 2 while it is already there, the +1 and the -1 both hit group 2 and
        // cancel out.
        incrementCounterForGroup(groupId);

        // if we have not this app in DB, then add it
        if (!mCurrentlyTrackedList.containsKey(packageName)) {
            mRealmDbHelper.addToDb(packageName, groupId, name);
            mCurrentlyTrackedList.put(packageName, groupId);
        } else {
            moveToGroup(packageName, groupId);
        }
    }

    // moves the system Settings app into group 3
    public void blockSettings(String name) {
        addToTracked("com.android.settings", Constants.ID_GROUP_BLOCKED, name);
        notifyAppChangeGroupListener();
    }

    // moves the system Settings app back to the last saved settings group
    public void unlockSettings(String name) {
        // If the Settings package is not yet in the map, this adds it to the database under the
        // saved group instead of moving it.
        int lastGroup = mSettingsManagerInterface.getLastSettingsGroupId();
        addToTracked("com.android.settings", lastGroup, name);
        notifyAppChangeGroupListener();
    }

    public void removeFromLists(String packageName) {

        // Counts change only for packages held in the map, while the database removal runs in
        // every case.
        if (mCurrentlyTrackedList.containsKey(packageName)) {
            decrementCounterForGroup(mCurrentlyTrackedList.get(packageName));
            mCurrentlyTrackedList.remove(packageName);
        }

        mRealmDbHelper.removeFromLists(packageName);
    }

    public void setAppChangeGroupListener(AppChangeGroupListener listener) {
        mAppChangeGroupListener = listener;
    }

    public void setIncrementDecrementListener(IncrementDecrementListener listener) {
        mIncDecListener = listener;
    }
}
