/*
 * UI command that queues the win or lose sound for a WarResultDialog.
 */
package com.brarotra.fantasyland.dialog.war.result;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

class WinLoseSoundEvent extends UICommandEvent
{
	final WarResultDialog dialog;
	
	WinLoseSoundEvent(WarResultDialog dlg)
	{
		dialog = dlg;
	}
	
	@Override
	public void run()
	{
		// The dialog's won field is read when the command runs, not when it is created, so it uses
		// whatever value the dialog holds at that moment.
		EventManager.instance.enqueue(new SoundEffectEvent(dialog.won ? R.raw.win : R.raw.lose));
	}
}
