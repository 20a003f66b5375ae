/*
 * A trigger that fires once more than the given delay has passed since its clock last restarted,
 * or at once when the given activity is on top. It may fire repeatedly.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

public class TimeoutTrigger implements TipTrigger {

    private final Class activityClass;
    private final long delayMillis;
    private long startTime;

    public TimeoutTrigger(Class clss, float delaySeconds) {
        activityClass = clss;
        // Seconds become whole milliseconds by truncation, so 1.5 gives 1500 and 0.0004 gives 0.
        delayMillis = (long) (delaySeconds * 1000);

        // The clock starts at construction and restarts at start() and reset().
        startTime = System.currentTimeMillis();
    }

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void update(long elapsedMillis) {
    }

    @Override
    public boolean matches(Message msg) {
        // The comparison is strict: with a 1500 ms delay, the time branch fires only after more
        // than 1500 ms have passed.
        return (System.currentTimeMillis() - startTime) > delayMillis || TipManager.isActivityTop(activityClass);
    }

    @Override
    public void reset() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public boolean canRepeat() {
        return true;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

}
