/*
 * Opens the replay from the replay dialog. It finishes the sub-activity, then queues a scene
 * change to a WarReplayScene built from the dialog's replay and its activity's class. Finally it
 * closes the dialog.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class ReturnToSceneClickListener implements View.OnClickListener
{
    final ZombieReplayDialog dialog;

    ReturnToSceneClickListener(ZombieReplayDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Cleared before dismiss so that ExitDismissListener does not post Cancel for this exit.
        dialog.loaded = false;
        com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
        WarReplayScene scene = new WarReplayScene(dialog.getActivity().getClass(), null, dialog.replay);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
        dialog.dismiss();
    }
}
