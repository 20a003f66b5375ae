/*
 * Shows the switch_fetch string as a toast with a width factor of 0.75; FetchModeListener posts it
 * after switching to drag touch.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class FetchModeToast implements Runnable
{
	final FetchModeListener owner;
	FetchModeToast(FetchModeListener fetchModeListener) { owner = fetchModeListener; }

	@Override
	public void run() {
		UiUtils.showTextToastWithWidth(UiUtils.getString(R.string.switch_fetch), false, 0.75f, false);
	}
}
