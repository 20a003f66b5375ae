/*
 * Tracks the sea war event on the client: its phase, an active flag, and an end time stored as an
 * absolute clock value so that the remaining time can be read at any moment.
 */
package com.brarotra.fantasyland.data.sea;

public class SeaWarActivityData
{
    public static enum SeaWarState
    {
        Idle,
        Signing,
        Grouping,
        Ready,
        Fighting,
    }

    private SeaWarState state = SeaWarState.Idle;
    private boolean active = false;
    private long endTime = 0;

    public SeaWarState getState()
    {
        return state;
    }

    /**
     * Codes 1 to 4 select Signing, Grouping, Ready and Fighting. Any other value, including 0 or a
     * negative, gives Idle.
     */
    public void setState(int state)
    {
        switch (state)
        {
        case 1:
            this.state = SeaWarState.Signing;
            break;
        case 2:
            this.state = SeaWarState.Grouping;
            break;
        case 3:
            this.state = SeaWarState.Ready;
            break;
        case 4:
            this.state = SeaWarState.Fighting;
            break;
        default:
            this.state = SeaWarState.Idle;
            break;
        }

    }

    public void setEndTime(long endTime)
    {
        // The argument is a duration in milliseconds from now. For example, setEndTime(60000)
        // makes getRemainingTime start near 60000 and reach 0 after a minute.
        this.endTime = System.currentTimeMillis() + endTime;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public boolean getActive()
    {
        return active;
    }

    public long getRemainingTime()
    {
        // Becomes negative once the end time has passed.
        return endTime - System.currentTimeMillis();
    }
}
