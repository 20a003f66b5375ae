/*
 * Singleton clock that turns wall time, scaled by a speed factor, into whole-second ticks. For
 * each tick it fills one reused SecondTickEvent with the tick's second count and enqueues it.
 */
package com.brarotra.fantasyland.game;

import com.brarotra.fantasyland.events.SecondTickEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.base.ScheduledEntity;

public class GameClock extends ScheduledEntity
{
    public static final GameClock INSTANCE = new GameClock();

    private GameClock()
    {
        setActive(true);
    }

    private int elapsedSeconds;
    private long lastTickMillis = System.currentTimeMillis();
    private int speed = 1;
    private SecondTickEvent tickEvent = new SecondTickEvent();

    @Override
    public void update(float dt)
    {
        // Advance in whole seconds, scaled by the clock speed
        int elapsed = (int)((System.currentTimeMillis() - lastTickMillis) * speed);
        if (elapsed > 1000)
        {
            elapsed /= 1000;
            elapsedSeconds += elapsed;
            lastTickMillis += elapsed * 1000 / speed;
            tickEvent.setElapsed(elapsed);
            EventManager.instance.enqueue(tickEvent);
        }
    }

    public void setSpeed(int speed)
    {
        // Non-positive values are ignored, which keeps the divisor in the catch-up step above
        // zero.
        if (speed > 0)
            this.speed = speed;
    }

    public int getElapsedSeconds()
    {
        return elapsedSeconds;
    }
}
