/*
 * Builds a right-aligned TextSwitcher inside the toast layout. Its in-animation fades from 0.1 to
 * full opacity while sliding from the parent's right edge over 800 ms, then fades out over 1600 ms
 * after a 4000 ms offset. setText strips markup tags and hands the text to the switcher, which
 * shows it on a TextView from makeView.
 */
package com.brarotra.fantasyland.activities.chat;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

class ToastTextFactory implements android.widget.ViewSwitcher.ViewFactory
{
	private TextSwitcher textSwitcher;
	private AnimationSet inAnimation;
	final ChatToastView owner;
	private HandlerActivity activity;

	public ToastTextFactory(ChatToastView toastView, HandlerActivity handlerActivity, ViewGroup group)
	{
		owner = toastView;
		// true makes the three animations share a single interpolator.
		inAnimation = new AnimationSet(true);
		activity = handlerActivity;
		textSwitcher = new TextSwitcher(handlerActivity);

		AlphaAnimation alphain = new AlphaAnimation(0.1F, 1.0F);
		alphain.setDuration(800L);

		// The slide starts one full parent width to the right and ends at the view's resting
		// position.
		TranslateAnimation moveleft = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1.0F,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0F, TranslateAnimation.RELATIVE_TO_PARENT, 0.0F,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0F);
		moveleft.setDuration(800L);

		AlphaAnimation alphaout = new AlphaAnimation(1.0F, 0.0F);
		// The fade-out starts 4000 ms in and finishes at 5600 ms, so each message stays fully
		// visible for about 3.2 seconds after it arrives.
		alphaout.setStartOffset(4000L);
		alphaout.setDuration(1600L);

		inAnimation.addAnimation(alphain);
		inAnimation.addAnimation(moveleft);
		inAnimation.addAnimation(alphaout);
		inAnimation.setFillBefore(true);
		// fillAfter keeps the final alpha of 0, so the toast vanishes without being removed;
		// fillBefore applies the start values before the animation begins.
		inAnimation.setFillAfter(true);
		activity = handlerActivity;
		textSwitcher = new TextSwitcher(handlerActivity);

		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Keeps the toast against the right margin.
		layoutparams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
		group.addView(textSwitcher, layoutparams);
		// setFactory must come before any setText, because the switcher calls makeView here to
		// create the views it swaps between.
		textSwitcher.setFactory(this);
		// Only an in-animation is set, so the previous text is hidden at once when new text
		// arrives.
		textSwitcher.setInAnimation(inAnimation);
	}

	public void setText(String text)
	{
		String message;
		if (text != null)
			message = text.replaceAll("<.+?>", "");
		else
			message = text;
		textSwitcher.setText(message);
	}

	@Override
	public View makeView()
	{
		TextView textView = new TextView(activity);
		// A single line limited to the toast's maxWidth, with overflow cut off and marked by an
		// ellipsis at the end.
		textView.setMaxWidth(owner.maxWidth);
		textView.setTextAppearance(activity, R.style.TextDarkBrown);
		textView.setSingleLine();
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setBackgroundResource(R.drawable.warrior_toast_bk);
		return textView;
	}

}
