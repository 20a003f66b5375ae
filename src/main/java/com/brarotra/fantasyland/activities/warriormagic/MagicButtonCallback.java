/*
 * Runs after the magic choice is made and rebuilds the activity's warrior list from fresh data.
 */
package com.brarotra.fantasyland.activities.warriormagic;

class MagicButtonCallback implements Runnable
{
    final MagicButtonListener listener;

    MagicButtonCallback(MagicButtonListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.activity.reloadWarriors();
    }
}
