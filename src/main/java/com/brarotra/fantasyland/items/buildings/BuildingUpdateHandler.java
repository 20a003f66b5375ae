/*
 * Applies a server response for a built building. It parses the "building" JSON into a
 * BuildingState, stores it on the item and in DataManager, and queues placement. It then shows
 * toasts chosen by building type, and finally either offers another placement of the same type or
 * switches to CityBuildingScene. If the "building" object is missing or invalid, the caught
 * exception ends the method before any of this runs.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BuildingUpdateHandler extends ResponseHandler
{
	/**
	 * Item this response applies to; its type and bounds drive every later choice in onResponse.
	 */
	final BuildingItem building;
	
	BuildingUpdateHandler(BuildingItem building)
	{
		this.building = building;
	}
	
	@Override
	public void onResponse(JSONObject jsonObject)
	{
		try
		{
			// Parsing comes first, so a JSONException here leaves the item, DataManager and event
			// queue untouched.
			BuildingState buildingState = new BuildingState();
			buildingState.loadJson(jsonObject.getJSONObject("building"));
			building.setData(buildingState);
			
			// Checked before the new state is stored, so zero means this is the first one
			final boolean firstTimeBuild = DataManager.instance.getBuildingCount(building.type) == 0;
			
			DataManager.instance.updateBuilding(buildingState);
			
			// Queued only after DataManager holds the new state; the task receives this handler,
			// which gives it the same building.
			EventManager.instance.enqueue(new PlaceBuildingTask(this));
			
			// Delay for the next posted toast; it grows by 2 after each post, so three toasts get
			// delays 0, 2 and 4.
			float nextPostTime = 0;
			switch(building.type)
			{
			case warehouse:
				ItemToastView.showToast(new TooltipInfo(R.drawable.bag_gold, UiUtils.getString2(R.string.warehouse_build)));
				break;
				
			case smithy:
				ItemToastView.showToast(new TooltipInfo(R.drawable.equip, UiUtils.getString2(R.string.smithy_build)));
				break;
				
			case shooting:
				ItemToastView.showToast(new TooltipInfo(R.drawable.equip, UiUtils.getString2(R.string.shooting_build)));
				break;
				
			case magic:
				ItemToastView.showToast(new TooltipInfo(R.drawable.equip, UiUtils.getString2(R.string.magic_build)));
				break;
				
			case cage:
				ItemToastView.showToast(new TooltipInfo(R.drawable.hero_attack, UiUtils.getString2(R.string.unlock_jail)));
				break;
				
			case tech_lab:
				ItemToastView.showToast(new TooltipInfo(R.drawable.icon_tech_lab, UiUtils.getString2(R.string.tech_lab_build)));
				break;

			case alli_warehouse:
			case alli_magicdoor:
			case alli_angel:
			case alli_tree:
			case alli_cage:
			case church:
			case war_temple:
			case gold_larger:
				// These types take their icon and text from the building's own config instead of
				// fixed resources.
				ItemConfig config = buildingState.getBuildingConfig();
				ItemToastView.showToast(new TooltipInfo(config.getIconId(), config.getDescription()));
				break;
				
				default:
					// Tree terrain breaks out here, so its upgrade products are never toasted; it
					// gets at most two toasts, at delays 0 and 2.
					if (building.type.isTreeTerrain())
					{
						config = buildingState.getBuildingConfig();
						if (config.hp > 0)
						{
							ItemToastView.postToast(new TooltipInfo(R.drawable.hp, UiUtils.getString2(R.string.enhance_castle)), nextPostTime);
							nextPostTime += 2;
						}
						if (config.carryOver > 0)
						{
							ItemToastView.postToast(new TooltipInfo(R.drawable.population, UiUtils.getString2(R.string.increase_population)), nextPostTime);
							nextPostTime += 2;
							
						}
						break;
					}
					
					// Only products that TooltipInfo.forType maps to a tooltip are posted, and
					// only those advance the delay or may trigger the tutorial.
					UpgradeConfig upgradeConfig = buildingState.getCurrentUpgrade();
					if (upgradeConfig != null && upgradeConfig.products != null)
					{
						final boolean isProduction = building.type.isProductionBuilding();
						for(ProductConfig productConfig : upgradeConfig.products)
						{
							TooltipInfo tooltipInfo = TooltipInfo.forType(productConfig.type);
							if (tooltipInfo != null)
							{
								ItemToastView.postToast(tooltipInfo, nextPostTime);
								nextPostTime += 2;
								
								if (firstTimeBuild && isProduction)
									building.showTutorialProduct(productConfig);
							}
						}
					}
					break;
			}
			
			// Offers another building of this type near the current bounds, except for stone_mine
			// and types whose config is notForSale.
			if (DataManager.instance.hasBuilding(building.type, true) && !building.type.equals(GlobalType.stone_mine)
					&& !ItemConfigs.INSTANCE.getConfigOf(building.type).notForSale)
			{
				IntRect anchor = DataManager.instance.getCityMap().findPlacement(building.type, building.bounds.left, building.bounds.top);
				if (anchor != null)
				{
					EventManager.instance.enqueue(new ShowItemEvent(building.type, anchor));
					// Returning skips the scene change, so only one of the two events is queued.
					return;
				}
			}
			EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
			
		}catch(JSONException e)
		{}
	}
}
