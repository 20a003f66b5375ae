/*
 * Handles the server's reply to the session-id login sent by StartClickListener. It stores the
 * server named in the reply's result field, then starts a ServerLoadingSession for the current
 * user at that server's URL.
 */
package com.brarotra.fantasyland.controls;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.controls.loading.ServerLoadingSession;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processes login callback.
 */
class LoginCallback extends ResponseHandler
{
	final StartClickListener parent;

	LoginCallback(StartClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onResponse(JSONObject jsonObject)
	{
		try
		{
			String server = jsonObject.getString("result");
			DataManager.instance.setServer(server);
			
			String userName = AccountManager.instance.getUserName();
			String url = DataManager.instance.getServerUrl();
			// When no URL can be derived, a toast with the login-failed message is shown and no
			// loading starts.
			if (url == null)
			{
				UiUtils.showTextToast("登陆失败，请重新尝试", true);
			}
			else
			{
				GameManager.instance.startLoading(new ServerLoadingSession(url, userName));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void handleError(JSONObject jsonObject)
	{
	}
}
