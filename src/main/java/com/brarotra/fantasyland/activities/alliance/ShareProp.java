/*
 * Dialog for handing an alliance item to members. loadShareUsers asks the server which users can
 * receive the item, and ShareUsersCallback passes the answer to shareProp. shareProp either posts
 * dialog 358 with users, type, count and success callback in HandlerActivity's value store, or
 * shows a no-use message when the list is null. populate takes those same keys back, clears the
 * selection and fills a UserGrid. Confirmation then runs through ConfirmShareListener,
 * ShareConfirmRunnable and ShareResultCallback, which runs the success callback and dismisses the
 * dialog.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendItem;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class ShareProp extends BaseDialog
{
	/**
	 * Passed to FriendItem.buildDraftItems in populate; its clicks add or remove users in
	 * selectedUsers.
	 */
	private View.OnClickListener itemClickListener = new SelectUserListener(this);
	/**
	 * Users chosen for sharing. It is read by the confirm, share and toggle listeners and cleared
	 * at the start of every populate.
	 */
	LinkedList<DraftInfo> selectedUsers = new LinkedList<DraftInfo>();

	int propType;
	/**
	 * Number of items available to hand out; the counter shows this minus the number of selected
	 * users.
	 */
	int propCount;
	private ListView userList;
	private ImageView iconView;
	private TextView nameView, countView;
	private Button confirmButton;
	/**
	 * Run by ShareResultCallback after the share reply arrives; it may be null.
	 */
	Runnable successCallback;
	
	public static void loadShareUsers(int type, int count, Runnable successCallback)
	{
		ServerRequest.allianceGetCanAllo(type, new ShareUsersCallback(type, count, successCallback)).start();
	}
	
	// shows the remaining count and enables confirm once someone is selected
	final void refreshCounter()
	{
		// With propCount 3 and one user selected, the label reads "X2" and confirm is enabled.
		// With nobody selected, it reads "X3" and confirm is disabled. countView and confirmButton
		// come from the constructor, so this needs the dialog to be built first.
		final int count = selectedUsers.size();
		countView.setText("X" + (propCount - count));
		confirmButton.setEnabled(count > 0);
	}
	
	static void shareProp(DraftInfo[] users, int type, int count, Runnable successCallback)
	{
		// users is null when the server reply had no "users" key.
		if (users != null)
		{
			HandlerActivity.putValue("users", users);
			HandlerActivity.putValue("type", type);
			HandlerActivity.putValue("count", count);
			HandlerActivity.putValue("success", successCallback);
			HandlerActivity.postDialog(358);
		}
		else
		{
			ErrorDialogs.showText(UiUtils.formatResource(R.string.alliance_prop_nouse,
					com.brarotra.fantasyland.ui.UiUtils.wrapEarth(ItemConfigs.getItemDisplayName(type))));
		}
	}
	
	public ShareProp(HandlerActivity contextActivity)
	{
		super(contextActivity, R.layout.alliance_shareprop_dialog);
		
		userList = (ListView)findViewById(R.id.list);
		iconView = (ImageView)findViewById(R.id.icon);
		nameView = (TextView)findViewById(R.id.name);
		countView = (TextView)findViewById(R.id.count);
		confirmButton = (Button)findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new ConfirmShareListener(this));
		
		setWidthRatioFixedHeight(0.8f);
	}

	public void populate()
	{
		// Cleared first so a reused dialog opens with nothing selected.
		selectedUsers.clear();
		// The type defaults to 0 and the count to 1 when the keys are absent.
		propType = HandlerActivity.takeInt("type", 0);
		propCount = HandlerActivity.takeInt("count", 1);
		successCallback = (Runnable)HandlerActivity.takeValue("success");
		DraftInfo[] users = (DraftInfo[])HandlerActivity.takeValue("users");
		
		iconView.setImageBitmap(RewardItemLayout.getRewardBitmap(propType));
		nameView.setText(ItemConfigs.getItemDisplayName(propType));
		
		// Runs after propCount is read and the selection is cleared, so it shows the full count
		// with confirm disabled.
		refreshCounter();
		
		// Each populate builds a new adapter with fresh cells bound to this dialog.
		UserGrid adapter = new UserGrid(this, getContext());
		adapter.setItems(FriendItem.buildDraftItems(users, true, itemClickListener, null));
		userList.setAdapter(adapter);
	}
}
