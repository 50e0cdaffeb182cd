/*
 * Single callback asking the implementer to make its toolbar transparent or opaque.
 */
package me.talnevex.app.interfaces;

public interface ToolbarTrasparancyListener {
    void setTransparentToolbar(boolean isTransparent);
}
