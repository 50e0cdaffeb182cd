package me.talnevex.app.managers;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.models.KidViewModel;

/**
 * Stores a kid and its app sessions through the app's own singletons, as onboarding and tracking
 * store them.
 */
public final class KidStatsData {

    private final KidsManager mKidsManager;
    private final RealmDbHelper mDbHelper;

    public KidStatsData() {
        MainStatsHolder holder = new MainStatsHolder();
        mKidsManager = holder.mKidsManager;
        mDbHelper = holder.mAppStatsManager.mDbHelper;
    }

    /** As onboarding adds the first profile. */
    public int addKid(String name) {
        KidViewModel kid = new KidViewModel();
        kid.setCardBackgroundId(mKidsManager.getRandomBgID());
        kid.setIsCustomAvatar(false);
        kid.setPresetAvatarName(mKidsManager.getRandomPresetAvatarName());
        kid.setName(name);
        kid.setSaved(true);
        mKidsManager.addKid(kid, false);
        return kid.getId();
    }

    /** As tracking stores a session of a tracked app (group 1 fun, 2 educational). */
    public void addSession(int kidId, String pkg, int group, long start, long stop) {
        mDbHelper.addToDb(pkg, group, pkg);
        mDbHelper.addSession(pkg, group, start, stop, kidId, 1f);
    }

    public RealmDbHelper db() {
        return mDbHelper;
    }
}
