/*
 * Runnable that turns a received packet into a Command with the same body and hands it to the
 * handler when run.
 */
package com.brarotra.rtclient;

class AsyncNotifyTask implements Runnable {
	final MessageDispatcher client;
	private final MessageHandler handler;
	private final Packet message;
	
	AsyncNotifyTask(MessageDispatcher client, MessageHandler handler, Packet message) {
		this.client = client;
		this.handler = handler;
		this.message = message;
	}
	
	@Override
	public void run() {
		handler.handle(new Command(message));
	}
}
