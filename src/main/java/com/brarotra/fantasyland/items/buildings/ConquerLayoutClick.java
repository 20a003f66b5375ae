/*
 * Click callback that opens the layout preparation scene in conquer mode with the current user's
 * castle layout.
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

class ConquerLayoutClick implements DragCallback
{
    final BuildingStatusHandler owner;
    ConquerLayoutClick(BuildingStatusHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // The layout data is built from the player's own key and the castle layout that
        // DataManager holds for the player's army.
        PrepareLayoutData data = new PrepareLayoutData(PrepareLayoutData$LayoutType.ConquerLayout, DataManager.instance.getUserKey(),
                DataManager.instance.getPlayerData().getArmyData().getCastleLayout());
        // The scene change is queued rather than applied at once, and CityVisitingScene.class is
        // passed to the new scene as its last argument.
        EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(data, null, CityVisitingScene.class)));
    }
}
