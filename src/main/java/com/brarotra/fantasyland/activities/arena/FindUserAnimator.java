/*
 * Animates a "finding user" label on a button. A repeating DelayedTask on the shared activity
 * handler runs FindUserAnimatorTick, which calls updateDots. The dots move through a fixed
 * four-character window, so the label keeps the same length.
 */
package com.brarotra.fantasyland.activities.arena;

import android.widget.Button;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;
import com.brarotra.fantasyland_cn.uc.R;

public class FindUserAnimator
{

    private DelayedTask timer;

    public FindUserAnimator(Button button)
    {
        this.button = button;
    }

    private Button button;
    /**
     * Start of the window into dotChars; updateDots decrements it before use, so it only ever
     * takes the values 1, 2 and 3.
     */
    private int dotCount = 3;
    /**
     * Four dots then three spaces; any four-character slice starting at 1, 2 or 3 gives a dot run
     * padded with spaces.
     */
    private char[] dotChars = { '.', '.', '.', '.', ' ', ' ', ' ', };

    final void updateDots()
    {
        dotCount--;
        if (dotCount == 0)
            dotCount = 3;
        StringBuilder builder = new StringBuilder(UiUtils.getString(R.string.gamble_finduser));
        // Appends four characters from offset dotCount. Offset 2 gives two dots and two spaces,
        // offset 1 gives three dots and one space, and offset 3 gives one dot and three spaces, so
        // the calls cycle through 2, 3, 1 dots.
        builder.append(dotChars, dotCount, 4);
        button.setText(builder.toString());
    }

    public void cancelTimer()
    {
        if (timer != null)
        {
            timer.cancel();
            // Clearing the field makes the next startTimer create a new DelayedTask rather than
            // reuse the cancelled one.
            timer = null;
        }
    }

    public void startTimer()
    {
        // With no button there is nothing to animate, so no timer is made.
        if (button != null)
        {
            if (timer == null)
                timer = new DelayedTask(HandlerActivity.getHandler());
            // Scheduled with the arguments 500 and 1000; each run advances the dots by one step.
            timer.schedule(new FindUserAnimatorTick(this), 500, 1000);
        }
    }
}
