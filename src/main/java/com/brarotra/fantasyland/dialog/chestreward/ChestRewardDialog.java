/*
 * Shows the rewards that the chest action dialog stored under "rewards". The title depends on
 * whether a city is being visited (helped) or the player's own chest was opened. populate reads
 * the int array and renders it as compact HTML text. When the dialog is dismissed,
 * RewardDismissListener calls replayResourceReward.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;

public class ChestRewardDialog extends BaseDialog
{
	private TextView titleText;
	private TextView rewardText;

	/**
	 * Flat int array in the form written by Reward.toIntArray. It is null when nothing was stored
	 * under the key.
	 */
	int[] rewards;

	public ChestRewardDialog(HandlerActivity activity)
	{
		super(activity, R.layout.chest_reward_view);
		setTopImage(R.drawable.banner_chest);
		setOnDismissListener(new RewardDismissListener(this));
		titleText = (TextView) findViewById(R.id.help_title);
		rewardText = (TextView) findViewById(R.id.reward_text);
	}

	/**
	 * Only the first reward is replayed: index 0 is read as a type id and index 1 as its amount. A
	 * catch event is queued with a 0.2 delay, and only when that type is a resource.
	 */
	final void replayResourceReward()
	{
		if (rewards != null)
		{
			GlobalType type = GlobalType.fromId(rewards[0]);
			if (type != null && type.isResource())
			{
				CatchedEvent event = new CatchedEvent(type, rewards[1]);
				EventManager.instance.enqueueDelayed(event, 0.2f);
			}
		}
	}

	public void populate()
	{
		rewards = HandlerActivity.peekIntArray("rewards");
		if (rewards != null)
		{
			titleText.setText(GameManager.instance.isCityVisiting() ? R.string.chestbox_helpdonetitle : R.string.chestbox_opendonetitle);
			Reward[] rewardsArray = Reward.fromIntArray(rewards);
			String rewardsString = Reward.formatRewardsCompact(rewardsArray);
			CharSequence displayText = UiUtils.toHtml(rewardsString);
			rewardText.setText(displayText);
		}
	}
}
