/*
 * Gates alliance creation on the player's level: below the configured level it shows a toast and
 * stops, otherwise it posts dialog 352.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class AllianceCreateClickListener implements View.OnClickListener {
    final AllianceList list;

    AllianceCreateClickListener(AllianceList list) {
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        // A player exactly at the configured level passes this check.
        if (DataManager.instance.getLevel() < AllianceConfig.INSTANCE.getAllLevel()) {
            // The message shows the configured value plus one; for example, a configured level of
            // 9 reads as 10.
            String text = UiUtils.formatResource(R.string.alliance_create_level_error, Integer.toString(AllianceConfig.INSTANCE.getAllLevel() + 1));
            UiUtils.showTextToastWithWidth(text, false, 0.05f, false);
            return;
        }

        HandlerActivity.postDialog(352);
    }
}
