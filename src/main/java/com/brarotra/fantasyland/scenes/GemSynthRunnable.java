/*
 * Task that builds a GemSynthLayout on the currently active activity and passes it to the scene
 * with setView, doing nothing if the scene's started flag is set.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.gem.combine.GemSynthLayout;

class GemSynthRunnable implements Runnable
{
    final GemSynthScene scene;

    GemSynthRunnable(GemSynthScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        if (!scene.started)
        {
            GemSynthLayout view = new GemSynthLayout(HandlerActivity.getActiveActivity());
            scene.setView(view);
        }
    }
}
