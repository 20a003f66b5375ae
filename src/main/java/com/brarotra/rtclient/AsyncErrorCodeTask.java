/*
 * Runnable that hands a call's error code to that call's own listener through onResult when run.
 */
package com.brarotra.rtclient;

class AsyncErrorCodeTask implements Runnable {
	final MessageDispatcher client;
	private final RPCCall call;
	
	AsyncErrorCodeTask(MessageDispatcher client, RPCCall call) {
		this.client = client;
		this.call = call;
	}
	
	@Override
	public void run() {
		call.getListener().onResult(call, call.getErrorCode());
	}
}
