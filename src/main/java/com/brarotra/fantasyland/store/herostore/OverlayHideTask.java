/*
 * A runnable, meant to be posted, that cancels the shared toast message when it runs.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.ui.UiUtils;

class OverlayHideTask implements Runnable {
	final UseButtonListener listener;
	
	OverlayHideTask(UseButtonListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		UiUtils.cancelSharedToast();
	}
}
