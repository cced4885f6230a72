/*
 * Two-step work: PhasedTask calls prepare in the background and finish afterwards on the main
 * thread.
 */
package com.cylazo.loonyrun.util;

public interface Phase {
    public void prepare();
    public void finish();
}
