/*
 * Handles the refresh button by requesting random users from the server again, whatever is cached.
 */
package com.brarotra.fantasyland.activities.conquer;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final ConquerActivity activity;
	
	RefreshClickListener(final ConquerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestUsers();
	}
}
