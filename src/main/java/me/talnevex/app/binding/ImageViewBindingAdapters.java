/*
 * Binding adapters that pick an image view's image, tint and visibility from view-model state:
 * activity toggles, kid avatars, spaceship card art, coin counts and billing status. Several
 * overloads share one attribute, such as android:src. Data binding selects among them by the bound
 * value's type, so a KidViewModel and an ObservableBitmap each reach their own method. Both bitmap
 * attributes go through one helper that falls back to the no-avatar drawable.
 */
package me.talnevex.app.binding;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.models.AppBillingModel;
import me.talnevex.app.models.KidViewModel;

public final class ImageViewBindingAdapters {
    public ImageViewBindingAdapters() {
        throw new AssertionError();
    }

    /**
     * Maps a subscription SKU to a tier icon by substring, checked in order; for example,
     * "x_3month" gives the silver icon, and a SKU matching none gives the default icon. "12month"
     * does not contain "1month", so the order does not misclassify it.
     */
    private static int getSubsIcon(String sku) {
        if (sku.contains("1month")) {
            return R.drawable.ic_bronze_main;
        } else if (sku.contains("3month")) {
            return R.drawable.ic_silver_main;
        } else if (sku.contains("12month")) {
            return R.drawable.ic_gold_main;
        }
        return R.drawable.ic_commas_active;
    }

    /**
     * The active state shows the sleep-mode icon, and the inactive state shows the large default
     * icon.
     */
    @BindingAdapter("android:setActiveIcon")
    public static void setActiveIcon(AppCompatImageView view, ObservableBoolean activate) {
        if (activate.get()) {
            view.setImageResource(R.drawable.ic_sleep_mode);
        } else {
            view.setImageResource(R.drawable.commas_active_big);
        }
    }

    @BindingAdapter("android:src")
    public static void setAvatar(ImageView view, KidViewModel vm) {
        if (vm != null) {
            if (vm.isCustomAvatar() && vm.getObservableAvatar().get() != null) {
                view.setImageBitmap(vm.getObservableAvatar().get());
            } else if (!vm.isCustomAvatar() && !TextUtils.isEmpty(vm.getUserPresetAvatarObservable().get())) {
                int id = view.getContext().getResources().getIdentifier(vm.getUserPresetAvatarObservable().get(), "drawable", view.getContext().getPackageName());
                view.setImageDrawable(AppCompatResources.getDrawable(view.getContext(), id));
            } else {
                view.setImageDrawable(AppCompatResources.getDrawable(view.getContext(), R.drawable.vec_no_avatar));
            }
        }
    }

    @BindingAdapter("android:src")
    public static void setImageBitmap(ImageView imageView, ObservableBitmap observableBitmap) {
        setImage(imageView, observableBitmap);
    }

    @BindingAdapter("srcCompat")
    public static void setImageBitmapCompat(ImageView imageView, ObservableBitmap observableBitmap) {
        setImage(imageView, observableBitmap);
    }

    /**
     * A null wrapper and a null bitmap both fall back to the no-avatar drawable.
     */
    private static void setImage(ImageView imageView, ObservableBitmap observableBitmap) {
        if (observableBitmap != null && observableBitmap.get() != null) {
            imageView.setImageBitmap(observableBitmap.get());
        } else {
            imageView.setImageResource(R.drawable.vec_no_avatar);
        }
    }

    @BindingAdapter("android:setSpaceShip")
    public static void setImageBitmap(ImageView imageView, ObservableInt spaceShip) {
        // default falls through to the first spaceship, so any unknown value shows it.
        switch (spaceShip.get()) {
            default:
            case Constants.KID_CARD_BACKGROUND_SPACESHIP1:
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.bg_spaceship_1));
                break;
            case Constants.KID_CARD_BACKGROUND_SPACESHIP2:
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.bg_spaceship_2));
                break;
        }
    }

    @BindingAdapter("android:tint")
    public static void setTint(ImageView view, boolean activate) {
        // Inactive views get a translucent white colour filter that washes the image out, and
        // active views clear any filter.
        if (activate) {
            view.clearColorFilter();
        } else {
            view.setColorFilter(0xa0ffffff);
        }
    }

    @BindingAdapter({"android:active_icon", "android:tracking_state"})
    public static void setUserActiveIcon(AppCompatImageView view, @NonNull ObservableBoolean activate, @NonNull ObservableBoolean tracking) {
        if (activate.get() && tracking.get()) {
            view.setImageResource(R.drawable.ic_profile_active);
        } else {
            view.setImageResource(R.drawable.ic_profile_inactive);
        }
    }

    @BindingAdapter("android:hapticFeedbackEnabled")
    public static void setCoinVisibility(ImageView view, int coins) {
        // Bound through android:hapticFeedbackEnabled, but the value only drives visibility: 1 or
        // more coins shows the view, and zero or fewer removes it with GONE.
        if (coins >= 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("android:billingIcon")
    public static void setBillingIcon(AppCompatImageView view, AppBillingModel appBillingModel) {
        // Checks run in priority order: donation first, then subscription tier, then trial. When
        // none applies, the previous image stays.
        if (appBillingModel.isBoughtByDonate()) {
            view.setImageResource(R.drawable.ic_commas_active);
        } else if (appBillingModel.isSubscribed()) {
            view.setImageResource(getSubsIcon(appBillingModel.getSku()));
        } else if (appBillingModel.isTrial()) {
            view.setImageResource(R.drawable.ic_trial_main);
        }
    }
}
