/*
 * Lets the user edit one kid's profile: the name, a card background chosen from two spaceship
 * images, and an avatar that is either a preset from a grid or a custom image. onCreate injects
 * the managers and looks up the KidViewModel by the id in the arguments. onCreateView inflates the
 * layout, binds the views and the data binding, then builds the selectors. Each selector writes
 * its choice into that shared model. The checked spaceship and avatar views also get transition
 * names, and getSpaceShip and getAvatarView return them to callers.
 */
package me.talnevex.app.fragments.redesign;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.adapters.PresetAvatarRecyclerAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.FragmentEditProfileBinding;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.widgets.CheckableButtonLayout;
import me.talnevex.app.widgets.CheckableImageView;

/**
 * Needs arguments holding KID_ID_EXTRA: the data binding and every selector read mKidViewModel,
 * which is only assigned in onCreate when arguments exist.
 */
@AutoInjector(ActivitySub.class)
public class EditProfileFragment extends Fragment implements PresetAvatarRecyclerAdapter.OnImageClickListener {

    /**
     * Grid of preset avatars, five per row, filled by initPresetAvatarsSelector.
     */
    @BindView(R.id.rv_preset_avatars)
    RecyclerView mRvPresetAvatars;
    /**
     * Holds the two spaceship views created at runtime; getSpaceShip reads its checked child.
     */
    @BindView(R.id.ll_spaceships)
    CheckableButtonLayout mLLSpaceships;
    /**
     * Custom-avatar option; its checked state decides whether getAvatarView returns it or the
     * adapter's checked preset.
     */
    @BindView(R.id.iv_custom_avatar)
    CheckableImageView mCivCustomAvatar;
    @BindView(R.id.btn_create_avatar)
    TextView mBtnCreateCustomAvatar;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @Inject
    SettingsManager mSettingsManagerInterface;
    /**
     * Source of the KidViewModel looked up in onCreate.
     */
    @Inject
    KidsManager mKidsManager;
    @Inject
    Telemetry mTelemetry;

    /**
     * Set in initPresetAvatarsSelector; the custom-avatar touch handler and getAvatarView use it,
     * so both need initViews to have run.
     */
    private PresetAvatarRecyclerAdapter mPresetAvatarAdapter;
    /**
     * The one model that the layout binding and all three selectors read and write.
     */
    private KidViewModel mKidViewModel;

