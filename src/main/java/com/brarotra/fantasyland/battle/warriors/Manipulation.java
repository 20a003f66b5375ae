/*
 * Battle actions encoded as Integer arrays. fromArray reads the type ordinal from element 0,
 * creates the matching subclass and lets it decode the array. encode allocates encodedSize() slots
 * and fills them through encodeInto, working backwards from the last index. The base layout is two
 * slots, type ordinal then value, and subclasses can override both methods.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.BattleManager;

public abstract class Manipulation
{
	private int value;
	private Manipulation$Type type;

	
	protected Manipulation()
	{}
	
	protected Manipulation(Manipulation$Type type)
	{
		this.type = type;
	}

	public static Manipulation fromArray(Integer[] paramArray)
	{
		// An out-of-range code throws ArrayIndexOutOfBoundsException before any subclass is
		// created.
		Manipulation$Type type = Manipulation$Type.values()[paramArray[0]];
		Manipulation manipulation = null;
		switch (type)
		{
		case TapSpell:
			manipulation = new TapSpellManipulation();
			break;
			
		case DragSpell:
			manipulation = new DragSpellManipulation();
			break;
			
		case Retreat:
			manipulation = new RetreatManipulation();
			break;
			
		case AutoSpell:
			manipulation = new AutoSpellManipulation();
			break;
			
		case Timeout:
			manipulation = new TimeoutManipulation();
			break;
			
		default:
			break;
			
		}
		
		manipulation.decode(paramArray);
		
		return manipulation;
	}
	
	public int encodedSize()
	{
		return 2;
	}
	
	/**
	 * Reads the type from index 0 and the value from index 1, then returns 2, the next unread
	 * index.
	 */
	protected int decode(Integer[] paramArray)
	{
		int i = 0;
		int j = i + 1;
		this.type = Manipulation$Type.values()[paramArray[i]];
		this.value = paramArray[j];
		i = j + 1;
		return i;	
	}

	public void setValue(int param)
	{
		value = param;
	}

	public abstract void execute(BattleManager battleManager);
	
	// Fills the array backwards, starting at paramInt
	protected void encodeInto(Integer[] paramArray, int paramInt)
	{
		// Example: with encodedSize 2, encode passes 1, so value goes to index 1 and the type
		// ordinal to index 0, matching decode.
		int i = paramInt - 1;
		paramArray[paramInt] = value;
		paramArray[i] = type.ordinal();
	}

	public int getValue()
	{
		return value;
	}
	
	public final Integer[] encode()
	{
		Integer[] arrayOfInteger = new Integer[encodedSize()];
		encodeInto(arrayOfInteger, arrayOfInteger.length - 1);
		return arrayOfInteger;
	}

	public boolean isRetreat()
	{
		return this.type.equals(Manipulation$Type.Retreat);
	}
}
