/*
 * Contract for the tip triggers here: start, update and reset lifecycle calls, a matches test
 * against a Message, and flags for repeating and blocking.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

interface TipTrigger {

    public void start();

    public void update(long elapsedMillis);

    public boolean matches(Message msg);

    public void reset();

    public boolean canRepeat();

    public boolean isBlocking();

}
