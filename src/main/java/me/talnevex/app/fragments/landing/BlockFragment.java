/*
 * Shows a static landing page inflated from fragment_block_landing. onCreate injects dependencies
 * through a new activity subcomponent before any view exists. onCreateView inflates and binds the
 * layout, and each selection runs the base handling and then enableSwipeLeft with no condition.
 */
package me.talnevex.app.fragments.landing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import autodagger.AutoInjector;

import butterknife.ButterKnife;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;

@AutoInjector(ActivitySub.class)
public class BlockFragment extends BaseLandingFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing true would attach it twice.
        View view = inflater.inflate(R.layout.fragment_block_landing, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        enableSwipeLeft();
    }

}
