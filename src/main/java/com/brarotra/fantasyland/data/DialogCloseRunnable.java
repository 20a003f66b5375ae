/*
 * When run, shows the next queued managed dialog. The stored data manager is never read.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.dialog.ManagedDialog;

class DialogCloseRunnable implements Runnable {

	final DataManager dataManager;

	DialogCloseRunnable(DataManager dataManager) {
		this.dataManager = dataManager;
	}

	@Override
	public void run() {
		ManagedDialog.showNextQueued();
	}
}