    @TargetApi(21)
    private void clearSpaceShipForTransition(CheckableImageView spaceShip) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            spaceShip.setTransitionName("");
        }
    }

    /**
     * Collects the resource IDs of preset_avatars_array in array order; when the fragment is not
     * attached it returns an empty list for the adapter.
     */
    private List<Integer> createPresetAvatarsList() {
        List<Integer> presetAvatars = new ArrayList<>();
        if (isAdded() && !isDetached() && getContext() != null) {
            if (isAdded() && getContext() != null) {
                TypedArray ta = this.getContext().getResources().obtainTypedArray(R.array.preset_avatars_array);
                for (int i = 0; i < ta.length(); i++) {
                    // An entry that is not a resource reference yields 0.
                    presetAvatars.add(ta.getResourceId(i, 0));
                }
                // Returns the TypedArray to the system; it must not be read after this.
                ta.recycle();
            }
        }
        return presetAvatars;
    }

    /**
     * Builds one spaceship option dimen64dp tall with wrap-content width, or returns null when the
     * fragment is not attached.
     */
    private CheckableImageView createSpaceshipView(int drawableResId) {
        if (isAdded() && !isDetached() && getContext() != null) {
            final CheckableImageView spaceShip = new CheckableImageView(getContext());
            spaceShip.setImageDrawable(getContext().getResources().getDrawable(drawableResId));
            spaceShip.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, (int) getContext().getResources().getDimension(R.dimen.dimen64dp)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, the selected background is set only after 900 ms, so the
                // runnable checks attachment again because the fragment may be gone by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded() && !isDetached() && getContext() != null) {
                            spaceShip.setBackground(getResources().getDrawable(R.drawable.avatar_selected_background));
                        }
                    }
                }, 900);
            } else {
                if (isAdded() && !isDetached() && getContext() != null) {
                    spaceShip.setBackground(getResources().getDrawable(R.drawable.avatar_selected_background));
                }
            }
            final int leftMargin;
            final int rightMargin;
            // The two ships mirror each other: bg_spaceship_2 gets dimen16dp on the left and
            // dimen8dp on the right, and any other drawable gets the reverse.
            if (drawableResId == R.drawable.bg_spaceship_2) {
                leftMargin = (int) getResources().getDimension(R.dimen.dimen16dp);
                rightMargin = (int) getResources().getDimension(R.dimen.dimen8dp);
            } else {
                leftMargin = (int) getResources().getDimension(R.dimen.dimen8dp);
                rightMargin = (int) getResources().getDimension(R.dimen.dimen16dp);
            }
            // The params were set as LinearLayout.LayoutParams just above, so the margins and
            // dimen2dp padding are applied here.
            if (spaceShip.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) spaceShip.getLayoutParams()).setMargins(
                        leftMargin,
                        (int) getResources().getDimension(R.dimen.dimen8dp),
                        rightMargin,
                        (int) getResources().getDimension(R.dimen.dimen8dp));
                spaceShip.setPadding(
                        (int) getResources().getDimension(R.dimen.dimen2dp),
                        (int) getResources().getDimension(R.dimen.dimen2dp),
                        (int) getResources().getDimension(R.dimen.dimen2dp),
                        (int) getResources().getDimension(R.dimen.dimen2dp)
                );
            }
            spaceShip.setAdjustViewBounds(true);
            return spaceShip;
        }
        return null;
    }

    @TargetApi(21)
    private void enableSpaceShipForTransition(CheckableImageView spaceship) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Name is "spaceship" plus the kid id, for example id 7 gives "spaceship7", matching
            // the view on the other side of the transition.
            spaceship.setTransitionName("spaceship" + mKidViewModel.getId());
        }
    }

    /**
     * Adds both ships, checks the one matching the model's background, then makes taps write the
     * choice back and move the transition name.
     */
    private void initCardBackgroundSelector() {
        mLLSpaceships.setCanDisableAll(false);
        final CheckableImageView spaceShip1 = createSpaceshipView(R.drawable.bg_spaceship_1);
        mLLSpaceships.addView(spaceShip1);
        final CheckableImageView spaceShip2 = createSpaceshipView(R.drawable.bg_spaceship_2);
        mLLSpaceships.addView(spaceShip2);
        // Checking and listener setup need both views, so nothing more is done when either could
        // not be built.
        if (spaceShip1 == null || spaceShip2 == null) {
            return;
        }

        // Only KID_CARD_BACKGROUND_SPACESHIP1 selects the first ship; any other background ID,
        // including an unset one, checks the second.
        if (mKidViewModel.getObservableBackgroundId().get() == Constants.KID_CARD_BACKGROUND_SPACESHIP1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                enableSpaceShipForTransition(spaceShip1);
            }
            mLLSpaceships.setChecked(spaceShip1);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                enableSpaceShipForTransition(spaceShip2);
            }
            mLLSpaceships.setChecked(spaceShip2);
        }

        // This listener consumes every MotionEvent of the gesture, so it calls performClick
        // itself: without it the click never reaches the view. Only a release inside the view
        // chooses the ship.
        spaceShip1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isReleasedInside(v, event)) {
                    mKidViewModel.setCardBackgroundId(Constants.KID_CARD_BACKGROUND_SPACESHIP1);
                    enableSpaceShipForTransition(spaceShip1);
                    // The other ship drops its name so exactly one view carries the spaceship
                    // transition name.
                    clearSpaceShipForTransition(spaceShip2);
                    v.performClick();
                }
                return true;
            }
        });

        spaceShip2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isReleasedInside(v, event)) {
                    mKidViewModel.setCardBackgroundId(Constants.KID_CARD_BACKGROUND_SPACESHIP2);
                    enableSpaceShipForTransition(spaceShip2);
                    clearSpaceShipForTransition(spaceShip1);
                    v.performClick();
                }
                return true;
            }
        });
    }

    /** True for the up event of a touch that ends inside the view, as a click is. */
    private static boolean isReleasedInside(View v, MotionEvent event) {
        // Width and height bound the view exclusively: on a 100-pixel-wide view x of 99.5 is
        // inside and x of 100 is not.
        return event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() < v.getWidth()
                && event.getY() >= 0 && event.getY() < v.getHeight();
    }

    /**
     * Sets the custom avatar's initial checked state from the model, then handles taps on it and
     * on the create button.
     */
    private void initCustomAvatarSelector() {
        updateCustomAvatarSelectorState();
        mCivCustomAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap can only check the custom view; it is unchecked through
                // updateCustomAvatarSelectorState when a preset is chosen.
                if (!mCivCustomAvatar.isChecked()) {
                    mCivCustomAvatar.toggle();
                }
            }
        });
        mCivCustomAvatar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on the up event before the click listener: it marks the model custom and
                // redraws the preset grid against the updated model, and returning false lets the
                // click still fire.
                if (event.getAction() == MotionEvent.ACTION_UP && !mCivCustomAvatar.isChecked()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mCivCustomAvatar.setTransitionName("avatar" + mKidViewModel.getId());
                    }
                    onCustomAvatarClick();
                    mPresetAvatarAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        mBtnCreateCustomAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a host activity implementing OnClickCreateCustomAvatarListener is told;
                // otherwise the button does nothing.
                if (getActivity() != null && getActivity() instanceof OnClickCreateCustomAvatarListener) {
                    ((OnClickCreateCustomAvatarListener) getActivity()).onClickCreateCustomAvatar(mKidViewModel.getId());
                }
            }
        });
    }

    private void initPresetAvatarsSelector(List<Integer> presetAvatarsDrawableList) {
        // The adapter gets the model to show the checked preset, and its image clicks come back
        // through onPresetImageClick.
        mPresetAvatarAdapter = new PresetAvatarRecyclerAdapter(presetAvatarsDrawableList, mKidViewModel, true);
        mPresetAvatarAdapter.setOnImageClickListener(this);
        mRvPresetAvatars.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRvPresetAvatars.setAdapter(mPresetAvatarAdapter);
    }

    /**
     * Builds the three selectors, then makes Enter in the name field hide the keyboard and drop
     * focus.
     */
    private void initViews() {
        initCardBackgroundSelector();
        initPresetAvatarsSelector(createPresetAvatarsList());
        initCustomAvatarSelector();
        View.OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and the up event of Enter, so the field
                // itself never handles that key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (getContext() != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    v.clearFocus();
                    return true;
                }
                return false;
            }
        };
        mEdtName.setOnKeyListener(keyListener);
    }

    private void onCustomAvatarClick() {
        mKidViewModel.setIsCustomAvatar(true);
    }

    private void updateCustomAvatarSelectorState() {
        // Custom is checked when the model says so or has no preset name, so a kid without a
        // preset starts on custom.
        mCivCustomAvatar.setChecked(mKidViewModel.isCustomAvatar() || TextUtils.isEmpty(mKidViewModel.getUserPresetAvatarObservable().get()));
        if (!mCivCustomAvatar.isChecked()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mCivCustomAvatar.setTransitionName("");
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The checked custom view carries "avatar" plus the kid id, for example "avatar7";
                // unchecked, it carries an empty name.
                mCivCustomAvatar.setTransitionName("avatar" + mKidViewModel.getId());
            }
        }
    }

    /**
     * Returns whichever avatar view is checked, the one that holds the avatar transition name.
     */
    public CheckableImageView getAvatarView() {
        if (mCivCustomAvatar.isChecked()) {
            return mCivCustomAvatar;
        } else {
            return mPresetAvatarAdapter.getCheckedAvatar();
        }
    }

    public CheckableImageView getSpaceShip() {
        // The cast relies on the checked child being one of the CheckableImageView ships added in
        // initCardBackgroundSelector.
        return (CheckableImageView) mLLSpaceships.getChecked();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because the lookup below uses mKidsManager.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
        if (getArguments() != null) {
            // A missing KID_ID_EXTRA falls back to id 0.
            int kidId = getArguments().getInt("KID_ID_EXTRA", 0);
            mKidViewModel = mKidsManager.getKidModel(kidId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout attributes on the layout's root are not applied.
        View v = View.inflate(getContext(), R.layout.fragment_edit_profile, null);
        ButterKnife.bind(this, v);
        // The binding is null if the layout is not a data-binding layout, and the kid is then not
        // bound.
        FragmentEditProfileBinding fragmentBinding = DataBindingUtil.bind(v);
        if (fragmentBinding != null) {
            fragmentBinding.setKid(mKidViewModel);
        }
        // Must follow ButterKnife.bind, because initViews uses the bound view fields.
        initViews();
        return v;
    }

    // PresetAvatarRecyclerAdapter.OnImageClickListener imp
    @Override
    public void onPresetImageClick(int drawableResId) {
        if (isAdded() && !isDetached() && getContext() != null) {
            // The model stores preset avatars by resource entry name, so the clicked ID is turned
            // back into its name.
            String name = getContext().getResources().getResourceEntryName(drawableResId);
            // on preset avatar click disable custom avatar flag and set current preset avatar
            mKidViewModel.setIsCustomAvatar(false);
            mKidViewModel.setPresetAvatarName(name);
            // The model is no longer custom and now has a name, so this unchecks the custom view
            // and clears its transition name.
            updateCustomAvatarSelectorState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Puts focus in the name field as soon as the view exists.
        mEdtName.requestFocus();
    }

    /**
     * A host activity implements this to start custom avatar creation for the given kid id.
     */
    public interface OnClickCreateCustomAvatarListener {
        void onClickCreateCustomAvatar(int kidId);
    }
}
