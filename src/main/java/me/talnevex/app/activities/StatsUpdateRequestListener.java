package me.talnevex.app.activities;

/**
 * Implemented by screens that show statistics; called when the shown numbers have changed (for
 * example after fun time was edited) and must be read again.
 */
public interface StatsUpdateRequestListener {
    void statsUpdateRequest();
}
