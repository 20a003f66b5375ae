/*
 * Handles the paid lucky-draw button. If draws remain and the player has enough mojo, the cost is
 * shown in a confirm dialog whose DrawConfirmRunnable sends the draw. If the player is short of
 * mojo, the mojo purchase flow opens. With no draws left, a toast is shown. Nothing happens when
 * the view has no activity or the activity has no draw data.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.LuckyDrawData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class DrawButtonListener implements View.OnClickListener
{
	final LuckyDrawView dialog;

	DrawButtonListener(LuckyDrawView luckyDrawView)
	{
		dialog = luckyDrawView;
	}

	@Override
	public void onClick(View v)
	{
		if (dialog.activity != null)
		{
			LuckyDrawData data = dialog.activity.getLuckyDraw();
			if (data != null)
			{
				// res1Count is the limit: with 2 of 3 draws used a draw is allowed, while 3 of 3
				// shows the no-time toast.
				if (data.res1PlayerCount < data.res1Count)
				{
					if (DataManager.instance.hasEnoughMojo(data.res1Mojo))
					{
						Reward reward = new Reward(GlobalType.mojo.getId(), data.res1Mojo);
						// The cost is wrapped as a one-item mojo reward list so it is formatted
						// like other prices.
						String rewardsString = Reward.formatRewardsCompact(new Reward[]{reward});
						String costString = UiUtils.formatResource(R.string.cost, rewardsString);
						ErrorDialogs.showTextWithCallback(costString, new DrawConfirmRunnable(this));
					}
					else
					{
						PurchaseHelper.spendMojo(data.res1Mojo, null, null);
					}
				}
				else
				{
					com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.draw_no_time), true);
				}
			}
		}
	}
}
