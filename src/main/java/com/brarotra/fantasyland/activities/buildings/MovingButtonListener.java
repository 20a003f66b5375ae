/*
 * Moving button listener that switches to the city moving scene.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.view.View;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.fantasyland.scenes.CityMovingScene;

class MovingButtonListener implements View.OnClickListener
{
	final BuildingActivity activity;

	MovingButtonListener(BuildingActivity tabActivity)
	{
		this.activity = tabActivity;
	}

	@Override
	public void onClick(View v)
	{
		EventManager.instance.enqueue(new SceneChangeEvent(CityMovingScene.class));
		// The catalogue closes right after the scene change is queued.
		activity.finish();
	}
}
