/*
 * Holds one kid's state for data-bound UI and keeps it in step with the database. The id
 * constructor loads the name, fun time, avatar, card look and reached-hour flags through dbHelper,
 * and each setter writes its change back under the same id. Fun time is kept in seconds in
 * mFunTimeSeconds and mirrored as whole minutes for binding. addFunTime, subtractFunTime and
 * setFunTime update that balance, persist it and tell the OnKidUpdateListener. Earned time also
 * feeds a running hour total plus an under-an-hour remainder, and each completed hour fires a
 * FunTimeRecordListener callback. setKidUpdateListener must be called before addFunTime or
 * setFunTime, because both call that listener with no null check.
 */
package me.talnevex.app.models;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.text.TextUtils;

import autodagger.AutoInjector;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.BR;
import me.talnevex.app.Constants;
import me.talnevex.app.achievements.AchievementsManager;
import me.talnevex.app.binding.ObservableBitmap;
import me.talnevex.app.binding.ObservableString;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.utils.ImageUtil;

@AutoInjector(App.class)
public class KidViewModel extends BaseObservable {
	/**
	 * Used for integer division, so leftover seconds are dropped: for example, 119 seconds counts
	 * as 1 minute.
	 */
	private static final int SECONDS_IN_MINUTE = 60;
	/**
	 * Milestone hour totals, checked in ascending order by showAchievementNotification; each one
	 * has its own reached flag, stored per kid through setFunRecordReached.
	 */
	private static final int HOURS_5 = 5;
	private static final int HOURS_10 = 10;
	private static final int HOURS_25 = 25;
	private static final int HOURS_50 = 50;
	private static final int HOURS_100 = 100;
	private static final int HOURS_250 = 250;
	private static final int HOURS_500 = 500;
	private static final int HOURS_1000 = 1000;

	@Inject
	RealmDbHelper dbHelper;
	@Inject
	Context mContext;
	@Inject
	AchievementsManager mAchievementManager;

	/**
	 * Defaults to true; while it is false, setName changes only the observable and does not write
	 * the name to the database.
	 */
	private ObservableBoolean saved = new ObservableBoolean(true);
	private ObservableBoolean isActivated = new ObservableBoolean(false);
	private ObservableString mObservableName;
	/**
	 * Source of truth for the balance in seconds; mFunTimeObservableMinutes is always derived from
	 * it in updateFunTimeCounters.
	 */
	private ObservableInt mFunTimeSeconds;
	private ObservableInt mFunTimeObservableMinutes;
	private ObservableBitmap mObservableAvatar;
	private ObservableInt mCardBackgroundId;
	private ObservableBoolean mIsCustomAvatar;
	private ObservableString mPresetAvatarName;

	/**
	 * Stays 0 after the no-argument constructor until setId is called, and every database write
	 * uses this value.
	 */
	private int mId;
	/**
	 * Together with mTmpReminderFunTimeMinutes this holds all earned time, split as whole hours
	 * plus a remainder kept below one hour by checkAchievements.
	 */
	private int mAllEarnedFunTimeHours;
	private int mTmpReminderFunTimeMinutes;
	/**
	 * Last whole-minute count reported to the update listener; noticeOfFunTimeUpdate compares
	 * against it so that a callback fires only on a real minute change.
	 */
	private int mFunTimeMinutes;

	//This is cash for not to many access to Db
	private boolean collapseCardDetails;
	/**
	 * All three listeners start as null and are set from outside.
	 */
	private OnSaveRequestListener mSaveRequestListener;
	private FunTimeRecordListener mFunRecordListener;
	private OnKidUpdateListener mKidUpdateListener;

	//Achievements triggers cash
	private boolean funTimeReached10;
	private boolean funTimeReached100;
	private boolean funTimeReached1000;
	private boolean funTimeReached25;
	private boolean funTimeReached250;
	private boolean funTimeReached5;
	private boolean funTimeReached50;
	private boolean funTimeReached500;

