/*
 * Callbacks an implementer receives for a rightward or a leftward swipe.
 */
package me.talnevex.app.interfaces;

public interface OnSwipeListener {
    void onSwipeRight();
    void onSwipeLeft();
}
