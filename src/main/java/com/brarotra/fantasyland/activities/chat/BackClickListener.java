/*
 * Click handler for the panel's back button that flips the chat panel switcher to its other view.
 */
package com.brarotra.fantasyland.activities.chat;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final ChatPanel panel;
    BackClickListener(ChatPanel panel)
    {
        this.panel = panel;
    }

    public void onClick(View v)
    {
        panel.showNextView();
    }
}
