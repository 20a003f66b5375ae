/*
 * Removes the shared toast view from GameManager and clears the reference, so the next show builds
 * a fresh view.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.game.GameManager;

class HideToastTask implements Runnable
{
	@Override
	public void run()
	{
		if (Toast2.toastView != null)
		{
			GameManager.instance.removeView2(Toast2.toastView);
			Toast2.toastView = null;
		}
	}
}
