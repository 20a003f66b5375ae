/*
 * Runnable attached to the drag hint message; when run, it enqueues a HintEventTask on the
 * EventManager so the panel's actions start from the event queue.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.war.WarGridPanel;
import com.brarotra.framework.events.EventManager;

class ShowHintTask
    implements Runnable
{
    final SingleDragState state;
    private final WarGridPanel dialog;

    ShowHintTask(SingleDragState state, WarGridPanel warGridPanel)
    {
        this.state = state;
        dialog = warGridPanel;
    }

    @Override
    public void run()
    {
        EventManager.instance.enqueue( new HintEventTask( this, dialog));
    }

}
