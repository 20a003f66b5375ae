/*
 * Alliance building that draws a tinted scrolling circle effect offset from its own position and
 * notifies its listeners whenever a SyncData event arrives. The constructor registers for that
 * event, and onRelease unregisters it before the base release runs. Detaching opens the alliance
 * entry in adventure mode on the normal map.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.ScrollingLayer;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;

public class AllianceBuilding extends ConditionalBuilding implements EventHandler {

	private EventRegistry eventDispatcher = new EventRegistry(this);
	private ScrollingLayer circleEffect = new ScrollingLayer();
	
	protected AllianceBuilding(GlobalType type, int id, CityScene cityScene) 
	{
		super(type, id, cityScene);
		
		circleEffect.init(R.raw.circledynamic, R.drawable.dymanicblue, -0.5f, -0.5f);
		circleEffect.setColor(0.2901961f, 0.15686275f, 0.14901961f, 1);
		circleEffect.setScale(0.8f);
		addListener(circleEffect);
		
		eventDispatcher.add(EventType.SyncData);
		eventDispatcher.registerAll();
	}
	
	@Override
	public void setPosition(float worldX, float worldY, float worldZ)
	{
		super.setPosition(worldX, worldY, worldZ);
		// Guards a call made during the superclass constructor, when the field initializer that
		// creates circleEffect has not yet run.
		if (circleEffect != null)
			circleEffect.setPosition(worldX + 0.2f, worldY + 3f, worldZ);
	}
	
	@Override
	public void onEvent(Event event) {
		switch(event.getType())
		{
		case SyncData:
			notifyListener();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onRelease() {
		eventDispatcher.unregisterAll();
		super.onRelease();
	}
	
	@Override
	protected void onDetach() 
	{
		AllianceBuildingItem.showAllianceEntry(this, AllianceBattlePlan.Mode.adventure, MapConfig.Mode.Normal);
	}
}
