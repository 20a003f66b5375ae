/*
 * Runnable that builds the alliance title view and adds it through GameManager.addView2. The view
 * is pinned to the parent's top-left corner, 12 by 8 pixels in, and gets a click listener that
 * opens the alliance info dialog.
 */
package com.brarotra.fantasyland.ui.building;

import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AllianceTitleAttacher implements Runnable
{
	final AllianceTitleTimer timer;

	AllianceTitleAttacher(AllianceTitleTimer timer) 
	{
		this.timer = timer;
	}

	public void run() 
	{
		// Attaches only when no title exists and the panel is not active. onShow sets isActive, so
		// a panel shown again before this task runs gets no title.
		if (timer.panel.titleView == null && !timer.panel.isActive)
		{
			timer.panel.titleView = new AllianceTitleView(timer.panel, HandlerActivity.getActiveActivity());
			// The level is stored zero-based and shown one-based, so a stored level of 4 is
			// formatted as 5.
			timer.panel.titleView.setNameAndLevel(timer.panel.allianceName, UiUtils.formatResource(R.string.level_short, Integer.toString(timer.panel.allianceLevel + 1)));
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = 12;
			lp.topMargin = 8;
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

			timer.panel.titleView.setOnClickListener(new AllianceClickListener(this));
			GameManager.instance.addView2(timer.panel.titleView, lp);
		}
	}
}
