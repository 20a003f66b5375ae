/*
 * A ring menu button that can be selected only when it has no progress or its progress is
 * complete. Each update redraws it in an equal-channel shade taken from the progress scale, or at
 * full brightness when it has no progress.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.framework.ui.buttons.PulseButton;

public class RingMenuItem extends PulseButton
{
    final RingMenu owner;

    public RingMenuItem(RingMenu owner)
    {
        this.owner = owner;
        setReleaseListener(new RingItemListener(this));
    }

    final boolean isAvailable()
    {
        return (progress == null || progress.isComplete());
    }

    private Progress progress;

    @Override
    public void update(float deltaTime, float parentX, float parentY)
    {
        super.update(deltaTime, parentX, parentY);
        float scale = 1;
        if (progress != null)
            scale = progress.getScale();
        setColor(scale, scale, scale, 1);
    }

    public void setProgress(Progress progress)
    {
        this.progress = progress;
    }
}
