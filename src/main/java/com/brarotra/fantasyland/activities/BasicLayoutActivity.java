/*
 * Base screen that installs basic_activity_layout, wires its back button and gives subclasses
 * helpers to fill the layout's two ViewStub slots (a left title area and the main content) and set
 * the big title. Subclasses must call these helpers after super.onCreate, because the stubs exist
 * only once setContentView has run.
 */
package com.brarotra.fantasyland.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public abstract class BasicLayoutActivity extends HandlerActivity
{
	protected View inflateTitleLeft(int viewLayoutId)
	{
		// A ViewStub inflates only once and then leaves the view hierarchy, so a second call for
		// the same slot finds no stub.
		ViewStub titleStub = (ViewStub) findViewById(R.id.title_left_viewsub);
		titleStub.setLayoutResource(viewLayoutId);
		return titleStub.inflate();
	}
	
	protected View inflateContentById(int viewLayoutId, int bigtitleId)
	{
		return inflateContentWithTitle(viewLayoutId, UiUtils.getString2(bigtitleId));
	}

	protected View inflateContentWithTitle(int viewLayoutId, String bigtitle)
	{
		setBigTitle(bigtitle);
		ViewStub contentStub = (ViewStub) findViewById(R.id.content_sub);
		contentStub.setLayoutResource(viewLayoutId);
		return contentStub.inflate();
	}
	
	protected TextView getBigTitle()
	{
		return (TextView) findViewById(R.id.big_title);
	}
	
	protected void setBigTitle(CharSequence title)
	{
		TextView bigTitleView = (TextView) findViewById(R.id.big_title);
		bigTitleView.setText(title);
	}
	
	protected ImageView createImageView(int resId)
	{
		ImageView view = (ImageView) inflateTitleLeft(R.layout.imageview);
		view.setImageResource(resId);
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basic_activity_layout);
		
		findViewById(R.id.back_button).setOnClickListener(new BackButtonListener(this));
	}
}
