/*
 * Starts the level that an unlocked AdventureLevelItem was configured with, through
 * SelectLevelActivity.startLevel.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.activities.adventure.SelectLevelActivity;

class OpenLevelTask implements Runnable
{
    final AdventureLevelItem owner;

    OpenLevelTask(AdventureLevelItem owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        SelectLevelActivity.startLevel(owner.level.packedKey);
    }
}
