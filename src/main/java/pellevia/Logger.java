/*
 * Prints tagged debug lines to standard output, gated by the tag and switch set in init.
 */
package pellevia;

public class Logger {
    private static String TAG;
    private static boolean enabled;

    public static void d(String message, Object... params) {
        // Throws even when logging is disabled, so init with a non-null tag must run first.
        if (TAG == null) {
            throw new IllegalStateException("Must call Logger.init() before using logger");
        } else if (!enabled) {
            return;
        }

        if (params != null) {
            // With no extra arguments params is an empty array, not null, so the message still
            // goes through String.format and a literal percent sign needs escaping.
            message = String.format(message, params);
        }

        System.out.println(TAG + " - " + message);
    }

    public static void init(String TAG, boolean enabled) {
        Logger.TAG = TAG;
        Logger.enabled = enabled;
    }
}
