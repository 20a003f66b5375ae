/*
 * Callback that leaves the sea map for the prop tab of the store: it records AlliMapScene with
 * BaseScene.push, then queues a scene change event to a StoreScene opened on the prop tab.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.scenes.BaseScene;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class OpenPropStore implements Runnable {
	final PropBuyConfirm parent;

	OpenPropStore(PropBuyConfirm parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		StoreScene storeScene = new StoreScene(StoreLayout.Tab.PropTab);
		BaseScene.push(null, AlliMapScene.class);
		EventManager.instance.enqueue(new SceneChangeEvent(storeScene));
	}
}
