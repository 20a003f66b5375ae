/*
 * Progress for the building-check ring item. It always reports complete with a fixed scale of 0.3,
 * and it keeps the panel that created it.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.ui.Progress;

class BuildingCheckListener implements Progress
{
    final ForceActionPanel owner;

    BuildingCheckListener(ForceActionPanel panel)
    {
        owner = panel;
    }

    @Override
    public boolean isComplete()
    {
        return true;
    }

    @Override
    public float getScale()
    {
        return 0.3f;
    }
}
