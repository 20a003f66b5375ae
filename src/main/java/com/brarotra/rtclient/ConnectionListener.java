/*
 * Callbacks a Connection reports to: response results, errors, failed connects and close packets.
 */
package com.brarotra.rtclient;

import java.util.Map;

public interface ConnectionListener {
	
	public void onResult(Map result);
	
	public void onError();
	
	public void onConnectFailed();
	
	public void onClosed();
}
