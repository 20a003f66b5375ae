/*
 * Runnable given to ReviveDialog that hides the win dialog's revive button.
 */
package com.brarotra.fantasyland.dialog.adventure;

class ReviveRetryTask implements Runnable
{
	final ReviveClickListener click;
	ReviveRetryTask(ReviveClickListener click)
	{
		this.click = click;
	}

	@Override
	public void run()
	{
		click.dialog.setLeftButtonVisible(false);
	}
}
