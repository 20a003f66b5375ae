/*
 * Deferred creation request that holds the trimmed name and announcement until PurchaseHelper runs
 * it, and sends them with a CreateAllianceCallback.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.server.ServerRequest;

class CreateRunnable implements Runnable
{
	final CreateClickListener owner;
	private final String name;
	private final String info;
	
	CreateRunnable(CreateClickListener owner, String name, String info)
	{
		this.owner = owner;
		this.name = name;
		this.info = info;
	}

	@Override
	public void run()
	{
		ServerRequest.allianceCreate(name, info, new CreateAllianceCallback(this)).start();				
	}
}
