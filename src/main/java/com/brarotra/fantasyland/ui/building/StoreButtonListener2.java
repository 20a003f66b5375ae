/*
 * Switches to the store when dragged: enqueues a scene change to a new StoreScene opened on its
 * first tab, then re-enables the AltarPanel's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class StoreButtonListener2 implements DragCallback
{
	final AltarPanel menu;
	
	StoreButtonListener2(AltarPanel menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void onEvent(UiEvent event) 
	{
		// The change goes through the EventManager queue rather than being applied inside this
		// callback.
		EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(StoreLayout.Tab.FirstTab)));
		menu.buttons.enableAll();
	}
}
