/*
 * Handles the replay button of the adventure reward dialog. With replay data it queues a change to
 * a replay scene and finishes the sub activity; without it, it posts a Cancel event. The dialog is
 * dismissed in both cases.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;

import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;

class AdventureReplayClickListener implements android.view.View.OnClickListener
{
	final AdventureRewardDialog dialog;
	
	AdventureReplayClickListener(AdventureRewardDialog dialog)
	{
		this.dialog = dialog;
	}

    public void onClick(View view)
    {
        if (dialog.replay != null)
        {
            // The replay scene is built with the current activity's class and the recorded replay.
            WarReplayScene scene = new WarReplayScene(dialog.getActivity().getClass(), null, dialog.replay);
            EventManager.instance.enqueue(new SceneChangeEvent(scene));
            UiUtils.finishSubActivity();
        }
        else
            EventManager.instance.post(EventType.Cancel);
        dialog.dismiss();
    }

}
