/*
 * Restricts an editable field to integers within two bounds by checking the text as it would look
 * after each edit.
 */
package me.talnevex.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
        private int min;
        private int max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Bounds may be given in either order; (10, 1) accepts the same values as (1, 10).
         */
        private boolean isInRange(int bound1, int bound2, int value) {
            return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            try {
                // The candidate value is the existing text with the replaced range
                // swapped for the new characters.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                int input = Integer.parseInt(result);
                // Returning null keeps the edit; with bounds 1 and 12, typing 5 after 1 makes 15,
                // which is rejected by returning the empty string. Results that are not integers,
                // including an emptied field, are rejected the same way.
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return "";
        }
}
