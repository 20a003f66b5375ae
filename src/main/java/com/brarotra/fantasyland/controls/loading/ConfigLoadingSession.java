/*
 * Runs a load that logs in by username. It clears the stored key, sends the login request with the
 * caller's tag, and answers through a callback that also clears the account before handling the
 * response.
 */
package com.brarotra.fantasyland.controls.loading;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;

public class ConfigLoadingSession extends LoadingSession
{
	private String username;

	public ConfigLoadingSession(String username, String requestTag)
	{
		super(requestTag);
		this.username = username;
	}

	@Override
	protected void sendRequest(ResponseHandler callback)
    {
		AccountManager.instance.clearKey();
		ServerRequest.loginN(HandlerActivity.getActiveActivity(), username, requestTag, callback).enqueue();
    }

	@Override
	protected ResponseHandler createCallback()
	{
		return new ConfigLoadingCallback(this);
	}
}
