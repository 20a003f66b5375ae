/*
 * When a reset response arrives, this handler queues ResetDoneTask, rebinds the ability view from
 * hero data and shows the reset-done message. The JSON payload is not read.
 */
package com.brarotra.fantasyland.hero.ability;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class ResetResponseHandler extends ResponseHandler
{

	final ResetTask task;

	ResetResponseHandler(ResetTask task)
	{
		this.task = task;
	}

	@Override
	public void onResponse(JSONObject param)
	{
		EventManager.instance.enqueue(new ResetDoneTask(this));
		task.view.refresh();
		ErrorDialogs.showResMessage(R.string.herogenis_reset_done);
	}

}
