/*
 * Holds a dialog code fixed at construction and passes it to HandlerActivity.showActiveDialog when
 * run.
 */
package com.brarotra.fantasyland.activities;

class ActivityCodeRunnable implements Runnable
{
    private final int code;

    ActivityCodeRunnable(int code)
    {
        this.code = code;
    }

    @Override
    public void run()
    {
        HandlerActivity.showActiveDialog(code);
    }
}
