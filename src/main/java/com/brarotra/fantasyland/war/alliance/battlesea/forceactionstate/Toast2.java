package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;

/**
 * Shows and hides a text hint; the view changes are posted through HandlerActivity
 */
public class Toast2
{
	static TextView toastView;

	public static void hideToast()
	{
		if (toastView != null)
			HandlerActivity.postTask(new HideToastTask());
	}

	public static void showToast(int leftX, int topY, int textId)
	{
		HandlerActivity.postTask(new ShowToastTask(textId, leftX, topY));
	}
}
