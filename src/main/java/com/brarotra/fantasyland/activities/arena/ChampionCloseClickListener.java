/*
 * Close button handler that finishes the ChampionActivity it was given, on every click.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class ChampionCloseClickListener implements View.OnClickListener
{
	final ChampionActivity activity;
	
	ChampionCloseClickListener(ChampionActivity championActivity)
	{
		activity = championActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
