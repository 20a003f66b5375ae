/*
 * Runs on the activity handler after the screen capture and shows the edit layout's screenshot
 * button again.
 */
package com.brarotra.fantasyland.hero.edit;

import android.view.View;

class ShowPanelTask implements Runnable
{
    final ReloadGameTask task;
    
    ShowPanelTask(final ReloadGameTask task)
    {
        this.task = task;
    }
            
    @Override
    public void run()
    {   
        task.listener.layout.screenshotButton.setVisibility(View.VISIBLE);
    }
}
