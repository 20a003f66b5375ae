/*
 * Runs after a GL screen read. It draws the root view's drawing cache at the origin over the given
 * bitmap, so the UI widgets appear on top of the game frame, then passes the bitmap to
 * ScreenshotHelper.shareBitmap.
 */
package com.brarotra.fantasyland.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

class CaptureViewRunnable implements Runnable
{
    private final Bitmap bitmap;

    CaptureViewRunnable(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
        // Try to capture UI
        View view = GameManager.instance.getRootView();
        view.buildDrawingCache(false);
        Bitmap cache = view.getDrawingCache();
        // With no cache, the bitmap is shared with the GL frame alone.
        if (cache != null)
            new Canvas(bitmap).drawBitmap(cache, 0, 0, null);

        view.destroyDrawingCache();
        ScreenshotHelper.shareBitmap(bitmap);
    }
}
