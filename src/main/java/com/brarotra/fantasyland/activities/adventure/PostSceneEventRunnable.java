/*
 * Runnable that queues a change to the given FightingScene on the shared EventManager, then
 * finishes the current sub-activity through UiUtils, in that order.
 */
package com.brarotra.fantasyland.activities.adventure;

import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class PostSceneEventRunnable implements Runnable
{
	private final FightingScene scene;

	PostSceneEventRunnable(FightingScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new SceneChangeEvent(scene));
		UiUtils.finishSubActivity();
	}
}
