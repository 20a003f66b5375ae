/*
 * Inflated row of five image slots, two left, one centre and two right, that shows the bitmaps
 * passed in and hides any slot whose bitmap is missing. Two setData overloads fill the slots. A
 * flat array puts up to three images in the inner slots, while a nested array fills each side from
 * its own row. Out-of-range indices yield null through the bounds-checked getters, so short or
 * null arrays just hide slots.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarotra.fantasyland_cn.uc.R;

public class RestrainItem extends LinearLayout
{
	private ImageView leftImage0;
	private ImageView leftImage1;
	private ImageView centerImage;
	private ImageView rightImage0;
	private ImageView rightImage1;
	private View rightRestrainView;

	public RestrainItem(Context context)
	{
		super(context);
		initViews(context);
	}

	public RestrainItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Returns null for a null array or an index past its end; callers pass only non-negative
	 * indices.
	 */
	private Bitmap getBitmap(Bitmap[] images, int index)
	{
		if (images == null || images.length <= index)
			return null;
		return images[index];
	}

	private Bitmap[] getBitmapRow(Bitmap[][] images, int index)
	{
		if (images == null || images.length <= index)
			return null;
		return images[index];
	}

	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.restrain_item, this);
		leftImage0 = (ImageView) findViewById(R.id.left0);
		leftImage1 = (ImageView) findViewById(R.id.left1);
		centerImage = (ImageView) findViewById(R.id.center);
		rightImage0 = (ImageView) findViewById(R.id.right0);
		rightImage1 = (ImageView) findViewById(R.id.right1);
		rightRestrainView = findViewById(R.id.right_restrain);
	}

	/**
	 * INVISIBLE keeps the slot's space in the layout, so the remaining images do not shift.
	 */
	private void setImageOrHide(ImageView imageView, Bitmap image)
	{
		if (image != null)
		{
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(image);
		}
		else
		{
			imageView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Example: three images show as left1, centre and right0, and both outer slots are always
	 * hidden.
	 */
	public void setData(Bitmap[] images)
	{
		setImageOrHide(leftImage0, null);
		setImageOrHide(leftImage1, getBitmap(images, 0));
		setImageOrHide(centerImage, getBitmap(images, 1));
		setImageOrHide(rightImage0, getBitmap(images, 2));
		setImageOrHide(rightImage1, null);
	}

	public void setData(Bitmap[][] images)
	{
		Bitmap[] leftImages = getBitmapRow(images, 0);
		Bitmap[] centerImages = getBitmapRow(images, 1);
		Bitmap[] rightImages = getBitmapRow(images, 2);
		setImageOrHide(leftImage0, getBitmap(leftImages, 0));
		setImageOrHide(leftImage1, getBitmap(leftImages, 1));
		setImageOrHide(centerImage, getBitmap(centerImages, 0));
		// The right restrain view is shown only when a non-empty right row exists.
		if (rightImages == null || rightImages.length == 0)
			rightRestrainView.setVisibility(View.INVISIBLE);
		else
			rightRestrainView.setVisibility(View.VISIBLE);
		setImageOrHide(rightImage0, getBitmap(rightImages, 0));
		setImageOrHide(rightImage1, getBitmap(rightImages, 1));
	}
}
