/*
 * Handles the replay button of WarResultDialog: with replay data present, it marks the request,
 * queues a WarReplayScene that returns to the current activity's class and finishes the
 * sub-activity; without data it only dismisses.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;

import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class ResultReplayClickListener implements View.OnClickListener {
	final WarResultDialog owner;

	ResultReplayClickListener(WarResultDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (owner.replay != null) {
			// Set before dismiss so the flag is already true when the dismiss handling runs;
			// populate resets it to false.
			owner.replayRequested = true;
			WarReplayScene cityScene = new WarReplayScene(owner.getActivity().getClass(), null, owner.replay);
			EventManager.instance.enqueue(new SceneChangeEvent(cityScene));
			UiUtils.finishSubActivity();
		}
		owner.dismiss();
	}
}
