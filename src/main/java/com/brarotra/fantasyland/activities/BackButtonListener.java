/*
 * Forwards a click on whatever view it is attached to into the owning activity's back-press
 * handling.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

	final BasicLayoutActivity activity;
	BackButtonListener(BasicLayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
