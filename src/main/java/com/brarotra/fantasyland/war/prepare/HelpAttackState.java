/*
 * Prepares a help-attack layout for a friend. fillSegments either reuses a handler already stored
 * on layoutData, or builds a SegmentLayoutManager from the layout's segments. In that case it adds
 * one more entry that carries the selection and limits applyArmy derives from the player's army.
 * onFinish applies the edits and saves the resulting layout through DataManager.saveHelpAttack.
 * The hint embeds the getAtAdd value of the player's army data as a reward image tag.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.AttackForFriendLayoutData;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.List;

public class HelpAttackState extends BasePrepareState
{
	public HelpAttackState(WarManager warManager, PrepareLayoutData layoutData)
	{
		super(warManager, layoutData);
		// The selected city is the one keyed by the layout's first segment, so the layout needs at
		// least one segment here.
		selectedIndex = DataManager.instance.getCityIndex(layoutData.layout.getSegment(0).getKey());
	}

	@Override
	public void start()
	{
		super.start();
		warManager.getWarField().setBackground(layoutData.layoutType.getBackgroundRes(), false, R.array.altas3_armygo);
	}

	@Override
	public void onFinish()
	{
		applyLayout();
		// applyLayout runs first so the battle layout copied back into layoutData holds the latest
		// edits before it is saved.
		layoutData.layout = warSetup.getBattleLayout();
		DataManager.instance.saveHelpAttack((AttackForFriendLayoutData) layoutData);
	}

	@Override
	protected void fillDefaults()
	{
		hintText = " " + UiUtils.formatResource(R.string.helpattack_layout,
				com.brarotra.fantasyland.ui.UiUtils.toRewardImageTag(DataManager.instance.getMyPlayer().getArmyData().getAtAdd())) + " ";
		showHint();
	}

	@Override
	protected void fillSegments()
	{
		if (layoutData.dataHandler == null)
		{
			warSetup = new SegmentLayoutManager();
			List<BattleSegmentLayout> segmentLayouts = layoutData.layout.getSegments();
			for (BattleSegmentLayout segmentLayout : segmentLayouts)
				warSetup.addEntry(null, null, null, segmentLayout);

			PlayerData2 playerData = DataManager.instance.getMyPlayer();
			ArmyData armyData = playerData.getArmyData();
			AttackForFriendLayoutData afLayoutData = (AttackForFriendLayoutData) layoutData;
			// applyArmy fills selected and limits, which the next addEntry reads, so it must come
			// first.
			applyArmy(armyData, playerData.getLevel(), afLayoutData.friendInfo);
			warSetup.addEntry(selected, limits, null, new BattleSegmentLayout(playerData));
			warSetup.updateSnapshot();
		}
		else
		{
			// A handler already stored on layoutData is reused and rebuilt instead of building a
			// new manager.
			warSetup = layoutData.dataHandler;
			warSetup.rebuildActive();
		}

		// Index 0 is the first entry. With two layout segments, those are entries 0 and 1 and the
		// player's segment is entry 2, so the view opens on a layout segment.
		warSetup.setCurrentIndex(0);
	}
}
