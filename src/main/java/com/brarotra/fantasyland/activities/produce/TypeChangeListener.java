/*
 * An item callback that ignores the row and passes the acted-on type to
 * ProduceActivity.onProductSelected.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.controls.ItemActionCallback;
import com.brarotra.fantasyland.items.GlobalType;

class TypeChangeListener implements ItemActionCallback {
    final ProduceActivity activity;
    TypeChangeListener(ProduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(GlobalType type, int row) {
        activity.onProductSelected(type);
    }
}
