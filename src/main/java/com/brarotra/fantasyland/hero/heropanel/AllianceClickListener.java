/*
 * Handles a tap on a HeroInfoPanel's alliance label by starting a server search for the panel's
 * alliance name; AllianceResponseHandler receives the reply.
 */
package com.brarotra.fantasyland.hero.heropanel;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class AllianceClickListener implements View.OnClickListener
{
    final HeroInfoPanel panel;

    AllianceClickListener(HeroInfoPanel owner)
    {
        panel = owner;
    }

    public void onClick(View v)
    {
        ServerRequest.allianceSearchName(panel.allianceName, new AllianceResponseHandler(this)).start();
    }
}
