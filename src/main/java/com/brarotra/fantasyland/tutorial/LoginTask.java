/*
 * Confirm action for the end-of-tutorial dialog; running it constructs a new LoginScene.
 */
package com.brarotra.fantasyland.tutorial;

import com.brarotra.fantasyland.activities.login.LoginScene;

class LoginTask implements Runnable
{
	final ConfirmDialogCallback callback;
	
	LoginTask(ConfirmDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		new LoginScene();
	}
}
