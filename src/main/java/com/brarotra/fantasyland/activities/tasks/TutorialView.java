/*
 * NPC dialog view that steps through tutorial text one line per call. When the lines run out, or
 * none were set, it hides itself and posts GameBegin.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.content.Context;

import com.brarotra.fantasyland.activities.adventure.NpcDialogView;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;

public class TutorialView extends NpcDialogView
{
	private String[] lines;
	private int pageIndex = 0;

	public TutorialView(Context context)
	{
		super(context);
	}
	
	@Override
	protected void showNextLine()
	{
		// With two pages, setData shows page 0, the next call shows page 1, and the third call
		// hides the view and posts GameBegin.
		if (lines != null && pageIndex < lines.length)
			contentView.setText(lines[pageIndex++]);
		else
		{
			setVisibility(GONE);
			EventManager.instance.post(EventType.GameBegin);
		}
	}
	
	/**
	 * Resets to the first page and configures the NPC image, capped at 80 units converted to
	 * pixels. It shows the first line at once, so an empty array hides the view and posts
	 * GameBegin immediately.
	 */
	public void setData(String[] pages)
	{
		lines = pages;
		pageIndex = 0;
		
		npcImage.setAdjustViewBounds(true);
		npcImage.setMaxWidth(UiUtils.toPixels(80.0f));
		npcImage.setImageResource(R.drawable.guideman);

		showNextLine();
	}
}
