/*
 * Confirm callback for the gem synthesis prompt. It starts ServerRequest.synthesizeGem with the
 * stored level, type id and next level, then releases DialogFlags.busy.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;

class GemSynthesisConfirmRunnable implements Runnable
{
    final GemSynthesisRunnable outer;
    private final int level;
    private final int typeId;
    private final int nextLevel;
    private final ResponseHandler listener;

    GemSynthesisConfirmRunnable(GemSynthesisRunnable parent, int level, int typeId, int nextLevel, ResponseHandler listener)
    {
        outer = parent;
        this.level = level;
        this.typeId = typeId;
        this.nextLevel = nextLevel;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        ServerRequest.synthesizeGem(level, typeId, nextLevel, listener).start();
        // The lock is released right after start(), before listener sees any server reply.
        DialogFlags.busy = false;
    }
}
