/*
 * Shows the kids list held by the injected KidsManager in a RecyclerView with an add button, and
 * keeps the rest of the screen in step with that list's size. onCreate injects the dependencies;
 * onCreateView binds the views and then calls initFragment, which builds the adapter, registers
 * this fragment as a size listener on the manager's list and attaches data binding. Each size
 * change updates the quote image and description visibility, the swipe-left state and the add
 * button's visibility, and onDestroyView removes the listener. Avatar taps go through
 * KidsFragmentPermissionsDispatcher, which opens the avatar dialog only once storage write
 * permission is held.
 */
package me.talnevex.app.fragments.landing;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.adapters.SettingsKidsListRecyclerAdapter;
import me.talnevex.app.collections.TraceableArrayList;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.FragmentKidsBinding;
import me.talnevex.app.fragments.AvatarChooseDialogFragment;
import me.talnevex.app.interfaces.OnSwipeListener;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.telemetry.Telemetry;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@AutoInjector(ActivitySub.class)
@RuntimePermissions
public class KidsFragment extends BaseLandingFragment
        implements SettingsKidsListRecyclerAdapter.OnProfileClickListener,
        View.OnClickListener, TraceableArrayList.OnSizeChangeListener,
        SettingsKidsListRecyclerAdapter.OnNewProfileActionListener,
        OnSwipeListener {

    @BindView(R.id.rv_kids)
    RecyclerView mRvKidsList;

    @BindView(R.id.btn_add_profile)
    AppCompatImageButton mBtnAddProfile;

    @BindView(R.id.iv_commos)
    ImageView mIvCommas;

    @BindView(R.id.tv_kids_description)
    TextView mTvDescription;

    @Inject
    KidsManager mKidsManager;

    @Inject
    Telemetry mTelemetry;

    private SettingsKidsListRecyclerAdapter mKidsListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because initFragment reads
        // mKidsManager right away.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kids, container, false);
        // The @BindView fields must be set before initFragment touches mRvKidsList and
        // mBtnAddProfile.
        ButterKnife.bind(this, rootView);

        initFragment(rootView);

        return rootView;
    }

    /**
     * Removing the listener here means later changes to the manager's list no longer call
     * onSizeChanged once this fragment's views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((TraceableArrayList) mKidsManager.getKidsList()).removeOnSizeChangeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The dispatcher opens the pending avatar dialog only when the result code is its own and
        // the permission was granted.
        KidsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The adapter is built before the size listener is registered and the button listeners are
     * set, so every callback finds mKidsListAdapter already assigned.
     */
    private void initFragment(View rootView) {
        ButterKnife.bind(this, rootView);

        // init RecyclerView
        initKidsList();

        // register OnSizeChangeListener in mKidsList
        TraceableArrayList kidList = (TraceableArrayList) mKidsManager.getKidsList();
        // From here on, until the view is destroyed, every size change of the shared kids list
        // reaches onSizeChanged.
        kidList.addOnSizeChangeListener(this);

        // Set OnClickListener on the add profile button
        mBtnAddProfile.setOnClickListener(this);

        // Requesting the focus to remain on the add profile button
        mBtnAddProfile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (view.getId() != mBtnAddProfile.getId()) {
                    mBtnAddProfile.requestFocus();
                }
            }
        });

        // setup DataBinding
        setupDataBinding(rootView);

        // Sets the initial visibility for the list size at creation, since onSizeChanged runs only
        // when the size changes.
        updateCommasState();
    }

    /**
     * The adapter is given the manager's list object, the same one whose size changes reach
     * onSizeChanged; the fragment also receives the adapter's profile, avatar and creation
     * callbacks.
     */
    private void initKidsList() {
        mKidsListAdapter = new SettingsKidsListRecyclerAdapter(
                mKidsManager.getKidsList(), getContext(), true);
        mRvKidsList.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvKidsList.setLayoutManager(linearLayoutManager);
        mRvKidsList.setAdapter(mKidsListAdapter);
        mKidsListAdapter.setOnProfileClickListener(this);
        mKidsListAdapter.setOnNewProfileActionListener(this);
    }

    private void setupDataBinding(View rootView) {
        FragmentKidsBinding binding = DataBindingUtil.bind(rootView);
        binding.setKidsManager(mKidsManager);
    }

    private void shakeDescription() {
        // The view field is null before binding or after it is cleared, and in that case no shake
        // is played.
        if (mTvDescription != null) {
            final Animation animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake_animation);
            mTvDescription.startAnimation(animShake);
        }
    }

    /**
     * Reached only through the dispatcher, after the storage write permission is confirmed. The
     * dialog gets the kid id and a flag set to true. It is skipped when the fragment has no
     * activity, because the dialog needs that activity's fragment manager.
     */
    @NeedsPermission(value = android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showAvatarChooseDialog(final int kidId) {
        if (getActivity() != null) {
            AvatarChooseDialogFragment dialogFragment = new AvatarChooseDialogFragment();
            Bundle args = new Bundle();
            args.putInt("KID_ID_EXTRA", kidId);
            args.putBoolean("AVATAR_DIALOG_WITH_PRESETS", true);
            dialogFragment.setArguments(args);
            dialogFragment.show(getActivity().getSupportFragmentManager(), null);
        }
    }

    /**
     * Example: once the list size reaches Constants.MAX_KIDS_PROFILES, the add button becomes
     * INVISIBLE and keeps its layout space. It turns visible again when the size drops below that
     * limit.
     */
    @Override
    public void onSizeChanged() {
        updateCommasState();
        updateSwipeState();

        if (mKidsManager.getKidsList().size() >= Constants.MAX_KIDS_PROFILES) {
            mBtnAddProfile.setVisibility(View.INVISIBLE);
        }
        else {
            mBtnAddProfile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is routed here, and a new profile is started through the adapter
        // rather than by changing the manager's list directly.
        switch (v.getId()) {
            case R.id.btn_add_profile:
                mKidsListAdapter.addKid();
                break;

            default:
                break;
        }
    }

    @Override
    public void onAddItem() {
        // ignored
    }

    @Override
    public void onRemoveItem() {
        // ignored
    }

    /**
     * While a profile is being created, the add button stays disabled, so it cannot be pressed
     * again until onStopCreation re-enables it.
     */
    @Override
    public void onStartCreation() {
        mBtnAddProfile.setEnabled(false);
    }

    @Override
    public void onStopCreation() {
        mBtnAddProfile.setEnabled(true);
    }

    @Override
    public void onProfileClick(int id) {
        // do nothing
    }

    /**
     * If the permission is already held, the dialog opens at once; otherwise the permission is
     * requested and the dialog opens when it is granted.
     */
    @Override
    public void onAvatarClick(final int kidID) {
        KidsFragmentPermissionsDispatcher.showAvatarChooseDialogWithCheck(this, kidID);
    }

    /**
     * Example: with 3 or more kids, the quote image and description are hidden after 200 ms; with
     * 0, 1 or 2 kids they are shown after 100 ms. Each call posts through a new Handler tied to
     * the calling thread's Looper, so the change happens later rather than inside the size
     * callback.
     */
    private void updateCommasState() {
        if (mKidsManager.getKidsList().size() >= 3) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvCommas.setVisibility(View.INVISIBLE);
                    mTvDescription.setVisibility(View.INVISIBLE);
                }
            }, 200);
        }
        else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvCommas.setVisibility(View.VISIBLE);
                    mTvDescription.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
    }

    /**
     * With no kids, swipe left is disabled, and any left swipe that still arrives makes
     * onSwipeLeft shake the description instead.
     */
    private void updateSwipeState() {
        if (mKidsManager.getKidsList().isEmpty()) {
            disableSwipeLeft();
        }
        else {
            enableSwipeLeft();
        }
    }

    @Override
    public void onSwipeLeft() {
        if (mKidsManager.getKidsList().isEmpty()) {
            shakeDescription();
        }
    }

    @Override
    public void onSwipeRight() {

    }

    /**
     * Re-applies the swipe state from the current list every time this page is selected, after the
     * base class has handled the selection.
     */
    @Override
    public void onSelected() {
        super.onSelected();
        updateSwipeState();
    }
}
