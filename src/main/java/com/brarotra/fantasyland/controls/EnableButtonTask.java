/*
 * Runnable that re-enables the button of the DebouncedClickListener that scheduled it.
 */
package com.brarotra.fantasyland.controls;

class EnableButtonTask implements Runnable
{
	final DebouncedClickListener wrapper;

	EnableButtonTask(DebouncedClickListener parent)
	{
		wrapper = parent;
	}

	@Override
	public void run()
	{
		wrapper.button.setEnabled(true);
	}
}
