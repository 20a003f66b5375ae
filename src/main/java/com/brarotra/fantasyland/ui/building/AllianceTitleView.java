/*
 * View for the alliance title. The constructor inflates the alli_title layout into this view, and
 * setNameAndLevel fills its name and level text fields.
 */
package com.brarotra.fantasyland.ui.building;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;

class AllianceTitleView extends RelativeLayout
{
	final AllianceTitlePanel panel;

	public AllianceTitleView(AllianceTitlePanel panel, Context context) 
	{
		super(context);
		this.panel = panel;
		inflateLayout(context);
	}

	private void inflateLayout(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated children directly to this view, so
		// findViewById in setNameAndLevel can find them.
		inflater.inflate(R.layout.alli_title, this);
	}

	public void setNameAndLevel(String name, String level) 
	{
		TextView nameView = (TextView)findViewById(R.id.name);
		nameView.setText(name);
		// Names wider than GraphicsContext.scaleWidth(0.3f) are cut off with an ellipsis at the
		// end.
		nameView.setMaxWidth(GraphicsContext.scaleWidth(0.3f));
		nameView.setEllipsize(TextUtils.TruncateAt.END);
		
		TextView levelView = (TextView)findViewById(R.id.level);
		levelView.setText(level);
	}
}
