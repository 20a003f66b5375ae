/*
 * Sends the build-dock request when the build button is tapped, handing the reply to a
 * RefreshDockCallback built from this listener.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class BuildDockClickListener implements View.OnClickListener
{
    final BuildDockDialog dialog;
    BuildDockClickListener(BuildDockDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        ServerRequest.buildingCDock(new RefreshDockCallback(this)).start();
    }
}
