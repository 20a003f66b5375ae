/*
 * Completes an RPCCall by storing its error code or its result, then waking every thread waiting
 * on the call's own monitor.
 */
package com.brarotra.rtclient;

class ConnectionResponseListener implements ResponseListener {

	final Connection connection;

	ConnectionResponseListener(Connection c) {
		this.connection = c;
	}

	@Override
	public void onResult(RPCCall call, int errorCode) {
		call.setErrorCode(errorCode);
		synchronized (call) {
			call.notifyAll();
		}
	}

	@Override
	public void onResult(RPCCall call, Object res) {
		call.setResult(res);
		synchronized (call) {
			call.notifyAll();
		}
	}

}
