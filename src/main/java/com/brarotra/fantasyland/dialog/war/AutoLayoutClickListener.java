/*
 * Click handler for the auto-layout button. It queues an AutoLayoutTask on EventManager and closes
 * the choose dialog, so the layout is applied later from the event queue rather than inside the
 * click.
 */
package com.brarotra.fantasyland.dialog.war;

import android.view.View;

import com.brarotra.framework.events.EventManager;

class AutoLayoutClickListener implements View.OnClickListener
{
    final FormationChooseDialog dialog;

    AutoLayoutClickListener(FormationChooseDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        EventManager.instance.enqueue(new AutoLayoutTask(this));
        dialog.cancel();
    }
}
