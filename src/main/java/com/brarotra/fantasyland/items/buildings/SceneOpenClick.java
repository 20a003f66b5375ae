/*
 * Click callback that opens a city visiting scene for one city of the player data it was built
 * with.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.framework.ui.UiEvent;

class SceneOpenClick implements com.brarotra.framework.ui.DragCallback
{
	final BuildingStatusHandler owner;
    private final PlayerData data;

    SceneOpenClick(BuildingStatusHandler owner, PlayerData data)
    {
        this.owner = owner;
        this.data = data;
    }

    @Override
	public void onEvent(UiEvent uiEvent)
	{
		// The scene is given null and its own class as arguments.
		CityVisitingScene scene = new CityVisitingScene(null, CityVisitingScene.class);
		// The city key comes from getCityKey(1) on the player data given at construction, and the
		// active activity is looked up at click time.
		DataManager.instance.openScene(HandlerActivity.getActiveActivity(), data.getCityKey(1), scene);
	}
}
