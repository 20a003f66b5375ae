/*
 * Pairs a bitmap with text for tooltips and builds such pairs from item configs. Each factory
 * looks up an ItemConfig, takes its bitmap and formats a string resource with the item's name or
 * level. Soldier items use the army's current soldier level for their name. Extra text is joined
 * with an HTML line break, so the text can carry HTML markup.
 */
package com.brarotra.fantasyland.controls;

import android.graphics.Bitmap;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

/**
 * This stores an icon and the text shown with it.
 */
public class TooltipInfo
{
	public Bitmap icon;
	public String text;

	public TooltipInfo(int iconDrawable, String text)
	{
		// Loads the bitmap for the drawable id through ResourceManager.
		this(ResourceManager.instance.getBitmap(iconDrawable), text);
	}

	public TooltipInfo(Bitmap icon, String text)
	{
		this.icon = icon;
		this.text = text;
	}

	public TooltipInfo(String text)
	{
		this((Bitmap) null, text);
	}

	/**
	 * Formats the string resource with the item name as its only argument.
	 */
	static TooltipInfo create(ItemConfig item, int stringResource)
	{
		String name = item.getName();
		return new TooltipInfo(item.getBitmap(), UiUtils.formatResource(stringResource, name));
	}

	public static TooltipInfo enhanceCastleInfo()
	{
		// Assumes a castle config exists, since getConfigOf's result is used without a null check.
		ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(GlobalType.castle);
		return new TooltipInfo(config.getBitmap(), UiUtils.getString(R.string.enhance_castle));
	}

	public static TooltipInfo enhanceHeroInfo()
	{
		GlobalType heroType = DataManager.instance.getArmy().getHeroType();
		ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(heroType);
		return new TooltipInfo(config.getBitmap(), UiUtils.getString(R.string.enhance_hero));
	}

	public static TooltipInfo forProduce(GlobalType type, int quantity, String extraInfo)
	{
		ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(type);
		String name = null;
		// A soldier's name depends on the army's current level for that soldier type, so the text
		// changes as the soldier levels up.
		if (config.type.isSoldier())
		{
			int level = DataManager.instance.getArmy().getSoldierLevel(config.type);
			name = ItemConfigs.getItemName(config.type, level);
		}
		else
		{
			name = config.getName();
		}

		String text = UiUtils.formatResource(R.string.produce_info, name, Integer.toString(quantity));
		// Extra info is appended after an HTML line break; null adds nothing.
		if (extraInfo != null)
			text += "<br/>" + extraInfo;
		return new TooltipInfo(config.getBitmap(), text);
	}

	public static TooltipInfo forType(GlobalType type)
	{
		ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(type);
		// Unknown types yield null rather than a tooltip.
		if (config == null)
			return null;

		// Buildings are checked before soldiers, and anything else is treated as a product.
		if (type.isBuilding())
			return unlockBuildingInfo(config);
		if (type.isSoldier())
			return unlockSoldierInfo(config);
		return unlockProductInfo(config);
	}

	public static TooltipInfo forUpgrade(GlobalType type, int toLevel)
	{
		ItemConfig upgradeItem = ItemConfigs.INSTANCE.getConfigOf(type);
		String text;
		// Upgraded soldiers show a reborn message naming the base soldier and the new level's
		// name; other items show their name and target level.
		if (type.isUpgradedSoldier())
		{
			String baseName = ItemConfigs.INSTANCE.getDisplayName(type.getBase().getId());
			String toName = ItemConfigs.getItemName(upgradeItem.type, toLevel);
			text = UiUtils.formatResource(R.string.reborn_info, baseName, toName);
		}
		else
		{
			String name = upgradeItem.getName();
			text = UiUtils.formatResource(R.string.upgrading_info, name, Integer.toString(toLevel));
		}

		return new TooltipInfo(upgradeItem.getBitmap(), text);
	}

	public static TooltipInfo moreQuantityInfo(ItemConfig item)
	{
		return create(item, R.string.more_quantity_building);
	}

	public static TooltipInfo unlockBuildingInfo(ItemConfig item)
	{
		return create(item, R.string.unlock_building);
	}

	public static TooltipInfo unlockProductInfo(ItemConfig item)
	{
		return create(item, R.string.unlock_product);
	}

	public static TooltipInfo unlockSoldierInfo(ItemConfig item)
	{
		return create(item, R.string.unlock_soldier);
	}

	public static TooltipInfo upgradeUnlockInfo(ItemConfig item)
	{
		return create(item, R.string.upgrade_unlock_building);
	}

}
