/*
 * Delivers an AllianceInfo to the list control's callback when run.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceInfo;

class AllianceListControlNotifyTask implements Runnable {
    final AllianceListControl control;

    private final AllianceInfo info;

    AllianceListControlNotifyTask(AllianceListControl control, AllianceInfo info) {
        this.control = control;
        this.info = info;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, not when it is built, so a callback set or
        // cleared in between applies. A null callback makes the run do nothing.
        if (control.callback != null)
            control.callback.onInfo(info);
    }
}
