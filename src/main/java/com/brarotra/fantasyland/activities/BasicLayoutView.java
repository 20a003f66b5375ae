/*
 * Vertical LinearLayout counterpart of the activity base: either constructor inflates
 * basic_view_layout into the view itself and hooks the back button, after which subclasses fill
 * the left-title and content ViewStubs and set the title text. Unlike the activity version, a
 * content layout id of zero or less skips inflation, so a view can carry only a title.
 */
package com.brarotra.fantasyland.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;

public abstract class BasicLayoutView extends LinearLayout
{
	public BasicLayoutView(Context context)
	{
		super(context);
		initLayout(context);
	}
	
	public BasicLayoutView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initLayout(context);
	}
	
	protected View inflateTitleLeft(int viewLayoutId)
	{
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
		setContentTitle(bigtitle);
		
		View view = null;
		// Non-positive ids leave the content stub in place and return null; for example
		// inflateContentWithTitle(0, "Shop") only sets the title.
		if (viewLayoutId > 0)
		{
			ViewStub contentStub = (ViewStub) findViewById(R.id.content_sub);
			contentStub.setLayoutResource(viewLayoutId);
			view = contentStub.inflate();
		}
		return view;
	}

	protected void hideBackButton()
	{
		// Cancel is posted before the button is hidden; INVISIBLE, unlike GONE, keeps the button's
		// space in the layout.
		EventManager.instance.post(EventType.Cancel);
		findViewById(R.id.back_button).setVisibility(INVISIBLE);
	}
	
	protected void initLayout(Context context)
	{
		setOrientation(VERTICAL);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root puts the inflated children directly inside this view, so the
		// findViewById lookups in the other helpers search them.
		inflater.inflate(R.layout.basic_view_layout, this);
		getBackButton().setOnClickListener(new BasicLayoutClickListener(this));
	}
	
	protected ImageView createImageView(int resId)
	{
		ImageView view = (ImageView) inflateTitleLeft(R.layout.imageview);
		view.setImageResource(resId);
		return view;
	}
	
	public View getBackButton()
	{
		return findViewById(R.id.back_button);
	}
	
	protected TextView getTitleView()
	{
		return (TextView) findViewById(R.id.big_title);
	}
	
	protected void setContentTitle(CharSequence bigTitle)
	{
		TextView bigTitleView = (TextView) findViewById(R.id.big_title);
		bigTitleView.setText(bigTitle);
	}
}
