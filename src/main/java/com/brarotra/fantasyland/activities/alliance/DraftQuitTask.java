/*
 * Sends an allianceIReq for the draft's key. The reply goes to a DraftQuitCallback holding this
 * task and the callback to run afterwards.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;

class DraftQuitTask implements Runnable
{
	private final UserAccount.DraftInfo draftInfo;
	private final Runnable callback;
	
	DraftQuitTask(UserAccount.DraftInfo draftInfo, Runnable callback)
	{
		this.draftInfo = draftInfo;
		this.callback = callback;
	}
	
	@Override
	public void run()
	{
		ServerRequest.allianceIReq(draftInfo.key, new DraftQuitCallback(this, callback)).start();
	}
}
