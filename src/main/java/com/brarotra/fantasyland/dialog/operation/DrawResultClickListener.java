/*
 * Click handler for the result dialog's draw-again button. It takes the price for the dialog's
 * current mode, then either sends a draw request answered by DrawResultCallback or opens the mojo
 * purchase flow.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.server.ServerRequest;

class DrawResultClickListener implements View.OnClickListener
{
	final LuckyDrawResultDialog dialog;
	
	DrawResultClickListener(LuckyDrawResultDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// This is the same choice refreshResults uses for the price it displays: res1Mojo for ten
		// draws, res0Mojo otherwise.
		int mojo = dialog.drawTen ? dialog.drawInfo.res1Mojo : dialog.drawInfo.res0Mojo;
		
		if (DataManager.instance.hasEnough(mojo))
		{
			ServerRequest.luckyBuy(dialog.drawTen, true, new DrawResultCallback(this)).start();
		}
		else
		{
			PurchaseHelper.spendMojo(mojo, null, null);
		}
	}
}
