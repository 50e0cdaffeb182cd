/*
 * Binds a MonthStatsModel to the views of the month statistics layout and keeps them up to date.
 * The public constructor collects the layout's views into a slot array, and the private one hands
 * those slots to the base class fields. Each change sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under a lock, reads each model value
 * once, and pushes the values through the app's binding adapters as text, visibility, text color
 * and icon tint. All of these members synchronize on this when they touch mDirtyFlags.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.binding.StatsImageViewBindingAdapters;
import me.talnevex.app.binding.StatsTextViewBindingAdapters;
import me.talnevex.app.binding.TextViewBindingAdapters;

/**
 * The views live in superclass fields. This class adds only the root ConstraintLayout and the
 * dirty-bit bookkeeping.
 */
public class StatsMonthDescriptionBindingImpl extends StatsMonthDescriptionBinding {

    /**
     * The layout includes no sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource IDs to slots in the bindings array. The views in slots 13 to 18 are found
     * through these IDs, and none of them is written in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_spent, 13);
        sViewsWithIds.put(R.id.divider1, 14);
        sViewsWithIds.put(R.id.tv_earned, 15);
        sViewsWithIds.put(R.id.iv_coin_earned, 16);
        sViewsWithIds.put(R.id.iv_coin_spent, 17);
        sViewsWithIds.put(R.id.divider2, 18);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * The array has 19 slots, numbered 0 to 18, and each view lands in its slot before the private
     * constructor runs.
     */
    public StatsMonthDescriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private StatsMonthDescriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must follow the base constructor's parameter order; for example, slot 14
        // becomes divider1 and slot 18 becomes divider2. Two views of the same type in swapped
        // positions would still compile but would show values in the wrong place. The count 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0, (android.view.View) bindings[14], (android.view.View) bindings[18], (android.support.v7.widget.AppCompatImageView) bindings[9], (android.support.v7.widget.AppCompatImageView) bindings[16], (android.support.v7.widget.AppCompatImageView) bindings[6], (android.support.v7.widget.AppCompatImageView) bindings[11], (android.support.v7.widget.AppCompatImageView) bindings[17], (android.support.v7.widget.AppCompatImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[8]);
        // These views were placed by their layout tags during mapping, and their tags are cleared
        // here once the mapping is done.
        this.ivCoinChange.setTag(null);
        this.ivCoinEdit.setTag(null);
        this.ivCoinReward.setTag(null);
        this.ivEditIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChange.setTag(null);
        this.tvChangeMinutes.setTag(null);
        this.tvEarnedMinutes.setTag(null);
        this.tvEditMinutes.setTag(null);
        this.tvEdited.setTag(null);
        this.tvReward.setTag(null);
        this.tvRewardMinutes.setTag(null);
        this.tvSpentMinutes.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same root can find it.
        setRootTag(root);
        // Runs a first pass even before setMonth is called. With a null month every value stays 0,
        // so the minute texts show 0 and the edit icon tint resolves to color_fun.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Any pending 0x1 bit is not needed because executeBindings
            // treats 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of updating the views right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is still set, that is, from a change or invalidation until
        // the next executeBindings clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ID 26 is the only one accepted. Any other ID returns false and leaves mMonth
        // unchanged. A null value is stored, while a non-null object of another type throws
        // ClassCastException at the cast.
        if (26 == variableId) {
            setMonth((me.talnevex.app.models.statistics.MonthStatsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMonth(@Nullable me.talnevex.app.models.statistics.MonthStatsModel Month) {
        // The model is stored before the bit is set, so the rebind that follows reads the new
        // model.
        this.mMonth = Month;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's month property.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there are no field
        // changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means any change that arrives while the views are
        // being written sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mMonthRewardFunTime = 0;
        int mMonthRewardMinutes = 0;
        int mMonthSpentMinutes = 0;
        int mMonthMonthFunTimeBalance = 0;
        int mMonthEarnedMinutes = 0;
        int mMonthEditedMinute = 0;
        int mMonthChangedMinutes = 0;
        int mMonthGetEditedFunTime = 0;
        int mMonthGetEditedFunTimeTvEditedAndroidColorColorEduc = 0;
        me.talnevex.app.models.statistics.MonthStatsModel month = mMonth;

        // The 0x3 mask covers both the month bit and the invalidate-all bit, so either one
        // re-reads every value. Example: an editedFunTime of 5 tints the edit icon with
        // color_educational, while 0 or a negative value gives color_fun; both colors are resolved
        // against ivEditIcon.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null month leaves every value at 0, which hides or recolors the views through
                // the same adapters as a real zero would.
                if (month != null) {
                    // read month.rewardFunTime
                    mMonthRewardFunTime = month.getRewardFunTime();
                    // read month.rewardMinutes
                    mMonthRewardMinutes = month.getRewardMinutes();
                    // read month.spentMinutes
                    mMonthSpentMinutes = month.getSpentMinutes();
                    // read month.monthFunTimeBalance
                    mMonthMonthFunTimeBalance = month.getMonthFunTimeBalance();
                    // read month.earnedMinutes
                    mMonthEarnedMinutes = month.getEarnedMinutes();
                    // read month.editedMinute
                    mMonthEditedMinute = month.getEditedMinute();
                    // read month.changedMinutes
                    mMonthChangedMinutes = month.getChangedMinutes();
                    // read month.editedFunTime
                    mMonthGetEditedFunTime = month.getEditedFunTime();
                }


                // read month.editedFunTime > 0
                boolean monthEditedFunTimeGtInt0 = (mMonthGetEditedFunTime) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(monthEditedFunTimeGtInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read month.editedFunTime > 0 ? @color/color_educational : @color/color_fun
                mMonthGetEditedFunTimeTvEditedAndroidColorColorEduc = ((monthEditedFunTimeGtInt0) ? (getColorFromResource(this.ivEditIcon, R.color.color_educational)) : (getColorFromResource(this.ivEditIcon, R.color.color_fun)));
        }
        // This uses the same mask as the read block, so a rebind always rewrites every bound view
        // rather than only the changed ones.
        if ((dirtyFlags & 0x3L) != 0) {

            // Three values each drive one group of views, setting visibility and color.
            // monthFunTimeBalance drives the change group, editedFunTime the edit group, and
            // rewardFunTime the reward group. The minute text shown in each group comes from a
            // separate getter.
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivCoinChange, mMonthMonthFunTimeBalance);
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivCoinEdit, mMonthGetEditedFunTime);
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivCoinReward, mMonthRewardFunTime);
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivEditIcon, mMonthGetEditedFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvChange, mMonthMonthFunTimeBalance);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvChange, mMonthMonthFunTimeBalance);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvChangeMinutes, mMonthMonthFunTimeBalance);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvChangeMinutes, mMonthMonthFunTimeBalance);
            // The change, edit and reward minute texts are set from changedMinutes, editedMinute
            // and rewardMinutes. Earned and spent minutes have no visibility or color adapter.
            TextViewBindingAdapters.setText(this.tvChangeMinutes, mMonthChangedMinutes);
            TextViewBindingAdapters.setText(this.tvEarnedMinutes, mMonthEarnedMinutes);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvEditMinutes, mMonthGetEditedFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvEditMinutes, mMonthGetEditedFunTime);
            TextViewBindingAdapters.setText(this.tvEditMinutes, mMonthEditedMinute);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvEdited, mMonthGetEditedFunTime);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvEdited, mMonthGetEditedFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvReward, mMonthRewardFunTime);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvReward, mMonthRewardFunTime);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvRewardMinutes, mMonthRewardFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvRewardMinutes, mMonthRewardFunTime);
            TextViewBindingAdapters.setText(this.tvRewardMinutes, mMonthRewardMinutes);
            TextViewBindingAdapters.setText(this.tvSpentMinutes, mMonthSpentMinutes);
            // setImageTintList exists only from API level 21. On older devices the edit icon keeps
            // its layout tint, although its visibility is still set above.
            if (getBuildSdkInt() >= 21) {
                this.ivEditIcon.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(mMonthGetEditedFunTimeTvEditedAndroidColorColorEduc));
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): month
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): month.editedFunTime > 0 is false
        flag 3 (0x8L): month.editedFunTime > 0 is true
    flag mapping end*/
}
