/*
 * Maps seek bar progress made by the user onto the owner's minValue to maxValue range and reports
 * it; changes made by code are not reported.
 */
package com.brarotra.fantasyland.controls;

import android.widget.SeekBar;

class SeekBarValueListener implements SeekBar.OnSeekBarChangeListener
{
	final SeekBarWithValue owner;

	SeekBarValueListener(SeekBarWithValue owner)
	{
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		if (fromUser && owner.valueChangedListener != null)
		{
			// Progress is read as a percentage and rounded: min 10, max 50 and progress 37 give
			// 40*37/100 = 14.8, plus 0.5 truncates to 15, so the value is 25.
			int value = (int) (((owner.maxValue - owner.minValue) * progress) / 100.0f + 0.5f) + owner.minValue;
			owner.valueChangedListener.onValueChanged(value);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
