/*
 * Handles the server reply to an arena group-war acceptance sent from a letter: success clears the
 * letter's extra data and posts a start of ArenaActivity, while an error clears it only for some
 * codes before the base handler runs.
 */
package com.brarotra.fantasyland.activities.letters;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ArenaJoinCallback extends ResponseHandler
{
    ArenaJoinCallback(ArenaJoinListener listener, Letter letter)
    {
        this.listener = listener;
        this.letter = letter;
    }

    final ArenaJoinListener listener;
    private final Letter letter;

    @Override
    public void onResponse(JSONObject response)
    {
        letter.setExtData(null);

        HandlerActivity.postStartActivityOfClass(ArenaActivity.class);
    }

    @Override
    public void handleError(JSONObject response)
    {
        int error = JsonUtils.getError(response);
        // Codes 5, 12 and 100 leave the extra data in place, so ArenaJoinListener can parse it and
        // send again on a later click; any other code clears it.
        if (error != 5 && error != 12 && error != 100)
            letter.setExtData(null);
        super.handleError(response);
    }
}
