/*
 * Builds the dialog that previews a building's next upgrade: its cost, a warning when the upgrade
 * is not yet allowed, and a table of icon-and-text rows describing what changes. The constructor
 * looks up the views, so it must run before setBuilding fills them. setBuilding sets the confirm
 * button, warning, title and price, then passes the current and next upgrade configs to
 * getUpgradeInfos. That method picks one of several static builders by building type, and each
 * builder compares the two configs and formats TooltipInfo rows. Passing a null building posts a
 * dismiss task instead of filling anything.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.tech.TechActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;

public class BuildingUpgradeDialog extends BaseDialog
{
	private TextView warningView;
	private PriceLayout priceLayout;
	private TableLayout listTable;

	/**
	 * Set by setBuilding before its null check, so it can end up holding null.
	 */
	BuildingItem building;
	
	public BuildingUpgradeDialog(HandlerActivity context)
	{
		super(context, R.layout.building_upgrade);
		warningView = (TextView)findViewById(R.id.warning_info);
		priceLayout = (PriceLayout)findViewById(R.id.price_panel);
		listTable = (TableLayout)findViewById(R.id.list);

		// The confirm listener gets this dialog itself. setBuilding later hides or shows this
		// button depending on whether the upgrade is allowed.
		setRightButton(R.drawable.button_confirm, new BuildingUpgradeConfirmClickListener(this));
		setWidthRatioFixedHeight(0.6f);
	}
	
	/**
	 * Reads only the first product of each config and shows its adjusted limit before and after.
	 * For example, limits 3 and 4 put "3" and "4" into the text.
	 */
	private static TooltipInfo[] buildFightInfo(UpgradeConfig thisUpgrade, UpgradeConfig nextUpgrade)
	{
		ProductConfig thisProduct = thisUpgrade.products[0];
		ProductConfig nextProduct = nextUpgrade.products[0];
		String text = UiUtils.formatResource(R.string.alli_cage_upgrade, Integer.toString(thisProduct.getAdjustedLimit()), Integer.toString(nextProduct.getAdjustedLimit()));
		return new TooltipInfo[] { new TooltipInfo(R.drawable.alli_fight_count, text) };
	}
	
	/**
	 * Returns null when either config is null or when the type matches no case, so callers must
	 * check for null as setBuilding does. Types handled by the same builder share one way of
	 * describing the upgrade.
	 */
	public static TooltipInfo[] getUpgradeInfos(GlobalType buildingType, UpgradeConfig thisUpgrade, UpgradeConfig nextUpgrade)
	{
		TooltipInfo[] infos = null;
		if (thisUpgrade == null || nextUpgrade == null)
			return infos;

		switch (buildingType)
		{
			case gold_mine:
			case crystal_mine:
				infos = buildMineInfos(buildingType, thisUpgrade, nextUpgrade);
				break;
			case house:
				infos = buildPopInfos(buildingType, thisUpgrade, nextUpgrade);
				break;
			case warehouse:
				infos = buildProtectInfos(buildingType, thisUpgrade, nextUpgrade);
				break;
			case alli_cage:
				infos = buildFightInfo(thisUpgrade, nextUpgrade);
				break;
			case alli_angel:
			case alli_tree:
			case war_temple:
			case church:
			case gold_larger:
				infos = buildAllianceInfos(buildingType, thisUpgrade, nextUpgrade);
				break;
			case barrack:
			case magic_temple:
			case range:
			case library:
			case stable:
			case mech_lab:
			case magic_forest:
			case black_hall:
				infos = buildRecruitInfos(buildingType, thisUpgrade, nextUpgrade);
				break;
			case smithy:
			case shooting:
			case magic:
				infos = buildUpgradeCapInfos(buildingType, thisUpgrade, nextUpgrade);
				break;
			case tech_lab:
				infos = buildCapInfos(buildingType, thisUpgrade, nextUpgrade);
				break;
		}
		
		return infos;
	}
	
	
	/**
	 * For each current product, searches the next config for one of the same type. Only types
	 * present in both produce a row. The array is sized for every product and then trimmed, so
	 * three current products with two matches return an array of length 2.
	 */
	private static TooltipInfo[] buildAllianceInfos(GlobalType buildingType, UpgradeConfig heroUpgrade, UpgradeConfig nextHeroUpgrade)
	{
		TooltipInfo[] infos = new TooltipInfo[heroUpgrade.products.length];
		int index = 0;
		for(ProductConfig product : heroUpgrade.products)
		{
			ItemConfig itemConfig = ItemConfigs.INSTANCE.getConfigOf(product.type);
			ProductConfig nextProduct = null;
			for (ProductConfig nextHeroProduct : nextHeroUpgrade.products)
			{
				if (nextHeroProduct.type == product.type)
				{
					nextProduct = nextHeroProduct;
					break;
				}
			}
			
			if (nextProduct != null)
			{
				// Both effects are formatted with the same type, since the match guarantees the
				// types are equal.
				String text = UiUtils.formatResource(R.string.alliance_buildingupgrade_info, itemConfig.getName(),
						TechActivity.formatEffectOfType(nextProduct.type, product.effect),
						TechActivity.formatEffectOfType(nextProduct.type, nextProduct.effect));
				infos[index++] = new TooltipInfo(itemConfig.getBitmap(), text);
			}
		}

		TooltipInfo[] result = new TooltipInfo[index];
		System.arraycopy(infos, 0, result, 0, index);
		return result;
	}

	
	/**
	 * The resource type and icon are set only for the two mine types; this builder is only reached
	 * with one of them.
	 */
	private static TooltipInfo[] buildMineInfos(GlobalType buildingType, UpgradeConfig thisUpgrade, UpgradeConfig nextUpgrade)
	{
		GlobalType type = null;
		int icon = 0;

		switch (buildingType)
		{
			case gold_mine:
				type = GlobalType.gold;
				icon = R.drawable.bag_gold;
				break;
			case crystal_mine:
				type = GlobalType.crystal;
				icon = R.drawable.bag_crystal;
				break;
		}
		
		ProductConfig thisProduct = thisUpgrade.findProduct(type);
		ProductConfig nextProduct = nextUpgrade.findProduct(type);
		TooltipInfo[] infos = new TooltipInfo[2];
		// Element 0 is compared between levels, and element 1 of the current level is
		// integer-divided by 3600, so 5400 shows as 1.
		int[] list = ItemConfigs.computeUpgradeCost(thisProduct.getAdjustedLimit(), thisProduct.cost.time, 0);
		int[] nextList = ItemConfigs.computeUpgradeCost(nextProduct.getAdjustedLimit(), nextProduct.cost.time, 0);

		String text = UiUtils.formatResource(R.string.product_increase, Integer.toString(list[1] / 3600), Integer.toString(list[0]), Integer.toString(nextList[0]));
		infos[0] = new TooltipInfo(icon, text);
		
		text = UiUtils.formatResource(R.string.mine_info, Integer.toString(GameConfig.maxProduceTime / 60));
		// This second row has no icon, and it shows GameConfig.maxProduceTime divided by 60.
		infos[1] = new TooltipInfo(null, text);
		return infos;
	}

	/**
	 * Uses the gold and crystal cost fields of the first product as the two compared amounts. Both
	 * rows share one string template, with gold first and then crystal.
	 */
	private static TooltipInfo[] buildProtectInfos(GlobalType buildingType, UpgradeConfig thisUpgrade, UpgradeConfig nextUpgrade)
	{
		ProductConfig thisProduct = thisUpgrade.products[0];
		ProductConfig nextProduct = nextUpgrade.products[0];
		TooltipInfo[] infos = new TooltipInfo[2];
		String string = UiUtils.formatResource(R.string.protect_increase, Integer.toString(thisProduct.cost.gold), Integer.toString(nextProduct.cost.gold));
		infos[0] = new TooltipInfo(R.drawable.bag_gold, string);
		string = UiUtils.formatResource(R.string.protect_increase, Integer.toString(thisProduct.cost.crystal), Integer.toString(nextProduct.cost.crystal));
		infos[1] = new TooltipInfo(R.drawable.bag_crystal, string);

		return infos;
	}

	/**
	 * splitProductTypes is called on the next config with the current one, and fills the two
	 * lists. Rows for newly unlocked types come first, then rows for upgraded ones. Two empty
	 * lists give an empty array, not null.
	 */
	private static TooltipInfo[] buildRecruitInfos(GlobalType buildingType, UpgradeConfig thisUpgrade, UpgradeConfig nextUpgrade)
	{
		ArrayList<TooltipInfo> list = new ArrayList<TooltipInfo>();
		ArrayList<GlobalType> newSoldiers = new ArrayList<GlobalType>();
		ArrayList<GlobalType> upgradedSoldiers = new ArrayList<GlobalType>();
		nextUpgrade.splitProductTypes(thisUpgrade, newSoldiers, upgradedSoldiers);
		
		for (GlobalType type : newSoldiers)
		{
			list.add(TooltipInfo.unlockSoldierInfo(ItemConfigs.INSTANCE.getConfigOf(type)));
		}
		
		for(GlobalType type : upgradedSoldiers)
		{
			ItemConfig itemConfig = ItemConfigs.INSTANCE.getConfigOf(type);
			list.add(new TooltipInfo(itemConfig.getBitmap(), UiUtils.getString2(R.string.recruit_shorten)));
		}

		TooltipInfo[] infos = new TooltipInfo[list.size()];
		list.toArray(infos);
		return infos;

	}
	
	/**
	 * Walks the next config's products. An upgraded soldier shows its upgraded name with its base
	 * type's icon. Any other product shows a cap of index plus 3, so index 1 gives heroLevel 3 and
	 * the text "4".
	 */
	private static TooltipInfo[] buildUpgradeCapInfos(GlobalType buildingType, UpgradeConfig upgradeConfig, UpgradeConfig nextUpgradeConfig)
	{
		TooltipInfo[] infos = new TooltipInfo[nextUpgradeConfig.products.length];
		int index = 0;
		int heroLevel = upgradeConfig.index + 2;
		for(ProductConfig product : nextUpgradeConfig.products)
		{
			String string = null;
			GlobalType type = null;
			if (product.type.isUpgradedSoldier())
			{
				string = UiUtils.formatResource(R.string.reborn_cap, ItemConfigs.getItemName(product.type.getUpgraded(), 0));
				type = product.type.getBase();
			}
			else
			{
				string = UiUtils.formatResource(R.string.upgrade_cap, Integer.toString(heroLevel + 1));
				type = product.type;
			}
			
			ItemConfig itemConfig = ItemConfigs.INSTANCE.getConfigOf(type);
			infos[index++] = new TooltipInfo(itemConfig.getBitmap(), string);
		}
		
		return infos;
	}
	
	/**
	 * Unlike the method above, this walks the current config's products, ignores the next config,
	 * and shows heroLevel itself. For example, index 1 shows "3".
	 */
	private static TooltipInfo[] buildCapInfos(GlobalType buildingType, UpgradeConfig upgradeConfig, UpgradeConfig nextUpgradeConfig)
	{
		TooltipInfo[] infos = new TooltipInfo[upgradeConfig.products.length];
		int index = 0;
		int heroLevel = upgradeConfig.index + 2;
		for(ProductConfig product : upgradeConfig.products)
		{
			String string = UiUtils.formatResource(R.string.upgrade_cap, Integer.toString(heroLevel));
			ItemConfig itemConfig = ItemConfigs.INSTANCE.getConfigOf(product.type);
			infos[index++] = new TooltipInfo(itemConfig.getBitmap(), string);
		}
		
		return infos;
	}

	
	/**
	 * Shows only the increase. Adjusted limits of 20 and 25 give "5".
	 */
	private static TooltipInfo[] buildPopInfos(GlobalType buildingType, UpgradeConfig thisUpgrade, UpgradeConfig nextUpgrade)
	{
		ProductConfig thisProduct = thisUpgrade.products[0];
		ProductConfig nextProduct = nextUpgrade.products[0];
		String string = UiUtils.formatResource(R.string.house_pop_upgrade, String.valueOf(nextProduct.getAdjustedLimit() - thisProduct.getAdjustedLimit()));
		return new TooltipInfo[] { new TooltipInfo(R.drawable.population, string) };
	}
	
	public void setBuilding(BuildingItem building)
	{
		this.building = building;
		if (building == null)
		{
			// Dismissal is posted as a task rather than run at once, and no views are touched.
			HandlerActivity.postTask(new DismissTask(this));
			return;
		}
		
		UpgradeConfig upgradeConfig = building.getData().getNextUpgrade();
		boolean canUpgrade = building.canUpgrade();
		setRightButtonVisibleFlag(canUpgrade);
		if (!canUpgrade)
		{
			// The warning shows the next upgrade's level plus one.
			warningView.setText(UiUtils.formatResource(R.string.upgrade_not_enough_level, Integer.toString(upgradeConfig.level + 1)));
			warningView.setVisibility(View.VISIBLE);
		}
		else
		{
			warningView.setVisibility(View.GONE);
		}

		ItemConfig itemConfig = building.getConfig();
		// The title shows the current level plus 2.
		String string = UiUtils.formatResource(R.string.upgrade_to, Integer.toString(building.getData().getLevel() + 2));
		setTitleText((CharSequence) string, itemConfig.getIconId());
		priceLayout.setItem(upgradeConfig.createCost(building.getConfig()));
		// Clearing first keeps rows from earlier calls from piling up when the dialog is reused.
		listTable.removeAllViews();
		UpgradeConfig prevUpgrade = building.getData().getCurrentUpgrade();
		TooltipInfo[] infos = BuildingUpgradeDialog.getUpgradeInfos(building.getType(), prevUpgrade, upgradeConfig);
		// A null result, for example an unhandled building type, leaves the table empty while the
		// title and price stay set.
		if (infos == null)
			return;
		
		Context context = getContext();
		for (TooltipInfo info : infos)
		{
			TableRow row = new TableRow(context);
			ImageView iconView = new ImageView(context);
			iconView.setImageBitmap(info.icon);
			// Caps the icon at 50 units converted to pixels, and adjustViewBounds keeps the
			// bitmap's aspect ratio when it shrinks.
			iconView.setMaxWidth(UiUtils.toPixels(50.0f));
			iconView.setAdjustViewBounds(true);
			TableRow.LayoutParams lp = new TableRow.LayoutParams();
			lp.gravity = Gravity.CENTER;
			
			row.addView(iconView, lp);
			
			TextView infoView = new TextView(context);
			infoView.setText(info.text);
			infoView.setTextAppearance(context, R.style.TextDarkPurpleX);
			lp = new TableRow.LayoutParams();
			lp.gravity = Gravity.CENTER_VERTICAL;
			row.addView(infoView, lp);
			listTable.addView(row);
		}
		
	}

}
