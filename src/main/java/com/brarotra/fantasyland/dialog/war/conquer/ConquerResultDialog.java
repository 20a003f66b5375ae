/*
 * Summarises a conquest as a dialog: a header with the battle rewards summed over every fight, and
 * up to two rows for the main city and the side city. attach reads the fight type, win flag,
 * results and double-exp flag from HandlerActivity. It sets the fightType and results fields, then
 * binds each row with a ResultItemClickListener. A row tap calls back into openFightResult, which
 * relies on those fields. openFightResult builds replay data through createReplayData and shows
 * the per-fight result dialog. attach must therefore run before any row can be tapped.
 */
package com.brarotra.fantasyland.dialog.war.conquer;

import android.util.SparseIntArray;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.ConquerJourney$Result;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.PerformanceDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConquerResultDialog extends PerformanceDialog
{
	private boolean win;
	private RewardItemLayout rewardLayout;
	private FightingInfoData$FightingType fightType;
	private ConquerJourney$Result[] results;
	/**
	 * Index 0 is the main-city row and index 1 the side-city row, so results from attach may hold
	 * at most two entries.
	 */
	private ConquerResultListItem[] resultItems = new ConquerResultListItem[2];

	public ConquerResultDialog(HandlerActivity context)
	{
		super(context, R.layout.war_conquer_result);
		rewardLayout = (RewardItemLayout) findViewById(R.id.reward_layout);
		resultItems[0] = ((ConquerResultListItem) findViewById(R.id.main_city_item));
		resultItems[1] = ((ConquerResultListItem) findViewById(R.id.other_city_item));
	}

	/**
	 * Builds the replay for one fight by parsing its playback JSON. If parsing fails, the stack
	 * trace is printed and null is returned, and that null is passed on to the fight-result
	 * dialog.
	 */
	private WarReplayData createReplayData(ConquerJourney$Result result, int targetIdx)
	{
		WarReplayData data = null;
		try
		{
			BattleData battleData = new BattleData();
			battleData.load(new JSONObject(result.playback));

			data = new WarReplayData(battleData, result.getAttackUser().getDraftInfo(), result.defendUser.getDraftInfo(), fightType);
			if (result.getOpposingUser() != null)
				data.castleOwner = result.getOpposingUser().getDraftInfo();

			// The main city gets helper text only when someone else took part: the attack helper's
			// name when attacking, or the defender's name when defending.
			if (targetIdx == 0)
			{
				if (fightType.equals(FightingInfoData$FightingType.Attack))
				{
					if (result.getJourney().hasAttackHelper())
					{
						data.helpInfo = UiUtils.formatResource(R.string.helpattack_layout, result.getJourney().getAttackHelper().getName());
						data.isInfoForAttack = true;
					}
				}
				else
				{
					if (result.hasOtherDefender())
					{
						data.helpInfo = UiUtils.formatResource(R.string.helpdefence_layout, result.defendUser.getName());
						data.isInfoForAttack = false;
					}
				}
			}
			else
			{
				// Any nonzero index is the side city. It is labelled as such, its defence info
				// comes from the target castle's user, and the castle owner set above is cleared.
				data.helpInfo = UiUtils.getString2(R.string.side_city);
				data.defenceInfo = result.getJourney().getTargetCastleUser().getDraftInfo();
				data.castleOwner = null;
				data.isInfoForAttack = false;
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Merges every result's battle rewards into one flat array of id/amount pairs. For example,
	 * [gold,5,xp,3] and [gold,2] give gold 7 and xp 3. Keys come out in ascending order because
	 * SparseIntArray keeps them sorted. If there are no rewards, the array is empty.
	 */
	private int[] sumBattleRewards()
	{
		SparseIntArray map = new SparseIntArray();
		for (ConquerJourney$Result result : results)
		{
			int[] rewardReali = Reward.toIntArray(result.battleRewards);
			for (int i = 0; i < rewardReali.length; i += 2)
			{
				int key = rewardReali[i];
				int value = rewardReali[i + 1];
				// SparseIntArray.get returns 0 for a missing key, so both branches end up storing
				// the running total.
				if (map.get(key) == 0)
					map.put(key, value);
				else
					map.put(key, value + map.get(key));
			}
		}

		int[] reward = new int[map.size() * 2];
		int count = 0;
		for (int i = 0, len = map.size(); i < len; ++i)
		{
			reward[count++] = map.keyAt(i);
			reward[count++] = map.valueAt(i);
		}
		return reward;
	}

	/**
	 * Called by ResultItemClickListener with the row index. results[targetIdx] must exist.
	 */
	final void openFightResult(int targetIdx)
	{
		ConquerJourney$Result result = results[targetIdx];
		ErrorDialogs.showFightResult(HandlerActivity.getActiveActivity(), fightType, result.win,
				result.deadSoldiers, result.killedSoldiers, result.battleRewards, result.robRewards,
				result.isDoubleExp, null, createReplayData(result, targetIdx), 334);
	}

	public void attach(HandlerActivity context)
	{
		String typeString = HandlerActivity.takeString("type");
		if (typeString != null)
		{
			fightType = FightingInfoData$FightingType.valueOf(typeString);
			win = HandlerActivity.peekBoolean("win", false);
			setResult(win);
			results = (ConquerJourney$Result[]) HandlerActivity.takeValue("re");

			// Nothing was won, so the header still lists gold, crystal, xp and hero xp at amount
			// 0. The odd slots stay 0, and setShowZero lets those zero amounts render.
			int[] titleRewards = sumBattleRewards();
			if (titleRewards.length == 0)
			{
				titleRewards = new int[8];
				titleRewards[0] = GlobalType.gold.getId();
				titleRewards[2] = GlobalType.crystal.getId();
				titleRewards[4] = GlobalType.xp.getId();
				titleRewards[6] = GlobalType.hero_xp.getId();
			}

			rewardLayout.setShowZero(true);
			rewardLayout.setDoubelExp(HandlerActivity.peekBoolean("xp", false));
			rewardLayout.setRewards(titleRewards);
			int index = 0;
			// Rows past the number of results are hidden. With one result, only the side-city row
			// is hidden.
			for (; index < results.length; ++index)
				resultItems[index].setResult(results[index], fightType, index, new ResultItemClickListener(this, index));

			// Hide the unused items
			for (; index < resultItems.length; ++index)
				resultItems[index].setVisibility(View.GONE);
		}
	}
}
