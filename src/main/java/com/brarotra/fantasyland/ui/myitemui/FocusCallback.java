/*
 * Completion callback for the move in returnToOrigin: once dragGroup is home, the item is focused
 * and container sprite layer 0 is cleared.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.ndk.graphics.Sprite2D;

class FocusCallback implements DragCallback {
		
		final MyItemUI owner;
		
		FocusCallback(MyItemUI owner)
		{
			this.owner = owner;
		}

		@Override
		public void onEvent(UiEvent event) {
			owner.setState(MyItemUI$UIState.focus);
			owner.container.setSprite((Sprite2D)null, 0);
		}
	}
