/*
 * A TextView that runs an optional callback after each layout pass, and that retries a measure
 * which throws after replacing its text with the plain string form.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

	public MyTextView(Context context) {
		super(context);
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private Runnable layoutCallback;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Runs after super.onLayout, so the view's bounds are already set when the callback reads
		// them.
		if (layoutCallback != null)
			layoutCallback.run();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (Exception ex) {
			// fall back to the plain text and measure again
			String text = getText().toString();
			// The retry is not guarded, so a second failure propagates to the caller.
			setText(text);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Passing null removes the callback.
	 */
	public void setOnLayoutedListener(Runnable runnable) {
		layoutCallback = runnable;
	}
}
