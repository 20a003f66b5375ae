/*
 * Reveals wholeText step by step with delayed tasks. restart clears the text and index and calls
 * scheduleNext. That posts a TypewriterRunnable for this view after pace milliseconds, or, once
 * index reaches the length of wholeText, runs onFinished if the view is enabled. index and
 * wholeText are package-private, so that runnable can read and change them.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;

public class FadingTextView extends TextView
{
    String wholeText = "";
    int index;
    private Runnable onFinished;
    /**
     * Delay in milliseconds passed to postTaskDelayed for each step. It is 1000 by default.
     */
    private long pace = 1000;

    public FadingTextView(final Context context)
    {
        super(context);
    }

    public FadingTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FadingTextView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    final void scheduleNext()
    {
        if (isFinished())
        {
            // A disabled view reaches the end without running onFinished.
            if (isEnabled() && null != onFinished)
            {
                onFinished.run();
            }
        }
        else
        {
            HandlerActivity.postTaskDelayed(new TypewriterRunnable(this), pace);
        }
    }

    public void restart()
    {
        index = 0;
        setText("");
        scheduleNext();
    }

    public boolean isFinished()
    {
        return index >= wholeText.length();
    }

    public void setOnFinished(final Runnable onFinished)
    {
        this.onFinished = onFinished;
    }

    public void setPace(final long pace)
    {
        this.pace = pace;
    }

    public void setWholeText(final String wholeText)
    {
        this.wholeText = wholeText;
        // Null becomes an empty string so that isFinished can call length. With empty text,
        // restart finishes at once.
        if (null == wholeText)
        {
            this.wholeText = "";
        }
    }
}
