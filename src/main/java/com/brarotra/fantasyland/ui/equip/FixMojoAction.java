/*
 * Mojo choice for a single-item repair. With enough mojo it opens a confirm dialog for the item
 * with currency "mojo" and only the mojo amount set.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class FixMojoAction implements Runnable
{
    final FixEquipRunnable runnable;
    private final boolean hasMojo;
    private final long itemKey;
    private final int itemId;
    private final int mojo;
    private final ResponseHandler response;

    FixMojoAction(FixEquipRunnable fixequiprunnable, boolean flag, long uniqueId, int itemId, int mojo, ResponseHandler response)
    {
        runnable = fixequiprunnable;
        hasMojo = flag;
        itemKey = uniqueId;
        this.itemId = itemId;
        this.mojo = mojo;
        this.response = response;
    }

    @Override
    public void run()
    {
        if (hasMojo)
        {
            String message = UiUtils.getString(R.string.comfirm_to_fix_equip);
            FixEquipDialog.showConfirmDialog(itemKey, itemId, 0, 0, mojo, message, response, "mojo");
        } else
        {
            // Otherwise every managed dialog is closed before PurchaseHelper.spendMojo is called
            // with the needed amount and no callbacks; because the flag is false,
            // MojoClickListener does not dismiss the repair dialog itself.
            ManagedDialog.dismissAll();
            PurchaseHelper.spendMojo(mojo, null, null);
        }
    }
}
