/*
 * Shows the tech upgrades a building offers as a scrolling gallery, with static helpers that turn
 * tech effect values into display text. onCreate resolves the building and returns early if there
 * is none. Otherwise it reads the mode, sets the title and level note, then builds the gallery.
 * buildTechItems turns each product config that matches the mode into a descriptor. Each
 * descriptor carries either an error message, or a cost and an upgrade click listener, depending
 * on tech level, building level and player level.
 */
package com.brarotra.fantasyland.activities.tech;

import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AdvTechConfig;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.controls.BoardItemGrid;
import com.brarotra.fantasyland.controls.ItemDescriptor;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class TechActivity extends BasicLayoutActivity {
	public static String formatPercent(float value) {
		// The value is a fraction, so 0.125 is multiplied to 12.5 and shown as "12.5%".
		return String.format("%1$.1f%%", value * 100);
	}

	public static String formatEffectById(int typeId, float effect) {
		GlobalType type = GlobalType.fromId(typeId);
		return type != null ? formatEffectOfType(type, effect) : null;
	}

	public static String formatProductEffect(ProductConfig product) {
		return product != null ? formatEffectOfType(product.type, product.effect) : null;
	}

	public static String formatEffectOfType(GlobalType type, float effect) {
		// Wall and hero HP effects are truncated to whole numbers (150.7 gives "150"), and attack,
		// armor and auto-HP keep one decimal. Every other type is shown as a percentage.
		switch (type) {
		case tech_wallhp:
		case tech_herohp:
			return Integer.toString((int) effect);
		case tech_heroattack:
		case tech_heroArmor:
		case tech_heroAutohp:
			return String.format("%.1f", effect);
		default:
			return formatPercent(effect);
		}
	}

	public static String formatConfigEffect(GlobalType type, ProductConfig productConfig) {
		// A missing product config is shown as a zero effect rather than null.
		return formatEffectOfType(type, productConfig != null ? productConfig.effect : 0);
	}

	/**
	 * Mode read from the "type" extra, which picks advanced techs when it is 2.
	 */
	private int mode;
	private BuildingItem item;
	private BoardItemGrid itemGrid;
	private Gallery gridView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BuildingItem building = getBuilding();
		if (building == null)
			return;

		// With no "type" value the default of 1 selects the basic techs.
		mode = HandlerActivity.takeInt("type", 1);

		ItemConfig buildingConfig = building.getConfig();
		inflateContentWithTitle(R.layout.tech_view, ItemConfigs.INSTANCE.getDisplayName(buildingConfig.type.getId()));

		TextView levelNote = (TextView) findViewById(R.id.level_note_text);
		int level = building.getLevelRequirement();
		if (level > DataManager.instance.getPlayerLevel()) {
			// The note shows the requirement plus one, so a requirement of 9 reads as level 10.
			level += 1;
			levelNote.setText(UiUtils.formatResource(R.string.building_level_note, Integer.toString(level)));
			levelNote.setVisibility(View.VISIBLE);
		}

		setupGallery(R.id.gallery);
	}

	private void setupGallery(int resId) {
		ItemDescriptor[] items = buildTechItems();
		itemGrid = new BoardItemGrid(this);
		gridView = (Gallery) findViewById(resId);
		gridView.setOnItemClickListener(new TechGridItemListener(this));
		itemGrid.setItems(items);
		gridView.setAdapter(itemGrid);
		// The gallery is only flung when it holds more than four items.
		if (items.length > 4)
			com.brarotra.fantasyland.ui.UiUtils.flingGallery(gridView);
	}

	private ItemDescriptor[] buildTechItems() {
		BuildingItem building = getBuilding();
		ProductConfig[] productConfigs = filterConfigsByMode(building);
		ItemDescriptor[] items = new ItemDescriptor[productConfigs.length];
		for (int i = 0; i < items.length; i++) {
			GlobalType type = productConfigs[i].type;
			ItemConfig itemConfig = ItemConfigs.INSTANCE.getConfigOf(type);
			int currentLevel = DataManager.instance.getTechData().getTechLevel(type);
			String errorMsg = null;
			ItemResourceBundle bundle = null;
			TechUpgradeListener click = null;
			ProductConfig previousConfig = null;
			// The shown effect comes from the upgrade one level below the current tech level. At
			// tech level 0 this asks for level -1, and a null result makes the description show a
			// zero effect.
			UpgradeConfig previousUpgradeConfig = building.getData().getUpgradeConfig(currentLevel - 1);
			if (previousUpgradeConfig != null)
				previousConfig = previousUpgradeConfig.findProduct(type);

			// With 5 level entries and tech level 5 the tech is at maximum. A tech level above the
			// building's level instead asks for the building to reach tech level plus one.
			if (building.getData().getLevelCount() <= currentLevel)
				errorMsg = UiUtils.getString2(R.string.upgrade_max);
			else if (currentLevel > building.getData().getLevel())
				errorMsg = UiUtils.formatResource(R.string.please_upgrade_building, currentLevel + 1 + "");
			else {
				UpgradeConfig upgradeConfig = building.getData().getUpgradeConfig(currentLevel);
				ProductConfig newProduct = upgradeConfig.findProduct(type);
				int levelReq = newProduct.getAdjustedLimit();
				// With an adjusted limit of 10, levelReq becomes 9. A player at level 8 sees "10"
				// in the message, while a player at level 9 may upgrade.
				levelReq -= 1;
				if (levelReq > DataManager.instance.getPlayerLevel())
					errorMsg = UiUtils.formatResource(R.string.upgrade_not_enough_level, (levelReq + 1) + "");
				else {
					// Only this branch sets a cost and click listener, so every blocked tech gets
					// a message and no action.
					bundle = newProduct.cost;
					click = new TechUpgradeListener(this, type);
				}
			}

			// Entry 0 of the name array is the title and entry 1 is a template whose first
			// argument takes the green-wrapped effect.
			String[] strings = UiUtils.getStringArray(itemConfig.nameResId);
			String description = type.isAdvTech() ? AdvTechConfig.instance.getTechDescription(type, currentLevel)
					: UiUtils.fillArg0(strings[1], com.brarotra.fantasyland.ui.UiUtils.wrapGreen(formatConfigEffect(type, previousConfig)));
			String title = com.brarotra.fantasyland.ui.UiUtils.appendLevel(strings[0], currentLevel);
			ItemDescriptor item = new ItemDescriptor(itemConfig.type, false, 0, itemConfig.getBitmap(), title, description, bundle, errorMsg, click, null);
			// Items stay enabled even when blocked, so the error message can still be shown.
			item.enabled = true;
			items[i] = item;
		}
		return items;
	}

	private ProductConfig[] filterConfigsByMode(BuildingItem building) {
		LinkedList<ProductConfig> filtered = new LinkedList<ProductConfig>();
		ProductConfig[] productConfigs = building.getData().getProductConfigs();
		// mode 2 lists the advanced techs, any other mode the basic ones
		boolean isAdvTech = mode == 2;
		for (ProductConfig productConfig : productConfigs) {
			boolean shouldAdd = productConfig.type.isAdvTech() == isAdvTech;
			if (shouldAdd)
				filtered.add(productConfig);
		}

		ProductConfig[] ret = new ProductConfig[filtered.size()];
		filtered.toArray(ret);
		return ret;
	}

	BuildingItem getBuilding() {
		// The building is looked up once and cached in the field, so later calls reuse it.
		if (item == null)
			item = ErrorDialogs.getBuildingItem(this);
		return item;
	}
}
