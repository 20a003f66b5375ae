/*
 * An image button that keeps a checked flag and adds state_checked to its drawable state, so
 * selector drawables can show it. Each click toggles before the normal click handling runs, and
 * every toggle notifies the ToggleListener.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.atlas.CustomViewAttrs;

public class ImageToggleButton extends ImageButton implements Checkable {

	private boolean checked;
	private ToggleListener checkListener;
	private static final int[] checkedStateSet = { R.attr.state_checked };

	public ImageToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, CustomViewAttrs.MyState);
		// From XML the button starts checked unless the attribute says otherwise; built in code it
		// starts unchecked.
		checked = a.getBoolean(0, true);
		a.recycle();
	}

	public ImageToggleButton(Context context) {
		super(context);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot so state_checked can be merged in.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, checkedStateSet);
		}
		return drawableState;
	}

	@Override
	public boolean performClick() {
		// Toggles first so the click listener already sees the new state.
		toggle();
		return super.performClick();
	}

	@Override
	public void setChecked(boolean value) {
		// Toggles only on a real change, so the listener is not called for a no-op.
		if (checked != value)
			toggle();
	}

	public void setOnCheckedChangeListener(ToggleListener listener) {
		checkListener = listener;
	}

	@Override
	public void toggle() {
		checked = !checked;
		refreshDrawableState();

		if (checkListener != null)
			checkListener.onToggle(this, checked);
	}
}
