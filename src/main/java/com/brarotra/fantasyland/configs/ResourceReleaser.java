/*
 * A task that removes the shared preload progress dialog from the game view and clears the static
 * reference.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.game.GameManager;

class ResourceReleaser implements Runnable
{
    @Override
    public void run()
    {
        GameManager.instance.removeView2(ResourcePreloader.progressDialog);
        // Clearing the field lets later code see that no dialog is showing.
        ResourcePreloader.progressDialog = null;
    }
}
