/*
 * Cancel action that ShowConfirmDialog passes to the speed-up dialog; it calls tryCollect(false)
 * on that dialog's building.
 */
package com.brarotra.fantasyland.items.buildings;

class CancelDialogAction implements Runnable {
    final ShowConfirmDialog parent;


    CancelDialogAction(ShowConfirmDialog buildingRefreshTask) {
        parent = buildingRefreshTask;
    }

    @Override
    public void run() {
        parent.building.tryCollect(false);
    }
}
