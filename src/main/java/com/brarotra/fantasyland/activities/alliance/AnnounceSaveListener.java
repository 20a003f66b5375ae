/*
 * Save-button handler for the alliance announcement; it sends the edited text to the server only
 * when the user may edit the alliance and the text actually changed.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;

class AnnounceSaveListener implements View.OnClickListener
{
    final MyAllianceControl outer;

    AnnounceSaveListener(MyAllianceControl outer)
    {
        this.outer = outer;
    }

    @Override
    public void onClick(View view)
    {
        if (!DataManager.instance.canEditAlliance())
        {
            return;
        }

        String text = outer.signatureInput.getText().toString();
        if (text == null)
        {
            return;
        }
        // Trimming first means whitespace-only input counts as empty and text differing only by
        // outer spaces counts as unchanged, so in both cases no request is sent.
        text = text.trim();
        if (text.length() > 0 && !outer.allianceInfo.signature.equals(text))
        {
            ServerRequest.allianceUSig(text, new AnnounceSaveCallback(this, text)).start();
        }
    }
}
