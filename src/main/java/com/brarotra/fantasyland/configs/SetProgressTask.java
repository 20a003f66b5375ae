/*
 * Runs on the UI thread to move the shared progress bar to a given count.
 */
package com.brarotra.fantasyland.configs;

class SetProgressTask implements Runnable {

	private final int progress;

	SetProgressTask(int progress) {
		this.progress = progress;
	}

	@Override
	public void run() {
		ResourcePreloader.progressDialog.progressBar.setProgress(progress);
	}
}
