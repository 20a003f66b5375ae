/*
 * Task that builds a GemInlayLayout on the active activity and hands it to the scene through
 * setView, unless the scene's started flag is already set.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.gem.edit.GemInlayLayout;

class GemInlayRunnable implements Runnable
{
    final GemInlayScene scene;

    GemInlayRunnable(GemInlayScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        if (!scene.started)
        {
            GemInlayLayout view = new GemInlayLayout(HandlerActivity.getActiveActivity());
            scene.setView(view);
        }
    }
}
