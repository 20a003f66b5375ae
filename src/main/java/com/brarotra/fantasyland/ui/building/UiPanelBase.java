/*
 * Base for building panels. It provides empty hooks for user, attack state, reset and count
 * changes that subclasses override. Subclasses such as AllianceTitlePanel toggle the isActive flag
 * on show and hide.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.framework.ui.buttons.PulseButton;

public class UiPanelBase extends PulseButton 
{
	public void setUser(PlayerData user)
	{
		
	}
	
	public void setState(boolean beginAttack, boolean endAttack)
	{
		
	}
	
	protected boolean isActive = false;
	
	protected void onReset()
	{
		
	}
	
	public void onCountChanged(int number)
	{
		
	}
	
	/**
	 * Screen point that experience gains fly to: the panel itself.
	 */
	public float getExpTargetX()
	{
		return getX();
	}
	
	/**
	 * Like the X target, the Y target is the panel's own position.
	 */
	public float getExpTargetY()
	{
		return getY();
	}
}
