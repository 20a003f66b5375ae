/*
 * Advances the main menu's loading bar by one tick. Progress grows by 20 while it is at most 1400,
 * then by 1; passing 2000 clamps it to 2000 and shows the menu.
 */
package com.brarotra.fantasyland.controls;

class ProgressRunnable implements Runnable
{
	final MainmenuView menu;

	ProgressRunnable(MainmenuView view)
	{
		menu = view;
	}

	@Override
	public void run()
	{
		int progress = menu.progressBar.getProgress();
		if (progress > 1400)
			progress++;
		else
			progress += 20;

		if (progress > 2000)
		{
			progress = 2000;
			menu.showMenu();
		}

		menu.progressBar.setProgress(progress);
	}
}
