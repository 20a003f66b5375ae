/*
 * Starts a war replay from the ri-result dialog. It reads the current scene's class, or null when
 * there is no current scene. It builds a WarReplayScene from the dialog's activity class, that
 * scene class and the replay data, which may be null if playback parsing failed. It then enqueues
 * the scene change, finishes the sub-activity and dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog.war.conquer;

import android.view.View;

import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.scenes.BaseScene;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.scene.SceneManager;

class ReplayClickListener implements View.OnClickListener
{
	private final WarReplayData replayData;
	
	ReplayClickListener(WarRiResultDialog outer, WarReplayData replayData)
	{
		this.outer = outer;
		this.replayData = replayData;
	}
	
	final WarRiResultDialog outer;

	@Override
	public void onClick(View view)
	{
		BaseScene lastScene = (BaseScene)SceneManager.instance.getCurrentScene();
		Class<?> lastSceneClass = lastScene != null ? lastScene.getClass() : null;
		WarReplayScene replayScene = new WarReplayScene(outer.getActivity().getClass(), lastSceneClass, replayData);
		EventManager.instance.enqueue(new SceneChangeEvent(replayScene));
		UiUtils.finishSubActivity();
		outer.dismiss();
	}
}
