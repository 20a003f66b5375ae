/*
 * Handles the side-city button. It loads the player's second city into a new CityVisitingScene and
 * re-enables the screen's buttons. ReturnMenuScreen adds this button only when the player data has
 * a second city.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SideCityListener implements DragCallback
{
	final ReturnMenuScreen owner;
	SideCityListener(ReturnMenuScreen returnMenuScreen, PlayerData playerData) { owner = returnMenuScreen; city = playerData; }

	@Override
	public void onEvent(UiEvent uiEvent)
	{
		CityVisitingScene nextScreen = new CityVisitingScene(null, CityVisitingScene.class);
		// Key index 1 picks the second city. The player data is the one captured when onEnter made
		// the button, not the data current at press time.
		DataManager.instance.loadCity(HandlerActivity.getActiveActivity(), city.getCityKey(1), nextScreen);
		owner.buttonList.enableAll();
	}

	private final PlayerData city;
}
