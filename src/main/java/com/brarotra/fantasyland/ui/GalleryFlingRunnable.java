/*
 * Deferred task that makes the gallery fling horizontally as if swiped, at 3.5 unit widths of
 * velocity, without any touch events.
 */
package com.brarotra.fantasyland.ui;

import android.widget.Gallery;

class GalleryFlingRunnable implements Runnable
{
    private final Gallery gallery;
    GalleryFlingRunnable(Gallery gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public void run()
    {
        gallery.onFling(null, null, 3.5f * com.brarotra.framework.ui.UiUtils.getUnitWidth(), 0);
    }
}
