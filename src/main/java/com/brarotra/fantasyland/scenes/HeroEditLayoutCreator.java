/*
 * Deferred task, posted by HeroEditScene.loadContent, that builds a HeroEditLayout on the active
 * activity, installs it as the scene's view and opens the scene's initial tab.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout;

class HeroEditLayoutCreator implements Runnable
{
    final HeroEditScene scene;

    HeroEditLayoutCreator(final HeroEditScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        // Does nothing once the scene's started flag is set.
        if (!scene.started)
        {
            final HeroEditLayout heroEditLayout = new HeroEditLayout(HandlerActivity.getActiveActivity());
            scene.setView(heroEditLayout);
            heroEditLayout.selectTab(scene.initialTab);
        }
    }
}
