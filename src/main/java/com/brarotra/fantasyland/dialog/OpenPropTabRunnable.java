/*
 * Closes the current sub-activity and queues a scene change to the store, opened on its prop tab.
 * showPropBuyConfirm passes it as the callback of its confirm text.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class OpenPropTabRunnable implements Runnable
{
	@Override
	public void run() 
	{
		UiUtils.finishSubActivity();
		EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(StoreLayout.Tab.PropTab)));
	}
}
