/*
 * Starts a new game on click by resetting DataManager's data first, so the DefaultLoadingSession
 * then loads from a fresh state.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.fantasyland.controls.loading.DefaultLoadingSession;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;

class NewGameClickListener implements View.OnClickListener
{
	final MainmenuView menu;

	NewGameClickListener(MainmenuView view)
	{
		menu = view;
	}

	@Override
	public void onClick(View v)
	{
		DataManager.instance.resetData();
		GameManager.instance.startLoading(new DefaultLoadingSession());
	}
}
