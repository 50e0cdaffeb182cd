/*
 * Shows the list of kid cards and an inline prompt asking the user to rate the app. onCreate
 * injects the managers. onCreateView binds the views, builds the RecyclerView adapter over
 * KidsManager's list and wires up the rating bar and its two buttons. onDestroyView detaches the
 * adapter from that list and unbinds the views. onResume checks SettingsManager flags and may
 * expand and fade in the prompt after a one-second delay; a rating, Later or No thanks closes it
 * and updates settings, and a rating also opens Google Play or a web feedback form. Card clicks
 * are passed on to the host activity.
 */
package me.talnevex.app.fragments.redesign;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.adapters.CollapseItemAnimator;
import me.talnevex.app.adapters.KidsCardsRecyclerAdapter;
import me.talnevex.app.adapters.KidsCardsRecyclerAdapter.OnProfileClickListener;
import me.talnevex.app.adapters.KidsCardsRecyclerAdapter.OnStatsClickListener;
import me.talnevex.app.collections.TraceableArrayList;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.EditFunTimeRequestListener;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RateUsShowManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.Logger;

import net.cachapa.expandablelayout.ExpandableLayout;

@AutoInjector(ActivitySub.class)
public class MainKidsListFragment extends Fragment implements KidsCardsRecyclerAdapter.OnStatsClickListener,
        KidsCardsRecyclerAdapter.OnProfileClickListener {

    @BindView(R.id.rv_main_kids_list)
    RecyclerView rvKidsCardsList;

    /**
     * List of kids cards adapter
     */
    private KidsCardsRecyclerAdapter mKidsListAdapter;

    /**
     * Kept so onDestroyView can clear the bindings. It is set back to null after use because
     * unbinding the same binding twice throws.
     */
    private Unbinder mUnbinder;

    /**
     * App Stats data
     */
    @Inject
    AppStatsManager mStatsManager;

    /**
     * Supplies the list the adapter shows. getKidsList must return a TraceableArrayList, because
     * onDestroyView casts it to one.
     */
    @Inject
    KidsManager mKidsManager;

    @Inject
    RealmDbHelper dbHelper;

    @Inject
    ServiceManager mServiceManager;

    /**
     * Holds the rate-us flags that onResume and showRateUs read and that the prompt's handlers
     * change.
     */
    @Inject
    SettingsManager mSettingsManager;

    @Inject
    AuthManager mAuthManager;

    @Inject
    Telemetry mTelemetry;

    /**
     * Decides in openGooglePlay whether the store app link or the web store link is used.
     */
    @Inject
    AppListManager mAppListManager;

    /**
     * Receives the next delay, in hours, chosen by scheduleNextRateUsShow.
     */
    @Inject
    RateUsShowManager mRateUsShowManager;

    @BindView(R.id.rate_bar)
    AppCompatRatingBar mRatingBar;

    @BindView(R.id.tv_no_thanks)
    TextView mTvNoThanks;

    @BindView(R.id.tv_later)
    TextView mTvLater;

    /**
     * The prompt's content, faded in by showRateUs and faded out, then made INVISIBLE, by
     * closeRateUs.
     */
    @BindView(R.id.cl_rate_us)
    ConstraintLayout mClRateUs;

    /**
     * Wraps mClRateUs. showRateUs expands it before the fade-in, and closeRateUs acts only while
     * it is expanded.
     */
    @BindView(R.id.el_rate_container)
    ExpandableLayout mElRateContainer;

    private static final String FC_RATE_FORM_URL = "http://rateform.example/feedback";

    /**
     * Google Play link prefixes for the app and the web store
     */
    private static final String mGooglePlayAppPrefix = "market://details?id=";
    /**
     * Used when AppListManager reports that the store app is not installed, so a browser can open
     * the page instead.
     */
    private static final String mGooglePlayWebPrefix = "https://play.google.com/store/apps/details?id=";

    /**
     * scheduleCloseRateUs converts this to a 10000 ms delay.
     */
    private static final int CLOSE_RATE_US_AFTER_SECONDS = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because onCreateView already uses
        // mKidsManager, mTelemetry and mSettingsManager.
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_kids_list_new, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Both init calls need the views that ButterKnife.bind has just set.
        initKidsCardsList();
        initRatingBar();

        mTelemetry.screenCardsListOpen();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.log(getContext(), "MainKidsListFragment",
                "onResume, isScheduleShowRate() - " + mSettingsManager.isScheduleShowRate());
        Logger.log(getContext(), "MainKidsListFragment",
                "onResume, isScheduleShowRateUsFromAnotherScreen() - " + mSettingsManager.isScheduleShowRateUsFromAnotherScreen());

        // Either flag leads to showRateUs(false), so no auto-close timer is started. showRateUs
        // may still decline to show the prompt because of its own flags.
        if (mSettingsManager.isScheduleShowRate())
            showRateUs(false);
        else if (mSettingsManager.isScheduleShowRateUsFromAnotherScreen()) {
            showRateUs(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((TraceableArrayList) mKidsManager.getKidsList()).removeOnSizeChangeListener(mKidsListAdapter);
        // The null check and the reset keep a repeated call from unbinding twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Initialization of kids cards list RecyclerView
     * and its adapter
     */
    private void initKidsCardsList() {

        // If the host is not a MainActivity the adapter is never created and the list stays empty,
        // because the adapter's constructor takes a MainActivity.
        if (getActivity() == null || !(getActivity() instanceof MainActivity))
            return;

        List<KidViewModel> kidsList = mKidsManager.getKidsList();

        rvKidsCardsList.setHasFixedSize(true);
        mKidsListAdapter = new KidsCardsRecyclerAdapter(kidsList, (MainActivity) getActivity());
        rvKidsCardsList.setItemAnimator(new DefaultItemAnimator());
        rvKidsCardsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvKidsCardsList.setAdapter(mKidsListAdapter);
        rvKidsCardsList.setItemAnimator(new CollapseItemAnimator());

        mKidsListAdapter.setOnStatsClickListener(this);
        mKidsListAdapter.setOnProfileClickListener(this);

        // Editing fun time is wired up only if the host activity supports it; otherwise the
        // adapter gets no listener for it.
        if (getActivity() instanceof EditFunTimeRequestListener)
            mKidsListAdapter.setmEdtTimeRequestListener((EditFunTimeRequestListener) getActivity());
    }

    private void scheduleCloseRateUs() {

        // new Handler() posts to the calling thread's looper, which is the main thread here. The
        // callback is never cancelled, so closeRateUs must cope with a detached fragment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeRateUs();
            }
        }, TimeUnit.SECONDS.toMillis(CLOSE_RATE_US_AFTER_SECONDS));
    }

    private void closeRateUs() {
        // Returns if the fragment is detached or its views were unbound while a delay was running.
        if (getContext() == null || mElRateContainer == null)
            return;

        // Does nothing while the container is collapsed, so closing a prompt that is not showing
        // is harmless.
        if (mElRateContainer.isExpanded()) {
            Animation anm = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_rate_animation);
            anm.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // The content is hidden and the container collapsed only after the fade-out
                    // ends, so the fade stays visible.
                    mClRateUs.setVisibility(View.INVISIBLE);
                    mElRateContainer.setExpanded(false, true);
                }
            });
            mClRateUs.startAnimation(anm);
        }
    }

    private void initRatingBar() {
        // Max 5 with a step of 1 makes every rating a whole number from 0 to 5, which lets the
        // exact rating == 5 test below work.
        mRatingBar.setMax(5);
        mRatingBar.setNumStars(5);
        mRatingBar.setStepSize(1f);

        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
             @Override
             public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                 // Runs for every rating, whatever the value, before either destination is
                 // scheduled.
                 mSettingsManager.disableRateUs();
                 // Five stars leads to the store; for example, 4 stars leads to the feedback form
                 // instead. Either way the prompt closes after 250 ms.
                 if (rating == 5) {
                     scheduleOpenGooglePlay();
                 } else {
                     scheduleOpenOurRateForm();
                 }
             }
        });

        mTvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeRateUs();
                // With this flag off, showRateUs returns early until something sets the flag
                // again.
                mSettingsManager.disableShowRateUsAtNextLogin();
                // Later schedules another showing, while No thanks below only turns the prompt
                // off.
                scheduleNextRateUsShow();
            }
        });

        mTvNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSettingsManager.disableRateUs();
                closeRateUs();
            }
        });
    }

    private void scheduleNextRateUsShow() {
        int previousRateUsTime = mSettingsManager.getPreviousRateUsTime();

        // The wait after the first pause is RATE_US_SECOND_PAUSE_HOURS. After that, each Later
        // adds RATE_US_PAUSE_INCREMENT_HOURS to the stored value P, scheduling and saving P +
        // increment. The same value goes to both calls so the next press builds on it.
        if (previousRateUsTime != Constants.RATE_US_FIRST_PAUSE_HOURS) {
            mRateUsShowManager.scheduleRateUsShow(previousRateUsTime + Constants.RATE_US_PAUSE_INCREMENT_HOURS);
            mSettingsManager.setPreviousRateUsTime(previousRateUsTime + Constants.RATE_US_PAUSE_INCREMENT_HOURS);
        } else {
            mRateUsShowManager.scheduleRateUsShow(Constants.RATE_US_SECOND_PAUSE_HOURS);
            mSettingsManager.setPreviousRateUsTime(Constants.RATE_US_SECOND_PAUSE_HOURS);
        }
    }

    private void showRateUs(final boolean closeOnTimer) {
        // Both flags must be on. Later clears the next-login flag, which blocks the prompt.
        if (!mSettingsManager.isShowRateUs() || !mSettingsManager.isShowRateUsAtNextLogin())
            return;

        // Shows the prompt after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached, or its view destroyed, during the 1000 ms delay.
                if (getContext() == null || mElRateContainer == null)
                    return;

                // Settings change only after the guard passes, so a detached fragment leaves them
                // as they were.
                mSettingsManager.disableScheduleRateUs();

                // The container expands, with animation, before the content fades in; the content
                // becomes VISIBLE only when the fade-in ends.
                mElRateContainer.setExpanded(true, true);

                Animation anm = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_animation);
                anm.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        mClRateUs.setVisibility(View.VISIBLE);
                        // onResume passes false, so there the prompt stays open until the user
                        // acts.
                        if (closeOnTimer)
                            scheduleCloseRateUs();
                    }
                });

                mClRateUs.startAnimation(anm);
            }
        }, 1000);
    }

    private void openGooglePlay(String packageName) {
        if (getContext() == null)
            return;
        try {

            // The chosen prefix is followed by the package name to form the URL.
            String url = mAppListManager.googlePlayInstalled() ? mGooglePlayAppPrefix + packageName :
                    mGooglePlayWebPrefix + packageName;

            Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW);
            googlePlayIntent.setData(Uri.parse(url));
            googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(googlePlayIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void scheduleOpenGooglePlay() {
        // Waits 250 ms after the rating, then opens the store and closes the prompt. Both steps
        // check for a detached fragment themselves.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fixed package id, the same as the app's own Java package.
                openGooglePlay("me.talnevex.app");
                closeRateUs();
            }
        }, 250);
    }

    private void openOurRateForm() {
        if(getContext() == null)
            return;
        // Same flow as openGooglePlay, but always to the fixed feedback URL, with
        // ActivityNotFoundException printed and otherwise ignored.
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(FC_RATE_FORM_URL));
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void scheduleOpenOurRateForm() {
        // Same 250 ms delay and closing as scheduleOpenGooglePlay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openOurRateForm();
                closeRateUs();
            }
        }, 250);
    }

    @Override
    public void onStatsClick(int kidId) {
        // Only passed on if the host activity implements the listener; otherwise the click is
        // dropped.
        if (getActivity() == null || !(getActivity() instanceof OnStatsClickListener))
            return;

        ((OnStatsClickListener) getActivity()).onStatsClick(kidId);
    }

    @Override
    public void onProfileClick(int kidId, AppCompatImageView ship, ImageView avatar) {
        // Passes the card's ship and avatar views through unchanged to the host activity.
        if (getActivity() == null || !(getActivity() instanceof OnProfileClickListener))
            return;

        ((OnProfileClickListener) getActivity()).onProfileClick(kidId, ship, avatar);
    }
}
