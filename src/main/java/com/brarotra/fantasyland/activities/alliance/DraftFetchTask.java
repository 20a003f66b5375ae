/*
 * Sends an allianceAddRequest for the draft's key. The reply goes to a DraftFetchCallback holding
 * this task and the callback to run afterwards.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;

class DraftFetchTask implements Runnable
{
	private final UserAccount.DraftInfo draftInfo;
	private final Runnable callback;
	
	DraftFetchTask(UserAccount.DraftInfo draftInfo, Runnable callback)
	{
		this.draftInfo = draftInfo;
		this.callback = callback;
	}
	
	@Override
	public void run()
	{
		ServerRequest.allianceAddRequest(draftInfo.key, new DraftFetchCallback(this, callback)).start();
	}
}
