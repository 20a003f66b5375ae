/*
 * Shows the happy reaction on a building and then continues with a caller-supplied follow-up.
 * HappyCallback queues this task, and no server data reaches it. When it runs, the smoke effect is
 * started before the optional Runnable.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.buildings.ChimneySmokeEffect;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.fantasyland_cn.uc.R;

class HappyAnimationTask extends UICommandEvent
{
    final HappyCallback happy;
    private final BuildingItem building;
    private final Runnable callback;

    HappyAnimationTask(HappyCallback outer, BuildingItem building, Runnable callback)
    {
        this.happy = outer;
        this.building = building;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        new ChimneySmokeEffect(building, R.array.altas1_happy);
        // The follow-up is optional, and a null callback simply ends the task after the effect.
        if (callback != null)
            callback.run();
    }
}
