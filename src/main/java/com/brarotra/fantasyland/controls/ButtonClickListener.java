/*
 * Forwards a click on any view to the owning ButtonItem's action, which is read when the click
 * happens rather than when the listener is attached.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

class ButtonClickListener implements View.OnClickListener
{
    final ButtonItem owner;

    ButtonClickListener(ButtonItem owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.action.run();
    }
}
