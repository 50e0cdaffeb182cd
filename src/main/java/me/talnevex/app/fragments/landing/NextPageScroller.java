/*
 * Lets a caller ask for a move to the next page through a single method, scrollNext.
 */
package me.talnevex.app.fragments.landing;

public interface NextPageScroller {

    void scrollNext();
}
