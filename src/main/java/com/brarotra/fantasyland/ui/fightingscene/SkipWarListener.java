/*
 * Starts the skip-war flow. If the battle is not finished, the war is paused and a yes/no dialog
 * opens; confirming leads to SkipWarEvent, and declining leads to CancelSkipEvent, which unpauses.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.UiUtils;

class SkipWarListener implements DragCallback
{
	final FightingUI ui;
	
	SkipWarListener(FightingUI ui)
	{
		this.ui = ui;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		// A finished battle has nothing to skip, so no pause and no dialog happen.
		if (ui.warManager.getBattleManager().isFinished())
			return;
		
		ui.warManager.setPaused(true);
		ErrorDialogs.showYesNoDialog(null, UiUtils.getString2(R.string.confirm_skip_war), new ConfirmSkipTask(this), new DeclineSkipTask(this));
	}
}
