/*
 * Runnable that, when run, shows the error_alli_equip_disable_tianti string as a text toast,
 * passing true as the second argument.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class AllianceEquipDisableToast implements Runnable
{
	final TiantiPrepareWar owner;
	AllianceEquipDisableToast(TiantiPrepareWar owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run() 
	{
		UiUtils.showTextToast(UiUtils.getString(R.string.error_alli_equip_disable_tianti), true);
	}
}
