/*
 * Loads through a channel login by username, sent from the game manager's activity. A null tag
 * becomes a random UUID, which the shared task uses as the fallback password.
 */
package com.brarotra.fantasyland.controls.loading;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;

import java.util.UUID;

public class ServerLoadingSession extends LoadingSession
{
	private String username;

	public ServerLoadingSession(String username, String requestTag)
	{
		super(requestTag == null ? UUID.randomUUID().toString() : requestTag);
		this.username = username;
	}

	@Override
	protected void sendRequest(ResponseHandler callback)
    {
    	ServerRequest request = ServerRequest.channelLogin(GameManager.instance.getActivity(), username, callback);
    	request.enqueue();
    }
}
