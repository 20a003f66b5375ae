/*
 * UI command event that, when run, posts a Cancel event through EventManager.instance.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.UICommandEvent;

class CancelEventTask extends UICommandEvent {
    final DismissListener           outer;

    CancelEventTask(DismissListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        EventManager.instance.post(EventType.Cancel);
    }

}
