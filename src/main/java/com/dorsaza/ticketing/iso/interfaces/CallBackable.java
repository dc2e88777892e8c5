/*
 * Declares a single no-argument callback, onCallback, for notifying a caller.
 */
package com.dorsaza.ticketing.iso.interfaces;

public interface CallBackable {
    void onCallback();
}
