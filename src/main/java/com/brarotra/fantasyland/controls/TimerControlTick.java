/*
 * Runnable that makes the owning TimerControl refresh its text each time it runs.
 */
package com.brarotra.fantasyland.controls;

class TimerControlTick implements Runnable
{
	final TimerControl control;

	TimerControlTick(TimerControl control)
	{
		this.control = control;
	}

	@Override
	public void run()
	{
		control.updateText();
	}
}
