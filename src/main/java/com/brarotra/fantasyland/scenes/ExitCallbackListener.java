/*
 * Receives the result of the UC SDK exit call started by ExitSdkTask. It ends the game through the
 * owning LoginScene only on code -702 and ignores every other code.
 */
package com.brarotra.fantasyland.scenes;

import cn.uc.gamesdk.UCCallbackListener;

class ExitCallbackListener implements UCCallbackListener {

	final ExitSdkTask task;
	ExitCallbackListener(ExitSdkTask task) {
		this.task = task;
	}

	public void onExitResult(int code, String msg) {
		// Only result code -702 ends the game
		if (-702 == code)
			task.scene.exitGame();
	}

	@Override
	public void callback(int code, Object msg) {
		onExitResult(code, (String) msg);
	}

}
