/*
 * Tracks the turn order and outcome of one betting round between two player keys. advance takes
 * each operation in turn: codes 3 and 23 end the round at once with the other player as winner.
 * Otherwise, while waiting on a player, operations from the other player are ignored and the rest
 * are checked against the previous accepted operation to decide whose turn is next or whether the
 * round ends. Only the 3/23 path sets finished and winnerId; the other endings set state End and
 * sometimes resigned.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.data.gamble.FakeRemoteServer.ServerRoundState;
import com.brarotra.fantasyland.data.gamble.operation.ValueOperation;

class GambleRound {
    private ServerRoundState state = ServerRoundState.Begin;
    private boolean finished = false;
    private String winnerId;
    private boolean resigned = false;

    private String player1Id;
    private String player2Id;
    private String firstPlayerId;

    private ValueOperation lastAction;

    public GambleRound(String player1, String player2, String firstPlayer) {
        player1Id = player1;
        player2Id = player2;
        firstPlayerId = firstPlayer;
        reset();
    }

    public void reset() {
        // Keys are compared as strings; if firstPlayerId matches neither player, player 2 is
        // expected first.
        if (firstPlayerId.equals(player1Id)) {
            state = ServerRoundState.WaitPlayer1;
        } else {
            state = ServerRoundState.WaitPlayer2;
        }

        finished = false;
        resigned = false;
        lastAction = null;
    }

    /**
     * Example with player 1 starting: its first 21 passes the turn to player 2; a 21 from player 2
     * then ends the round, while a 20 or 24 passes the turn back. After a 20 the reply must be 22
     * (end) or 24 (end, resigned); after a 24, a 22 or 24 ends with resigned. Any other reply
     * throws IllegalStateException.
     */
    public ServerRoundState advance(ValueOperation op) {
        int action = op.getOperation();
        String opKey = op.getKey();

        if (action == 3 || action == 23) {
            state = ServerRoundState.End;
            finished = true;
            // A key matching neither player makes player 1 the winner.
            winnerId = opKey.equals(player1Id) ? player2Id : player1Id;
            return state;
        }

        switch (state) {
            case WaitPlayer1:
            case WaitPlayer2:
                // && binds tighter than ||, so this reads as (waiting on 1 and op from 2) or
                // (waiting on 2 and op from 1); such an operation leaves lastAction unchanged.
                if (state == ServerRoundState.WaitPlayer1 && opKey.equals(player2Id) || state == ServerRoundState.WaitPlayer2 && opKey.equals(player1Id)) {
                    return state;
                }
                if (lastAction == null) {
                    if (opKey.equals(player2Id)) {
                        state = ServerRoundState.WaitPlayer1;
                    } else {
                        state = ServerRoundState.WaitPlayer2;
                    }
                } else if (lastAction.getOperation() == 21) {
                    if (action == 21) {
                        state = ServerRoundState.End;
                    } else if (action == 20 || action == 24) {
                        if (state == ServerRoundState.WaitPlayer1) {
                            state = ServerRoundState.WaitPlayer2;
                        } else {
                            state = ServerRoundState.WaitPlayer1;
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                } else if (lastAction.getOperation() == 20) {
                    if (action == 22) {
                        state = ServerRoundState.End;
                    } else if (action == 24) {
                        state = ServerRoundState.End;
                        resigned = true;
                    } else {
                        throw new IllegalStateException();
                    }
                } else if (lastAction.getOperation() == 24) {
                    if (action == 22 || action == 24) {
                        state = ServerRoundState.End;
                        resigned = true;
                    } else {
                        throw new IllegalStateException();
                    }
                }

                // Only operations accepted while waiting become lastAction; in End the switch has
                // no case and the state is returned unchanged.
                lastAction = op;
                break;
        }

        return state;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getWinner() {
        return winnerId;
    }

    public boolean isResigned() {
        return resigned;
    }
}
