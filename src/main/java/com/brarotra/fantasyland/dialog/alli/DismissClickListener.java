package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

/**
 * Calls apply(false) on the owning ship dialog.
 */
class DismissClickListener implements View.OnClickListener
{
    final ShipSoldierDialog dialog;

    DismissClickListener(ShipSoldierDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.apply(false);
    }
}