	/**
	 * Builds a blank model without touching the database: null name, zero time, no avatar and an
	 * empty preset name.
	 */
	public KidViewModel() {
		App.getAppComponent().inject(this);
		mObservableName = new ObservableString(null);
		mFunTimeSeconds = new ObservableInt(0);
		mFunTimeObservableMinutes = new ObservableInt(0);
		mObservableAvatar = new ObservableBitmap(null);
		mCardBackgroundId = new ObservableInt(0);
		mIsCustomAvatar = new ObservableBoolean(false);
		mPresetAvatarName = new ObservableString("");
	}

	public KidViewModel(final int id) {
		App.getAppComponent().inject(this);
		mId = id;
		// Every load below uses this id, so mId is assigned before any of them runs.
		mObservableName = new ObservableString(dbHelper.getKidName(id));
		mFunTimeSeconds = new ObservableInt(0);
		mFunTimeObservableMinutes = new ObservableInt(0);
		// Passes the stored seconds through the same clamping as live updates.
		updateFunTimeCounters(dbHelper.getFunTime(id));
		mAllEarnedFunTimeHours = dbHelper.getAllFunTimeHours(mId);
		mTmpReminderFunTimeMinutes = dbHelper.getTmpReminderMinutes(mId);
		// Seeded from the loaded balance, so the first update reports a change only when the
		// minute count actually moves.
		mFunTimeMinutes = mFunTimeSeconds.get() / SECONDS_IN_MINUTE;
		// Lets the helper set this kid's reached flags from stored records, so milestones that
		// were already shown do not fire again.
		fillReachedFunTime();


		// A null path means no saved picture, and the avatar observable then holds null.
		if (dbHelper.getKidAvatarPath(id) != null) {
			mObservableAvatar = new ObservableBitmap(
					ImageUtil.loadPicture(dbHelper.getKidAvatarPath(id)));
		} else {
			mObservableAvatar = new ObservableBitmap(null);
		}


		mCardBackgroundId = new ObservableInt(dbHelper.getKidCardBackgroundId(mId));
		mIsCustomAvatar = new ObservableBoolean(dbHelper.isKidUseCustomAvatar(mId));
		mPresetAvatarName = new ObservableString(dbHelper.getUserPresetAvatarId(mId));
		collapseCardDetails = dbHelper.isCollapseKidCardDetails(mId);
		// Refreshes bindings on isAvatarChanged, which receive the whole model through
		// getIsAvatarChanged.
		notifyPropertyChanged(BR.isAvatarChanged);
	}

	/**
	 * Adds the whole minutes of earned time to the remainder and rolls completed hours into the
	 * total. If MINUTES_IN_HOUR is 60, a remainder of 50 plus 900 seconds (15 minutes) gives 65:
	 * the total rises by 1 hour, the remainder becomes 5, and one notification is shown. Below a
	 * full hour, only the remainder grows. Both values are written to the database by their
	 * setters.
	 */
	private void checkAchievements(int funTime) {
		int earnedTimeMinutes = funTime / SECONDS_IN_MINUTE;

		//Check new achievements
		if ((mTmpReminderFunTimeMinutes + earnedTimeMinutes) / Constants.MINUTES_IN_HOUR >= 1) {
			// Integer division adds every completed hour at once, even when the sum spans several
			// hours.
			setAllEarnedFunTimeHours(mAllEarnedFunTimeHours + (mTmpReminderFunTimeMinutes + earnedTimeMinutes) / Constants.MINUTES_IN_HOUR);
			setTmpReminderFunTimeMinutes((earnedTimeMinutes + mTmpReminderFunTimeMinutes) % Constants.MINUTES_IN_HOUR);
			showAchievementNotification();
		} else {
			setTmpReminderFunTimeMinutes(earnedTimeMinutes + mTmpReminderFunTimeMinutes);
		}

		//Check day record
		checkDayRecord();
	}

