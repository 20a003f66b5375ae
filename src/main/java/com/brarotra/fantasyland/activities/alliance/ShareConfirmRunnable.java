/*
 * Runs after the player confirms sharing. It appends each selected user's key followed by a comma,
 * so keys a and b give "a,b,", then sends that string with the item type to the server, and
 * ShareResultCallback handles the reply.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.server.ServerRequest;

class ShareConfirmRunnable implements Runnable
{
	final ConfirmShareListener listener;
	ShareConfirmRunnable(ConfirmShareListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run()
	{
		StringBuilder string = new StringBuilder();
		for (DraftInfo info : listener.dialog.selectedUsers)
			string.append(info.key).append(",");
		
		ServerRequest.allianceEquipAllo(string.toString(), listener.dialog.propType, new ShareResultCallback(this)).start();
	}
}
