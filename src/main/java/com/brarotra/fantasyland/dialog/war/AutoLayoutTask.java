/*
 * Queued UI command that calls applyLayout with null instead of a saved slot's layout; run never
 * reads the listener reference it keeps.
 */
package com.brarotra.fantasyland.dialog.war;

import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;

class AutoLayoutTask extends UICommandEvent
{
    final AutoLayoutClickListener listener;

    AutoLayoutTask(AutoLayoutClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        CityLayoutConfig.instance.applyLayout(null);
    }
}
