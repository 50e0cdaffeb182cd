/*
 * Hosts the subscription fragment in a single container. onCreate inflates the layout, injects
 * through the activity subcomponent, binds views, then places a new fragment.
 */
package me.talnevex.app.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.fragments.landing.SubscriptionFragment;

/**
 * Hosts the subscription screen outside the landing. The fragment finishes this activity and
 * opens the main screen once a subscription is bought.
 */
@AutoInjector(ActivitySub.class)
public class SubscriptionActivity extends BaseActivity {

    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // Injection runs after setContentView; the bound container is not read in this class.
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);
        // Butter Knife binding must follow setContentView, since it looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        // savedInstanceState is not checked, so after a recreation the fragment the system
        // restored is replaced by a new one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, SubscriptionFragment.newInstance())
                .commit();
    }
}
