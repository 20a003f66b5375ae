/*
 * Closes the sub-activity, dismisses every managed dialog and then queues a change to the store
 * scene. It is the confirm action of createBuyMojoDialog.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class OpenStoreRunnable implements Runnable
{
	@Override
	public void run() 
	{
		UiUtils.finishSubActivity();
		ManagedDialog.dismissAll();
		EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene()));		
	}
}
