/*
 * Builds the intro's bottom chat bar: a fading text line and an action button, added to the game's
 * second view layer. Messages play through posted tasks. advanceMessage schedules
 * ChatNextLineTask, which shows messages[messageIndex] and advances the index. The text view's
 * finish callback then calls advanceMessage again. Once the index reaches the end of
 * IntroScreen.messages, ChatHideButtonTask is scheduled instead and animates the button. The
 * owner's padding and barHeight must already be set when this panel is constructed.
 */
package com.brarotra.fantasyland.ui.building;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.FadingTextView;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

class ChatPanel extends LinearLayout
{
	final IntroScreen owner;

	FadingTextView textView;
	Button actionButton;
	/**
	 * Index of the next message to show; only ChatNextLineTask advances it.
	 */
	int messageIndex;

	public ChatPanel(IntroScreen introScreen, Context context)
	{
		super(context);

		owner = introScreen;

		// Width is the unit width less the left margin, so the bar starts padding pixels in and
		// matches the height of the intro's background bar.
		RelativeLayout.LayoutParams layoutParameter = new RelativeLayout.LayoutParams(UiUtils.getUnitWidth() - introScreen.padding, introScreen.barHeight);
		layoutParameter.leftMargin = introScreen.padding;
		layoutParameter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		GameManager.instance.addView2(this, layoutParameter);
		setupTextView();
		setupButton();
		// Called last because the posted line task reads textView. With an empty message array it
		// goes straight to the button animation.
		advanceMessage();
	}

	private void setupTextView()
	{
		textView = new FadingTextView(HandlerActivity.getActiveActivity());
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A zero width with weight 1 lets the text take whatever width the button leaves in the
		// row.
		params.width = 0;
		params.weight = 1.0f;
		params.gravity = Gravity.CENTER_VERTICAL;
		addView(textView, params);
		UiUtils.setTextSizeFromResource(textView, R.dimen.font_x);
		textView.setTextColor(0xffeee2ac);
		textView.setPace(100);
		// Each time a line finishes, the next step is scheduled, which chains the messages one
		// after another.
		textView.setOnFinished(new ChatAdvanceTask(this));
	}

	final void advanceMessage()
	{
		// Both branches wait 1500 before acting, so each finished line pauses before the next line
		// or the button animation.
		if (messageIndex < owner.messages.length)
			HandlerActivity.postTaskDelayed(new ChatNextLineTask(this), 1500);
		else
			HandlerActivity.postTaskDelayed(new ChatHideButtonTask(this), 1500);
	}

	private void setupButton()
	{
		actionButton = new Button(getContext());
		actionButton.setText(owner.buttonText);
		actionButton.setTextAppearance(getContext(), R.style.TextWhiteXX);
		actionButton.setBackgroundResource(R.drawable.button_orange);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 2, 0);
		params.gravity = Gravity.CENTER_VERTICAL;
		addView(actionButton, params);
		actionButton.setOnClickListener(new ChatButtonListener(this));
	}

	public void removeFromGame() {
		GameManager.instance.removeView2(this);
	}
}
