/*
 * Deferred task, posted for each SpendMojo event HeroEditScene receives, that refreshes the mojo
 * bar of the scene's HeroEditLayout.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.hero.edit.HeroEditLayout;

class HeroEditLayoutRefreshTask implements Runnable
{
    final HeroEditScene scene;
    HeroEditLayoutRefreshTask(final HeroEditScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        final HeroEditLayout heroEditLayout = (HeroEditLayout) scene.view;
        // Skips the refresh while the scene has no view.
        if (heroEditLayout != null)
            heroEditLayout.refreshMojoBar();
    }
}
