package com.brarotra.fantasyland.ui;

import com.brarotra.framework.ui.buttons.PulseButton;

public class ProgressPanel extends PulseButton
{
    /**
     * The fraction of width and height used to offset the badge; 0.4 on a 100x50 panel puts it at
     * (40, -20).
     */
    protected float scale = 0.4f;
    private LevelBadge content;

    public void refresh()
    {
    }

    private void layoutContent()
    {
        if (content != null)
            content.setPosition(width * scale, -height * scale);
    }

    public void setScale(float scale)
    {
        this.scale = scale;
        layoutContent();
    }

    /**
     * The badge is created lazily the first time a value is set.
     */
    public void setValue(int value)
    {
        if (content == null)
        {
            content = new LevelBadge();
            addChild(content);
            layoutContent();
        }

        content.setLevel(value);
    }
    
    /**
     * Shows or hides the count badge; the button itself stays as it is.
     */
    public void setCountVisible(boolean visible)
    {
        if (content != null)
            content.setVisible(visible);
    }

    /**
     * A grayed button is drawn at half brightness.
     */
    public void setGrayed(boolean grayed)
    {
        float shade = grayed ? 0.5f : 1f;
        setColor(shade, shade, shade, 1f);
    }

    /**
     * Draws the eye to the button with a looping brightness pulse.
     */
    public void highlight()
    {
        UiUtils.addColorFadeAction(this, new float[] { 0.9f, 1.1f, 0.9f }, new float[] { 0.5f, 0.5f });
        startActions();
    }

    @Override
    public void setSize(float width, float height)
    {
        super.setSize(width, height);
        layoutContent();
    }
}
