/*
 * Turns the server's reply about one item on a hero store page into a queued UI task. Success
 * queues ItemSoldTask, which removes the item, and an error queues ItemRefreshTask, which restores
 * it.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class ItemRequestListener extends ResponseHandler {
	final HeroStorePage owner;
	private final MyItemUI item;
	
	ItemRequestListener(HeroStorePage owner, MyItemUI item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onResponse(JSONObject params) {
		EventManager.instance.enqueue(new ItemSoldTask(this, item));
	}

	@Override
	public void handleError(JSONObject params) {
		EventManager.instance.enqueue(new ItemRefreshTask(this, item));
		// The restore task is queued before the base handler does its own error handling.
		super.handleError(params);
	}

}
