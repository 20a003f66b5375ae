/*
 * UI command that, when run, removes the army at the stored index from the shared data manager.
 * The index is fixed when the command is built, so it must still point at the same army when the
 * command runs.
 */
package com.brarotra.fantasyland.activities.castle;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.events.UICommandEvent;

class ArmyDeleteRunnable extends UICommandEvent
{
    final ArmyInCastleItem item;
    private final int index;

    ArmyDeleteRunnable(ArmyInCastleItem item, int index)
    {
        this.item = item;
        this.index = index;
    }

    @Override
    public void run()
    {
        DataManager.instance.removeArmy(index);
    }
}
