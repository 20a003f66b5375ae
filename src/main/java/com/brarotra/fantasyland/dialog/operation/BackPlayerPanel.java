/*
 * Panel that shows an OnlineActivity's description and player return data. The constructor looks
 * up the widgets and wires three listeners: level select, send and info. bindActivity then fills
 * the widgets. playerReturnData and chatText are package-visible so those listeners can read them,
 * and the info listener acts only after bindActivity has stored the data. Depending on the data,
 * the chat field either shows a fixed name, locked and with the send button hidden, or stays
 * editable with sending enabled.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.GiftScoresView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.data.operation.PlayerReturnData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class BackPlayerPanel extends ActivityPanelView
{
	private TextView contentView;
	private TextView item0View;
	EditText chatText;
	private Button sendButton;
	private GiftScoresView scoresView;
	private TextView scoreText;
	/**
	 * Reset on every bind with a non-null activity, possibly to null; BackPlayerInfoClickListener
	 * reads it.
	 */
	PlayerReturnData playerReturnData;
	
	public BackPlayerPanel(Context context, OnlineActivity activity)
	{
		super(context, R.layout.player_back_view, activity);
		contentView = (TextView)findViewById(R.id.content);
		item0View = (TextView)findViewById(R.id.item0);
		chatText = (EditText)findViewById(R.id.chat_text);
		sendButton = (Button)findViewById(R.id.send_button);
		scoresView = (GiftScoresView)findViewById(R.id.scores_layout);
		scoreText = (TextView)findViewById(R.id.score_text);
		scoresView.setSelectListerner(new BackPlayerLevelSelectListener(BackPlayerPanel.this));
		sendButton.setOnClickListener(new BackPlayerSendClickListener(BackPlayerPanel.this));
		
		findViewById(R.id.info).setOnClickListener(new BackPlayerInfoClickListener(BackPlayerPanel.this));
	}
	
	@Override
	public void bindActivity(OnlineActivity activity)
	{
		if (activity != null)
		{
			contentView.setText(UiUtils.toHtml(activity.getDescription()));
			
			
			playerReturnData = activity.getPlayerReturnData();
			if (playerReturnData != null)
			{
				scoresView.setData(playerReturnData.rankData);
				// Appends level/max to the score label, e.g. level 3 with a max threshold of 10
				// adds "3/10".
				scoreText.setText(UiUtils.getString2(R.string.score) + playerReturnData.rankData.level + "/" + playerReturnData.rankData.getMaxThreshold());
				// With codeProvider set, the field shows the local player's name and can neither
				// be edited nor sent.
				if (playerReturnData.codeProvider)
				{
					item0View.setVisibility(View.VISIBLE);
					chatText.setText(DataManager.instance.getPlayerName());
					
					chatText.setEnabled(false);
					chatText.setClickable(false);
					chatText.setFocusable(false);
					sendButton.setVisibility(View.GONE);
				}
				else
				{
					item0View.setVisibility(View.GONE);
					// A targetUser of one character or fewer counts as unset and leaves the field
					// editable; "ab" or longer is shown locked.
					if (playerReturnData.targetUser != null && playerReturnData.targetUser.length() > 1)
					{
						chatText.setText(playerReturnData.targetUser);
						chatText.setEnabled(false);
						chatText.setClickable(false);
						chatText.setFocusable(false);
						sendButton.setVisibility(View.GONE);
					}
					else
					{
						// Re-enabling here undoes a lock left by an earlier bind of the same
						// panel.
						chatText.setEnabled(true);
						chatText.setClickable(true);
						chatText.setFocusable(true);
						sendButton.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
}
