/*
 * Time counter that counts down by frame delta; subclasses set remaining and the active flag.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

public abstract class Countdown 
{
	protected float remaining;
	protected boolean active = false;
	
	public boolean tick(float delta)
	{
		// True once remaining drops below zero: 0.5 minus a delta of 0.6 leaves -0.1 and returns
		// true.
		remaining -= delta;
		return (remaining < 0);
	}
}
