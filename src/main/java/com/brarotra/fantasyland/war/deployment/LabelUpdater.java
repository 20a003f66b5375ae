/*
 * Rebuilds the hint label of a PagedBattleState as a Runnable posted from its showHint: any
 * earlier hint view is removed, then a new wrap-sized text view is placed at 20% of screen width
 * and 80% of height, showing the owner's hintText as HTML.
 */
package com.brarotra.fantasyland.war.deployment;

import android.widget.LinearLayout;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class LabelUpdater implements Runnable
{
	final PagedBattleState owner;
	
	LabelUpdater(PagedBattleState owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		// Removing the old view first keeps a single hint label on screen when showHint runs more
		// than once.
		if (owner.hintView != null)
		{
			GameManager.instance.removeView2(owner.hintView);
			owner.hintView = null;
		}
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		owner.hintView = GameManager.instance.createTextView(layoutParam, R.style.TextDarkBrownXX);
		UiUtils.setLeftTopMargin(owner.hintView, 
				UiUtils.scaleWidth(0.2f), 
				UiUtils.scaleHeight(0.8f));
		owner.hintView.setText(UiUtils.toHtml(owner.hintText));
		owner.hintView.setBackgroundResource(R.drawable.button_board_transparent);
	}	
}
