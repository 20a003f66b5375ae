/*
 * Runnable confirmed from RuneClickListener that sends runeOpen for the given rune id and passes
 * the same id on to its callback.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.server.ServerRequest;

class RuneEnableRequest implements Runnable{
    final RuneClickListener enableListener;
    private final int position;

    RuneEnableRequest(RuneClickListener enableListener, int position) {
        this.enableListener = enableListener;
        this.position = position;
    }

    @Override
    public void run() {
        ServerRequest.runeOpen(position, new RuneEnableCallback(this, position)).start();
    }
}
