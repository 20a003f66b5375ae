/*
 * Deferred task that scrolls the view to vertical offset 600, then posts a ScrollTopTask with
 * itself and the view 200 milliseconds later.
 */
package com.brarotra.fantasyland.ui;

import android.widget.ScrollView;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ScrollViewRunnable implements Runnable
{
    private final ScrollView scrollView;
    ScrollViewRunnable(ScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    @Override
    public void run()
    {
        scrollView.scrollTo(0, 600);
        HandlerActivity.postTaskDelayed(new ScrollTopTask(this, scrollView), 200);
    }
}
