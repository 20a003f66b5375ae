/*
 * Click callback that opens the layout preparation scene in DefenceForFriend mode, keyed to the
 * current user's own key.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class DefenceForFriendClick implements DragCallback
{
    final BuildingStatusHandler owner;
    DefenceForFriendClick(BuildingStatusHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // Unlike DefenceLayoutRun, this runs no room or hero checks, and the layout data carries
        // DataManager's user key rather than a passed name.
        PrepareLayoutData data = new PrepareLayoutData(PrepareLayoutData$LayoutType.DefenceForFriend, DataManager.instance.getUserKey(), DataManager.instance.getPlayerData().getArmyData().getCastleLayout());
        // The scene change is queued, so it takes effect when the event manager processes its
        // queue.
        EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(data, null, CityVisitingScene.class)));
    }
}
