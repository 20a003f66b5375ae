/*
 * Replaces the scene's hint with a new wrap-content text view in a fixed style. It first removes
 * any earlier hint view, so repeated showHint calls never leave two hints in place. It then
 * offsets the view from the top-left corner, fills it with hintText rendered from HTML, and sets a
 * board background.
 */
package com.brarotra.fantasyland.war.layout2;

import android.widget.LinearLayout;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class ShowHintTask implements Runnable
{
	final BaseWarScene scene;

	ShowHintTask(BaseWarScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void run()
	{
		if (scene.hintView != null)
		{
			GameManager.instance.removeView2(scene.hintView);
			scene.hintView = null;
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		scene.hintView = GameManager.instance.createTextView(params, R.style.TextDarkBrownXXX);
		// Margins scale with the screen. For example, a 1280x720 screen gives offsetX = (int)
		// 15.36 = 15 and offsetY = (int) 7.2 = 7.
		int offsetX = (int) (WarManager.screenWidth * 0.012f);
		int offsetY = (int) (WarManager.screenHeight * 0.01f);
		UiUtils.setLeftTopMargin(scene.hintView, offsetX, offsetY);
		scene.hintView.setText(UiUtils.toHtml(scene.hintText));
		scene.hintView.setBackgroundResource(R.drawable.button_board_transparent);
	}
}
