/*
 * Shows the player's PvP reports. At construction, the letters stored in PvpLetterStorage for the
 * current user id are loaded into an AllianceLetterList through an AllianceLetterAdapter, with a
 * fixed 0.7 width ratio and the table background behind the list.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceLetterAdapter;
import com.brarotra.fantasyland.activities.alliance.AllianceLetterList;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.local.PvpLetterStorage;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class ReportDialog extends BaseDialog
{
	public ReportDialog(HandlerActivity parent)
	{
		super(parent, R.layout.mpvp_report_dialog);
		
		setTitle2(R.string.mplayer_report_title);
		setWidthRatioFixedHeight(0.7f);
		
		AllianceLetterList reportList = (AllianceLetterList) findViewById(R.id.list);
		reportList.setBackgroundResource(R.drawable.table_bk);
		LinkedList letters = PvpLetterStorage.INSTANCE.getLetters(DataManager.instance.getCurrentUserId());
		reportList.setLetterAdapter(new AllianceLetterAdapter(parent, letters));
	}
}
