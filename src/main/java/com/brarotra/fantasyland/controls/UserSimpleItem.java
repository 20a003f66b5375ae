/*
 * Compound view inflated from usersimple_item that stacks a name and an image vertically on a
 * button_board background and holds a UserAccount. setData only stores the account and does not
 * fill the name or image views, which are protected for subclasses.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * This view shows a UserAccount item.
 */
public class UserSimpleItem extends LinearLayout
{
	protected TextView nameView;
	protected ImageView imageView;
	public UserAccount data;

	public UserSimpleItem(Context context)
	{
		super(context);
		initViews(context);
	}

	public UserSimpleItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Protected so subclasses can override it; it runs from both constructors before any data is
	 * set.
	 */
	protected void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.usersimple_item, this);
		setOrientation(VERTICAL);
		setBackgroundResource(R.drawable.button_board);
		nameView = (TextView) findViewById(R.id.name_view);
		imageView = (ImageView) findViewById(R.id.image_view);
	}

	public UserAccount getData()
	{
		return data;
	}
	
	public void setData(UserAccount data)
	{
		this.data = data;
	}
}
