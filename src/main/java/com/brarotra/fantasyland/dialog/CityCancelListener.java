/*
 * On cancel, for example by the back key, resets the dialog's selectedCity to 0.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

class CityCancelListener implements DialogInterface.OnCancelListener
{
    final CityDialog dialog;
    CityCancelListener(CityDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        this.dialog.selectedCity = 0;
    }
}
