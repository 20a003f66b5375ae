/*
 * Signals hero data changes under EventType.HeroEquipChange; each constructor picks a
 * DataChangeType and fills only the fields for that type, so receivers switch on changeType first.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class HeroDataChangeEvent extends Event
{
	public DataChangeType				changeType;
	private boolean	compare						= false;
	private int	leftEquip;
	private int rightEquip;
	private int[] abilities;

	public HeroDataChangeEvent()
	{
		super(EventType.HeroEquipChange);
		changeType = DataChangeType.selfUpdate;
	}

	/**
	 * Only this constructor sets compare to true; events built any other way keep leftEquip and
	 * rightEquip at 0.
	 */
	public HeroDataChangeEvent(int left, int right)
	{
		super(EventType.HeroEquipChange);
		changeType = DataChangeType.compareEquip;
		compare = true;
		this.leftEquip = left;
		this.rightEquip = right;
	}
	
	/**
	 * The array is kept by reference, not copied; the other constructors leave abilities null.
	 */
	public HeroDataChangeEvent(int[] abilities){
		super(EventType.HeroEquipChange);
		changeType = DataChangeType.ablityChange;
		this.abilities = abilities;
	}
	
	public int getLeftEquip()
	{
		return leftEquip;
	}
	
	public int getRightEquip()
	{
		return rightEquip;
	}
	
	public int[] getAbilities(){
		return abilities;
	}

	public enum DataChangeType
	{
		compareEquip,
		ablityChange,
		selfUpdate,
	}
}
