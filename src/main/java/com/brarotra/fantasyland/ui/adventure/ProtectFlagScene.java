/*
 * Adventure map for ProtectFlag mode that shows an AdventureEffectView overlay while the scene is
 * entered. onEnter queues an EffectAdder and onExit queues an EffectRemover through
 * HandlerActivity.postTask. Because the overlay field is set only when those tasks run, it can
 * still be null right after onEnter.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.adventure.AdventureEffectView;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland_cn.uc.R;

public class ProtectFlagScene extends AdventureMapView
{
	/**
	 * Package-private so that EffectAdder and EffectRemover can set and clear it.
	 */
	AdventureEffectView overlay;
	
	public ProtectFlagScene()
	{
		super(AdventureMode.ProtectFlag);
	}
	
	private void updateLeftCount()
	{
		// This check skips queuing once an overlay exists. Two tasks queued before either runs are
		// still harmless, because EffectAdder checks again.
		if (overlay == null)
		{
			HandlerActivity.postTask(new EffectAdder(this));
		}
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		updateLeftCount();
	}
	
	@Override
	public void onExit()
	{
		super.onExit();
		HandlerActivity.postTask(new EffectRemover(this));
	}
	
	@Override
	protected void loadTileTextures()
	{
		tileTextures = new int[] { 
			R.drawable.t0,
			R.drawable.t1,
			R.drawable.t2,
			R.drawable.t3,
			R.drawable.t4
		};
	}
}
