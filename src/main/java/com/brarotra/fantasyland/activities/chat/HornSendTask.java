/*
 * Confirm action of the rate-limit dialog. It uses a horn prop, which makes HornSendCallback send
 * the message, or opens the horn purchase prompt when the count shown was zero.
 */
package com.brarotra.fantasyland.activities.chat;

import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.items.GlobalType;

class HornSendTask implements Runnable
{
	final ChatManager owner;
	private final int hornCount;
	private final CountedRecord prop;
	private final String message;
	private final int groupIndex;

	HornSendTask(ChatManager chatmanager, int hornCount, CountedRecord prop, String message, int groupIndex)
	{
		owner = chatmanager;
		this.hornCount = hornCount;
		this.prop = prop;
		this.message = message;
		this.groupIndex = groupIndex;
	}

	@Override
	public void run()
	{
		// hornCount was captured when the dialog was built, so it can differ from the current
		// stock; when it is zero, the message is dropped.
		if (hornCount > 0)
			DataManager.instance.useProp(prop.getKey(), new HornSendCallback(this, message, groupIndex));
		else
			PurchaseHelper.showPropBuyConfirm(GlobalType.PropHorn.getId());
	}
}
