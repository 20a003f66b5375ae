package com.brarotra.fantasyland.tutorial;

import com.brarotra.fantasyland.dialog.ManagedDialog;

/**
 * Queues the end-of-tutorial dialog through ManagedDialog and shows it when no dialog is open.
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
		// Shown now unless a dialog is open; that one's closing shows it.
		ManagedDialog.showNextQueued();
	}
}
