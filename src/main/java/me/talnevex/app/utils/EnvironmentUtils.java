package me.talnevex.app.utils;

import android.content.Context;
import android.provider.Settings;

public class EnvironmentUtils {

    private static final String FIREBASE_TEST_LAB_SETTING = "firebase.test.lab";

    /**
     * Test Lab devices carry the system setting "firebase.test.lab" set to "true"; anywhere else
     * it is missing and this returns false.
     */
    public static boolean isInFirebaseTestLab(Context context) {
        String testLabSetting = Settings.System.getString(context.getContentResolver(),
                FIREBASE_TEST_LAB_SETTING);
        return "true".equals(testLabSetting);
    }
}
