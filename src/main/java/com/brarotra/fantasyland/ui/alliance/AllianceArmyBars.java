/*
 * Owns two army bars on a battle panel, one per side, each tinted with that side's arrow color,
 * with the bottom bar stacked under the top one. attach must run before refresh or getBarWidth,
 * since both dereference the bars that attach creates. release disposes of both bars and nulls
 * them, after which attach can build them again. refresh reads the controller's current battle
 * data and does nothing while that is null.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battleclassic.BattleUnitView;
import com.brarotra.framework.graphics.text.SpriteSheet;
import com.brarotra.framework.ui.UiUtils;

class AllianceArmyBars
{
	private AllianceArmyBar topBar;
	private AllianceArmyBar bottomBar;
	private int armyIndex;

	public void release()
	{
		if (topBar != null)
		{
			topBar.dispose();
			topBar = null;
		}

		if (bottomBar != null)
		{
			bottomBar.dispose();
			bottomBar = null;
		}
	}

	public void attach(AllianceBattleUI panel, float startY, int iconLeft, int iconRight, int armyIndex)
	{
		this.armyIndex = armyIndex;
		SpriteSheet font = CityScreen.numberAtlas;
		float size1 = UiUtils.scaleHeight(0.032f);
		// size1 is the scaled character height, and size2 is the matching width from the atlas
		// aspect ratio. size2 is passed as both the character width and the spacing.
		float size2 = font.getAspectRatio() * size1;

		topBar = new AllianceArmyBar(iconLeft, font.getMesh(), size2, size1, size2);
		topBar.moveTo(0.0f, startY);
		topBar.slots.setColor(BattleUnitView.getArrowColor(0));
		panel.addChild(topBar);

		// the second bar is placed right below the first one
		bottomBar = new AllianceArmyBar(iconRight, font.getMesh(), size2, size1, size2);
		bottomBar.moveTo(0.0f, topBar.getY() + topBar.marker.getHeight());
		bottomBar.slots.setColor(BattleUnitView.getArrowColor(1));
		panel.addChild(bottomBar);
	}

	public void refresh()
	{
		AllianceBattleData data = AllianceBattleController.INSTANCE.getBattleData();
		if (data != null)
		{
			int blue = data.getEquipId(0);
			topBar.setProgress(blue, armyIndex);
			int red = data.getEquipId(1);
			bottomBar.setProgress(red, armyIndex);
		}
	}

	public float getBarWidth()
	{
		return bottomBar.marker.getBottom();
	}
}
