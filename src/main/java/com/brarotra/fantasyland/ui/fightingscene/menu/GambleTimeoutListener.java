/*
 * Countdown callback set in GambleMenu.createTimer; it posts a global GambleTimeout event and
 * leaves the response to its listeners.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GambleTimeoutListener implements DragCallback {
    final GambleMenu owner;

    GambleTimeoutListener(GambleMenu gambleMenu) {
        owner = gambleMenu;
    }

    @Override
    public void onEvent(UiEvent event) {
        EventManager.instance.post(EventType.GambleTimeout);
    }

}
