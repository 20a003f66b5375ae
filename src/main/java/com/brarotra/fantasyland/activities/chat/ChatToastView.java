/*
 * Floating chat toast added to the game's secondary view layer at the given right and top margins.
 * Text goes through a ToastTextFactory, which places an animated TextSwitcher inside this layout
 * and limits its line width to maxWidth.
 */
package com.brarotra.fantasyland.activities.chat;

import android.content.Context;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;

public class ChatToastView extends RelativeLayout
{
	private ToastTextFactory switcher;
	/**
	 * Read by ToastTextFactory.makeView as the maximum width of each toast line.
	 */
	int maxWidth;

	public ChatToastView(Context context, int rightMargin, int topMargin, int maxWidth)
	{
		super(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.rightMargin = rightMargin;
		params.topMargin = topMargin;
		this.maxWidth = maxWidth;
		GameManager.instance.addView2(this, params);
		switcher = new ToastTextFactory(this, HandlerActivity.getActiveActivity(), this);
	}

	public void removeFromScreen()
	{
		// Removes this view from the same layer the constructor added it to.
		GameManager.instance.removeView2(this);
	}

	public void showText(String message)
	{
		switcher.setText(message);
	}
}
