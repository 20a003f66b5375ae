/*
 * Load-mode click on a slot that holds a type. It queues a SelectFormationTask for that slot on
 * EventManager and closes the choose dialog at once, so the layout is applied later from the event
 * queue.
 */
package com.brarotra.fantasyland.dialog.war;

import android.view.View;

import com.brarotra.fantasyland.war.layout.LayoutSlot;
import com.brarotra.framework.events.EventManager;

class SelectFormationClickListener implements View.OnClickListener
{
    final FormationChooseDialog dialog;

    private final LayoutSlot formation;

    SelectFormationClickListener(FormationChooseDialog dialog, LayoutSlot formation)
    {
        this.dialog = dialog;

        this.formation = formation;
    }

    @Override
    public void onClick(View v)
    {
        EventManager.instance.enqueue(new SelectFormationTask(this, formation));
        dialog.cancel();
    }
}
