/*
 * Clears the stored account before the shared loading task handles a login response, so any
 * account data in that response is applied to a cleared account.
 */
package com.brarotra.fantasyland.controls.loading;

import com.brarotra.fantasyland.configs.AccountManager;

import org.json.JSONObject;

class ConfigLoadingCallback extends LoadingCallback
{
	final LoadingSession session;
	
	ConfigLoadingCallback(LoadingSession session)
	{
		super(session);
		this.session = session;
	}

	@Override
	public void onResponse(JSONObject data)
    {
        AccountManager.instance.clearAccount();
		super.onResponse(data);
    }
}
