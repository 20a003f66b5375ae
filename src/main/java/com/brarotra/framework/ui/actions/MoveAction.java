/*
 * Moves a target in a straight line from a start to an end point over the duration. The offset is
 * computed once in start, and applyProgress places the target at start plus offset times progress.
 * createReversing attaches a ReverseCallback that swaps the endpoints, so each run after that
 * event goes back the other way.
 */
package com.brarotra.framework.ui.actions;

import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.UiElement;

public class MoveAction extends TimedAction
{
    private Vector2 start;
    private Vector2 end;
    private Vector2 delta;
    
    public MoveAction()
    {
        start = new Vector2();
        end = new Vector2();
        delta = new Vector2();
    }
    
    static public MoveAction create(
            final float startX, final float startY, final float endX, final float endY, final float duration)
    {
        final MoveAction action = new MoveAction();
        action.setStart(startX, startY);
        action.setEnd(endX, endY);
        action.setDuration(duration);
        return action;
    }
    
    static public void runOn(final UiElement element, 
            final float startX, final float startY, final float endX, final float endY, final float duration)
    {
        // The element is placed at the start point first, then handed a reversing move.
        element.setPosition(startX, startY);
        element.setAction(MoveAction.createReversing(startX, startY, endX, endY, duration));
    }
    
    static public MoveAction createReversing(final float x1, final float y1, final float x2, final float y2, final float duration)
    {
        final MoveAction action = new MoveAction();
        action.setStart(x1, y1);
        action.setEnd(x2, y2);
        action.setDuration(duration);
        action.setCallback(new ReverseCallback(action));
        return action;
    }
    
    @Override
    protected void start()
    {
        // Recomputed on each start, so setters and reverse take effect on the next run rather than
        // midway.
        delta = Vector2.subtract(end, start);
        super.start();
    }
    
    @Override
    protected void applyProgress(float progress)
    {
        // With start (0, 0) and an offset of (10, 20), progress 0.5 places the target at (5, 10).
        target.setPosition(start.x + delta.x * progress, start.y + delta.y * progress);
    }
    
    public void setStart(final float vx, final float vy)
    {
        start.x = vx;
        start.y = vy;
    }
    
    public void setEnd(final float vx, final float vy)
    {
        end.x = vx;
        end.y = vy;
    }
    
    public void reverse()
    {
        // Swaps the vector references, not their contents, so later setStart and setEnd calls
        // write into the swapped objects.
        final Vector2 temp = start;
        start = end;
        end = temp;
    }
}
