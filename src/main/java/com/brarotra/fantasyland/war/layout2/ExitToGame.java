/*
 * Cancel action for the stake dialog posted by GambleChipCheck; running it only restarts the game
 * through GameManager.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland.game.GameManager;

class ExitToGame implements Runnable
{
    final GambleChipCheck chipCheck;
    ExitToGame(GambleChipCheck chipCheck)
    {
        this.chipCheck = chipCheck;
    }

    @Override
    public void run()
    {
        GameManager.instance.onStart();
    }
}
