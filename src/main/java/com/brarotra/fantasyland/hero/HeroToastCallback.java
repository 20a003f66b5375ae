/*
 * Handles a server response by looking up the hero place data for the stored GlobalType and
 * showing it through HeroItemToastLayout.showPlace. The JSON payload itself is never read.
 */
package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.controls.HeroItemToastLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class HeroToastCallback extends ResponseHandler
{

    private final GlobalType globalType;

    HeroToastCallback(GlobalType globalType)
    {
        this.globalType = globalType;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        HeroPlaceInfoData data = HeroPlaceInfoData.findHeroPlace(globalType);
        HeroItemToastLayout.showPlace(data);
    }

}
