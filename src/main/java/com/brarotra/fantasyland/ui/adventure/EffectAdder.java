/*
 * Runnable, posted by ProtectFlagScene, that creates the scene's AdventureEffectView overlay on
 * first run. It attaches the overlay through GameManager in the bottom-right corner of its parent,
 * with 12 margins on the right and bottom. If the overlay already exists, run does nothing, so
 * queuing it twice still adds only one view.
 */
package com.brarotra.fantasyland.ui.adventure;

import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.adventure.AdventureEffectView;
import com.brarotra.fantasyland.game.GameManager;

class EffectAdder implements Runnable
{
	final ProtectFlagScene scene;

	EffectAdder(ProtectFlagScene scene)
	{
		this.scene = scene;
	}
		
	@Override
	public void run()
	{
		if (scene.overlay == null)
		{
			scene.overlay = new AdventureEffectView(HandlerActivity.getActiveActivity());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 12;
			params.bottomMargin = 12;
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			GameManager.instance.addView2(scene.overlay, params);
		}
	}
}
