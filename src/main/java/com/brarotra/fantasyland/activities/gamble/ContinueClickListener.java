/*
 * Closes the result dialog and posts dialog 349. Before that it stores the carried runnable under
 * "cancel" so the next dialog can take it. A null runnable leaves that key untouched.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ContinueClickListener implements View.OnClickListener
{
	final BattleResultDialog owner;
	private final Runnable continueAction;

	ContinueClickListener(BattleResultDialog owner, Runnable continueAction)
	{
		this.owner = owner;
		this.continueAction = continueAction;
	}

	@Override
	public void onClick(View v)
	{
		owner.dismiss();
		if (continueAction != null)
			HandlerActivity.putValue("cancel", continueAction);
		HandlerActivity.postDialog(349);
	}
}
