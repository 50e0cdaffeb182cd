/*
 * Abstract binding for the fun time dialog layout that holds the five views with ids and the
 * bindable kid. Every static inflate and bind helper resolves R.layout.fragment_edit_coins through
 * DataBindingUtil or ViewDataBinding.bind, which returns the concrete subclass that implements
 * setKid. The overloads without a component fall back to DataBindingUtil.getDefaultComponent.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;

/**
 * Binding for the fun time dialog: the kid's avatar and name above the minutes field and its add and
 * subtract buttons.
 */
public abstract class FragmentEditCoinsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnAddCoins;

  @NonNull
  public final AppCompatImageButton btnSubsCoins;

  @NonNull
  public final EditText edtCoins;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvKidName;

  /**
   * Written by the subclass's setKid and read back through getKid. Its value is null until setKid
   * is called.
   */
  @Bindable
  protected KidViewModel mKid;

  protected FragmentEditCoinsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnAddCoins,
      AppCompatImageButton btnSubsCoins,
      EditText edtCoins,
      ImageView ivAvatar,
      TextView tvKidName) {
    // _localFieldCount sets how many observed objects the subclass can register with the
    // superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCoins = btnAddCoins;
    this.btnSubsCoins = btnSubsCoins;
    this.edtCoins = edtCoins;
    this.ivAvatar = ivAvatar;
    this.tvKidName = tvKidName;
  }

  public abstract void setKid(@Nullable KidViewModel kid);

  @Nullable
  public KidViewModel getKid() {
    return mKid;
  }

  @NonNull
  public static FragmentEditCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // not added to it.
    return DataBindingUtil.<FragmentEditCoinsBinding>inflate(inflater, R.layout.fragment_edit_coins, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout parameters of the root element are not applied.
    return DataBindingUtil.<FragmentEditCoinsBinding>inflate(inflater, R.layout.fragment_edit_coins, null, false, component);
  }

  public static FragmentEditCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditCoinsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of fragment_edit_coins, because the cast relies on the binding
    // created for that layout.
    return (FragmentEditCoinsBinding)bind(component, view, R.layout.fragment_edit_coins);
  }
}
