/*
 * Progress for the supply ring item. It always reports complete with a full scale of 1, and it
 * keeps the panel that created it.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.ui.Progress;

class SupplyListener implements Progress
{
    final ForceActionPanel owner;

    SupplyListener(ForceActionPanel panel)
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
        return 1f;
    }
}
