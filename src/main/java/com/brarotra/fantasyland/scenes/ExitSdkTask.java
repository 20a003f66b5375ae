/*
 * Runnable posted by LoginScene on Cancel that starts the UC SDK exit flow on the game activity;
 * the result arrives in ExitCallbackListener, which may call LoginScene.exitGame.
 */
package com.brarotra.fantasyland.scenes;

import cn.uc.gamesdk.UCGameSDK;

import com.brarotra.fantasyland.game.GameManager;

class ExitSdkTask implements Runnable
{
	final LoginScene scene;

	ExitSdkTask(LoginScene scene) {
		this.scene = scene;
	}

	@Override
	public void run()
	{
		UCGameSDK.defaultSDK().exitSDK(GameManager.instance.getActivity(), new ExitCallbackListener(this));
	}
}
