package com.brarotra.fantasyland.data.gamble;

/**
 * Represents the current overall state of a gamble duel.
 */
public enum GambleManager$GambleState {
    /**
     * Round1 to Round3 allow betting and card updates; server codes 0 to 6 set these in order.
     */
    Ready,           // Ready to begin a new duel
    Begin,             // Duel is starting
    Round1,            // First round
    Round2,            // Second round
    Round3,            // Third round
    Fight,             // Fight round
    /**
     * Set locally once cards are submitted; a reconnect in this state resends the selection.
     */
    WaitingResult,     // Waiting for server to determine the result
    End,               // Duel has ended
}
