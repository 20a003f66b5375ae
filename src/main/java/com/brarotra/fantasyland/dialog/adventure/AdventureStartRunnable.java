/*
 * Runs from the cost-text callback. It closes the quick dialog, queues a change to its scene and
 * finishes the sub activity, the same steps as the path without a cost.
 */
package com.brarotra.fantasyland.dialog.adventure;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class AdventureStartRunnable implements Runnable
{
	final AdventureStartClickListener owner;
	
	AdventureStartRunnable(AdventureStartClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.dialog.dismiss();
		EventManager.instance.enqueue(new SceneChangeEvent(owner.dialog.scene));
		UiUtils.finishSubActivity();
	}
}
