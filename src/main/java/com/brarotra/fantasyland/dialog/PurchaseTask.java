/*
 * Starts production at the owning dialog's building for the adapter's product type, passing the
 * third entry of the computed cost array. It then dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.data.DataManager;

class PurchaseTask implements Runnable
{
    final ProductAdapter owner;
    private final int[] result;
    PurchaseTask(ProductAdapter owner, int[] result)
    {
        this.owner = owner;
        this.result = result;
    }
    
    @Override
    public void run()
    {
        DataManager.instance.startProduction(owner.owner.building.getBuildingId(), owner.type, result[2], null);
        owner.owner.dismiss();
    }
}
