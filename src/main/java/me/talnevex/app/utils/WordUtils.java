/*
 * Text helpers: email checking against Android's built-in address pattern, camel case to
 * underscore form, and counting one character.
 */
package me.talnevex.app.utils;

import android.text.TextUtils;
import android.util.Patterns;

import org.apache.commons.lang3.StringUtils;

public class WordUtils {

    /**
     * Null and empty strings are not valid.
     */
    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Example: "WellcomeFragment" gives "wellcome_fragment".
     */
    public static String camelToUnderscore(String camelCase) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < camelCase.length(); i++) {
            char c = camelCase.charAt(i);
            // Each uppercase letter gets an underscore before it except at the start, so "AB"
            // gives "a_b"; digits and other characters pass through unchanged.
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    builder.append('_');
                }
                builder.append(Character.toLowerCase(c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * A null string has no matches.
     */
    public static int countMatches(String str, char ch) {
        return StringUtils.countMatches(str, ch);
    }
}
