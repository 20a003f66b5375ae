/*
 * Container view for the decompose screen; both constructors defer to the base view, and
 * initLayout inflates content at index 0 using the decompose string resource.
 */
package com.brarotra.fantasyland.herodecompose;

import android.content.Context;
import android.util.AttributeSet;

import com.brarotra.fantasyland.activities.BasicLayoutView;
import com.brarotra.fantasyland_cn.uc.R;

public class HeroDecomposeLayout extends BasicLayoutView
{
	public HeroDecomposeLayout(Context context)
	{
		super(context);
	}

	public HeroDecomposeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context)
	{
		super.initLayout(context);
		inflateContentById(0, R.string.heroitem_decompose);
	}
}
