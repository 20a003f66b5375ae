/*
 * Deferred task, posted by HeroDecomposeScene.loadContent, that builds a HeroDecomposeLayout on
 * the active activity and installs it as the scene's view.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.herodecompose.HeroDecomposeLayout;

class HeroDecomposeLayoutCreator implements Runnable
{
    final HeroDecomposeScene scene;

    HeroDecomposeLayoutCreator(final HeroDecomposeScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        // Does nothing once the scene's started flag is set.
        if (!scene.started)
        {
            final HeroDecomposeLayout heroDecomposeLayout = new HeroDecomposeLayout(HandlerActivity.getActiveActivity());
            scene.setView(heroDecomposeLayout);
        }
    }
}
