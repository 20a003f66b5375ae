/*
 * Shows or hides a badge made of an icon and a count label found inside a BoardItem; showValue
 * hides the badge for values of zero or less and otherwise writes the number, optionally with a
 * plus sign.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;
import android.widget.TextView;

class BoardItemBadge
{
	final BoardItem item;

	private View icon;
	private TextView countText;
	/**
	 * Treated as optional: each visibility change skips it while it is null.
	 */
	private View background;

	public BoardItemBadge(BoardItem item, int iconId, int countTextId)
	{
		this.item = item;
		icon = item.findViewById(iconId);
		countText = (TextView) item.findViewById(countTextId);
	}

	private void hide()
	{
		icon.setVisibility(View.GONE);
		countText.setVisibility(View.GONE);
		if (background != null)
			background.setVisibility(View.GONE);
	}

	/**
	 * Example: 5 with sign set shows "+5"; 0 or -3 hides the icon, the label and any background.
	 */
	final void showValue(int value, boolean sign)
	{
		if (value <= 0)
		{
			hide();
			return;
		}

		String results = Integer.toString(value);
		if (sign)
			results = "+" + results;
		countText.setText(results);
		icon.setVisibility(View.VISIBLE);
		countText.setVisibility(View.VISIBLE);
		if (background != null)
			background.setVisibility(View.VISIBLE);
	}
}
