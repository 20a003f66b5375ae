/*
 * Listener state that owns a SeaMiniMap for the battle: update opens the map and hides the battle
 * panel and the commander's indicator, while onStart closes the map and restores both. Touch down
 * is passed on as a tap for the close button; moves, holds and releases all drag the camera
 * through the map.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.manipulation.BattleSeaManipulation;
import com.brarotra.fantasyland.ui.alliance.AllianceBattleUI;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.framework.gesture.TimedUpdate;

public class SeaMiniMapState extends TimedUpdate
{
	private SeaMiniMap miniMap;
	private AllianceBattleUI panel;
	private SeaBattle battle;

	public SeaMiniMapState(BattleSeaManipulation parentState, SeaBattle battle, AllianceBattleUI battlePanel)
	{
		this.battle = battle;
		miniMap = new SeaMiniMap(parentState, battle);
		panel = battlePanel;
	}

	@Override
	public void update()
	{
		miniMap.show();
		miniMap.setVisible(true);
		panel.setVisible(false);
		if (battle.getCommander() != null)
			battle.getCommander().getIndicator().setVisible(false);
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		miniMap.onTap(x, y);
	}

	@Override
	public void onTouchMove(float x, float y, long timeInterval)
	{
		miniMap.onDrag(x, y);
	}

	@Override
	public void onStart()
	{
		// hide starts the reversed scroll animation and clears the map's visible flag before the
		// sprite itself is hidden.
		miniMap.hide();
		miniMap.setVisible(false);
		panel.setVisible(true);
		if (battle.getCommander() != null)
			battle.getCommander().getIndicator().setVisible(true);
	}

	@Override
	public void onTouchUp(float x, float y, long timeInterval)
	{
		// Releasing the touch applies the final drag position as well, so the camera ends where
		// the finger lifted.
		miniMap.onDrag(x, y);
	}

	public void hideMap()
	{
		miniMap.hide();
	}

	@Override
	public void onTouchHold(float x, float y, long timeInterval)
	{
		miniMap.onDrag(x, y);
	}
}
