/*
 * Shows the total rewards for an adventure level. onStart takes the level id from HandlerActivity
 * and sets the title from the level's milestone offset. It then asks AdventureLevelConfig for
 * rewards, using the captain's hero type id and, outside single-hero mode, a second player's hero
 * type id. The rewards fill the reward layout, and a tip message is chosen by mode and by whether
 * a special-prop reward is present.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.AdventureData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class AdventureRewardSummaryDialog extends BaseDialog
{
	/**
	 * Field initialisers run after the BaseDialog constructor returns, so this lookup happens once
	 * that constructor has finished.
	 */
	private RewardItemLayout rewardLayout = (RewardItemLayout) findViewById(R.id.rewards);

	public AdventureRewardSummaryDialog(HandlerActivity activity)
	{
		super(activity, R.layout.adventure_reward_summary);
		rewardLayout.setHideValue(true);
		rewardLayout.setMaxRowSlots(1);
		setWidthRatioFixedHeight(0.7f);
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		int levelId = HandlerActivity.takeInt("level", 0);
		MileStone milestone = AdventureLevelConfig.instance.getLevel(levelId);
		if (milestone != null)
		{
			// The title resource is found by name; an offset of 2 looks up "adventure_2".
			String name = "adventure_" + milestone.offset;
			int nameId = ResourceManager.instance.getStringResId(name);
			setTitleText(ResourceManager.instance.getString(nameId));
		}


		// Stays -1 in single-hero mode or when player 1 is null; it goes to getRewards as the
		// second hero argument.
		int heroHp = -1;
		boolean notSingleHero = AdventureLevelConfig.instance.getAdventureMode(levelId) != AdventureData.AdventureMode.SingleHero;
		int captainLevel = DataManager.instance.getPlayer().getArmyData().getHeroType().getId();
		if (notSingleHero)
		{
			PlayerData2 helper = DataManager.instance.getPlayer(1);
			if (helper != null)
				heroHp = helper.getArmyData().getHeroType().getId();
		}

		Reward[] rewards = AdventureLevelConfig.instance.getRewards(levelId, captainLevel, heroHp);
		int gemId = -1;
		if (rewards != null)
		{
			for (Reward reward : rewards)
			{
				// Special-prop rewards get a zero count, and the last one seen decides which gem
				// name the tip shows.
				if (GlobalType.isSpecialPropRange(reward.id))
				{
					gemId = reward.id;
					reward.count = 0;
				}
			}
		}

		rewardLayout.setUseItemText(true);
		rewardLayout.setRewards(rewards);

		TextView tipsText = (TextView) findViewById(R.id.message);
		// Multi-hero levels use the multi-hero tip even when a gem reward was found.
		if (notSingleHero)
			tipsText.setText(UiUtils.getString2(R.string.adventure_dh_totalrewards));
		else
		{
			// -1 means the list was null or held no special-prop reward.
			if (gemId == -1)
				tipsText.setText(UiUtils.getString2(R.string.adventure_totalrewards));
			else
				tipsText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.adventure_totalrewards_gem, com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(ItemConfigs.INSTANCE.getDisplayName(gemId)))));
		}
	}
}
