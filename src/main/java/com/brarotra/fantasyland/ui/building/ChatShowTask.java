/*
 * Shows a new chat message in the city screen's toast. The toast is created on first use at the
 * map's y and width, and later messages reuse it until DisposeChatTask clears the field.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.chat.ChatToastView;
import com.brarotra.fantasyland.events.NewMessageEvent;

class ChatShowTask implements Runnable
{
	final CityScreen owner;
	ChatShowTask(CityScreen cityScreen, NewMessageEvent newMessageEvent) { owner = cityScreen; chatEvent = newMessageEvent; }

	@Override
	public void run()
	{
		if (owner.chatPanel == null)
			owner.chatPanel = new ChatToastView(HandlerActivity.getActiveActivity(), 2, (int)owner.mapData.getY(), (int)owner.mapData.getWidth());
		owner.chatPanel.showText(chatEvent.getText());
	}

	private final NewMessageEvent chatEvent;
}
