/*
 * Click handler for LuckyDrawView's score reward button. It reads the bound activity's
 * LuckyDrawData, and once selfId reaches score it sends a redeem request answered by
 * DrawScoreRewardCallback.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.data.operation.LuckyDrawData;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class DrawScoreRewardClickListener implements View.OnClickListener
{
	final LuckyDrawView drawView;
	
	DrawScoreRewardClickListener(LuckyDrawView drawView)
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

		// Below the threshold only a toast with the needed score is shown. For example, selfId 40
		// with score 50 shows the tip with 50 and sends nothing.
		if (data.selfId < data.score)
		{
			com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.draw_score_reward_tip, Integer.toString(data.score)), true);
			return;
		}

		ServerRequest.shopLuckyRedeem(new DrawScoreRewardCallback(this)).start();
	}
}
