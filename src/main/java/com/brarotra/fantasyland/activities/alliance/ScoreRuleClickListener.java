/*
 * On click, shows a dialog with the alliance score rule title and help text from resources; the
 * stored MyAllianceControl and the clicked view are not used.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class ScoreRuleClickListener implements View.OnClickListener
{
	final MyAllianceControl control;
	ScoreRuleClickListener(MyAllianceControl control)
	{
		this.control = control;
	}
	
	@Override
	public void onClick(View view)
	{
		ErrorDialogs.showResTitleAndMessage(R.string.alliance_score_rule_title, R.string.alliance_score_rule_help);
	}
}
