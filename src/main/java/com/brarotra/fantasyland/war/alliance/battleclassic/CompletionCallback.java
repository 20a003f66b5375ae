/*
 * Clears the scene's end screen, resets its scale to 1 and then runs the wrapped callback if one
 * was given.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

class CompletionCallback implements Runnable
{
    final ClassicBattleScene owner;
    private final Runnable callback;

    CompletionCallback(ClassicBattleScene owner, Runnable callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        owner.endScreen = null;
        owner.setScale(1);
        if (callback != null)
            callback.run();
    }
}
