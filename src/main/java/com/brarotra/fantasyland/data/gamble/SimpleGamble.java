/*
 * A gamble side whose reset clears deck, draw position and last action without sending anything or
 * touching the selection.
 */
package com.brarotra.fantasyland.data.gamble;

public class SimpleGamble extends BaseGamble {
    public SimpleGamble(boolean goFirst, PlayerInfo pi) {
        super(goFirst, pi);
    }

    @Override
    public void reset() {
        cardIds = null;
        cardIndex = 0;
        lastAction = null;
    }
}
