/*
 * Searches for an alliance by the name typed into the list's input. An empty name shows a
 * missing-info error and sends no request; otherwise a name search starts, and its reply opens the
 * result.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

class AllianceSearchClickListener implements View.OnClickListener {
    final AllianceList list;

    AllianceSearchClickListener(AllianceList list) {
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        String allianceName = list.nameInput.getText().toString();
        if (allianceName == null || allianceName.length() <= 0) {
            ErrorDialogs.showText(UiUtils.formatResource(R.string.miss_info, UiUtils.getString(R.string.alliance_name)));
            return;
        }

        ServerRequest.allianceSearchName(allianceName, new AllianceSearchResponseHandler(this)).start();
    }
}
