/*
 * Removes the city screen's chat toast and clears the field, so the next ChatShowTask builds a new
 * one.
 */
package com.brarotra.fantasyland.ui.building;

class DisposeChatTask implements Runnable
{
	final CityScreen owner;
	DisposeChatTask(CityScreen cityScreen) { owner = cityScreen; }

	@Override
	public void run()
	{
		if (owner.chatPanel != null)
		{
			owner.chatPanel.removeFromScreen();
			owner.chatPanel = null;
		}
	}
}
