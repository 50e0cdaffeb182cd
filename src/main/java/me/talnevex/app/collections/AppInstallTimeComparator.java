/*
 * Orders package names by the install time AppListManager has cached for each, earliest first; the
 * manager is injected from the app component inside the constructor.
 */
package me.talnevex.app.collections;

import autodagger.AutoInjector;

import java.util.Comparator;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.AppListManager;

@AutoInjector(App.class)
public class AppInstallTimeComparator implements Comparator<String> {
    @Inject
    AppListManager mAppListManager;

    public AppInstallTimeComparator() {
        App.getAppComponent().inject(this);
    }

    @Override
    public int compare(String package1, String package2) {

        long installTime1 = mAppListManager.getCachedInstallTime(package1);
        long installTime2 = mAppListManager.getCachedInstallTime(package2);
        // Long.compareTo keeps the sign right where subtracting two longs could overflow; equal
        // times give 0.
        return Long.valueOf(installTime1).compareTo(installTime2);
    }
}
