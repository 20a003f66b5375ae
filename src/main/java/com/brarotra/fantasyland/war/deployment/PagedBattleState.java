/*
 * Shows an alliance battle one page of segments at a time over a scrollable background.
 * setupArmies briefly swaps the scene's layout for a copy holding at most pageSize segments,
 * starting at battleIndex, and lets the base class build armies from that copy. It then adds slide
 * buttons to the ViewSwitchMenu that createOverlay made, to page back or forward, and restores the
 * full layout. The hint text names the total segment count and is drawn by a LabelUpdater posted
 * to the UI handler.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.scenes.AlliViewBattleData;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.ui.fightingscene.menu.ViewSwitchMenu;
import com.brarotra.fantasyland.war.WarField.ImageScrollType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class PagedBattleState extends SegmentViewState
{
	public PagedBattleState(WarManager warManager, WarSceneData sceneData)
	{
		super(warManager, sceneData);
	}

	/**
	 * Number of segments built per page; paging steps battleIndex by this amount.
	 */
	private static int pageSize = 4;
	
	@Override
	protected void buildContent()
	{
		// Replays use the ship-view background only when that resource is available; every other
		// case falls back to the march background.
		int resourceId = ((AlliViewBattleData)scene).isReplay ?
				ResourceManager.instance.isResourceAvailable(R.drawable.battle_shipview)
				? R.drawable.battle_shipview
				: R.drawable.battle_march 
				: R.drawable.battle_march;
    	warManager.getWarField().setBackground(resourceId, false, -1, ImageScrollType.touchScroll);
	}
	
	@Override
	protected void setupArmies()
	{
		// The count comes from the full layout, before any trimming below, so the hint shows the
		// total number of segments.
		if (scene.subtitle != null)
			hintText = UiUtils.fillArg0(scene.subtitle, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(String.valueOf(scene.mainLayout.getSegmentCount())));
		
		showHint();
		
		AlliViewBattleData alliViewBattleData = (AlliViewBattleData)scene;
		int battleIndex = alliViewBattleData.battleIndex;
		BattleLayout layout = alliViewBattleData.mainLayout;
		
		// Show only one page of segments while the base view is built
		if (alliViewBattleData.mainLayout.getSegmentCount() > pageSize)
		{
			// The fresh layout keeps the original HP and copies owner and warriors into new
			// segment objects. Example: 10 segments and battleIndex 8 give segments 8 and 9 only,
			// because the bound check skips indexes 10 and 11.
			alliViewBattleData.mainLayout = new BattleLayout();
			alliViewBattleData.mainLayout.setHp(layout.getHp());
			for (int i = 0; i < pageSize; ++i)
			{
				if (battleIndex + i < layout.getSegmentCount())
				{
					BattleSegmentLayout segLayout = layout.getSegment(battleIndex + i);
					BattleSegmentLayout newSegLayout = new BattleSegmentLayout();
					newSegLayout.setOwner(segLayout.getOwner());
					newSegLayout.setWarriors(segLayout.getWarriors());
					alliViewBattleData.mainLayout.addSegment(newSegLayout);
				}
			}
		}
		
		super.setupArmies();
		
		// The cast relies on createOverlay having set animator to a ViewSwitchMenu.
		ViewSwitchMenu viewSwitcher = (ViewSwitchMenu)animator;
		// Example: 10 segments and battleIndex 4 give a left button to index 0 and a right button
		// to index 8, since 8 is less than 10.
		if (battleIndex > 0)
			viewSwitcher.addSlideButton(false, battleIndex - pageSize, viewSwitcher.getLeftButtonX() + WarManager.tileWidth * 2, WarManager.screenHeight / 2);
		if (battleIndex + pageSize < layout.getSegmentCount())
			viewSwitcher.addSlideButton(true, battleIndex + pageSize, viewSwitcher.getRightButtonX() - WarManager.tileWidth * 2, WarManager.screenHeight / 2);
		// Restores the full layout so that later pages and other readers of the scene see every
		// segment.
		alliViewBattleData.mainLayout = layout;
	}
	
	@Override
	protected void createOverlay()
	{
		// The menu is built and added to the HUD only once, so later calls reuse it.
		if (animator == null)
		{
			animator = new ViewSwitchMenu(warManager, this);
			warManager.addFightingHud(animator);
			animator.reset();
		}
	}
	
	@Override
	protected void showHint()
	{
		if (hintText != null)
			HandlerActivity.postTask(new LabelUpdater(this));
	}	
}
