/*
 * On click, stores city 2 in the CityDialog's selectedCity field and then dismisses the dialog, so
 * the choice is set before dismissing.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class SecondCityClickListener implements View.OnClickListener
{
    final CityDialog dialog;

    SecondCityClickListener(CityDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.selectedCity = 2;
        dialog.dismiss();
    }
}
