/*
 * Runs from the event queue and updates the panel's hero army, reaching the panel through the
 * RefreshCallback that queued it.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.events.UICommandEvent;

class RefreshTask extends UICommandEvent {

    RefreshTask(RefreshCallback refreshcallback) {
        super();
        owner = refreshcallback;
    }

    @Override
    public void run() {
        owner.panel.updateHeroArmy();
    }
    
    final RefreshCallback owner;
}
