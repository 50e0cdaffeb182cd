/*
 * Two callbacks telling an implementer to keep admin mode on or to turn it on.
 */
package me.talnevex.app.interfaces;

public interface OnAdminDoNotDisableListener {
    void doNotDisableAdminMode();
    void enableAdminMode();
}
