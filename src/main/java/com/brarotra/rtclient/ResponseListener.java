/*
 * Callback reporting an RPCCall's outcome, either as an int error code or as a result object.
 */
package com.brarotra.rtclient;

public interface ResponseListener {
	public void onResult(RPCCall call, int errorCode);

	public void onResult(RPCCall call, Object result);
}
