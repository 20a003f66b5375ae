/*
 * UI command that, when the panel has a building, stores the building id under the key "b_k" and
 * queues a change to CityMovingScene; the panel is hidden either way.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.scenes.CityMovingScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.events.UICommandEvent;

class OpenSceneTask extends UICommandEvent
{
    final BuildingActionPanel owner;

    OpenSceneTask(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public void run()
    {
        if (owner.building != null)
        {
            // The id is stored before the scene change is queued, so it is already in place when
            // the queued event is handled.
            HandlerActivity.putValue("b_k", owner.building.getBuildingId());
            EventManager.instance.enqueue(new SceneChangeEvent(CityMovingScene.class));
        }
        owner.onHide();
    }
}
