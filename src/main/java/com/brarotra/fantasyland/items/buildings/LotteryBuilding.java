/*
 * Lottery building item that adds a star effect, cannot be moved and reports itself as idle. A
 * click while its data is producing shows a free lottery countdown tip before the normal click
 * handling. Upgrade completion and help requests act only when the current level is the player's
 * city, and opening the building queues the lottery scene.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.LotteryScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

public class LotteryBuilding extends BuildingItem
{
	protected LotteryBuilding(GlobalType type, int itemId, CityScene scene)
	{
		super(type, itemId, scene);
		addListener(new StarEffect(this));
	}
	
	@Override
	public boolean isMovable()
	{
		return false;
	}
	
	@Override
	public boolean onClick()
	{
		// This tests the data's status, not getStatus(), which here returns Idle in every case.
		if (BuildingItem$Status.Producing.equals(getData().getStatus()))
		{
			HandlerActivity.postTask(new FreeLotteryTip(this));
		}
		
		// The base click runs whether or not the tip was posted, and its result is returned.
		return super.onClick();
	}

	@Override
	protected void onUpgradeFinished()
	{
		// When the level's key is not a city, the base upgrade behaviour is skipped entirely.
		if (DataManager.instance.isCity(world.getLevelData().getKey()))
		{
			super.onUpgradeFinished();
		}
	}
	
	@Override
	protected void onHelpRequested()
	{
		if (DataManager.instance.isCity(world.getLevelData().getKey()))
		{
			// The sprite's callback is a LotteryCallback, which demolishes this building when
			// triggered.
			uiManager.addItemSprite(R.array.altas1_freelottery, LotteryBuilding.this, new LotteryCallback(this));
		}
	}
	
	@Override
	public BuildingItem$Status getStatus()
	{
		return BuildingItem$Status.Idle;
	}
	
	@Override
	protected void demolish()
	{
		// No completion callback is passed with the demolish request.
		DataManager.instance.demolishBuilding(this, null);
	}
	
	@Override
	public void openActivity()
	{
		EventManager.instance.enqueue(new SceneChangeEvent(new LotteryScene(GlobalType.mojo.getId())));
	}
	
	@Override
	public void onTouchAction()
	{
		HandlerActivity.postDialog(306);
	}
}