	private void checkDayRecord() {
		// Passes this model so the manager can read its current values.
		mAchievementManager.checkDayRecord(KidViewModel.this);
	}

	/**
	 * Switches to the custom avatar only when no preset avatar name is set.
	 */
	private void checkFirstChange() {
		if (TextUtils.isEmpty(mPresetAvatarName.get())) {
			setIsCustomAvatar(true);
		}
	}

	/**
	 * Fill triggers for achievements from data base
	 */
	private void fillReachedFunTime() {
		dbHelper.fillReachedFunTimeTriggers(this);
	}

	private boolean isFunTimeReached10() {
		return funTimeReached10;
	}

	private boolean isFunTimeReached100() {
		return funTimeReached100;
	}

	private boolean isFunTimeReached1000() {
		return funTimeReached1000;
	}

	private boolean isFunTimeReached25() {
		return funTimeReached25;
	}

	private boolean isFunTimeReached250() {
		return funTimeReached250;
	}

	private boolean isFunTimeReached5() {
		return funTimeReached5;
	}

	private boolean isFunTimeReached50() {
		return funTimeReached50;
	}

	private boolean isFunTimeReached500() {
		return funTimeReached500;
	}

	private void noticeOfAppearanceUpdate() {
		if (mKidUpdateListener != null) {
			mKidUpdateListener.onAppearanceUpdate();
		}
	}

	/**
	 * Reports only when the whole-minute count differs from the last one reported. When no
	 * listener is set, mFunTimeMinutes is not updated either.
	 */
	private void noticeOfFunTimeUpdate() {
		if (mKidUpdateListener != null) {
			int minutes = mFunTimeSeconds.get() / SECONDS_IN_MINUTE;
			if (minutes != mFunTimeMinutes) {
				mKidUpdateListener.onFunTimeUpdate(minutes);
			}
			mFunTimeMinutes = minutes;
		}
	}

	private void setAllEarnedFunTimeHours(int allEarnedFunTimeHours) {
		mAllEarnedFunTimeHours = allEarnedFunTimeHours;
		dbHelper.setAllFunTimeHours(mId, mAllEarnedFunTimeHours);
	}

	private void setTmpReminderFunTimeMinutes(int tmpReminderFunTimeMinutes) {
		mTmpReminderFunTimeMinutes = tmpReminderFunTimeMinutes;
		dbHelper.setTmpRemainderFunMinutes(mId, tmpReminderFunTimeMinutes);
	}

	/**
	 * Shows at most one notification per call: the lowest milestone that has been passed and is
	 * not yet flagged. With a total of 12 hours and no flags set, the first call shows 5; on the
	 * next completed hour the 10 milestone fires. When every passed milestone is already flagged,
	 * the plain one-hour notice is sent instead.
	 */
	private void showAchievementNotification() {

		//Check all triggers and show notification in order
		if (mAllEarnedFunTimeHours >= HOURS_5 && !isFunTimeReached5()) {
			showGreatRecordNotification(HOURS_5);
			setFunTimeReached5(true, true);
		} else if (mAllEarnedFunTimeHours >= HOURS_10 && !isFunTimeReached10()) {
			showGreatRecordNotification(HOURS_10);
			setFunTimeReached10(true, true);
		} else if (mAllEarnedFunTimeHours >= HOURS_25 && !isFunTimeReached25()) {
			showGreatRecordNotification(HOURS_25);
			setFunTimeReached25(true, true);
		} else if (mAllEarnedFunTimeHours >= HOURS_50 && !isFunTimeReached50()) {
			showGreatRecordNotification(HOURS_50);
			setFunTimeReached50(true, true);
		} else if (mAllEarnedFunTimeHours >= HOURS_100 && !isFunTimeReached100()) {
			showGreatRecordNotification(HOURS_100);
			setFunTimeReached100(true, true);
		} else if (mAllEarnedFunTimeHours >= HOURS_250 && !isFunTimeReached250()) {
			showGreatRecordNotification(HOURS_250);
			setFunTimeReached250(true, true);
		} else if (mAllEarnedFunTimeHours >= HOURS_500 && !isFunTimeReached500()) {
			showGreatRecordNotification(HOURS_500);
			setFunTimeReached500(true, true);
		} else if (mAllEarnedFunTimeHours >= HOURS_1000 && !isFunTimeReached1000()) {
			showGreatRecordNotification(HOURS_1000);
			setFunTimeReached1000(true, true);
		} else {
			showOneMoreHourNotification();
		}
	}

