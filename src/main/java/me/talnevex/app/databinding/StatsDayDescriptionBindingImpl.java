/*
 * Binds a DayStatsModel to a day statistics layout. setDay stores the model and sets a dirty bit,
 * and the framework later calls executeBindings, which reads each model value once and pushes it
 * into the views through the stats binding adapters. The constructor maps the inflated view tree
 * into a 19-slot array, hands the views to the base class and calls invalidateAll, so a first pass
 * runs even before any model is set. mDirtyFlags is shared between the setters and executeBindings
 * and is only touched under the instance lock. The model itself is not observed, so changes inside
 * it appear only after setDay is called again.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.binding.StatsImageViewBindingAdapters;
import me.talnevex.app.binding.StatsTextViewBindingAdapters;
import me.talnevex.app.models.statistics.DayStatsModel;

public class StatsDayDescriptionBindingImpl extends StatsDayDescriptionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression go to slots 13 to 18 of the bindings array.
     * Slot 0 holds the root, and slots 1 to 12 hold the views that carry expressions.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills an array of 19 slots, which the private
     * constructor then casts into the typed view fields.
     */
    public StatsDayDescriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private StatsDayDescriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable object is registered. The argument order must
        // match the base constructor's parameter order, so each slot lands in the right field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[16]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            );
        // Once the bound views are in their fields, their tags are reset to null, because the tags
        // were only needed for mapBindings to locate them.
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
        // setRootTag ties this binding to the root view, so later lookups of a binding for that
        // view return this instance.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass; with no day set yet, that pass binds zeros
        // everywhere.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing drops a pending 0x1 bit. executeBindings tests
                // both bits through the mask 0x3, so this costs nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // for id 18 that is not a DayStatsModel fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 18 is the binding id of the "day" variable
        if (18 == variableId) {
            setDay((DayStatsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set and the notification is sent, so the pass
     * scheduled by requestRebind reads the new model. There is no updateRegistration here, so
     * later changes inside the model schedule nothing.
     */
    public void setDay(@Nullable DayStatsModel Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setDay that runs during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dayChangedMinutes = 0;
        int dayEditedFunTime = 0;
        int dayRewardMinutes = 0;
        int dayRewardFunTime = 0;
        DayStatsModel day = mDay;
        int dayEditedMinutes = 0;
        int dayEarnedMinutes = 0;
        int dayDayFunTimeBalance = 0;
        int daySpentMinutes = 0;
        int editIconTintColor = 0;
        boolean dayEdited = false;

        // A new day (0x1) and a full invalidation (0x2) both recompute every value, since all
        // views depend on this one variable. For example, editedFunTime 5 makes dayEdited true and
        // picks color_educational for the edit icon, while 0 or a negative value picks color_fun.
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null day leaves every value at 0, so all amounts are bound as 0 and the
                    // edit icon gets the color_fun tint.
                    if (day != null) {
                        // read day.dayFunTimeBalance
                        dayDayFunTimeBalance = day.getDayFunTimeBalance();
                        // read day.rewardMinutes
                        dayRewardMinutes = day.getRewardMinutes();
                        // read day.earnedMinutes
                        dayEarnedMinutes = day.getEarnedMinutes();
                        // read day.editedFunTime
                        dayEditedFunTime = day.getEditedFunTime();
                        // read day.editedMinutes
                        dayEditedMinutes = day.getEditedMinutes();
                        // read day.rewardFunTime
                        dayRewardFunTime = day.getRewardFunTime();
                        // read day.spentMinutes
                        daySpentMinutes = day.getSpentMinutes();
                        // read day.changedMinutes
                        dayChangedMinutes = day.getChangedMinutes();
                    }

                    // read (day.editedFunTime) > (0)
                    dayEdited = dayEditedFunTime > 0;

                    if((dirtyFlags & 0x3L) != 0) {
                        if(dayEdited) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }

                        // read dayEdited ? R.color.color_educational : R.color.color_fun
                        editIconTintColor = getColorFromResource(this.ivEditIcon, dayEdited ? R.color.color_educational : R.color.color_fun);

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Fun-time values drive visibility and text color, and minute values drive the shown
            // text. For example, tvChange and tvChangeMinutes both take visibility and color from
            // dayFunTimeBalance, while tvChangeMinutes shows changedMinutes.
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivCoinChange, dayDayFunTimeBalance);
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivCoinEdit, dayEditedFunTime);
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivCoinReward, dayRewardFunTime);
            StatsImageViewBindingAdapters.setEditTimeIconVisibility(this.ivEditIcon, dayEditedFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvChange, dayDayFunTimeBalance);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvChange, dayDayFunTimeBalance);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvChangeMinutes, dayDayFunTimeBalance);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvChangeMinutes, dayDayFunTimeBalance);
            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvChangeMinutes, dayChangedMinutes);
            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvEarnedMinutes, dayEarnedMinutes);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvEditMinutes, dayEditedFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvEditMinutes, dayEditedFunTime);
            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvEditMinutes, dayEditedMinutes);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvEdited, dayEditedFunTime);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvEdited, dayEditedFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvReward, dayRewardFunTime);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvReward, dayRewardFunTime);
            StatsTextViewBindingAdapters.setTextColorForDiff(this.tvRewardMinutes, dayRewardFunTime);
            StatsTextViewBindingAdapters.setEditTimeVisibility(this.tvRewardMinutes, dayRewardFunTime);
            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvRewardMinutes, dayRewardMinutes);
            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvSpentMinutes, daySpentMinutes);
            // api target 21
            if (getBuildSdkInt() >= 21) {

                // Image tint lists need API 21, so on older devices the edit icon gets no tint,
                // while its visibility still follows editedFunTime.
                this.ivEditIcon.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(editIconTintColor));
            }
        }
        // batch finished
    }
}
