/*
 * Confirmation dialog for declaring war on an alliance. populate takes the target alliance and the
 * two times handed over by the caller, shows a message with the alliance name and the formatted
 * declare time, and wires the confirm button to DeclareWarClickListener.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class DeclareWarDialog extends BaseDialog
{
	AllianceInfo allianceInfo;

	public DeclareWarDialog(HandlerActivity activity)
	{
		super(activity, R.layout.alliance_declare_war_dialog);
		setWidthRatioFixedHeight(0.7f);
		setTitle2(R.string.alliance_war_title);
	}
	
	public void populate()
	{
		// The alliance is used without a null check, so the caller must store it under
		// "AllianceInfo" before populate runs.
		allianceInfo = (AllianceInfo)HandlerActivity.takeValue("AllianceInfo");
		// Both times default to 0 when nothing was stored under "dec_t" or "ref_t".
		long declareTime = HandlerActivity.takeLong("dec_t", 0);
		long lastRefreshTime = HandlerActivity.takeLong("ref_t", 0);
		
		TextView warText = (TextView)findViewById(R.id.item0);
		String text = UiUtils.formatResource(R.string.alliance_war_msg
				, com.brarotra.fantasyland.ui.UiUtils.wrapEarth(allianceInfo.name)
				, com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(AllianceWarActivity.formatTime(declareTime)));
		warText.setText(UiUtils.toHtml(text));
		
		// A new listener is attached on each populate, so it always carries the most recently
		// taken times.
		findViewById(R.id.item1).setOnClickListener(new DeclareWarClickListener(this, declareTime, lastRefreshTime));
	}
}