	private void showGreatRecordNotification(int triggerHour) {
		if (mFunRecordListener != null) {
			mFunRecordListener.greatRecordReached(KidViewModel.this, triggerHour);
		}
	}

	private void showOneMoreHourNotification() {
		if (mFunRecordListener != null) {
			mFunRecordListener.oneHourRecordReached(KidViewModel.this);
		}
	}

	/**
	 * Any value above MAX_FUN_TIME_SECONDS or below zero is replaced by MAX_FUN_TIME_SECONDS
	 * before both observables are set.
	 */
	private void updateFunTimeCounters(int seconds) {
		if ((seconds > Constants.MAX_FUN_TIME_SECONDS) || (seconds < 0)) {
			seconds = Constants.MAX_FUN_TIME_SECONDS;
		}
		mFunTimeSeconds.set(seconds);

		// toMinutes truncates, so 150 seconds shows as 2 minutes.
		mFunTimeObservableMinutes.set((int) TimeUnit.SECONDS.toMinutes(seconds));
	}

	/**
	 * Adds delta seconds, updates the observables, stores the new balance and notifies listeners.
	 * isEdit also logs an edit event with the signed delta. Only when isEarnedFunTime is true does
	 * the delta count toward day stats and the hour and milestone tracking.
	 */
	public void addFunTime(final int delta, boolean isEarnedFunTime, boolean isEdit) {
		final int correctedFunTime = mFunTimeSeconds.get() + delta;

		updateFunTimeCounters(correctedFunTime);
		if (isEdit) {
			dbHelper.addEditTimeEvent(mId, delta, true);
		}

		dbHelper.updateFunTime(mId, correctedFunTime);
		mKidUpdateListener.onAppearanceUpdate();
		// Called on every balance change here and in subtractFunTime.
		mAchievementManager.enableAbsentReminderNotification(mId);
		noticeOfFunTimeUpdate();

		//If earn time
		if (isEarnedFunTime) {
			//Add to day stat
			dbHelper.addEarnedFunTimeToDayStats(mId, delta);

			//check achievements
			checkAchievements(delta);
		}
	}

	/**
	 * In this overload, isEdit logs a reward event tagged with the package name. The call then
	 * delegates with isEdit false, so no separate edit event is added.
	 */
	public void addFunTime(int delta, boolean isEarnedFunTime, boolean isEdit, String rewardPkgName) {
		if (isEdit) {
			dbHelper.addRewardEvent(mId, delta, rewardPkgName);
		}
		addFunTime(delta, isEarnedFunTime, false);
	}

	public void cancel() {
		if (mSaveRequestListener != null) {
			mSaveRequestListener.cancelCreation(this);
		}
	}

	public int getFunTime() {
		return mFunTimeSeconds.get();
	}

	public int getId() {
		return mId;
	}

	public ObservableBoolean getIsActivated() {
		return isActivated;
	}

	/**
	 * Returns this model itself, so a binding on isAvatarChanged re-evaluates with full access to
	 * the name, avatar and preset flags whenever BR.isAvatarChanged is raised.
	 */
	@Bindable
	public KidViewModel getIsAvatarChanged() {
		return this;
	}

	public ObservableBitmap getObservableAvatar() {
		return mObservableAvatar;
	}

	public ObservableInt getObservableBackgroundId() {
		return mCardBackgroundId;
	}

	public ObservableInt getObservableFunMinutes() {
		return mFunTimeObservableMinutes;
	}

