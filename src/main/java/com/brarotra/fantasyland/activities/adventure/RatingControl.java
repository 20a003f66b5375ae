/*
 * Row of three star images, gold for the current rating and gray for the rest, rebuilt whenever
 * the rating changes. When built from XML, styled attributes at indexes 9 and 10 give the initial
 * rating and a margin, and half of that margin goes on each side of every 24-dp star.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarotra.atlas.CustomViewAttrs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class RatingControl extends LinearLayout
{
	private Context context;
	private int rating = 0;
	private int margin = 0;
	private final int maxRating = 3;
	
	public RatingControl(Context context)
	{
		super(context);
		init(context);
	}
	
	public RatingControl(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		
		TypedArray arr = context.obtainStyledAttributes(attrs, CustomViewAttrs.MyState);
		if (arr != null)
		{
			rating = arr.getInt(9, 0);
			margin = arr.getDimensionPixelSize(10, 0);
			// The value is halved because both the left and right margins get it, so neighbouring
			// stars end up separated by the full value.
			margin /= 2;
			arr.recycle();
		}
		init(context);
	}
	
	private void rebuildStars()
	{
		removeAllViews();
		
		int pixels = UiUtils.toPixels(24.0f);
		LayoutParams param = new LayoutParams(pixels, pixels);
		param.setMargins(margin, 0, margin, 0);
		for (int i=0; i<rating; i++)
		{
			ImageView star = new ImageView(context);
			star.setImageResource(R.drawable.rating_gold);
			star.setLayoutParams(param);
			addView(star);
		}
		// Adds maxRating minus rating gray stars, e.g. rating 2 gives two gold and one gray.
		for (int i=rating; i<maxRating; i++)
		{
			ImageView star = new ImageView(context);
			star.setImageResource(R.drawable.rating_gray);
			star.setLayoutParams(param);
			addView(star);
		}
	}
	
	private void init(Context context)
	{
		this.context = context;
		rebuildStars();
	}

	/**
	 * The value is clamped to 0..3, e.g. 5 becomes 3. The equality check runs before clamping, so
	 * setting 5 while already at 3 still rebuilds the stars.
	 */
	public void setRating(int newRating)
	{
		if (rating != newRating)
		{
			if (newRating < 0)
			{
				rating = 0;
			}
			else if (newRating > maxRating)
			{
				rating = maxRating;
			}
			else
			{
				rating = newRating;
			}
			
			rebuildStars();
		}
	}
}
