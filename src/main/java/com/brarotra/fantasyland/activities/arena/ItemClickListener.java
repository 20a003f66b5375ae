/*
 * Forwards a click on an arena row to the row info's callback, passing that info back; a row
 * without a callback ignores clicks.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ArenaItem item;
    private final ArenaItemInfo info;

    ItemClickListener(ArenaItem item, ArenaItemInfo info) {
        this.item = item;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (info.callback != null)
            info.callback.onSelected(info);
    }
}
