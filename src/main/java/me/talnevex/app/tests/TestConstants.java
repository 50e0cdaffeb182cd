/*
 * Fixed package names, timeout, PIN, user name, kid id and candidate apps; TEST_KID_ID and
 * TEST_PARENT_PIN seed the in-memory database and settings objects.
 */
package me.talnevex.app.tests;

public interface TestConstants {

    String FC_PKG_NAME = "me.talnevex.app";
    String PACKAGE_INSTALLER = "com.android.packageinstaller";
    String SETTINGS_PACKAGE = "com.android.settings";
    int LAUNCH_TIMEOUT = 5000;
    String TEST_PARENT_PIN = "3333";
    String TEST_USER_NAME = "FC Test user";
    int TEST_KID_ID = 23242;
    /**
     * Order matters, because TestUtils takes the first three installed entries in this order.
     */
    String[] TEST_APPS_LIST = {
            "com.android.chrome",
            "com.android.gallery3d",
            "com.android.mms",
            "com.google.android.youtube",
            "com.android.calculator2",
            "com.google.android.apps.maps",
            "com.google.android.music",
            "com.google.android.gm",
            "com.google.android.apps.photos",
    };
}
