/*
 * On confirm, the pet skill upgrade dialog checks whether its shown price is affordable. If it is,
 * it starts the skill-up request for the dialog's pet type and the next tier, with
 * UpgradeResponseHandler handling the reply. Otherwise it shows the missing-prop toast.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class PetSkillUpConfirmClickListener implements android.view.View.OnClickListener
{
    final PetSkillUpDialog owner;
    PetSkillUpConfirmClickListener(PetSkillUpDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v)
    {
        if (owner.pricePanel.isAffordable())
        {
            // Same tier mapping as the cost lookup in onStart, so the request matches the price
            // shown.
            int level = owner.level < 0 ? 0 : (owner.level + 1);
            // Example of the mapping: a dialog level of -1 sends 0, 0 sends 1 and 4 sends 5.
            ServerRequest.petSkillUp(owner.type, level, new UpgradeResponseHandler(this)).start();
        } 
        else
        {
            UiUtils.showResourceToast(R.string.upgrade_miss_prop, true);
        }
    }
}
