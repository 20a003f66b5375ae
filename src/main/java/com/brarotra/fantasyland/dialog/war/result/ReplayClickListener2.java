/*
 * Click handler for the replay button of WarResultDialog2. When the dialog holds replay data, it
 * queues a scene change to a WarReplayScene built from that data and finishes the sub-activity. In
 * every case it dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;

import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class ReplayClickListener2 implements View.OnClickListener
{
	final WarResultDialog2 dialog;
	
	ReplayClickListener2(WarResultDialog2 dlg)
	{
		dialog = dlg;
	}
	
	@Override
	public void onClick(View view)
	{
		if (dialog.replay != null)
		{
			// The hosting activity's class is passed to the replay scene along with the stored
			// replay data.
			WarReplayScene warReplayScene = new WarReplayScene(dialog.getActivity().getClass(), null, dialog.replay);
			EventManager.instance.enqueue(new SceneChangeEvent(warReplayScene));
			UiUtils.finishSubActivity();
		}
		
		// Runs even when there is no replay, so the button always closes the dialog.
		dialog.dismiss();
	}
}
