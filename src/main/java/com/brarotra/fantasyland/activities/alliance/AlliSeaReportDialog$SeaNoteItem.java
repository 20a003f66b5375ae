/*
 * Row view for one sea-war note Letter: it inflates sea_note_item into itself as a vertical layout
 * on the button_board_6 background, and setLetter shows the note's content as HTML with its
 * formatted send time.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AlliSeaReportDialog$SeaNoteItem extends LinearLayout
{
	private TextView infoText;
	private TextView sendTimeText;

	public AlliSeaReportDialog$SeaNoteItem(Context context)
	{
		super(context);

		initView(context);
	}

	public AlliSeaReportDialog$SeaNoteItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);

		initView(context);
	}

	private void initView(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.sea_note_item, this);
		setOrientation(VERTICAL);
		setBackgroundResource(R.drawable.button_board_6);
		infoText = (TextView) findViewById(R.id.info);
		sendTimeText = (TextView) findViewById(R.id.send_time);
	}

	public void setLetter(Letter note)
	{
		// A null letter hides the row with GONE, so it takes no space. Any letter makes the row
		// visible again, which matters when the view is reused.
		if (note != null)
		{
			setVisibility(View.VISIBLE);
			infoText.setText(UiUtils.toHtml(note.getContent()));
			sendTimeText.setText(UiUtils.formatDate(note.getSendTime()));
		}
		else
			setVisibility(View.GONE);
	}
}
