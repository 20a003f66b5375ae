/*
 * Closes the tutorial dialog and posts dialog 406 with the training record under "re"; unlike the
 * playback path, no "on_d" action is stored.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class TutorialConfirmClickListener implements View.OnClickListener
{
	final ArenaTutorialDialog tutorialDialog;
	
	TutorialConfirmClickListener(ArenaTutorialDialog arenaTutorialDialog)
	{
		tutorialDialog = arenaTutorialDialog;
	}

	@Override
	public void onClick(View v)
	{
		tutorialDialog.dismiss();
		// trainingRecord is a plain field, so it can still be read after dismiss.
		HandlerActivity.putValue("re", tutorialDialog.trainingRecord);
		HandlerActivity.postDialog(406);
	}
}
