/*
 * Runs once the player confirms the draw cost. It sends the lucky-buy request with both flags true
 * and hands the reply to PaidDrawCallback.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.server.ServerRequest;

class DrawConfirmRunnable implements Runnable
{
	final DrawButtonListener listener;

	DrawConfirmRunnable(DrawButtonListener drawButtonListener)
	{
		listener = drawButtonListener;
	}

	@Override
	public void run()
	{
		ServerRequest.luckyBuy(true, true, new PaidDrawCallback(this)).start();
	}
}
