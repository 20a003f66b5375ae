/*
 * Callback for the cancel button: it posts a Cancel event on the global event manager and then
 * re-enables every button in the panel's group.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CancelButtonListener implements DragCallback
{
    final BattleReplayPanel panel;

    CancelButtonListener(BattleReplayPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        EventManager.instance.post(EventType.Cancel);
        // This keeps the panel's controls usable after the press.
        panel.buttonGroup.enableAll();
    }
}
