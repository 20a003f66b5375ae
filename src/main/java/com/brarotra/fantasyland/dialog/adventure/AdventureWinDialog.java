/*
 * Fills the adventure result dialog from values stored in HandlerActivity: the win flag, a
 * soldiers array, two double-experience flags and two reward arrays. The soldiers pass through
 * WarResultDialog2.filterRewards and decide whether the revive button shows. Each reward array
 * drives its own panel, which is hidden when the array is null or empty. showResult(win) runs
 * last.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.war.result.WarResultDialog2;
import com.brarotra.fantasyland_cn.uc.R;

public class AdventureWinDialog extends AdventureRewardDialog
{
	public AdventureWinDialog(HandlerActivity activity)
	{
		super(activity);
		// The left button starts revival; populate hides it when filtering leaves no soldiers
		// array.
		setLeftButton(R.drawable.button_revive, R.drawable.round_gold, new ReviveClickListener(this));
	}

	/**
	 * Kept for ReviveClickListener, which reads it when the revive button is pressed.
	 */
	Integer[] soldiers;
	@Override
	public void populate()
	{
		boolean win = HandlerActivity.takeBoolean("win", false);
		soldiers = (Integer[]) HandlerActivity.takeValue("soldiers_d");
		soldiers = WarResultDialog2.filterRewards(soldiers);
		// The revive button shows only when the filtered array is non-null.
		setLeftButtonVisible(soldiers != null);

		boolean doubleExps = HandlerActivity.takeBoolean("xp", false);
		boolean scDoubleExps = HandlerActivity.takeBoolean("sc_xp", false);

		int[] normalRewards = HandlerActivity.takeIntArray("rew");
		if (normalRewards != null && normalRewards.length > 0)
		{
			findViewById(R.id.norRewardPanel).setVisibility(View.VISIBLE);
			normalRewardList.setMaxRowSlots(4);
			normalRewardList.setShowZero(true);
			normalRewardList.setShowPositive(true);
			normalRewardList.setDoubelExp(doubleExps);
			normalRewardList.setRewards(normalRewards);
			((TextView) findViewById(R.id.item0)).setText(R.string.main_city);
		}
		else
			findViewById(R.id.norRewardPanel).setVisibility(View.GONE);

		// The second panel uses the sc_xp flag rather than xp for its doubled-experience display.
		int[] patchRewards = HandlerActivity.takeIntArray("rob_rew");
		if (patchRewards != null && patchRewards.length > 0)
		{
			findViewById(R.id.patchRewardPanel).setVisibility(View.VISIBLE);
			patchRewardList.setMaxRowSlots(4);
			patchRewardList.setShowZero(true);
			patchRewardList.setShowPositive(true);
			patchRewardList.setDoubelExp(scDoubleExps);
			patchRewardList.setRewards(patchRewards);
			((TextView) findViewById(R.id.item1)).setText(R.string.side_city);
		}
		else
			findViewById(R.id.patchRewardPanel).setVisibility(View.GONE);

		// Called after both panels are set up.
		showResult(win);
	}
}
