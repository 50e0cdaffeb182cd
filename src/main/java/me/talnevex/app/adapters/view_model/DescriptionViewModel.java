package me.talnevex.app.adapters.view_model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import autodagger.AutoInjector;

import java.util.Locale;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.binding.ObservableSpannedString;
import me.talnevex.app.binding.ObservableString;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.utils.RepeatHandler;
import me.talnevex.app.utils.SpanFormatter;

/**
 * State of the description row in the kids list. Until the automatic sorting of apps is
 * finished, the row counts the sorted educational and fun apps up to the numbers found so far,
 * with a progress bar; then it marks the sorting finished, which lets the app counters count,
 * and shows the result with a close button.
 */
@AutoInjector(ActivitySub.class)
public class DescriptionViewModel extends AndroidViewModel {

    private static final long COUNT_STEP_MILLISECONDS = 50L;

    @Inject
    SettingsManager settingsManager;
    @Inject
    AppListManager appListManager;
    @Inject
    RemoteConfigHelper mRemoteConfig;

    public final ObservableBoolean btnCloseVisible = new ObservableBoolean(false);
    public final ObservableBoolean progressTextVisible = new ObservableBoolean(false);
    public final ObservableBoolean progressBarVisible = new ObservableBoolean(false);
    public final ObservableSpannedString descriptionText = new ObservableSpannedString(null);
    public final ObservableInt progress = new ObservableInt(0);
    public final ObservableString progressText = new ObservableString("");

    /**
     * Non-null once counting has started.
     */
    private RepeatHandler mCountHandler;

    public DescriptionViewModel(@NonNull Application application) {
        super(application);
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
    }

    /**
     * Runs on every bind of the row; a count already under way goes on.
     */
    public void initViews() {
        if (settingsManager.isAutosortFinished().get()) {
            showSortResult();
        } else if (mCountHandler == null) {
            startCounting();
        }
    }

    private void startCounting() {
        Application application = getApplication();
        btnCloseVisible.set(false);
        progressBarVisible.set(true);
        progressTextVisible.set(true);
        descriptionText.set(SpanFormatter.format(application.getText(R.string.kids_list_description_sorting)));
        updateProgress();

        mCountHandler = new RepeatHandler(new Runnable() {
            @Override
            public void run() {
                // One more app of each group per step, up to the numbers sorted so far.
                boolean counted = false;
                if (appListManager.getEducCount().get() < appListManager.getEducCountTemp()) {
                    appListManager.incrementEducCount();
                    counted = true;
                }
                if (appListManager.getFunCount().get() < appListManager.getFunCountTemp()) {
                    appListManager.incrementFunCount();
                    counted = true;
                }
                updateProgress();
                if (!counted) {
                    mCountHandler.interrupt();
                    settingsManager.setAutosortFinished();
                    showSortResult();
                }
            }
        }, COUNT_STEP_MILLISECONDS);
        mCountHandler.start();
    }

    private void updateProgress() {
        int total = appListManager.getEducCountTemp() + appListManager.getFunCountTemp();
        int counted = appListManager.getEducCount().get() + appListManager.getFunCount().get();
        int percent = total == 0 ? 100 : Math.min(100, counted * 100 / total);
        progress.set(percent);
        progressText.set(String.format(Locale.getDefault(), "%d%%", percent));
    }

    private void showSortResult() {
        Application application = getApplication();
        progress.set(100);
        progressBarVisible.set(false);
        progressTextVisible.set(false);
        btnCloseVisible.set(true);
        descriptionText.set(SpanFormatter.format(application.getText(R.string.kids_list_description_sorted),
                coloredNumber(appListManager.getEducCount().get(), ContextCompat.getColor(application, R.color.color_educational)),
                coloredNumber(appListManager.getFunCount().get(), ContextCompat.getColor(application, R.color.color_fun))));
    }

    private static SpannableString coloredNumber(int number, int color) {
        SpannableString spannable = new SpannableString(String.valueOf(number));
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * A count cut short starts again from the numbers already counted.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCountHandler != null) {
            mCountHandler.interrupt();
        }
    }
}
