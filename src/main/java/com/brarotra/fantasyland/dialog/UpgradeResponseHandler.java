/*
 * On a server response, runs the skill-up dialog's success callback when one was supplied, then
 * dismisses that dialog. The dialog is reached through the confirm listener's owner.
 */
package com.brarotra.fantasyland.dialog;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class UpgradeResponseHandler extends ResponseHandler
{
    final PetSkillUpConfirmClickListener owner;
    UpgradeResponseHandler(PetSkillUpConfirmClickListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(JSONObject obj)
    {
        if (owner.owner.onSuccess != null)
        {
            owner.owner.onSuccess.run();
        }
        owner.owner.dismiss();
    }
}
