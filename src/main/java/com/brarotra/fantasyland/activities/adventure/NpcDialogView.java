/*
 * Bottom-anchored panel that steps through an NPC conversation. setData takes a flat int array of
 * pairs, a speaker id then a line id, and shows the first pair; each tap on the NPC image calls
 * showNextLine for the next pair. Speaker ids look up "npc_<id>" for the title string and portrait
 * atlas. Line ids look up "adventure_<id>" text, with "#playername#" replaced by the account's
 * display name. After the last pair the view hides itself and posts GameBegin.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.resources.ResourceManager;

public class NpcDialogView extends RelativeLayout
{
	protected TextView titleView;
	protected TextView contentView;
	protected ImageView npcImage;
	
	private int[] dialogIds;
	/**
	 * Holds the atlas id of the shown portrait, so consecutive lines by the same speaker skip
	 * reloading the bitmap.
	 */
	private int currentImageId = -1;
	private int dialogIndex = 0;
	
	public NpcDialogView(Context context) 
    {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.npcdialog_view, this);
		
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		setLayoutParams(params);
		
		titleView = (TextView) (findViewById(R.id.title));
		contentView = (TextView) (findViewById(R.id.content));
		npcImage = (ImageView) findViewById(R.id.npcImage);
		
		
		npcImage.setOnClickListener(new NpcImageClickListener(this));
		
		findViewById(R.id.nextbutton).setOnClickListener(new ReturnLevelClickListener(this));
	}
	
	protected void showNextLine()
    {    	
		// The index advances by two per line, so [5,10,6,11] shows two lines and the third call
		// ends the dialog. A null array ends it at once.
		if (dialogIds != null && dialogIndex < dialogIds.length)
		{
			String resKey = "npc_" + dialogIds[dialogIndex];
			int resId = ResourceManager.instance.getStringResId(resKey);
			titleView.setText(ResourceManager.instance.getString(resId));
			
			int newImageId = ResourceManager.instance.getAtlasId(resKey);
			if (currentImageId != newImageId)
			{
				currentImageId = newImageId;
				npcImage.setImageBitmap(ResourceManager.instance.getBitmap(currentImageId));
			}
			
			resId = ResourceManager.instance.getStringResId("adventure_" + dialogIds[dialogIndex + 1]);
			String content = ResourceManager.instance.getString(resId);
			final String oldString = "#playername#";
			if (content.contains(oldString))
				content = content.replace(oldString, AccountManager.instance.getDisplayName());
			contentView.setText(content);
			dialogIndex += 2;
		}
		else
		{
			setVisibility(View.GONE);
			EventManager.instance.post(EventType.GameBegin);
		}
	}
	
	/**
	 * dialogIndex is not reset, so a second call continues from where the previous conversation
	 * stopped. A null or empty array hides the view and posts GameBegin immediately.
	 */
	public void setData(int[] dialogs)
    {
		dialogIds = dialogs;	
		showNextLine();
	}
}
