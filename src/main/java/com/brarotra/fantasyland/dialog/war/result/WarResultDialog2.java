/*
 * Full war result dialog. On start, when a "type" value is present, it reads the fight type, win
 * flag, kills, soldiers, rewards, rob rewards and replay, and fills the two warrior galleries and
 * the reward panels. It then sets up the replay button and cancel handling. Losses by low-level
 * players in Task or Adventure fights also show a toast. Subclasses can override populate and its
 * protected helpers. The static filterRewards keeps only soldier entries from an id/count reward
 * array.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.castle.CastleItemSlot;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.PerformanceDialog;
import com.brarotra.fantasyland.dialog.war.conquer.WarriorGalleryItem;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.List;

public class WarResultDialog2 extends PerformanceDialog
{
	/**
	 * Gallery for the player's side; showWarriors picks it when isActor is true.
	 */
	protected WarriorGalleryItem selfGallery;
	protected WarriorGalleryItem enemyGallery;
	
	protected int[] rewards;
	protected int[] robRewards;
	protected Integer[] kills;
	protected Integer[] soldiers;
	protected FightingInfoData$FightingType fightingType;
	protected boolean won;
	
	/**
	 * Read in populate. ReplayClickListener2 uses it, and showRobReward reads its helpInfo to name
	 * the city.
	 */
	public WarReplayData replay;
	
	public WarResultDialog2(HandlerActivity activity)
	{
		
		super(activity, R.layout.war_result);
		
		selfGallery = (WarriorGalleryItem) findViewById(R.id.self_gallery);
		enemyGallery = (WarriorGalleryItem) findViewById(R.id.enemy_gallery);
		
		setRightButton(R.drawable.button_replay, R.drawable.round_gold, new ReplayClickListener2(this));
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Without a "type" value nothing is filled in, and the dialog keeps whatever populate last
		// showed.
		if (peekString("type") != null)
			populate();
	}
	
	protected void populate()
	{
		// Set first because showWarriors and showRobReward both read it. valueOf throws
		// IllegalArgumentException when the string is not a constant name.
		fightingType = FightingInfoData$FightingType.valueOf(getString("type"));
		won = HandlerActivity.peekBoolean("win", false);
		
		setResult(won);
		
		kills = (Integer[]) getSerializable("kil");
		// Kills go to the enemy gallery (isActor false) and soldiers to the player's gallery.
		showWarriors(toWarriors(kills), false);
		soldiers = (Integer[]) getSerializable("soldiers_d");
		showWarriors(toWarriors(soldiers), true);
		
		View reward = findViewById(R.id.war_reward);
		if (reward != null)
			showReward(reward, (RewardItemLayout)findViewById(R.id.war_reward_item));
		
		// Must be read before showRobReward, which names the city from replay.helpInfo.
		replay = (WarReplayData) getSerializable("play_b");
		View robReward = findViewById(R.id.rob_reward);
		if (robReward != null)
		{
			TextView robRewardText = (TextView) findViewById(R.id.rob_reward_text);
			showRobReward(robReward, (RewardItemLayout)findViewById(R.id.rob_reward_item), robRewardText);
		}
		
		// The replay button stays hidden during the war tutorial, even when replay data exists.
		setRightButtonVisibleFlag(replay != null && !GameManager.instance.isWarTutorial());
		
		// If no "cancel" action was supplied, the listener is cleared so that one installed by an
		// earlier populate does not run.
		Runnable cancelAction = (Runnable) HandlerActivity.takeValue("cancel");
		if (cancelAction != null)
			setOnCancelListener(new CancelListener(this, cancelAction));
		else
			setOnCancelListener(null);
		
		
		// Only a loss by a player below level 20 in a Task or Adventure fight shows the purple
		// ask_to_arena toast.
		if (!won && DataManager.instance.getPlayerLevel() < 20)
		{
			switch (fightingType)
			{
			case Task:
			case Adventure:
			{
				UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.toHtml(UiUtils.wrapPurple(com.brarotra.framework.ui.UiUtils.getString2(R.string.ask_to_arena))), true);
				break;
			}

			default:
				break;
			}
		}
	}
	
	/**
	 * Hides the reward panel when "rew" is missing or empty. Otherwise it shows zero and positive
	 * entries, with the double-experience flag taken from "xp".
	 */
	protected void showReward(View reward, RewardItemLayout rewardItem)
	{
		rewards = getIntArray("rew");
		if (rewards == null || rewards.length == 0)
			reward.setVisibility(View.GONE);
		else
		{
	        rewardItem.setShowZero(true);
	        rewardItem.setShowPositive(true);
	        rewardItem.setDoubelExp(HandlerActivity.peekBoolean("xp", false));
	        rewardItem.setRewards(rewards);
	        reward.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Fills the rob-reward panel from "rob_rew", or hides it when that array is missing or empty.
	 * The label says rob_reward when this side attacked and robed_reward otherwise, followed by
	 * the city in parentheses.
	 */
	private void showRobReward(View robReward, RewardItemLayout rewardItem, TextView robRewardText)
	{
		robRewards = getIntArray("rob_rew");
		if (robRewards == null || robRewards.length == 0)
			robReward.setVisibility(View.GONE);
		else
		{
	        rewardItem.setShowZero(true);
	        rewardItem.setShowPositive(true);
	        rewardItem.setRewards(robRewards);
	        if (fightingType.equals(FightingInfoData$FightingType.Attack))
	        	robRewardText.setText(R.string.rob_reward);
	        else
	        	robRewardText.setText(R.string.robed_reward);
	        // The city, as 333 names it: the side city's replay says so (ConquerResultDialog), any other is the main city.
	        String sideCity = UiUtils.getString2(R.string.side_city);
	        robRewardText.append("(" + (replay != null && sideCity.equals(replay.helpInfo) ? sideCity : UiUtils.getString2(R.string.main_city)) + ")");
	        robReward.setVisibility(View.VISIBLE);
		}
	}
	
	protected void showWarriors(CastleItemSlot[] warriors, boolean isActor)
	{		
		// isAttackSide gives the gallery the fight's side, separately from which gallery is being
		// filled.
		WarriorGalleryItem gallery = isActor ? selfGallery : enemyGallery;
		gallery.setWarriors(warriors, isActor, FightingInfoData$FightingType.isAttackSide(fightingType));
	}
	
	/**
	 * Turns an id/count pair array into slots, with the third slot argument always 0. For example,
	 * {5, 10, 7, 3} gives two slots: type 5 with count 10 and type 7 with count 3. An odd trailing
	 * value is dropped by the integer division, and a null or empty input returns null.
	 */
	protected CastleItemSlot[] toWarriors(Integer[] soldiers)
	{
		if (soldiers == null || soldiers.length == 0)
			return null;
		
		CastleItemSlot[] warriors = new CastleItemSlot[soldiers.length / 2];
		for (int i = 0; i < warriors.length; i++)
		{
			GlobalType type = GlobalType.fromId(soldiers[i * 2]);
			warriors[i] = new CastleItemSlot(type, soldiers[i * 2 + 1], 0);
		}
		
		return warriors;
	}
	
	/**
	 * Returns null when the settings hide soldier rewards or when no soldier entry is found.
	 * Otherwise it returns a new flat id/count array. For example, if only the second pair's id is
	 * a soldier, {a, 5, b, 2} gives {b, 2}.
	 */
	public static Integer[] filterRewards(Integer[] rewards)
	{
		Integer[] soldierRewards = null;
		if (!DataManager.instance.getSettings().isSoldierRewardHidden())
		{
			List<Integer> soldiers = new ArrayList<Integer>();
			if (rewards != null)
			{
				// rewards come as id/count pairs; only soldier entries are kept
				for (int i = 0; i < rewards.length; i += 2)
				{
					GlobalType type = GlobalType.fromId(rewards[i]);
					if (type.isSoldier())
					{
						soldiers.add(type.getId());
						soldiers.add(rewards[i + 1]);
					}
				}
			}
			// An empty list returns null rather than a zero-length array.
			if (soldiers.size() > 0)
			{
				soldierRewards = new Integer[soldiers.size()];
				soldiers.toArray(soldierRewards);
			}
		}
		
		return soldierRewards;
	}
}
