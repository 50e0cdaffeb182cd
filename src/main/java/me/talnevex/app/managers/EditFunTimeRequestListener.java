/*
 * Single-method callback that receives a kid id.
 */
package me.talnevex.app.managers;

public interface EditFunTimeRequestListener {
    void editFunTimeRequest(int kidId);
}
