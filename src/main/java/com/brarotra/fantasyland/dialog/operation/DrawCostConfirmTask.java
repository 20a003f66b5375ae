/*
 * Runnable handed to the cost prompt by DrawOneClickListener; running it starts a single draw
 * request, with flags false and true, whose reply goes to FreeDrawCallback.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.server.ServerRequest;

class DrawCostConfirmTask implements Runnable
{
	final DrawOneClickListener listener;
	
	DrawCostConfirmTask(DrawOneClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		ServerRequest.luckyBuy(false, true, new FreeDrawCallback(this)).start();
	}
}
