/*
 * Click handler for SimpleWarDialog's replay button. When replay data exists, it marks the dialog
 * as replayed and queues a WarReplayScene. It also finishes the sub-activity and always dismisses
 * the dialog.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;

import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class SimpleReplayClickListener implements View.OnClickListener
{
	final SimpleWarDialog dialog;
	
	SimpleReplayClickListener(SimpleWarDialog dlg)
	{
		dialog = dlg;
	}
	
	@Override
	public void onClick(View view)
	{
		if (dialog.replay != null)
		{
			// Must be set before dismiss(), because SimpleDismissListener reads it and would
			// otherwise post Cancel on top of the replay.
			dialog.replayed = true;
			WarReplayScene warReplayScene = new WarReplayScene(dialog.getActivity().getClass(), null, dialog.replay);
			EventManager.instance.enqueue(new SceneChangeEvent(warReplayScene));
			UiUtils.finishSubActivity();
		}
		
		dialog.dismiss();
	}
}
