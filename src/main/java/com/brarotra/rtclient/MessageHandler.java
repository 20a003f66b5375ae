/*
 * Callback that receives each Command handed to it, as AsyncNotifyTask does.
 */
package com.brarotra.rtclient;

public interface MessageHandler {
	void handle(Command command);
}
