/*
 * Queued through EventManager after a successful decompose: reloads the layer's items, clears the
 * selection and button, then re-enables the panel's buttons.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.events.UICommandEvent;

class RefreshDecomposeTask extends UICommandEvent
{
    final DecomposePanel owner;

    RefreshDecomposeTask(DecomposePanel caller)
    {
        owner = caller;
    }

    @Override
    public void run()
    {
        owner.composer.refresh();
        owner.resetDecompose();
        owner.buttonManager.enableAll();
    }
}
