/*
 * Champion layout screen. Its fighting scene is a ChampionController created on first show.
 * onFinish runs the base finish, then sends the layout's segments as JSON in a champion attack
 * request. The Init state and joined flag are read before sending, so the callback's toast
 * reflects them as they were at that moment.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.WarManager;

public class ChampionPrepare extends PrepareLayoutState
{		
	public ChampionPrepare(WarManager warManager, PrepareLayoutData layoutData) {
		super(warManager, layoutData);
	}

	@Override
	protected void showFightingScene()
	{
		// Created only once; later shows just clear the current selection.
		if (fightScene == null)
		{
			fightScene = new ChampionController(this, layoutView, this);
			warManager.addFightingHud(fightScene);
			fightScene.reset();
		}
		else
			fightScene.clearSelection();
		showSideTitle();
		fightScene.refreshButtons();
	}

	@Override
	public void onFinish() 
	{
		super.onFinish();
		boolean isInit = ChampionConfig.instance.getSettings().getState() == ChampionConfig.State.Init;
		boolean isJoined = ChampionConfig.instance.getSettings().isJoined();
		ResponseHandler callback = new ChampionJoinCallback(this, isInit, isJoined);
		ServerRequest.championAttack(layoutData.layout.segmentsToJson(), callback).start();
	}
}
