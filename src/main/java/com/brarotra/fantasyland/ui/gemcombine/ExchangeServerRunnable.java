/*
 * Second step of the exchange chain, run as the spend callback. It builds a transformProp request
 * from fromId to toId with an ExchangeResponseHandler and starts it.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.server.ServerRequest;

class ExchangeServerRunnable implements Runnable
{
	final ExchangeConfirmRunnable parent;
	private final int fromId;
	private final int toId;
	
	ExchangeServerRunnable(ExchangeConfirmRunnable parent, int fromId, int toId)
	{
		this.parent = parent;
		this.fromId = fromId;
		this.toId = toId;
	}

	@Override
	public void run()
	{
		ServerRequest.transformProp(fromId, toId, new ExchangeResponseHandler(this)).start();
	}
}
