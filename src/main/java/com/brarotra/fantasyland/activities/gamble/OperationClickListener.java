/*
 * Sends draw or call depending on the Boolean tag that GambleOperationBar keeps on its operation
 * button; true means draw. A missing tag fails on unboxing.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.data.gamble.GambleManager;

class OperationClickListener implements View.OnClickListener
{
	final GambleOperationBar owner;

	OperationClickListener(GambleOperationBar owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		boolean isDraw = (Boolean) v.getTag();
		if (isDraw)
			GambleManager.INSTANCE.sendDraw();
		else
		{
			GambleManager.INSTANCE.call();
		}
	}
}
