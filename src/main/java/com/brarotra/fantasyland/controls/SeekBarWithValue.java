/*
 * Seek bar between two labels that show its minimum and maximum, mapping a value in that range
 * onto progress 0 to 100. setValue stores the range for the SeekBarValueListener attached at
 * inflation, which receives this view. An empty or inverted range disables the bar and shows a
 * separate thumb.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class SeekBarWithValue extends LinearLayout
{
	private TextView minValueView;
	private TextView maxValueView;
	private SeekBar seekBar;

	/**
	 * Read through this view by the SeekBarValueListener together with minValue and maxValue,
	 * which setValue fills in.
	 */
	ValueChangeCallback valueChangedListener;
	int minValue;
	int maxValue;

	/**
	 * Each thumb is loaded once on first need and reused on later setValue calls.
	 */
	private Drawable enabledThumb;
	private Drawable disabledThumb;

	public SeekBarWithValue(Context context)
	{
		super(context);
		initViews(context);
	}

	public SeekBarWithValue(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.seeker_bar, this);
		setOrientation(HORIZONTAL);

		minValueView = (TextView) findViewById(R.id.minValue);
		maxValueView = (TextView) findViewById(R.id.maxValue);

		seekBar = (SeekBar) findViewById(R.id.inner_seeker);
		seekBar.setOnSeekBarChangeListener(new SeekBarValueListener(this));
	}

	public void setValue(int value, int minValue, int maxValue)
	{
		minValueView.setText(Integer.toString(minValue));
		maxValueView.setText(Integer.toString(maxValue));
		this.minValue = minValue;
		this.maxValue = maxValue;

		// Example: value 15 in the range 10..20 gives (15-10)*100/10 = progress 50; values outside
		// the range clamp to 0 or 100.
		if (maxValue > minValue)
		{
			if (enabledThumb == null)
				enabledThumb = UiUtils.getResources().getDrawable(R.drawable.seeker_thumb);
			seekBar.setThumb(enabledThumb);
			seekBar.setEnabled(true);
			if (value <= minValue)
				seekBar.setProgress(0);
			else if (value >= maxValue)
				seekBar.setProgress(100);
			else
				seekBar.setProgress((int) ((value - minValue) * 100.0f / (maxValue - minValue)));
		}
		else
		{
			// When max is not above min, the bar is reset to 0 and disabled, which also avoids
			// dividing by a zero range.
			seekBar.setProgress(0);
			if (disabledThumb == null)
				disabledThumb = UiUtils.getResources().getDrawable(R.drawable.seek_disable);
			seekBar.setThumb(disabledThumb);
			seekBar.setEnabled(false);
		}
	}

	public void setValueChangedListener(ValueChangeCallback listener)
	{
		valueChangedListener = listener;
	}
}
