package me.talnevex.app.utils;

import me.talnevex.app.BuildConfig;

/**
 * Allows to set up separate environments for production and developer release.
 */
public class FlavorsUtil {

    /**
     * Only the developer flavor gets the flavor name appended.
     */
    public static String getAppIdWithSuffix() {
        // "me.talnevex.app.published" or "me.talnevex.app" for publish
        return isDeveloper()
             ? BuildConfig.APPLICATION_ID + "." + BuildConfig.FLAVOR
             : BuildConfig.APPLICATION_ID;
    }

    public static boolean isDeveloper() {
        return "developer".equals(BuildConfig.FLAVOR);
    }

    /**
     * Every flavor except "published", developer included, counts here.
     */
    public static boolean isNotProduction() {
        return !BuildConfig.FLAVOR.equals("published");
    }
}
