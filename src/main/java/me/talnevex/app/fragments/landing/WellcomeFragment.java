/*
 * Shows the first landing page. onCreate injects the telemetry and remote-config helpers;
 * onCreateView inflates the welcome layout, binds its text view, reports that the landing flow and
 * this page opened, starts a remote-config fetch and shows the welcome text as HTML. Selecting the
 * page turns on the left swipe.
 */
package me.talnevex.app.fragments.landing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.telemetry.Telemetry;

@AutoInjector(ActivitySub.class)
public class WellcomeFragment extends BaseLandingFragment {

    @BindString(R.string.welcome_description)
    String mWelcomeText;

    @Inject
    Telemetry mTelemetry;
    @Inject
    RemoteConfigHelper mRemoteConfig;

    @BindView(R.id.tv_description)
    TextView mTvWelcome;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because that method calls mTelemetry
        // and mRemoteConfig right away and would fail on null fields.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wellcome, container, false);
        // Binding fills mTvWelcome and mWelcomeText, so it must run before the setText call below.
        ButterKnife.bind(this, rootView);

        mTelemetry.landingFlowStarted();
        // The page is reported under its simple class name, here WellcomeFragment.
        mTelemetry.landingPageOpened(this.getClass().getSimpleName());

        mRemoteConfig.fetchSettings(null);

        // Html.fromHtml turns the markup in the string resource into styled text, so tags in that
        // resource render instead of showing as plain characters.
        mTvWelcome.setText(Html.fromHtml(mWelcomeText));

        return rootView;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Runs after the base handling of selection, then turns on the left swipe for this page.
        enableSwipeLeft();
    }
}
