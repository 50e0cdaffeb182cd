// Stand-in for me.toptas.fancyshowcase.FocusShape (FancyShowCaseView library, not served).
package me.toptas.fancyshowcase;

public enum FocusShape {
    ROUNDED_RECTANGLE
}
