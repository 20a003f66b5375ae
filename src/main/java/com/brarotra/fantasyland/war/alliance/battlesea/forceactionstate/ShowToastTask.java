/*
 * Runnable that lazily creates the shared Toast2 text view with its style and background, then
 * sets its text from the resource id and places it at the given left and top margins.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ShowToastTask implements Runnable
{
	private final int textId;
	private final int toastX;
	private final int toastY;

	ShowToastTask(int textId, int toastX, int toastY)
	{
		this.textId = textId;
		this.toastX = toastX;
		this.toastY = toastY;
	}

	@Override
	public void run()
	{
		// The view is built once and reused for every later show until HideToastTask clears it.
		if (Toast2.toastView == null)
		{
			Toast2.toastView = UiUtils.createAlignedTextView(R.style.TextDarkBrownX, true);
			Toast2.toastView.setBackgroundResource(R.drawable.warrior_toast_bk);
		}

		Toast2.toastView.setText(com.brarotra.framework.ui.UiUtils.getString2(textId));
		com.brarotra.framework.ui.UiUtils.setLeftTopMargin(Toast2.toastView, toastX, toastY);
	}
}
