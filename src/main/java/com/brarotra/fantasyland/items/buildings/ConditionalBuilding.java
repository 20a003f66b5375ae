/*
 * Building whose selection, placement, upgrade and interaction are gated on the data manager
 * reporting the alliance feature as open. isAvailable is the single check: canUpgrade,
 * hasUpgradeConfig and isInteractable require both it and the inherited result, while
 * isSelectable2 and canPlace return it alone. Level values come from the config theme's unit for
 * the given level.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;

public class ConditionalBuilding extends BuildingItem {

	protected ConditionalBuilding(GlobalType type, int id, CityScene cityScene) 
	{
		super(type, id, cityScene);
	}
	
	@Override
	public boolean isSelectable2()
	{
		return isAvailable();
	}
	
	@Override
	public boolean isInteractable()
	{
		return isAvailable() && super.isInteractable();
	}
	
	public boolean isAvailable() 
	{
		return DataManager.instance.isAllianceOpen();
	}
	
	@Override
	protected int getLevelValue(ItemConfig config, int level) 
	{
		return config.theme.getUnitForLevel(level);
	}
	
	@Override
	public boolean canUpgrade()
	{
		return isAvailable() && super.canUpgrade();
	}
	
	@Override
	public boolean hasUpgradeConfig() 
	{
		return isAvailable() && super.hasUpgradeConfig();
	}
	
	@Override
	public boolean canPlace()
	{
		return isAvailable();
	}
}
