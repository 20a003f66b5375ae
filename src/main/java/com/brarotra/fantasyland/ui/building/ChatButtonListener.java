/*
 * Runs the intro's onButtonClick when the chat button is clicked; if that callback is null, the
 * click does nothing.
 */
package com.brarotra.fantasyland.ui.building;

import android.view.View;

class ChatButtonListener implements View.OnClickListener
{
	final ChatPanel owner;
	ChatButtonListener(ChatPanel chatPanel) { owner = chatPanel; }

	@Override
	public void onClick(View v) {
		if (owner.owner.onButtonClick != null)
			owner.owner.onButtonClick.run();
	}
}
