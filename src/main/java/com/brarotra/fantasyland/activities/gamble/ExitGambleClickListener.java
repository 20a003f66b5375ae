/*
 * Leaves the gamble from the result dialog. It stores "tab0" as 1 while gambling is still enabled
 * and 0 otherwise, then posts a GambleExit event and closes the dialog. The value is stored before
 * the event is posted, so it is already set when the event is handled.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class ExitGambleClickListener implements View.OnClickListener
{
	final BattleResultDialog owner;

	ExitGambleClickListener(BattleResultDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		HandlerActivity.putValue("tab0", GambleManager.INSTANCE.isGambleEnabled() ? 1 : 0);
		EventManager.instance.post(EventType.GambleExit);
		owner.dismiss();
	}
}
