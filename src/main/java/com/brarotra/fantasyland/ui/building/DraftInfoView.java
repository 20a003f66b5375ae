/*
 * Holds a draft entry's name label and image for a user board. updateLayout creates the label on
 * first use and places it beside the image, on the board's left or right side. draw renders the
 * image, and releaseView removes the label.
 */
package com.brarotra.fantasyland.ui.building;

import android.widget.TextView;

import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;

import javax.microedition.khronos.opengles.GL10;

class DraftInfoView 
{
	UserBoard panel;
	
	private TextView nameView;
	
	private UIImage drawable;
	
	private DraftInfo draftInfo;

	/**
	 * panel, drawable and draftInfo must be set before this runs; only the label is created here,
	 * and a second call reuses it.
	 */
	protected void updateLayout()
	{
		if (nameView == null)
			nameView = com.brarotra.fantasyland.ui.UiUtils.createAlignedTextView(R.style.TextWhiteXX, panel.left);
		nameView.setText(draftInfo.name);

		// The top margin is one unit height minus half the board height; for example, unit 40 and
		// board height 60 give 10.
		int marginTop = (int)(UiUtils.getUnitHeight() - panel.getHeight() * 0.5f);
		// The side margin is 1.2 image widths, so a 50-wide image puts the label 60 in from the
		// chosen side.
		int marginSide = (int)((drawable.getWidth()) * 1.2f);
		if (panel.left)
			UiUtils.setLeftTopMargin(nameView, marginSide, marginTop);
		else
			UiUtils.setRightTopMargin(nameView, marginSide, marginTop);
	}
	
	public void draw(GL10 gl, float depth)
	{
		drawable.draw(gl, depth);
	}
	
	protected void releaseView()
	{
		if (nameView != null)
		{
			GameManager.instance.removeView2(nameView);
			nameView = null;
		}
	}

}
