/*
 * Bundles what a control needs to show and react to one item: icon, name, description, stats and
 * click or touch callbacks. The static create methods fill it from the item's configuration, and
 * soldiers get a level-based name and a longer description.
 */
package com.brarotra.fantasyland.controls;

import android.graphics.Bitmap;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarriorDescriptions;
import com.brarotra.framework.ui.UiUtils;

public class ItemDescriptor
{
	public static ItemDescriptor create(GlobalType type, int index, ItemActionCallback onClick)
	{
		return create(type, index, null, onClick);
	}

	/**
	 * The name resource is a string array with the name at position 0 and the description at
	 * position 1. For soldiers, the stored level of that type picks the name and the base warrior
	 * description is appended. The descriptor is built with enabled passed as false, and it is
	 * locked when the configuration is marked not for sale.
	 */
	public static ItemDescriptor create(GlobalType type, int index, String extraText, ItemActionCallback onClick)
	{
		ItemConfig configRaw = ItemConfigs.INSTANCE.getConfigOf(type);
		String nameAndDescription[] = UiUtils.getStringArray(configRaw.nameResId);
		String name = nameAndDescription[0];
		String description = nameAndDescription[1];
		if (configRaw.type.isSoldier())
		{
			int level = DataManager.instance.getItemStore().getLevelOf(configRaw.type);
			name = ItemConfigs.getItemName(configRaw.type, level);
			description = description + WarriorDescriptions.instance.describeBase(configRaw.type);
		}
		ItemDescriptor descriptor = new ItemDescriptor(type, false, index, configRaw.getBitmap(), name, description, configRaw.createStats(), extraText, onClick, null);
		descriptor.locked = configRaw.notForSale;
		return descriptor;
	}

	public GlobalType type;
	public int index;
	public Bitmap icon;
	public String name;
	public String description;
	public String extraText;
	public ItemResourceBundle config;
	public ItemActionCallback onClick;
	public ItemActionCallback onLongClick;
	public ItemTouchCallback touchCallback;
	public String title;
	public boolean enabled;
	/**
	 * Package-private so that create sets it; other code reads it through isLocked.
	 */
	boolean locked;
	public boolean highlighted;

	public ItemDescriptor(GlobalType type, boolean enabled, int index, Bitmap icon, String name, String description, ItemResourceBundle config, String extraText, ItemActionCallback onClick, ItemActionCallback onLongClick)
	{
		this.type = type;
		this.index = index;
		this.icon = icon;
		this.name = name;
		this.description = description;
		this.config = config;
		this.extraText = extraText;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
		this.highlighted = enabled;
	}

	/**
	 * True only when extra text was supplied; the three-argument create leaves it null.
	 */
	public boolean hasExtraText()
	{
		return extraText != null;
	}

	public boolean isLocked()
	{
		return locked;
	}
}
