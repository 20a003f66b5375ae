/*
 * Shows one view at a time in a full-screen, non-focusable, translucent toast-type window through
 * the application's WindowManager. The attached flag makes adding and removing idempotent, so
 * removeFromWindow and addToWindow can hide and restore the same view, while show replaces the
 * view and clear drops it.
 */
package com.brarotra.fantasyland.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.brarotra.fantasyland.activities.HandlerActivity;

public class OverlayWindow
{
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private View view;

    private boolean attached;

    public OverlayWindow(HandlerActivity activity)
    {
        windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
    }

    public void clear()
    {
        removeFromWindow();
        view = null;
    }

    public void show(View view)
    {
        // The old view is detached first, so at most one overlay is on screen.
        clear();
        UiUtils.hideSystemUi(view);
        this.view = view;
        addToWindow();
    }

    /**
     * Keeps the view reference so that addToWindow can put it back later.
     */
    public void removeFromWindow()
    {
        if (attached && view != null)
        {
            windowManager.removeView(view);
            attached = false;
        }
    }

    public void addToWindow()
    {
        if (!attached && view != null)
        {
            windowManager.addView(view, layoutParams);
            attached = true;
        }
    }
}
