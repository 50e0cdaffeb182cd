/*
 * Orders package names by the name of their AppItem from AppListManager, with packages lacking an
 * item placed last; the manager field is injected in the constructor.
 */
package me.talnevex.app.collections;

import autodagger.AutoInjector;

import java.util.Comparator;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.models.AppItem;

@AutoInjector(App.class)
public class AppLabelComparator implements Comparator<String> {
    @Inject
    AppListManager mAppListManager;

    public AppLabelComparator() {
        // Fills mAppListManager here, so it is set before any compare call can use it.
        App.getAppComponent().inject(this);
    }

    @Override
    public int compare(String package1, String package2) {

        AppItem appItem1 = mAppListManager.getAppItem(package1);
        AppItem appItem2 = mAppListManager.getAppItem(package2);

        // A package with no AppItem sorts after every package that has one.
        if (appItem1 != null && appItem2 != null) {
            String label1 = appItem1.getName();
            String label2 = appItem2.getName();

            // String.compareTo is case-sensitive and compares UTF-16 code units, so "Zoo" sorts
            // before "apple".
            return label1.compareTo(label2);
        } else if (appItem1 != null) return -1;
        else if (appItem2 != null) return 1;
        else return 0;
    }
}
