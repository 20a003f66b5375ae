/*
 * Sets the CityDialog's choice to 1 and then dismisses it, so the dismiss listener sees the choice
 * when it runs.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class FirstCityClickListener implements android.view.View.OnClickListener
{
	final CityDialog dialog;
	FirstCityClickListener(CityDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		this.dialog.selectedCity = 1;
		this.dialog.dismiss();
	}
}
