/*
 * Base for panels of an operation activity. The constructor inflates the given layout into the
 * panel and makes it fill its parent, and each subclass fills in its data through bindActivity.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.operation.OnlineActivity;

public abstract class ActivityPanelView extends LinearLayout
{
	public ActivityPanelView(Context context, int layoutId, OnlineActivity activity)
	{
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(layoutId, this);
		this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	public abstract void bindActivity(OnlineActivity activity);

	public void notifyParent()
	{
		// Posts a message whose what is 10000 through HandlerActivity; the receiving handler
		// decides what that code means.
		Message message = new Message();
		message.what = 10000;
		HandlerActivity.sendMessage(message);
	}
}
