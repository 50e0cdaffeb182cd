/*
 * Declares the binding type for the kids card layout: final fields for each of the card's views
 * and three bindable variables, a show-switch flag, a KidViewModel and a ServiceManager.
 * Subclasses supply the setters, which decide how each variable reaches the views, while this
 * class only stores and returns the values. The static inflate and bind methods create or attach a
 * binding for R.layout.kids_card_item through DataBindingUtil, taking the default component when
 * none is given.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.service.ServiceManager;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Callers hold this type, while the setters and the update logic come from a concrete subclass.
 */
public abstract class KidsCardItemBinding extends ViewDataBinding {

    /**
     * Read through getShowSwitch; set only through the subclass's setShowSwitch.
     */
    @Bindable
    protected boolean mShowSwitch;

    @Bindable
    protected KidViewModel mKid;

    @Bindable
    protected ServiceManager mServiceManager;

    /**
     * Each view field is assigned once in the constructor from the views the subclass finds in the
     * inflated layout.
     */
    @NonNull
    public final AppCompatImageButton btnActivateUser;

    @NonNull
    public final AppCompatImageButton btnActivateUserExp;

    @NonNull
    public final AppCompatImageButton btnEdtTime;

    @NonNull
    public final AppCompatImageButton btnEdtTimeExp;

    @NonNull
    public final AppCompatImageButton btnExpandCollapse;

    @NonNull
    public final ImageView civAvatarCard;

    @NonNull
    public final ConstraintLayout clBottomButtonsRoot;

    @NonNull
    public final ConstraintLayout clButtonsDescription;

    @NonNull
    public final ConstraintLayout clProfileRoot;

    @NonNull
    public final ConstraintLayout clShip;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView edtFunMinutes;

    @NonNull
    public final ExpandableLayout elExpandable;

    @NonNull
    public final AppCompatImageButton ibEducational;

    @NonNull
    public final AppCompatImageButton ibEducationalExp;

    @NonNull
    public final AppCompatImageButton ibFun;

    @NonNull
    public final AppCompatImageButton ibFunExp;

    @NonNull
    public final AppCompatImageButton ibStats;

    @NonNull
    public final AppCompatImageButton ibStatsExp;

    @NonNull
    public final AppCompatImageView ivActivatedIcon;

    @NonNull
    public final AppCompatImageView ivCoin;

    @NonNull
    public final ImageView ivKidBg;

    @NonNull
    public final TextView tvActivateExp;

    @NonNull
    public final TextView tvEditCoinsExp;

    @NonNull
    public final TextView tvEducExp;

    @NonNull
    public final TextView tvFunExp;

    @NonNull
    public final TextView tvKidsNameNew;

    @NonNull
    public final TextView tvStatsExp;

    /**
     * Takes the views in a fixed order that the subclass must keep when passing them in;
     * _localFieldCount is handed unchanged to ViewDataBinding.
     */
    protected KidsCardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton btnActivateUser, AppCompatImageButton btnActivateUserExp,
        AppCompatImageButton btnEdtTime, AppCompatImageButton btnEdtTimeExp,
        AppCompatImageButton btnExpandCollapse, ImageView civAvatarCard,
        ConstraintLayout clBottomButtonsRoot, ConstraintLayout clButtonsDescription,
        ConstraintLayout clProfileRoot, ConstraintLayout clShip, View divider,
        TextView edtFunMinutes, ExpandableLayout elExpandable, AppCompatImageButton ibEducational,
        AppCompatImageButton ibEducationalExp, AppCompatImageButton ibFun,
        AppCompatImageButton ibFunExp, AppCompatImageButton ibStats,
        AppCompatImageButton ibStatsExp, AppCompatImageView ivActivatedIcon,
        AppCompatImageView ivCoin, ImageView ivKidBg, TextView tvActivateExp,
        TextView tvEditCoinsExp, TextView tvEducExp, TextView tvFunExp, TextView tvKidsNameNew,
        TextView tvStatsExp) {
        // The superclass is set up first, before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivateUser = btnActivateUser;
        this.btnActivateUserExp = btnActivateUserExp;
        this.btnEdtTime = btnEdtTime;
        this.btnEdtTimeExp = btnEdtTimeExp;
        this.btnExpandCollapse = btnExpandCollapse;
        this.civAvatarCard = civAvatarCard;
        this.clBottomButtonsRoot = clBottomButtonsRoot;
        this.clButtonsDescription = clButtonsDescription;
        this.clProfileRoot = clProfileRoot;
        this.clShip = clShip;
        this.divider = divider;
        this.edtFunMinutes = edtFunMinutes;
        this.elExpandable = elExpandable;
        this.ibEducational = ibEducational;
        this.ibEducationalExp = ibEducationalExp;
        this.ibFun = ibFun;
        this.ibFunExp = ibFunExp;
        this.ibStats = ibStats;
        this.ibStatsExp = ibStatsExp;
        this.ivActivatedIcon = ivActivatedIcon;
        this.ivCoin = ivCoin;
        this.ivKidBg = ivKidBg;
        this.tvActivateExp = tvActivateExp;
        this.tvEditCoinsExp = tvEditCoinsExp;
        this.tvEducExp = tvEducExp;
        this.tvFunExp = tvFunExp;
        this.tvKidsNameNew = tvKidsNameNew;
        this.tvStatsExp = tvStatsExp;
    }

    /**
     * Abstract so that the subclass can mark the variable dirty and rebind when it is set.
     */
    public abstract void setKid(@Nullable KidViewModel kid);
    public abstract void setServiceManager(@Nullable ServiceManager serviceManager);
    public abstract void setShowSwitch(boolean showSwitch);

    /**
     * Returns the last stored value; false until a subclass setter stores something else.
     */
    public boolean getShowSwitch() {
        return mShowSwitch;
    }

    @Nullable
    public KidViewModel getKid() {
        return mKid;
    }

    @Nullable
    public ServiceManager getServiceManager() {
        return mServiceManager;
    }

    /**
     * With no component given, the default one from DataBindingUtil is used; this overload and the
     * three below all end in DataBindingUtil.inflate.
     */
    @NonNull
    public static KidsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KidsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the kids card layout into root, attaching it only when attachToRoot is true.
        return DataBindingUtil.<KidsCardItemBinding>inflate(inflater, R.layout.kids_card_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static KidsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KidsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // hierarchy itself.
        return DataBindingUtil.<KidsCardItemBinding>inflate(inflater, R.layout.kids_card_item, null, false, bindingComponent);
    }
    /**
     * Attaches to an already inflated view using the default component.
     */
    public static KidsCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KidsCardItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for the view against the kids card layout id and casts
        // the result to this type.
        return (KidsCardItemBinding)bind(bindingComponent, view, R.layout.kids_card_item);
    }
}
