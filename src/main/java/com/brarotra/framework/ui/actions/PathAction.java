/*
 * Moves the target along a polyline, one segment per frame: frame i runs from point i to point i+1
 * over frameDurations[i]. coords holds x, y pairs, so it needs at least two more numbers than
 * twice the number of durations.
 */
package com.brarotra.framework.ui.actions;

import com.brarotra.framework.math.Vector2;

public class PathAction extends FrameAction
{
    private Vector2[] points;
    private Vector2 from;
    private Vector2 delta;
    
    @Override
    protected void applyProgress(float progress)
    {
        // Position is applied before super may switch segments, so a finished segment ends exactly
        // on its end point.
        target.setPosition(from.x + delta.x * progress, from.y + delta.y * progress);
        super.applyProgress(progress);
    }

    @Override
    public void setFrame(final int index)
    {
        super.setFrame(index);
        
        from = points[index];
        delta = Vector2.subtract(points[index + 1], from);
    }
    
    public void setup(final float[] coords, final float[] frameDurations)
    {
        setup(coords, frameDurations, null);
    }
    
    public void setup(final float[] coords, final float[] frameDurations, final FrameListener listener)
    {
        // An odd trailing coordinate is dropped by the integer division.
        points = new Vector2[coords.length / 2];
        for (int i = 0; i < coords.length / 2; ++i)
        {
            points[i] = new Vector2();
            points[i].x = coords[i * 2];
            points[i].y = coords[i * 2 + 1];
        }
        super.setup(frameDurations, listener);
    }
}
