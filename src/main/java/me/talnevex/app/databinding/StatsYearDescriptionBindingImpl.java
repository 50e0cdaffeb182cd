/*
 * Binds a YearStatsModel to the views of the year statistics layout. Views are collected into a
 * 19-slot array and handed to the base class. setYear and invalidateAll mark bits in mDirtyFlags
 * and request a rebind. executeBindings clears the bits under a lock, reads every model value
 * once, and pushes the values through the app's binding adapters as text, visibility, text color
 * and edit icon tint. Access to mDirtyFlags is serialized by synchronizing on this.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.binding.StatsImageViewBindingAdapters;
import me.talnevex.app.binding.StatsTextViewBindingAdapters;
import me.talnevex.app.binding.TextViewBindingAdapters;

public class StatsYearDescriptionBindingImpl extends StatsYearDescriptionBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 18 are found by resource ID. Their order differs from the month layout: here
     * slot 14 is tv_earned and slot 15 is tv_spent. None of these views is written in
     * executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider1, 13);
        sViewsWithIds.put(R.id.tv_earned, 14);
        sViewsWithIds.put(R.id.tv_spent, 15);
        sViewsWithIds.put(R.id.iv_coin_earned, 16);
        sViewsWithIds.put(R.id.iv_coin_spent, 17);
        sViewsWithIds.put(R.id.divider2, 18);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Slots run from 0 to 18 and are filled by mapBindings from the root's view tree.
     */
    public StatsYearDescriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private StatsYearDescriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so tv_earned from slot 14 lands in
        // tvEarned and tv_spent from slot 15 lands in tvSpent. The count 0 means no observed
        // fields.
        super(bindingComponent, root, 0, (android.view.View) bindings[13], (android.view.View) bindings[18], (android.support.v7.widget.AppCompatImageView) bindings[9], (android.support.v7.widget.AppCompatImageView) bindings[16], (android.support.v7.widget.AppCompatImageView) bindings[6], (android.support.v7.widget.AppCompatImageView) bindings[11], (android.support.v7.widget.AppCompatImageView) bindings[17], (android.support.v7.widget.AppCompatImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[8]);
        // These views were placed in their slots by their layout tags, and the tags are cleared
        // now that mapping is done.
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
        // Records this binding on the root, so binding the same view again finds it.
        setRootTag(root);
        // Forces a first pass. With no year set yet, every value defaults to 0 before the adapters
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than merges the bits, because the 0x3 mask in executeBindings treats
            // a pending year bit and this bit the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change or invalidation until executeBindings resets the bits to 0.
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
        // Only variable ID 2 is accepted; others return false. A non-null object that is not a
        // YearStatsModel throws ClassCastException.
        if (2 == variableId) {
            setYear((me.talnevex.app.models.statistics.YearStatsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setYear(@Nullable me.talnevex.app.models.statistics.YearStatsModel Year) {
        // The model is set before the bit, so the scheduled rebind sees the new year.
        this.mYear = Year;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding's year property hear about the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together lets a change that arrives during the update
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mYearYearFunTimeBalance = 0;
        int mYearEditedMinute = 0;
        int mYearEarnedMinutes = 0;
        int mYearRewardMinutes = 0;
        int mYearSpentMinutes = 0;
        int mYearChangedMinutes = 0;
        int mYearGetEditedFunTime = 0;
        int mYearGetEditedFunTimeTvEditedAndroidColorColorEduc = 0;
        int mYearRewardFunTime = 0;
        me.talnevex.app.models.statistics.YearStatsModel year = mYear;

        // Any change re-reads all values. Example: an editedFunTime of 3 tints the edit icon
        // color_educational, and 0 gives color_fun, with both resolved from ivEditIcon's
        // resources.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null year every value remains 0.
                if (year != null) {
                    // read year.yearFunTimeBalance
                    mYearYearFunTimeBalance = year.getYearFunTimeBalance();
                    // read year.editedMinute
                    mYearEditedMinute = year.getEditedMinute();
                    // read year.earnedMinutes
                    mYearEarnedMinutes = year.getEarnedMinutes();
                    // read year.rewardMinutes
                    mYearRewardMinutes = year.getRewardMinutes();
                    // read year.spentMinutes
                    mYearSpentMinutes = year.getSpentMinutes();
                    // read year.changedMinutes
                    mYearChangedMinutes = year.getChangedMinutes();
                    // read year.editedFunTime
                    mYearGetEditedFunTime = year.getEditedFunTime();
                    // read year.rewardFunTime
                    mYearRewardFunTime = year.getRewardFunTime();
                }


                // read year.editedFunTime > 0
                boolean yearEditedFunTimeGtInt0 = (mYearGetEditedFunTime) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(yearEditedFunTimeGtInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read year.editedFunTime > 0 ? @color/color_educational : @color/color_fun
                mYearGetEditedFunTimeTvEditedAndroidColorColorEduc = ((yearEditedFunTimeGtInt0) ? (getColorFromResource(this.ivEditIcon, R.color.color_educational)) : (getColorFromResource(this.ivEditIcon, R.color.color_fun)));
        }
        // The same 0x3 test as the reads, so all adapters run on every rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            // yearFunTimeBalance controls the change group's icon, visibility and color, and
            // editedFunTime and rewardFunTime do the same for the edit and reward groups. The
            // minute texts come from their own getters.
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivCoinChange, mYearYearFunTimeBalance);
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivCoinEdit, mYearGetEditedFunTime);
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivCoinReward, mYearRewardFunTime);
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivEditIcon, mYearGetEditedFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvChange, mYearYearFunTimeBalance);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvChange, mYearYearFunTimeBalance);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvChangeMinutes, mYearYearFunTimeBalance);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvChangeMinutes, mYearYearFunTimeBalance);
            TextViewBindingAdapters.setText(this.tvChangeMinutes, mYearChangedMinutes);
            TextViewBindingAdapters.setText(this.tvEarnedMinutes, mYearEarnedMinutes);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvEditMinutes, mYearGetEditedFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvEditMinutes, mYearGetEditedFunTime);
            TextViewBindingAdapters.setText(this.tvEditMinutes, mYearEditedMinute);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvEdited, mYearGetEditedFunTime);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvEdited, mYearGetEditedFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvReward, mYearRewardFunTime);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvReward, mYearRewardFunTime);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvRewardMinutes, mYearRewardFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvRewardMinutes, mYearRewardFunTime);
            TextViewBindingAdapters.setText(this.tvRewardMinutes, mYearRewardMinutes);
            TextViewBindingAdapters.setText(this.tvSpentMinutes, mYearSpentMinutes);
            // The tint API requires API level 21 or higher. Older devices skip only the tint, not
            // the visibility.
            if (getBuildSdkInt() >= 21) {
                this.ivEditIcon.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(mYearGetEditedFunTimeTvEditedAndroidColorColorEduc));
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): year
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): year.editedFunTime > 0 is false
        flag 3 (0x8L): year.editedFunTime > 0 is true
    flag mapping end*/
}
