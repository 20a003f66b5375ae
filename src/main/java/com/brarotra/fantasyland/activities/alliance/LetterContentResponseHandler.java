/*
 * Receives a fetched battle replay, saves it as the report file for its content key, then opens it
 * through the letter item.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.local.WarLetterStorage;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.util.FileStorage;

import org.json.JSONObject;

class LetterContentResponseHandler extends ResponseHandler {
    final LetterContentClickListener listener;

    private final String contentKey;

    LetterContentResponseHandler(LetterContentClickListener listener, String contentKey) {
        this.listener = listener;
        this.contentKey = contentKey;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        String replay = jsonObject.optString("play_b", null);
        // A reply without "play_b" is ignored, and nothing is saved or opened.
        if (replay == null)
            return;

        String fileName = WarLetterStorage.getReportPath(contentKey);
        // The replay is saved before it opens, so the next click on the same letter reads the file
        // instead of fetching again.
        FileStorage.writeBytes(fileName, replay.getBytes(), true);
        listener.item.openReplay(replay);
    }
}
