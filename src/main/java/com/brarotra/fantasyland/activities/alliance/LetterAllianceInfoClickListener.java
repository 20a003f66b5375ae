/*
 * Opens an alliance's details from a letter: a click fetches the alliance by its id, and
 * AllianceInfoResponseHandler shows the reply in dialog 351.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class LetterAllianceInfoClickListener implements View.OnClickListener {
    final AllianceLetterItem item;

    private final long allianceId;

    LetterAllianceInfoClickListener(AllianceLetterItem item, long allianceId) {
        this.item = item;
        this.allianceId = allianceId;
    }

    @Override
    public void onClick(View view) {
        ServerRequest.getAlliance(allianceId, new AllianceInfoResponseHandler(this)).start();
    }
}
