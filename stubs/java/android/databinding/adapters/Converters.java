// Stand-in for the data binding runtime's Converters (colour int to ColorStateList).
package android.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {

    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
