/*
 * A built-in opponent whose applyAction does nothing and which instead answers the other side's
 * bet through respond. An incoming 20 or 24 gets a 22 with the same amount, a 21 gets a 20
 * carrying stats.multipliers[0], and other codes get no reply. The constructor passes a null
 * player, so setPlayer and setStats must come before respond.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.data.gamble.operation.ValueOperation;

public class ComputerGamble extends BaseGamble {
    public ComputerGamble() {
        super(false, null);
    }

    @Override
    public void reset() {
        // Unlike the base reset, this sends nothing.
        cardIds = null;
        cardIndex = 0;
        lastAction = null;
    }

    @Override
    public void applyAction(ValueOperation op) {
    }

    public void respond(ValueOperation op) {
        int action = op.getOperation();
        ValueOperation myAction;
        int resultAction;
        int chips = 0;

        if (action == 20) {
            chips = op.getOpeData();
            resultAction = 22;
        } else if (action == 21) {
            chips = stats.multipliers[0];
            resultAction = 20;
        } else if (action == 24) {
            chips = op.getOpeData();
            resultAction = 22;
        } else {
            return;
        }

        myAction = new ValueOperation(resultAction, player.key);
        myAction.setOpeData(chips);
        // resultAction is 20 or 22 on every path that reaches here, so the amount is always
        // deducted.
        if (resultAction == 24 || resultAction == 22 || resultAction == 20) {
            player.chips -= chips;
        }

        lastAction = myAction;
        if (connection != null) {
            connection.send(myAction);
        }
    }
}
