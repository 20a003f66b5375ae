/*
 * Removes the shared progress view and clears the field, so a later ShowProgressTask starts fresh.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.game.GameManager;

class HideProgressTask implements Runnable {

	@Override
	public void run() {
		GameManager.instance.removeView2(ResourcePreloader.progressDialog);
		ResourcePreloader.progressDialog = null;
	}
}
