/*
 * UI command event queued by ShowHintTask; when processed it starts the hint grid panel's actions.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.war.WarGridPanel;
import com.brarotra.framework.events.UICommandEvent;

class HintEventTask extends UICommandEvent
{
    final ShowHintTask owner;
    private final WarGridPanel dialog;

    HintEventTask(ShowHintTask task, WarGridPanel warGridPanel)
    {
        owner = task;
        dialog = warGridPanel;
    }

    @Override
    public void run()
    {
        dialog.startActions();
    }

}
