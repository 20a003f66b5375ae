/*
 * Runnable that MyItemUI.enterFocus posts for empty slots; it cancels the shared toast when run.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.fantasyland.ui.UiUtils;

class FocusToastCancelTask implements Runnable {
		
		final MyItemUI owner;
		
		FocusToastCancelTask(MyItemUI owner)
		{
			this.owner = owner;
		}
		
		@Override
		public void run() {
			UiUtils.cancelSharedToast();
		}
	}
