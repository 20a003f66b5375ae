/*
 * Click handler for the angel image that WarriorGalleryItem shows. A tap posts dialog request 320
 * through HandlerActivity.
 */
package com.brarotra.fantasyland.dialog.war.conquer;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class AngelClickListener implements View.OnClickListener
{
	final WarriorGalleryItem item;

	AngelClickListener(WarriorGalleryItem warriorGalleryItem) {
		item = warriorGalleryItem;
	}

	@Override
	public void onClick(View v)
	{
		HandlerActivity.postDialog(320);
	}
}
