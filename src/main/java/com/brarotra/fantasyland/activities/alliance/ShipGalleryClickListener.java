/*
 * Forwards a click on a child view to the owning ShipGalleryItem by calling its performClick, so
 * the item's own click handling runs.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

class ShipGalleryClickListener implements View.OnClickListener
{
    final ShipGalleryItem outer;

    ShipGalleryClickListener(ShipGalleryItem outer)
    {
        this.outer = outer;
    }

    @Override
    public void onClick(View view)
    {
        outer.performClick();
    }
}
