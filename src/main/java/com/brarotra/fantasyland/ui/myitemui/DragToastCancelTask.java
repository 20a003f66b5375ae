/*
 * Runnable that MyItemUI.enterDrag posts through HandlerActivity; it cancels the shared toast when
 * run.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.fantasyland.ui.UiUtils;

class DragToastCancelTask implements Runnable {
		
		final MyItemUI owner;
		
		DragToastCancelTask(MyItemUI owner)
		{
			this.owner = owner;
		}
		
		@Override
		public void run() {
			UiUtils.cancelSharedToast();
		}
	}
