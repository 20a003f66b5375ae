/*
 * Tries to place the alliance door on the player's map. On success it closes the join dialog,
 * switches to the city planning scene and then queues an event to show the door at the found
 * rectangle. With no room it shows a not-enough-space toast.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityPlanningScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.math.IntRect;

class JoinAllianceConfirmTask implements Runnable
{
    final JoinAllianceClickListener parent;

    JoinAllianceConfirmTask(final JoinAllianceClickListener p)
    {
        parent = p;
    }

    @Override
    public void run()
    {
        PlayerData2 data = DataManager.instance.getPetSkills();
        // span is half the map size; for a map size of 40 the placement search gets 19 and -20.
        int span = data.getMapSize() / 2;
        IntRect rect = data.findPlacement(GlobalType.alli_door, span - 1, -span);
        if (rect != null)
        {
            parent.dialog.dismiss();
            EventManager.instance.enqueue(new SceneChangeEvent(CityPlanningScene.class));
            // The show event is queued with a 0.1 delay so it follows the scene change queued just
            // above.
            EventManager.instance.enqueueDelayed(new ShowItemEvent(GlobalType.alli_door, rect), 0.1f);
        }
        else
            UiUtils.showResourceToast(R.string.not_enough_space, true);
    }
}
