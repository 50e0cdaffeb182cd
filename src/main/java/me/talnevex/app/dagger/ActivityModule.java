/*
 * Supplies a new KidStatsHolder and MainStatsHolder; the ActivityScope marks mean a component with
 * that scope keeps one of each.
 */
package me.talnevex.app.dagger;

import dagger.Provides;

import me.talnevex.app.managers.KidStatsHolder;
import me.talnevex.app.managers.MainStatsHolder;

@dagger.Module
public class ActivityModule {

    @Provides
    @ActivityScope
    KidStatsHolder provideKidStatsHolder(){
        return new KidStatsHolder();
    }

    @Provides
    @ActivityScope
    MainStatsHolder provideMainStatsHolder() {
        return new MainStatsHolder();
    }
}
