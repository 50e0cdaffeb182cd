/*
 * Keeps the in-memory roster of kid profiles, the active kid and the observable flags the UI binds
 * to, and keeps them in step with the database helper and the stored settings. The constructor
 * loads every stored kid, wraps each in a KidViewModel and reactivates the kid whose id the
 * settings hold. Adds and deletes go to the database first, then update the list, the id set, the
 * count and the add-allowed flag, and finally tell listeners. Switching kids is two-step:
 * activateKidRequest opens the login screen, and activateKidAfterConfirmPin does the real switch.
 * The manager also registers itself on each view model to pass on appearance, fun-time and record
 * events.
 */
package me.talnevex.app.managers;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.achievements.AchievementsManager;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.collections.TraceableArrayList;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.db.models.Kid;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.telemetry.Telemetry;

@AutoInjector(App.class)
public class KidsManager
        implements KidViewModel.OnKidUpdateListener,
        KidViewModel.FunTimeRecordListener {
    /**
     * Ordered roster used for lookups, activation and neighbour choice on delete; getKidsList
     * hands out this same list, so changes made by callers change the manager's state.
     */
    private List<KidViewModel> mKidsList;
    private Set<Integer> mKidsIdSet;
    private RealmDbHelper mDbHelper;
    @Inject
    SettingsManager mSettingsManagerInterface;
    @Inject
    Context mContext;
    @Inject
    AchievementsManager mAchievementsManager;
    @Inject
    Telemetry mTelemetry;
    private ObservableBoolean canAddNewKidObservable;
    /**
     * Kept up to date by hand on add and delete rather than recounted; it starts at the loaded
     * list size.
     */
    private ObservableInt mKidsCount;
    /**
     * Zero means no kid is active; getActiveKidInstance and kidIsActive rely on this.
     */
    private int mActiveKidId = 0;
    private OnAddKidListener mAddKidListener;
    private List<OnUpdateKidStateListener> mUpdateKidStateListeners;
    private OnActivateKidRequestListener mActivateKidRequestListener;

    public KidsManager(RealmDbHelper dbHelper) {
        // Injection must come first, since the settings manager is read further down in this
        // constructor.
        App.getAppComponent().inject(this);
        mDbHelper = dbHelper;
        mUpdateKidStateListeners = new ArrayList<>();
        List<Kid> kidList = mDbHelper.getKidList();
        mKidsList = new TraceableArrayList<>();
        mKidsIdSet = new HashSet<>();
        for (Kid kid : kidList) {
            KidViewModel kidViewModel = new KidViewModel(kid.getId());
            addToLists(kidViewModel);
        }
        // No listeners exist yet, so the notify inside this call reaches nobody; it only restores
        // the activated flags and writes the id back to settings.
        activateKidAfterConfirmPin(mSettingsManagerInterface.getCurrentKidId());
        canAddNewKidObservable = new ObservableBoolean(canAddNewKid());
        mKidsCount = new ObservableInt(mKidsList.size());
    }

    /**
     * Only view models already flagged as saved enter the roster; an unsaved one is flagged saved
     * but is only recorded in the id set and wired to this manager's callbacks.
     */
    private void addToLists(KidViewModel kidViewModel) {
        if (kidViewModel.isSaved()) {
            mKidsList.add(kidViewModel);
        } else {
            kidViewModel.setSaved(true);
        }
        mKidsIdSet.add(kidViewModel.getId());
        kidViewModel.setKidUpdateListener(this);
        kidViewModel.setFunRecordListener(this);
    }

    private boolean canAddNewKid() {
        return (mKidsList.size() < Constants.MAX_KIDS_PROFILES);
    }

    private void deleteFromLists(int kidId) {

        for (int i = 0; i < mKidsList.size(); i++) {
            if (mKidsList.get(i).getId() == kidId) {
                mKidsList.remove(i);
            }
        }
        mKidsIdSet.remove(kidId);
        // The count never goes below zero, even if it was already zero when a delete came in.
        if (mKidsCount.get() > 0) {
            mKidsCount.set(mKidsCount.get() - 1);
        }
    }

    /**
     * Takes the index the deleted kid had before removal and returns the id now at the previous
     * index, or at index 0 if the deleted kid was first. With [A,B,C,D] and C (index 2) deleted,
     * the list is [A,B,D] and B is picked; with A deleted, B becomes first and is picked.
     */
    private int getNewActiveUserId(int deletedUserPosition) {
        if (deletedUserPosition > 0) {
            return mKidsList.get(deletedUserPosition - 1).getId();
        } else {
            return mKidsList.get(0).getId();
        }
    }

    /**
     * Reads the resource ids from the preset avatar typed array; recycle must come after the last
     * getResourceId call, because the array can't be read once it is recycled.
     */
    private List<Integer> getPresetAvatarsList() {
        List<Integer> presetAvatarIds = new ArrayList<>();
        TypedArray presetAvatarIdArray = mContext.getResources()
                .obtainTypedArray(R.array.preset_avatars_array);

        for (int i = 0; i < presetAvatarIdArray.length(); i++) {
            presetAvatarIds.add(presetAvatarIdArray.getResourceId(i, 0));
        }
        presetAvatarIdArray.recycle();
        return presetAvatarIds;
    }

    private void notifyActicateKidRequestListener() {
        if (mActivateKidRequestListener != null) {
            mActivateKidRequestListener.onActivateKidRequest();
        }
    }

    private void notifyKidStateListener() {
        if (mUpdateKidStateListeners.size() > 0) {
            for (OnUpdateKidStateListener listener : mUpdateKidStateListeners)
                listener.onUpdateKidState();
        }
    }

    private void updateAddNewFlag() {
        canAddNewKidObservable.set(canAddNewKid());
    }

    /**
     * Only the matching kid is marked active and every other kid is cleared, so at most one model
     * shows as active.
     */
    private void updateKidModels(int kidId) {
        for (KidViewModel kid : mKidsList) {
            kid.setActivated(kidId == kid.getId());
        }
    }

    /**
     * Does the actual switch, with no check: it sets the field, the model flags and the stored
     * setting, then notifies every state listener.
     */
    public void activateKidAfterConfirmPin(int kidId) {
        mActiveKidId = kidId;
        updateKidModels(kidId);
        mSettingsManagerInterface.setCurrentKidId(kidId);
        notifyKidStateListener();
    }

    /**
     * Leaves the active kid unchanged; it only tells the request listener and opens the login
     * screen in change-kid mode with the target id. Asking for the kid who is already active does
     * nothing. FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on a plain Context
     * here.
     */
    public void activateKidRequest(int kidId) {
        if (kidId != mActiveKidId) {
            notifyActicateKidRequestListener();
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_CHANGE_KID);
            intent.putExtra("ACTIVATE_KID_ID_EXTRA", kidId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            mContext.startActivity(intent);
        }
    }

    /**
     * Does nothing once the roster has reached Constants.MAX_KIDS_PROFILES. A preset avatar name
     * is stored only when the avatar is not custom and the name is non-empty; otherwise null goes
     * to the database. The model gets its database id and saved flag before addToLists, so it
     * lands in the roster.
     */
    public void addKid(KidViewModel kidViewModel, boolean shouldUpdateListener) {
        if (canAddNewKid()) {
            String presetAvatar = null;

            if (!kidViewModel.isCustomAvatar() &&
                    !TextUtils.isEmpty(kidViewModel.getUserPresetAvatarObservable().get())) {
                presetAvatar = kidViewModel.getUserPresetAvatarObservable().get();
            }
            int addedKidId = mDbHelper.addKid(kidViewModel.getObservableName().get(),
                    kidViewModel.getObservableBackgroundId().get(), presetAvatar);
            kidViewModel.setId(addedKidId);
            kidViewModel.setSaved(true);
            addToLists(kidViewModel);
            mKidsCount.set(mKidsCount.get() + 1);
            if (mAddKidListener != null) {
                mAddKidListener.onAddKid(addedKidId);
            }
            // The size is checked after the add, so the first kid added to an empty roster (size 0
            // to 1) is activated at once, with no PIN step.
            if (mKidsList.size() <= 1) {
                activateKidAfterConfirmPin(kidViewModel.getId());
            }
            updateAddNewFlag();
            if (shouldUpdateListener) {
                notifyKidStateListener();
            }

            mAchievementsManager.enableAbsentReminderNotification(addedKidId);
        }
    }

    public void addOnActivateKidListener(OnUpdateKidStateListener listener) {
        mUpdateKidStateListeners.add(listener);
    }

    public void addOnKidActivateRequestListener(OnActivateKidRequestListener listener) {
        mActivateKidRequestListener = listener;
    }

    public ObservableBoolean canAddNewKidObservable() {
        return canAddNewKidObservable;
    }

    /**
     * The position is read before removal because the neighbour choice needs it. A new kid is
     * activated only when the deleted kid was the active one and at least one kid remains.
     */
    public void deleteKid(int kidId) {
        KidViewModel kid = getKidModel(kidId);
        int kidPositionInList = mKidsList.indexOf(kid);
        deleteFromLists(kidId);
        mDbHelper.deleteKid(kidId);
        if (mAddKidListener != null) {
            mAddKidListener.onDeleteKid(kidId);
        }

        if (kidId == mActiveKidId && mKidsList.size() > 0) {
            activateKidAfterConfirmPin(getNewActiveUserId(kidPositionInList));
        }

        updateAddNewFlag();
        notifyKidStateListener();
    }

    public int getActiveKidId() {
        return mActiveKidId;
    }

    public KidViewModel getActiveKidInstance() {
        // Returns null when no kid is active, and also when the active id matches no model in the
        // roster.
        return (mActiveKidId != 0) ? getKidModel(mActiveKidId) : null;
    }

    public KidViewModel getKidModel(int kidId) {
        for (KidViewModel kidModel : mKidsList) {
            if (kidModel.getId() == kidId) {
                return kidModel;
            }
        }
        return null;
    }

    public ObservableInt getKidsCount() {
        return mKidsCount;
    }

    Set<Integer> getKidsIdSet() {
        return mKidsIdSet;
    }

    public List<KidViewModel> getKidsList() {
        return mKidsList;
    }

    /**
     * Returns an index from 0 up to Constants.KID_CARD_BG_COUNT minus one.
     */
    public int getRandomBgID() {
        Random rand = new Random();
        return rand.nextInt(Constants.KID_CARD_BG_COUNT);
    }

    public String getRandomPresetAvatarName() {
        List<Integer> avatarList = getPresetAvatarsList();
        Random rand = new Random();
        // nextInt needs a bound above 0, so at least one preset avatar is required.
        int index = rand.nextInt(avatarList.size());
        return mContext.getResources().getResourceEntryName(avatarList.get(index));
    }

    @Override
    public void greatRecordReached(KidViewModel kidViewModel, int recordNum) {
        mAchievementsManager.greatFunTimeRecordReached(kidViewModel, recordNum);
    }

    public boolean kidIsActive() {
        return mActiveKidId != 0;
    }

    @Override
    public void onAppearanceUpdate() {
        notifyKidStateListener();
    }

    @Override
    public void onFunTimeUpdate(int funTimeMinutes) {
        notifyKidStateListener();
        mTelemetry.funTimeChanged(mActiveKidId, funTimeMinutes);
    }

    @Override
    public void oneHourRecordReached(KidViewModel kidViewModel) {
        mAchievementsManager.oneHourFunTimeRecordReached(kidViewModel);
    }

    void setOnAddKidListener(OnAddKidListener listener) {
        mAddKidListener = listener;
    }

    public interface OnActivateKidRequestListener {
        void onActivateKidRequest();
    }

    public interface OnAddKidListener {
        void onAddKid(int kidId);
        void onDeleteKid(int kidId);
    }

    public interface OnUpdateKidStateListener {
        void onUpdateKidState();
    }
}
