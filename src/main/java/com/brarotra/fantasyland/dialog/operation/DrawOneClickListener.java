/*
 * Click handler for LuckyDrawView's single-draw button. It reads the bound activity's
 * LuckyDrawData and picks one of four outcomes: an immediate draw request, a toast that no draws
 * remain, a cost prompt that runs DrawCostConfirmTask, or the mojo purchase flow.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.LuckyDrawData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class DrawOneClickListener implements View.OnClickListener
{
	final LuckyDrawView drawView;
	
	DrawOneClickListener(LuckyDrawView drawView)
	{
		this.drawView = drawView;
	}

	@Override
	public void onClick(View v)
	{
		if (drawView.activity == null)
			return;
		
		LuckyDrawData data = drawView.activity.getLuckyDraw();
		if (data == null)
			return;

		// Once endTime is in the past, the request is sent at once with no prompt; LuckyDrawView
		// shows a cost of 0 in this same state.
		if (data.endTime < System.currentTimeMillis())
		{
			ServerRequest.luckyBuy(false, false, new DrawOneCallback(this)).start();
		}
		else if (data.res0PlayerCount >= data.res0Count)
		{
			// When res0PlayerCount has reached res0Count the allowance is used up, so only a toast
			// is shown and nothing is sent.
			com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.draw_no_time),true);
		}
		else if (DataManager.instance.hasEnough(data.res0Mojo))
		{
			// With enough mojo, the res0Mojo price is formatted for the prompt, and the request is
			// sent only after DrawCostConfirmTask runs.
			String mojo = Reward.formatRewardsCompact(new Reward[] { new Reward(GlobalType.mojo.getId(), data.res0Mojo) });
			ErrorDialogs.showTextWithCallback(
					UiUtils.formatResource(R.string.cost, mojo),
					new DrawCostConfirmTask(this));
		}
		else
		{
			// Without enough mojo, the res0Mojo amount goes to PurchaseHelper and no draw is
			// requested.
			PurchaseHelper.spendMojo(data.res0Mojo, null, null);
		}
	}
}
