/*
 * Holds the RPCCall that invoke created and returns to its caller.
 */
package com.brarotra.rtclient;

public class PendingCall {
	RPCCall call;
	
	public PendingCall(RPCCall call){
		this.call = call;
	}

}
