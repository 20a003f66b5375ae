/*
 * Click handler that queues a change to the store scene opened on its equipment tab, then runs the
 * owning view's click callback when one is set.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;

class PerformanceScoreEquipClick implements View.OnClickListener
{
	final PerformanceScoreView view;

	PerformanceScoreEquipClick(PerformanceScoreView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(StoreLayout.Tab.EquipTab)));

		if (view.itemClickedCallback != null)
			view.itemClickedCallback.run();
	}
}
