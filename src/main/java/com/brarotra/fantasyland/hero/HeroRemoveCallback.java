/*
 * Handles a server response by opening the place dialog for the GlobalType given at construction,
 * through HeroPlaceInfoData.showPlaceDialog; the JSON payload is not read.
 */
package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class HeroRemoveCallback extends ResponseHandler
{

    private final GlobalType globalType;

    HeroRemoveCallback(GlobalType globalType)
    {
        this.globalType = globalType;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        HeroPlaceInfoData.showPlaceDialog(globalType);
    }

}
