/*
 * Places the alliance dock in the city scene and, while an unfinished alliance battle plan exists,
 * shows a battle-plan button over it on the CityScreen. The model depends on whether the level
 * data reports the dock open. refreshPlan adds or removes the button; it runs at construction and
 * on each SyncData event, but only while GameManager reports city building. A UI event on the
 * button goes to BattlePlanListener, and planView records whether a button is currently shown.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.building.BuildingButton;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.ui.DragCallback;

public class AllianceDock extends GameItem implements EventHandler
{
	/**
	 * Listens only for SyncData and is unregistered in onRelease.
	 */
	private EventRegistry eventListener;
	private BuildingButton planView;
	private CityScreen panelHost;
		
	public AllianceDock(CityScene world, CityScreen panelHost)
	{
		super(GlobalType.allidock, world);
		eventListener = new EventRegistry(this);
		// Must be assigned before initView, because refreshPlan returns early while panelHost is
		// null.
		this.panelHost = panelHost;
		
		initView();
		eventListener.add(EventType.SyncData);
		eventListener.registerAll();
	}

	@Override
	public void onEvent(Event e)
	{
		switch (e.getType())
		{
		case SyncData:
			if (GameManager.instance.isCityBuilding())
				refreshPlan();
			break;
		default:
			break;
		}
	}
	
	public void initView()
	{
		boolean activity = world.getLevelData().isDockOpen();
		int id = activity ? R.raw.alli_dock : R.raw.alli_dockbase;
		init(id, ThemeConfig.getModelId(0, world.getLevelType()), 4);
		// Re-applies the stored position to the model that init just loaded.
		setPosition(getPosition());
		
		if (GameManager.instance.isCityBuilding())
			refreshPlan();		
	}
	
	@Override
	protected void onRelease()
	{
		// Unregisters first so that no SyncData event can rebuild the button during release.
		eventListener.unregisterAll();
		if (planView != null && panelHost != null)
		{
			panelHost.removeItemSprite(this);
			planView = null;
		}
		
		super.onRelease();
	}
	
	private void refreshPlan()
	{
		if (panelHost == null)
			return;
		
		AllianceBattlePlan plan = DataManager.instance.getBattlePlan();
		if (plan != null && !plan.isFinished())
		{
			// The label strings are chosen only when the button is created, so an existing button
			// keeps them until it is removed.
			int stringsId = plan.isCountingDown() ? R.array.altas1_seawar : R.array.altas1_alli_inwar;
			// Keeps at most one button per dock.
			if (planView == null)
			{
				DragCallback callback = new BattlePlanListener(this, plan);				
				planView = panelHost.addItemSprite(stringsId, this, callback);				
			}
		}
		else if (planView != null)
		{
			panelHost.removeItemSprite(this);
			planView = null;
		}
	}
	
	@Override
	public void setPosition(float x, float y, float z)
	{
		super.setPosition(x, y, z);
		// Keeps the button's screen offset in step with the dock.
		if (planView != null)
			planView.refreshOffset(0, 1);
	}
	
	@Override
	public boolean isSelectable()
	{
		return false;
	}
	
}
