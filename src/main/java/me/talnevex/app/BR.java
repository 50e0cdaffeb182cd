/*
 * Holds named int constants with consecutive values from 0 to 31, each a distinct identifier
 * referred to by its field name.
 */
package me.talnevex.app;

public class BR {
    /**
     * No two constants share a value, so each id maps back to exactly one name.
     */
    public static final int _all = 0;

    public static final int showSwitch = 1;

    public static final int year = 2;

    public static final int kid = 3;

    public static final int groupId = 4;

    public static final int boughtByDonate = 5;

    public static final int tracking = 6;

    public static final int trial = 7;

    public static final int consolidatedTime = 8;

    public static final int subscribed = 9;

    public static final int changeMinutes = 10;

    public static final int subsManager = 11;

    public static final int isDialog = 12;

    public static final int stats = 13;

    public static final int adminMode = 14;

    public static final int kidsManager = 15;

    /**
     * AppListAdapter and appListAdapter differ only in letter case, yet they are separate
     * constants with ids 16 and 27. Java names are case-sensitive, so using the wrong spelling
     * silently selects the other id.
     */
    public static final int AppListAdapter = 16;

    public static final int locked = 17;

    public static final int day = 18;

    public static final int androidId = 19;

    public static final int trackedManager = 20;

    public static final int settings = 21;

    public static final int version = 22;

    public static final int appsCount = 23;

    public static final int statsList = 24;

    public static final int kidViewModel = 25;

    public static final int month = 26;

    public static final int appListAdapter = 27;

    public static final int settingsManager = 28;

    public static final int viewModel = 29;

    public static final int serviceManager = 30;

    public static final int isAvatarChanged = 31;
}
