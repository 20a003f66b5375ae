/*
 * Runnable that delivers a call's reply to the call's own listener through onResult.
 */
package com.brarotra.rtclient;

import java.util.Map;

class AsyncResultTask implements Runnable {
	final MessageDispatcher client;
	private final RPCCall call;
	private final Map response;
	
	AsyncResultTask(MessageDispatcher client, RPCCall call, Map response) {
		this.client = client;
		this.call = call;
		this.response = response;
	}
	
	@Override
	public void run() {
		// Only the reply's "result" entry is passed; a reply without that key gives null.
		call.getListener().onResult(call, response.get("result"));
	}
}
