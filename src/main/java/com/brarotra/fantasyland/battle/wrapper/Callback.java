/*
 * One action with no arguments and no result, invoked through run.
 */
package com.brarotra.fantasyland.battle.wrapper;

public interface Callback
{
	void run();
}
