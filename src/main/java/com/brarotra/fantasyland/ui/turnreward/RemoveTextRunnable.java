/*
 * Runnable that removes the turntable's info text view through GameManager and then nulls the
 * field, so the turntable keeps no reference to the removed view.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland.game.GameManager;

class RemoveTextRunnable implements Runnable
{
    final TurntableBase turntable;
    
    RemoveTextRunnable(TurntableBase turntable)
    {
        super();
        
        this.turntable = turntable;
    }

    @Override
    public void run()
    {
        GameManager.instance.removeView2(turntable.infoText);
        turntable.infoText = null;
    }

}
