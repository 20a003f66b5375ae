/*
 * Mojo choice for the whole-inventory repair priced by FixCostRunnable. It works like
 * FixMojoAction but with item key and id 0, so PurchaseRunnable takes its player-token branch.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class FixMojoRunnable implements Runnable
{
    final FixCostRunnable costRunnable;
    private final boolean hasMojo;
    private final int mojo;
    private final ResponseHandler response;

    FixMojoRunnable(FixCostRunnable costrunnable, boolean flag, int mojo, ResponseHandler response)
    {
        costRunnable = costrunnable;
        hasMojo = flag;
        this.mojo = mojo;
        this.response = response;
    }

    @Override
    public void run()
    {
        if (hasMojo)
        {
            String message = UiUtils.getString(R.string.comfirm_to_fix_equip);
            FixEquipDialog.showConfirmDialog(0L, 0, 0, 0, mojo, message, response, "mojo");
        } else
        {
            // If mojo falls short, all managed dialogs are closed and the amount goes to
            // PurchaseHelper.spendMojo with no callbacks.
            ManagedDialog.dismissAll();
            PurchaseHelper.spendMojo(mojo, null, null);
        }
    }
}
