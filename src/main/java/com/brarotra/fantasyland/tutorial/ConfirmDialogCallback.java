/*
 * When its turn in the dialog queue comes, this fills the shared values for dialog 269: a title
 * string, and a LoginTask as the confirm action. It then posts the dialog, and enqueues a change
 * to the city building scene unless that scene is already current.
 */
package com.brarotra.fantasyland.tutorial;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.QueuedDialog;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiUtils;

class ConfirmDialogCallback implements QueuedDialog
{	
	final ShowDialogTask task;
	
	ConfirmDialogCallback(ShowDialogTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onDialogReady(Activity activity) {
		HandlerActivity.putValue("title", UiUtils.getString(R.string.helloworld));
		HandlerActivity.putValue("confirm", new LoginTask(this));
		HandlerActivity.postDialog(269);
		
		if (!(SceneManager.instance.getCurrentScene() instanceof CityBuildingScene))
			EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
	}
}
