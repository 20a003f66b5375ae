package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

/**
 * Calls showTab(false) on the owning ship dialog, switching to the side tab.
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
        dialog.showTab(false);
    }
}
