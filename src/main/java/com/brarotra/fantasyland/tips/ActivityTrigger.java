/*
 * A tip trigger that fires whenever TipManager reports that the activity class given at
 * construction is showing. It keeps no state, so start, update and reset do nothing, and it may
 * fire again after firing.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

public class ActivityTrigger implements TipTrigger {

    private final Class activityClass;

    public ActivityTrigger(Class clss) {
        activityClass = clss;
    }

    @Override
    public void start() {
    }

    @Override
    public void update(long elapsedMillis) {
    }

    @Override
    public boolean matches(Message msg) {
        return TipManager.isActivityShowing(activityClass);
    }

    @Override
    public void reset() {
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