	public ObservableInt getObservableFunTime() {
		return mFunTimeSeconds;
	}

	public ObservableString getObservableName() {
		return mObservableName;
	}

	public ObservableString getUserPresetAvatarObservable() {
		return mPresetAvatarName;
	}

	public boolean isCollapseCardDetails() {
		return collapseCardDetails;
	}

	public boolean isCustomAvatar() {
		return mIsCustomAvatar.get();
	}

	public boolean isSaved() {
		return saved.get();
	}

	public ObservableBoolean isSavedObservable() {
		return saved;
	}

	public ObservableBoolean isUseCustomAvatarObservable() {
		return mIsCustomAvatar;
	}

	public void save() {
		if (mSaveRequestListener != null) {
			mSaveRequestListener.save(this);
		}
	}

	public void setActivated(boolean isActive) {
		isActivated.set(isActive);
		// notifyChange refreshes every bindable property, not only the activation flag.
		notifyChange();
	}

	public void setCardBackgroundId(int backgroundId) {
		mCardBackgroundId.set(backgroundId);
		dbHelper.setKidCardBackgroundId(mId, backgroundId);
	}

	public void setCollapseCardDetails(boolean collapseCardDetails) {
		this.collapseCardDetails = collapseCardDetails;
		dbHelper.setKidCollapseCardDetails(mId, collapseCardDetails);
	}

	/**
	 * Shows the bitmap at once, saves it to a file and stores the returned path for this kid. It
	 * may turn on the custom-avatar flag, then raises the avatar binding and appearance callbacks.
	 */
	public void setCustomAvatar(Bitmap avatar) {
		mObservableAvatar.set(avatar);
		String avatarPath = ImageUtil.savePicture(avatar, mId, mContext);
		dbHelper.setKidAvatarPath(mId, avatarPath);
		checkFirstChange();

		notifyPropertyChanged(BR.isAvatarChanged);
		noticeOfAppearanceUpdate();
	}

	public void setFunRecordListener(FunTimeRecordListener funRecordListener) {
		mFunRecordListener = funRecordListener;
	}

	/**
	 * Sets an absolute balance instead of adding to it. The edit event records delta with an
	 * increase flag of delta > 0, and earned-time and achievement tracking are not touched.
	 */
	public void setFunTime(int seconds, int delta) {
		updateFunTimeCounters(seconds);
		dbHelper.addEditTimeEvent(mId, delta, delta > 0);
		dbHelper.updateFunTime(mId, seconds);
		mKidUpdateListener.onAppearanceUpdate();
		noticeOfFunTimeUpdate();
	}

	/**
	 * With saveToDataBase false only the cached flag changes, for example when the helper restores
	 * flags on load. With true, the milestone hour is also recorded for this kid. The other
	 * setFunTimeReached methods follow the same pattern for their own hour.
	 */
	public void setFunTimeReached10(boolean funTimeReached10, boolean saveToDataBase) {
		this.funTimeReached10 = funTimeReached10;
		if (saveToDataBase) {
			dbHelper.setFunRecordReached(mId, HOURS_10);
		}
	}

	public void setFunTimeReached100(boolean funTimeReached100, boolean saveToDataBase) {
		this.funTimeReached100 = funTimeReached100;
		if (saveToDataBase) {
			dbHelper.setFunRecordReached(mId, HOURS_100);
		}
	}

	public void setFunTimeReached1000(boolean funTimeReached1000, boolean saveToDataBase) {
		this.funTimeReached1000 = funTimeReached1000;
		if (saveToDataBase) {
			dbHelper.setFunRecordReached(mId, HOURS_1000);
		}
	}

	public void setFunTimeReached25(boolean funTimeReached25, boolean saveToDataBase) {
		this.funTimeReached25 = funTimeReached25;
		if (saveToDataBase) {
			dbHelper.setFunRecordReached(mId, HOURS_25);
		}
	}

