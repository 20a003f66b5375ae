/*
 * When run, shows the stored message as a text toast through UiUtils with fixed width and display
 * flags.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.ui.UiUtils;

class ShowMessageRunnable implements Runnable
{
	final GambleScene owner;
	private final String message;
	ShowMessageRunnable(GambleScene value, String str)
	{
		owner = value;
		message = str;
	}

	@Override
	public void run()
	{
		UiUtils.showTextToastWithWidth(message, true, 0.01f, false);
	}
}
