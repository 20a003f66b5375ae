/*
 * Stores the acted-on type under the "type" key in HandlerActivity and then posts dialog 391. The
 * value is stored first so it is in place before the dialog is posted. The row is ignored.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.ItemActionCallback;
import com.brarotra.fantasyland.items.GlobalType;

class TypeInfoListener implements ItemActionCallback {
    final ProduceActivity activity;

    TypeInfoListener(ProduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(GlobalType type, int row) {
        HandlerActivity.putValue("type", type);
        HandlerActivity.postDialog(391);
    }
}
