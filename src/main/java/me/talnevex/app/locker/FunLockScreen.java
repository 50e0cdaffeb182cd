/*
 * Lock screen view shown over a tracked app. It lists the tracked apps in a three-column grid and
 * offers three ways out: a temporary-unlock overlay, the active kid's profile, or the recommended
 * educational apps screen. onCreate inflates the layout, injects the managers, wires the clicks,
 * builds the list and binds the active kid. Each later lock refreshes the same adapter. Kid
 * changes reach the binding through the KidsManager listener. The temporary-unlock overlay is
 * stacked as an upper view, which back presses and unlock remove.
 */
package me.talnevex.app.locker;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.ProfileActivity;
import me.talnevex.app.activities.RecommendedActivity;
import me.talnevex.app.adapters.LockScreenRecyclerAdapter;
import me.talnevex.app.databinding.ActivityLockFunBinding;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.widgets.AddMoreEducationalButton;

@AutoInjector(App.class)
public class FunLockScreen extends BaseLockScreen implements KidsManager.OnUpdateKidStateListener {

    @Inject
    TrackedAppsManager mTrackedAppsManager;

    @Inject
    KidsManager mKidsManager;

    @Inject
    AppListManager mAppListManager;

    /**
     * Package that triggered this screen. It stays null with the one-argument constructor, and
     * then the temporary-unlock overlay gets no app label or icon.
     */
    private String mAppPkgName;
    private ActivityLockFunBinding mDataBinding;
    /**
     * Created in initAppList during onCreate, so lock must not run before onCreate.
     */
    private LockScreenRecyclerAdapter mLockViewAdapter;

    public FunLockScreen(@NonNull Context context) {
        super(context);
    }

    /**
     * @param appPkgName package name of App that was started
     */
    public FunLockScreen(@NonNull Context context, String appPkgName) {
        super(context);
        this.mAppPkgName = appPkgName;
    }

    private void initAddEducationalButton() {
        AddMoreEducationalButton button = findViewById(R.id.btn_add_recommended);
        // Each of the three parts is uppercased here and joined with single spaces; only the
        // middle part is tinted in the educational colour.
        String start = getContext().getString(R.string.start_add_more).toUpperCase();
        String end = getContext().getString(R.string.end_apps).toUpperCase();
        SpannableString educational = new SpannableString(getContext().getString(R.string.center_educational).toUpperCase());
        educational.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_educational)),
                0, educational.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.concat keeps the colour span of the middle part, which joining plain Strings
        // would drop.
        button.setText(TextUtils.concat(start, " ", educational, " ", end));
        // disable uppercase
        button.setTransformationMethod(null);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecommendedActivity();
            }
        });
    }

    private void initAppList() {
        RecyclerView appsList = findViewById(R.id.rv_app_on_lock_screen);
        mLockViewAdapter = new LockScreenRecyclerAdapter(mTrackedAppsManager.getTrackedAppList());
        appsList.setItemAnimator(new DefaultItemAnimator());
        appsList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        appsList.setAdapter(mLockViewAdapter);
    }

    private void initViews() {
        // One shared listener routes by view id: the remove-lock label opens the unlock overlay,
        // and both the kid name and the avatar open the profile.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_remove_lock:
                        onRemoveLockClick();
                        break;
                    case R.id.tv_kid_name:
                    case R.id.iv_avatar:
                        openKidProfileActivity();
                        break;
                }
            }
        };
        findViewById(R.id.tv_remove_lock).setOnClickListener(listener);
        findViewById(R.id.iv_avatar).setOnClickListener(listener);
        findViewById(R.id.tv_kid_name).setOnClickListener(listener);
        initAddEducationalButton();
    }

    private void onRemoveLockClick() {
        // The lock is not lifted here; the overlay is only pushed on top of this screen.
        BlockScreenView blockView = new BlockScreenView(getContext());
        blockView.setTitle(getResources().getString(R.string.temporarily_unlock));
        if (mAppPkgName != null) {
            // The label comes from AppListManager's cache, which falls back to a saved label for
            // apps no longer installed.
            blockView.setLabel(mAppListManager.getCachedLabel(mAppPkgName));
            blockView.setIcon(mAppPkgName);
        }
        addUpperView(blockView);
    }

    private void openKidProfileActivity() {
        unlock();
        Intent editKidIntent = new Intent(getContext(), ProfileActivity.class);
        // The extras tell ProfileActivity which kid to edit and that it was opened from the lock
        // screen.
        editKidIntent.putExtra("KID_ID_EXTRA", mKidsManager.getActiveKidId());
        editKidIntent.putExtra("OPENED_FROM_LOCKER_EXTRA", true);
        // NEW_TASK together with CLEAR_TASK starts the profile as the root of a fresh task,
        // clearing whatever that task held.
        editKidIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        editKidIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(editKidIntent);
        unlock();
    }

    private void openRecommendedActivity() {
        Intent recommendedIntent = new Intent(getContext(), RecommendedActivity.class);
        recommendedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        recommendedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The recommended screen gets the reward flag and the active kid's id.
        recommendedIntent.putExtra("REWARD_ENABLE_FLAG_EXTRA", true);
        recommendedIntent.putExtra("KID_ID_EXTRA", mKidsManager.getActiveKidId());
        getContext().startActivity(recommendedIntent);
        unlock();
    }

    @Override
    public void lock() {
        // Refresh first so the grid shows the current tracked apps before the base class locks.
        mLockViewAdapter.updateAppList();
        super.lock();
    }

    @Override
    public void onBackPressed() {
        // Back only dismisses the stacked overlay and leaves the lock in place.
        removeUpperView();
    }

    @Override
    public void onCreate() {
        // The layout must be set before initViews and initAppList look up child views. Injection
        // must come before initAppList, because initAppList reads mTrackedAppsManager.
        setContentView(R.layout.activity_lock_fun);
        App.getAppComponent().inject(this);
        initViews();
        setBackgroundColor(getResources().getColor(R.color.color_lock_screen_bg));
        setStatusBarColor(Color.BLACK);
        initAppList();
        // The binding wraps the already-inflated view. The listener is registered before the first
        // setKid, so later kid changes reach the binding.
        mDataBinding = DataBindingUtil.bind(getView());
        mKidsManager.addOnActivateKidListener(this);
        mDataBinding.setKid(mKidsManager.getActiveKidInstance());
    }

    @Override
    public void onUpdateKidState() {
        // Kid updates can arrive before onCreate has created the binding; until then they are
        // ignored.
        if (mDataBinding != null) {
            mDataBinding.setKid(mKidsManager.getActiveKidInstance());
        }
    }

    @Override
    public void unlock() {
        super.unlock();
        // The overlay is removed after the base unlock, so a later lock starts without a leftover
        // unlock dialog.
        removeUpperView();
    }
}
