/*
 * Compares a ship unit's stats at its current level with the next level and shows a stone count as
 * progress toward the total ShipConfig gives for that level. onStart reads type, unit id and stone
 * count from HandlerActivity values and takes the level from the low part of the unit id. It then
 * fills the progress caption and bar, puts a warrior for the current level in the left table, and
 * puts one for the next level in the right table.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.ShipConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.war.WarriorDataTableLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class ShipGrowthDialog extends BaseDialog
{
	private TextView costText;
	private WarriorDataTableLayout leftTable;
	private WarriorDataTableLayout rightTable;
	private TextView hpText;
	private ProgressBar hpBar;
	
	public ShipGrowthDialog(HandlerActivity context) 
	{
		super(context, R.layout.dialog_ship_info);
		
		setWidthRatioFixedHeight(0.7f);
		setTitle2(R.string.seawar_growth);
		
		costText = (TextView) findViewById(R.id.item2);
		leftTable = (WarriorDataTableLayout)findViewById(R.id.left0);
		rightTable = (WarriorDataTableLayout)findViewById(R.id.right0);
		hpText = (TextView)findViewById(R.id.hp_info);
		hpBar = (ProgressBar)findViewById(R.id.progresshp);
		
		// The stone icon is 20 units converted by toPixels and embedded as an image tag in the
		// property caption.
		int iconSize = UiUtils.toPixels(20.0f);
		((TextView) findViewById(R.id.item1)).setText(UiUtils.toHtml(UiUtils.formatResource(R.string.seawar_ship_prop, com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(R.drawable.icon_m_stone, iconSize))));
	}
	
	/**
	 * Below the total, the text reads current/all and the secondary progress is a rounded percent;
	 * for example, 3 of 8 gives 37.5 + 0.5, truncated to 38. At or above the total, the text is
	 * just the count and the bar is set full, so a total of 0 never reaches the division.
	 */
	private void updateProgress(TextView text, ProgressBar bar, int current, int all)
	{
		if (current >= all)
		{
			text.setText(Integer.toString(current));
			bar.setSecondaryProgress(100);
		}
		else
		{
			text.setText(current + "/" + all);
			bar.setSecondaryProgress((int) (100f * current / all + 0.5f));
		}
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		int type = HandlerActivity.takeInt("type", 0);
		// A zero or unrecognised type leaves the dialog without content, as does a level for which
		// no unit can be created.
		if (type == 0 || GlobalType.fromId(type) == null)
			return;
		int unitId = HandlerActivity.takeInt("boss", 0);
		int stoneCount = HandlerActivity.takeInt("stone", 0);
		// The level is zero-based here and is shown to the player as level + 1.
		int level = ArmyUnit.lowPart(unitId);
		ArmyUnit armyUnit = ArmyUnit.create(type, level);
		if (armyUnit == null)
			return;
		
		int lifeTotal = ShipConfig.instance.getHpLevel(level);
		updateProgress(hpText, hpBar, stoneCount, lifeTotal);
		
		// A Warrior wraps the unit so the table can display its stats.
		Warrior warrior = new Warrior(0, armyUnit, null);
		leftTable.setWarrior(warrior);
		
		String itemName = ItemConfigs.INSTANCE.getDisplayName(type);
		itemName += com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(UiUtils.formatResource(R.string.level_short, Integer.toString(level + 1)));
		String info = UiUtils.formatResource(R.string.current, itemName);
		costText.setText(UiUtils.toHtml(info));
		
		// Show the next level's stats on the right
		++level;
		// The incremented level is used unchanged as the next level's unit for the right table.
		armyUnit = ArmyUnit.create(type, level);
		warrior = new Warrior(0, armyUnit, null);
		rightTable.setWarrior(warrior);
	}
}
