/*
 * Runnable posted when a touch hits a warrior; when run, it shows that warrior's data toast on the
 * currently active activity.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.WarriorDataToast;

class WarriorInfoTask implements Runnable
{
	final WarFormation2 owner;
	private final RenderableWarrior renderableWarrior;

	WarriorInfoTask(WarFormation2 owner, final RenderableWarrior renderableWarrior)
	{
		this.owner = owner;
		this.renderableWarrior = renderableWarrior;
	}

	@Override
	public void run()
	{
		// The warrior's info is read when the task runs, not when it is created.
		WarriorDataToast.showWarriorToast(HandlerActivity.getActiveActivity(), renderableWarrior.getWarrior().getInfo());
	}
}
