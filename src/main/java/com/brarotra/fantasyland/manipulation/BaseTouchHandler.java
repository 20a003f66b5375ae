/*
 * Base for the sea-battle touch handlers: the alliance UI sees every touch-down first, and only
 * touches it does not consume reach onUnhandledTouch, which does nothing by default.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.gesture.TimedUpdate;

public abstract class BaseTouchHandler extends TimedUpdate {

    final BattleSeaManipulation owner;

    public BaseTouchHandler(BattleSeaManipulation ownerManipulation) {
        owner = ownerManipulation;
    }

    @Override
    public final void onTouchDown(float screenX, float screenY) {
        if (!owner.allianceUi.handleTouch(screenX, screenY))
            onUnhandledTouch(screenX, screenY);
    }

    protected void onUnhandledTouch(float screenX, float screenY) {
    }
}
