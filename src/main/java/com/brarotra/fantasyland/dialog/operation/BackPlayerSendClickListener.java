/*
 * Send-button handler. It reads the chat text and trims it, and if anything is left it sends that
 * text with ServerRequest.shopSetRefC. The response handler then notifies the panel's parent.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class BackPlayerSendClickListener implements View.OnClickListener
{
	final BackPlayerPanel panel;
	
	BackPlayerSendClickListener(BackPlayerPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onClick(View view)
	{
		String text = panel.chatText.getText().toString();
		if (null != text)
		{
			text = text.trim();
			// Input that is only whitespace sends nothing.
			if (text.length() > 0)
				ServerRequest.shopSetRefC(text, new BackPlayerSendResponseHandler(BackPlayerSendClickListener.this)).start();
		}
	}
}
