/*
 * Hides the screenshot button, then queues a task that captures the game screen and afterwards
 * shows the button again.
 */
package com.brarotra.fantasyland.hero.edit;

import android.view.View;

import com.brarotra.framework.events.EventManager;

class HideEditListener implements View.OnClickListener
{
    final HeroEditLayout layout;

    HideEditListener(final HeroEditLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(View view)
    {
        layout.screenshotButton.setVisibility(View.GONE);
        EventManager.instance.enqueue(new ReloadGameTask(this));
    }
}
