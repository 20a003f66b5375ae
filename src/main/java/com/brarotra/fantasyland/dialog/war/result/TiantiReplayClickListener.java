/*
 * Click handler for TiantiResultDialog's replay button. It queues a WarReplayScene when replay
 * data exists, then always dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;

import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class TiantiReplayClickListener implements android.view.View.OnClickListener
{
	final TiantiResultDialog dialog;
	
	TiantiReplayClickListener(TiantiResultDialog dialog_)
	{
		dialog = dialog_;
	}

	@Override
	public void onClick(View view)
	{
		if (dialog.replay != null)
		{
			// Unlike the other replay handlers, no activity class is passed and no sub-activity is
			// finished here.
			WarReplayScene warReplayScene = new WarReplayScene(null, null, dialog.replay);
			EventManager.instance.enqueue(new SceneChangeEvent(warReplayScene));
		}
		dialog.dismiss();
	}
}
