/*
 * Handles the replay button of WarReplayDialog. When the dialog holds replay data, it calls
 * ManagedDialog.dismissAll and queues a switch to a WarReplayScene built with AlliMapScene.class
 * and that replay; it dismisses its own dialog in either case.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;

import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class ReplayClickListener implements View.OnClickListener {
	final WarReplayDialog owner;

	ReplayClickListener(WarReplayDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (owner.replay != null) {
			ManagedDialog.dismissAll();
			EventManager.instance.enqueue(new SceneChangeEvent(new WarReplayScene(null, AlliMapScene.class, owner.replay)));
		}
		owner.dismiss();
	}
}
