/*
 * Completes a save of the alliance announcement: on reply it stores the submitted text as the
 * local signature, turns editing off and shows a success message.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class AnnounceSaveCallback extends ResponseHandler
{
    final AnnounceSaveListener outer;
    private final String newSignature;

    AnnounceSaveCallback(AnnounceSaveListener outer, String newSignature)
    {
        this.outer = outer;
        this.newSignature = newSignature;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // The text kept from the request is stored, because the reply body is not read.
        outer.outer.allianceInfo.signature = newSignature;
        outer.outer.setEditEnabled(false);
        ErrorDialogs.showMessage(R.string.alliance_update_anno_success);
    }
}
