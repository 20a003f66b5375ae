/*
 * Runs the arena layout screen. start loads the saved arena map ids into the layout view, and
 * createOverlay installs an ArenaController whose start-battle action calls onFinish. onFinish
 * stores the current unit counts as the arena layout, then either requests the fights at once or
 * stores the layout data under "arena" and posts dialog 403.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.battle.ArenaLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;

public class ArenaPrepareLayout extends BasePrepareWar
{

	public ArenaPrepareLayout(WarManager warManager, PrepareLayoutData layoutData)
	{
		super(warManager, layoutData);
	}

	/**
	 * Copies the opponent list into an array of the same size. A revenge layout goes through
	 * requestFight and any other through requestBatchFight; an empty list passes an empty array.
	 */
	public static void launchArena(ArenaLayoutData layoutData)
	{
		ArrayList<String> opponents = layoutData.opponents;
		String[] accounts = new String[opponents.size()];
		opponents.toArray(accounts);
		if (layoutData.isRevenge)
			ArenaActivity.requestFight(accounts);
		else
			ArenaActivity.requestBatchFight(accounts);
	}
	
	@Override
	public void start() 
	{
		super.start();
		
		warManager.getWarField().setBackground(layoutData.layoutType.getBackgroundRes(), false, R.array.altas3_setarmy);

		// When no arena layout is saved, startBattle is skipped and the view starts without
		// restored positions.
		Integer[] mapIds = CityLayoutConfig.instance.getArenaLayout();
		if (mapIds != null)
			layoutView.startBattle(mapIds);
	}
	
	@Override
	protected void setupArmies() {
		// The confirm button stays hidden because confirmation comes from ArenaController's
		// start-battle action, which calls onFinish.
		fightScene.setConfirmVisible(false);
	}
	
	@Override
	protected void createOverlay() {
		layoutView.loadHeroArmy(heroInType, null);
		fightScene = new ArenaController(this, layoutView);
		warManager.addFightingHud(fightScene);
		fightScene.reset();
	}

	@Override
	public void onFinish() 
	{
		CityLayoutConfig.instance.setArenaLayout(warManager.getItemManager().getUnitCounts(true));
		// The value is read back after storing it; when the config holds no layout, nothing is
		// launched and no dialog is posted.
		if (CityLayoutConfig.instance.getArenaLayout() != null)
		{
			if (ConfigManager.instance.isAutoArenaNotifyEnabled())
				launchArena((ArenaLayoutData)layoutData);
			else
			{
				HandlerActivity.putValue("arena", (ArenaLayoutData)layoutData);
				HandlerActivity.postDialog(403);
			}
		}
	}
}
