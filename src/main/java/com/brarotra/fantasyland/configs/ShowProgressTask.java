/*
 * Creates the progress view sized by the number of queued resources, shows it full screen and
 * stores it in the shared field for the other tasks.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;

class ShowProgressTask implements Runnable {

	@Override
	public void run() {
		ResourcePreloader.progressDialog = new LoadingView(HandlerActivity.getActiveActivity(), ResourcePreloader.resourcePaths.size());
		GameManager.instance.addFullScreenView(ResourcePreloader.progressDialog);
	}
}
