/*
 * Callback a row runs when its ArenaItemInfo is selected.
 */
package com.brarotra.fantasyland.activities.arena;

public interface ItemCallback {
    void onSelected(ArenaItemInfo itemData);
}
