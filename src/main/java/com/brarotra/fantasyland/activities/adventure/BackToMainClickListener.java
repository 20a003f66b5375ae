/*
 * Click handler that closes the level-selection activity and then queues a scene change to
 * AdventureScene2 on the shared EventManager, so the game goes back to that scene.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.view.View;

import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class BackToMainClickListener implements View.OnClickListener
{
	final SelectLevelActivity activity;

	BackToMainClickListener(SelectLevelActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
		EventManager.instance.enqueue(new SceneChangeEvent(AdventureScene2.class));
	}
}
