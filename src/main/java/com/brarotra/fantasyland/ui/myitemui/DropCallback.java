/*
 * Ends the drop flight that MyItemUI.animateTo starts. It clears both container sprite layers,
 * installs the new record, settles the item in focus or idle, then unlocks the container.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.fantasyland.data.Record;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.ndk.graphics.Sprite2D;

class DropCallback implements DragCallback {
	private final Record data;
	private final boolean needsSwap;
	
	final MyItemUI owner;
	
	DropCallback(MyItemUI owner, Record data, boolean needsSwap)
	{
		this.owner = owner;
		this.data = data;
		this.needsSwap = needsSwap;
	}

	@Override
	public void onEvent(UiEvent event) {
		// Put dragGroup back on the slot, because the flight left it at the drop target.
		owner.getDragGroup().setPosition(owner.getX(), owner.getY());
		owner.container.setSprite((Sprite2D)null, 0);
		owner.container.setSprite((Sprite2D)null, 1);
		owner.setItemData(data);
		if (needsSwap) {
			owner.setVisible(false); 
			owner.container.setFocus(owner); //当switch自己的情况下，仍旧显示自己
			owner.setVisible(true);
		}
		else
			owner.setState(MyItemUI$UIState.idle);
		owner.container.setLocked(false); //动画结束后取消事件锁定
	}
}
