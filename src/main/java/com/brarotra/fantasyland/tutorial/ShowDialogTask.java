package com.brarotra.fantasyland.tutorial;

import com.brarotra.fantasyland.dialog.ManagedDialog;

/**
 * Queues the end-of-tutorial dialog through ManagedDialog.
 */
class ShowDialogTask implements Runnable
{
	final TutorialManager manager;
	
	ShowDialogTask(TutorialManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		ManagedDialog.enqueue(new ConfirmDialogCallback(this));
	}
}
