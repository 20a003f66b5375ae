/*
 * Starts a load that registers a new account under a random UUID tag. When the response has no
 * password, the shared task stores that UUID as the password.
 */
package com.brarotra.fantasyland.controls.loading;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;

import java.util.UUID;

public class DefaultLoadingSession extends LoadingSession
{

	public DefaultLoadingSession()
	{
		super(UUID.randomUUID().toString());
	}
	
	@Override
	protected void sendRequest(ResponseHandler callback)
	{
		ServerRequest request = ServerRequest.registerAccount(HandlerActivity.getActiveActivity(), requestTag, callback);
		request.enqueue();
	}
}
