/*
 * Offers steal and help-harvest actions for one building; both buttons act on the same building
 * id.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

public class HelpStealDialog extends BaseDialog {

    private View stealButton;

    public HelpStealDialog(HandlerActivity activity) {
        super(activity, R.layout.friend_harvest);
        setTitle2(R.string.help_steal);
    }

    /**
     * Returns null until bindButtons has wired the buttons.
     */
    public View getStealButton() {
        return stealButton;
    }

    /**
     * Consumes the building id and type from HandlerActivity's shared values; if either is missing
     * it returns without wiring, leaving both buttons without listeners. The type is only checked
     * for null.
     */
    public void bindButtons(HandlerActivity activity) {
        String buildingId = HandlerActivity.takeString("buildings");
        GlobalType pType = (GlobalType)HandlerActivity.takeValue("p_type");
        if (buildingId == null || pType == null)
            return;

        stealButton = findViewById(R.id.steal_button);
        stealButton.setOnClickListener(new StealBuildingClickListener(this, buildingId));
        findViewById(R.id.help_harvest_button).setOnClickListener(new HelpHarvestClickListener(this, buildingId));
    }
}
