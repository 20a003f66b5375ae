/*
 * One row in the guide list. It inflates the guide item layout into itself, and setData fills the
 * icon, name, level and rating from a GuideEntry's owner. The check button's listener reads the
 * data field at click time, so it follows whichever entry the recycled row received last.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.adventure.RatingControl;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class GuideItemView extends LinearLayout
{
	/**
	 * Package-visible so that GuideItemClickListener can read the replay string.
	 */
	GuideEntry data;
	private ImageView icon;
	private TextView nameView;
	private TextView levelView;
	private RatingControl ratingControl;
	final AdventureGuideDialog dialog;

	public GuideItemView(AdventureGuideDialog dialog, Context context)
	{
		super(context);
		this.dialog = dialog;
		initViews(context);
	}

	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.adventure_guide_item, this);
		setBackgroundResource(R.drawable.button_board);

		icon = (ImageView) findViewById(R.id.icon);
		nameView = (TextView) findViewById(R.id.name);
		levelView = (TextView) findViewById(R.id.level);
		ratingControl = (RatingControl) findViewById(R.id.ratingControl);
		findViewById(R.id.check_button).setOnClickListener(new GuideItemClickListener(this));
	}

	public void setData(GuideEntry data)
	{
		this.data = data;
		// Null data leaves the previous entry's visuals on screen but clears data, so the check
		// button then does nothing.
		if (this.data != null)
		{
			UserIconHelper.setUserIcon(icon, this.data.owner.iconIndex, false, this.data.owner.isVip());
			nameView.setText(this.data.owner.name);
			// The level is shown one higher than stored; a stored 9 displays as "10".
			levelView.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(this.data.owner.level + 1)));
			ratingControl.setRating(this.data.rating);
		}
	}
}
