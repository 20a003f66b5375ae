package com.brarotra.fantasyland.data.gamble;

/**
 * Whose move is pending, from the current player key in each state message.
 */
public enum GambleManager$RoundState{
    Begin,             // New round starting
    WaitPlayer,        // Waiting for this player to take action
    WaitServer,        // Waiting for server/opponent to take action
    End,               // Round is over
}
