/*
 * Callback given to the sea war quit prompt; it sends allianceSea with false and
 * SeaWarQuitCallback as the handler.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.server.ServerRequest;

class SeaWarQuitTask implements Runnable
{
	final SeaWarButtonListener owner;
	
	SeaWarQuitTask(SeaWarButtonListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		ServerRequest.allianceSea(false, new SeaWarQuitCallback(this)).start();
	}
}
