/*
 * Runnable that calls setAwake(false) on the owning StopAtLimitConnector's body p when run.
 */
package com.cylazo.loonyrun.ai;

class SleepBodyTask implements Runnable {
    final StopAtLimitConnector parent;

    SleepBodyTask(StopAtLimitConnector stopAtLimitConnector) {
        this.parent = stopAtLimitConnector;
    }

    @Override
    public void run() {
        this.parent.p.setAwake(false);
    }
}