	public void setFunTimeReached250(boolean funTimeReached250, boolean saveToDataBase) {
		this.funTimeReached250 = funTimeReached250;
		if (saveToDataBase) {
			dbHelper.setFunRecordReached(mId, HOURS_250);
		}
	}

	public void setFunTimeReached5(boolean funTimeReached5, boolean saveToDataBase) {
		this.funTimeReached5 = funTimeReached5;
		if (saveToDataBase) {
			dbHelper.setFunRecordReached(mId, HOURS_5);
		}
	}

	public void setFunTimeReached50(boolean funTimeReached50, boolean saveToDataBase) {
		this.funTimeReached50 = funTimeReached50;
		if (saveToDataBase) {
			dbHelper.setFunRecordReached(mId, HOURS_50);
		}
	}

	public void setFunTimeReached500(boolean funTimeReached500, boolean saveToDataBase) {
		this.funTimeReached500 = funTimeReached500;
		if (saveToDataBase) {
			dbHelper.setFunRecordReached(mId, HOURS_500);
		}
	}

	public void setId(int id) {
		mId = id;
	}

	/**
	 * Persists the choice and raises both the appearance callback and the isAvatarChanged binding,
	 * in that order.
	 */
	public void setIsCustomAvatar(boolean isCustomAvatar) {
		mIsCustomAvatar.set(isCustomAvatar);
		dbHelper.setKidUseCustomAvatar(mId, isCustomAvatar);
		noticeOfAppearanceUpdate();

		notifyPropertyChanged(BR.isAvatarChanged);
	}

	public void setKidUpdateListener(OnKidUpdateListener kidUpdateListener) {
		mKidUpdateListener = kidUpdateListener;
	}

	public void setName(String name) {
		mObservableName.set(name);
		if (saved.get()) {
			dbHelper.updateKidName(mId, name);
		}
		noticeOfAppearanceUpdate();
	}

	/**
	 * Stores the preset name for this kid; a non-empty value later keeps checkFirstChange from
	 * switching to the custom avatar.
	 */
	public void setPresetAvatarName(String presetAvatarName) {
		mPresetAvatarName.set(presetAvatarName);
		dbHelper.setKidPresetAvatarId(mId, presetAvatarName);
		noticeOfAppearanceUpdate();

		notifyPropertyChanged(BR.isAvatarChanged);
	}

	public void setSaveRequestListener(
			OnSaveRequestListener saveRequestListener) {
		mSaveRequestListener = saveRequestListener;
	}

	public void setSaved(boolean saved) {
		this.saved.set(saved);
	}

	/**
	 * Floors the balance at zero: with 100 seconds left and a delta of 300, the new balance is 0.
	 * Subtraction never counts as earned time, so no achievement check runs.
	 */
	public void subtractFunTime(int delta, boolean isEdit) {
		final int priorFunTime = mFunTimeSeconds.get();
		final int correctedFunTime = priorFunTime < delta ? 0 : priorFunTime - delta;

		updateFunTimeCounters(correctedFunTime);
		if (isEdit) {
			dbHelper.addEditTimeEvent(mId, -delta, true);
		}
		dbHelper.updateFunTime(mId, correctedFunTime);
		mAchievementManager.enableAbsentReminderNotification(mId);
		noticeOfFunTimeUpdate();
	}

	/**
	 * Receives milestone notices; recordHour is one of the HOURS_ thresholds.
	 */
	public interface FunTimeRecordListener {

		void greatRecordReached(KidViewModel viewModel, int recordHour);

		void oneHourRecordReached(KidViewModel viewModel);
	}

	/**
	 * onFunTimeUpdate gets the new balance in whole minutes.
	 */
	public interface OnKidUpdateListener {

		void onAppearanceUpdate();

		void onFunTimeUpdate(int correctedFunTimeMinutes);
	}

	/**
	 * cancel and save forward to these methods, and do nothing when no listener is set.
	 */
	public interface OnSaveRequestListener {

		void cancelCreation(KidViewModel viewModel);

		void save(KidViewModel viewModel);
	}
}
