/*
 * Queued UI command that applies a slot's layout. slotLayout is read when the task runs, not when
 * it is queued, so any change made to the slot in between is what gets applied.
 */
package com.brarotra.fantasyland.dialog.war;

import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland.war.layout.LayoutSlot;

class SelectFormationTask extends UICommandEvent
{
    final SelectFormationClickListener listener;

    private final LayoutSlot formation;

    SelectFormationTask(SelectFormationClickListener listener, LayoutSlot formation)
    {
        this.listener = listener;

        this.formation = formation;
    }

    @Override
    public void run()
    {
        CityLayoutConfig.instance.applyLayout(formation.slotLayout);
    }
}
