/*
 * Click handler that stores its level number under the key "level" in HandlerActivity's shared
 * values, then asks HandlerActivity to post dialog 398.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class StartLevelClickListener implements View.OnClickListener
{
	final SelectLevelActivity activity;

	private final int level;

	StartLevelClickListener(SelectLevelActivity activity, int level)
	{
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void onClick(View v)
	{
		HandlerActivity.putValue("level", level);
		HandlerActivity.postDialog(398);
	}
}
