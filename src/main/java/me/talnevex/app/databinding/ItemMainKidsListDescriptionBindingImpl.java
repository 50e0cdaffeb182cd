/*
 * Binds a DescriptionViewModel's observable fields to the views of an expandable description item:
 * the visibility of the close button, the progress bar and the progress label, the bar's progress
 * value, and the description and progress texts. Each observable the view model exposes is
 * registered under a local field id. When one of them changes, onFieldChange sets that field's bit
 * in mDirtyFlags and the framework later calls executeBindings. executeBindings takes and clears
 * the dirty bits under a lock, rereads only the branches those bits select, and writes only the
 * matching views. invalidateAll or setViewModel set a bit that every branch tests, so the whole
 * layout is refreshed.
 */
package me.talnevex.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.talnevex.app.R;

/**
 * Concrete binding behind ItemMainKidsListDescriptionBinding; the view fields it assigns in the
 * constructor belong to that superclass.
 */
public class ItemMainKidsListDescriptionBindingImpl extends ItemMainKidsListDescriptionBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that are only looked up, not bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The description container is placed at slot 5 and the commas image at slot 6, after the
        // bound views in slots 0 to 4.
        sViewsWithIds.put(R.id.cl_description_container, 5);
        sViewsWithIds.put(R.id.iv_commas, 6);
    }
    /**
     * Root view of the layout, an ExpandableLayout held in slot 0.
     */
    @NonNull
    private final net.cachapa.expandablelayout.ExpandableLayout mboundView0;

    public ItemMainKidsListDescriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots, indexes 0 to 6, which matches the highest index used by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMainKidsListDescriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of observable fields this binding can watch, local ids 0
        // to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the bound views are cleared once mapBindings has placed them in the array; views
        // 5 and 6 were found by id and keep theirs.
        this.btnClose.setTag(null);
        this.mboundView0 = (net.cachapa.expandablelayout.ExpandableLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbProgress.setTag(null);
        this.tvDescription.setTag(null);
        this.tvProgress.setTag(null);
        // Attaches this binding to the root view so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // Schedules a full first bind, so every view gets its start state before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x200 alone is enough, because every branch
                // mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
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
        boolean variableSet = true;
        // Variable ids 20, 15 and 29 route to the three setters; any other id returns false so the
        // caller knows this layout has no such variable.
        if (20 == variableId) {
            setTrackedManager((me.talnevex.app.managers.AppListManager) variable);
        }
        else if (15 == variableId) {
            setKidsManager((me.talnevex.app.managers.KidsManager) variable);
        }
        else if (29 == variableId) {
            setViewModel((me.talnevex.app.adapters.view_model.DescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the manager: no dirty bit is set and executeBindings never reads it, so setting
     * it changes no view.
     */
    public void setTrackedManager(@Nullable me.talnevex.app.managers.AppListManager TrackedManager) {
        this.mTrackedManager = TrackedManager;
    }
    public void setKidsManager(@Nullable me.talnevex.app.managers.KidsManager KidsManager) {
        this.mKidsManager = KidsManager;
    }
    /**
     * Swapping the view model sets 0x100, which every branch mask contains, so all six observables
     * are re-read and re-registered against the new object.
     */
    public void setViewModel(@Nullable me.talnevex.app.adapters.view_model.DescriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of variable 29 before asking for a rebind.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnCloseVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProgressTextVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionText((me.talnevex.app.binding.ObservableSpannedString) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelProgressText((me.talnevex.app.binding.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelProgressBarVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnCloseVisible(android.databinding.ObservableBoolean ViewModelBtnCloseVisible, int fieldId) {
        // Only a field id of 0 marks the bit; a change reported under any other field id is
        // ignored and returns false. The same rule holds for the five handlers below, each with
        // its own bit 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressTextVisible(android.databinding.ObservableBoolean ViewModelProgressTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(me.talnevex.app.binding.ObservableSpannedString ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(android.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(me.talnevex.app.binding.ObservableString ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisible(android.databinding.ObservableBoolean ViewModelProgressBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for a following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelBtnCloseVisible = null;
        int viewModelBtnCloseVisibleViewVISIBLEViewGONE = 0;
        int viewModelProgressGet = 0;
        int viewModelProgressTextVisibleViewVISIBLEViewGONE = 0;
        me.talnevex.app.adapters.view_model.DescriptionViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelProgressTextVisible = null;
        boolean viewModelBtnCloseVisibleGet = false;
        int viewModelProgressBarVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelProgressBarVisibleGet = false;
        me.talnevex.app.binding.ObservableSpannedString viewModelDescriptionText = null;
        me.talnevex.app.binding.ObservableString viewModelProgressText = null;
        boolean viewModelProgressTextVisibleGet = false;
        android.databinding.ObservableBoolean viewModelProgressBarVisible = null;
        android.databinding.ObservableInt viewModelProgress = null;

        // 0x33f covers the view model bit, the full-refresh bit and the six field bits; when only
        // other bits are set nothing is read and no view is written.
        if ((dirtyFlags & 0x33fL) != 0) {


            // 0x301 selects this branch when the view model was replaced, all bindings were
            // invalidated or btnCloseVisible changed; e.g. a change to progress alone sets only
            // 0x8 and skips it.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnCloseVisible
                        viewModelBtnCloseVisible = viewModel.btnCloseVisible;
                    }
                    // Re-subscribes local field 0 to the current observable, which is null when
                    // the view model is null, so later changes of the old object stop reaching
                    // this binding.
                    updateRegistration(0, viewModelBtnCloseVisible);


                    // With no view model or observable the value stays false and the close button
                    // is set to GONE.
                    if (viewModelBtnCloseVisible != null) {
                        // read viewModel.btnCloseVisible.get()
                        viewModelBtnCloseVisibleGet = viewModelBtnCloseVisible.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    // Records the chosen branch in the local copy, true in 0x800 and false in
                    // 0x400, as listed in the flag mapping.
                    if(viewModelBtnCloseVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.btnCloseVisible.get() ? View.VISIBLE : View.GONE
                    viewModelBtnCloseVisibleViewVISIBLEViewGONE = ((viewModelBtnCloseVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the progress label's visibility under field 1 and bit 0x2; false
            // hides it with GONE, which also frees its layout space.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressTextVisible
                        viewModelProgressTextVisible = viewModel.progressTextVisible;
                    }
                    updateRegistration(1, viewModelProgressTextVisible);


                    if (viewModelProgressTextVisible != null) {
                        // read viewModel.progressTextVisible.get()
                        viewModelProgressTextVisibleGet = viewModelProgressTextVisible.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelProgressTextVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.progressTextVisible.get() ? View.VISIBLE : View.GONE
                    viewModelProgressTextVisibleViewVISIBLEViewGONE = ((viewModelProgressTextVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // The description observable itself is registered and later handed whole to the
                // text adapter; its value is not read here.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.descriptionText
                            viewModelDescriptionText = viewModel.descriptionText;
                        }
                        updateRegistration(2, viewModelDescriptionText);
                }
                // Progress defaults to 0 when no observable is present, so a missing view model
                // resets the bar to empty.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progress
                            viewModelProgress = viewModel.progress;
                        }
                        updateRegistration(3, viewModelProgress);


                        if (viewModelProgress != null) {
                            // read viewModel.progress.get()
                            viewModelProgressGet = viewModelProgress.get();
                        }
                }
                // The progress text observable is registered under field 4 and passed through
                // convertToString when written.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progressText
                            viewModelProgressText = viewModel.progressText;
                        }
                        updateRegistration(4, viewModelProgressText);
                }
            // Progress bar visibility under field 5 and bit 0x20, with false mapped to GONE.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarVisible
                        viewModelProgressBarVisible = viewModel.progressBarVisible;
                    }
                    updateRegistration(5, viewModelProgressBarVisible);


                    if (viewModelProgressBarVisible != null) {
                        // read viewModel.progressBarVisible.get()
                        viewModelProgressBarVisibleGet = viewModelProgressBarVisible.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelProgressBarVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.progressBarVisible.get() ? View.VISIBLE : View.GONE
                    viewModelProgressBarVisibleViewVISIBLEViewGONE = ((viewModelProgressBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The write phase uses the same masks as the read phase, so a view is only touched when
        // its value was just recomputed.
        if ((dirtyFlags & 0x301L) != 0) {

            this.btnClose.setVisibility(viewModelBtnCloseVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.pbProgress.setVisibility(viewModelProgressBarVisibleViewVISIBLEViewGONE);
        }
        // Bit 0x8 drives both the bar's numeric progress and the text adapter, which receives the
        // ObservableInt itself rather than the int read above.
        if ((dirtyFlags & 0x308L) != 0) {

            this.pbProgress.setProgress(viewModelProgressGet);
            me.talnevex.app.binding.ProgressBarBindingAdapters.setText(this.pbProgress, viewModelProgress);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Passes the observable, not its content, to the app's own TextView adapter.
            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvDescription, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.tvProgress.setVisibility(viewModelProgressTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Converts the ObservableString before handing it to the standard TextView text
            // adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, me.talnevex.app.binding.ObservableString.convertToString(viewModelProgressText));
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces them with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.btnCloseVisible
        0x2L: viewModel.progressTextVisible
        0x4L: viewModel.descriptionText
        0x8L: viewModel.progress
        0x10L: viewModel.progressText
        0x20L: viewModel.progressBarVisible
        0x100L: viewModel
        0x200L: all bindings invalidated
        0x400L / 0x800L: viewModel.btnCloseVisible.get() false / true
        0x1000L / 0x2000L: viewModel.progressBarVisible.get() false / true
        0x4000L / 0x8000L: viewModel.progressTextVisible.get() false / true
    flag mapping end*/
}
