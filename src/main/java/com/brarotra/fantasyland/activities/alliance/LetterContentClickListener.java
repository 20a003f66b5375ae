/*
 * Opens the battle replay behind an alliance letter from the first source available: the letter's
 * attachment, then a report file saved under the content key, then a server fetch that saves the
 * replay and opens it.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.data.local.WarLetterStorage;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.util.FileStorage;

class LetterContentClickListener implements View.OnClickListener {
    final AllianceLetterItem item;

    private final Letter letter;
    private final String contentKey;

    LetterContentClickListener(AllianceLetterItem item, Letter letter, String contentKey) {
        this.item = item;
        this.letter = letter;
        this.contentKey = contentKey;
    }

    @Override
    public void onClick(View view) {
        String replay = letter.getAttach();
        if (replay != null && replay.length() > 0) {
            item.openReplay(replay);
            return;
        }

        // With neither an attachment nor a content key, the click does nothing.
        if (contentKey == null || contentKey.length() <= 0)
            return;

        String fileName = WarLetterStorage.getReportPath(contentKey);
        if (FileStorage.fileExists(fileName)) {
            byte[] bytes = FileStorage.readBytes(fileName, true);
            // If the file read returns null, nothing opens and no fetch is made.
            if (bytes != null)
                item.openReplay(new String(bytes));
        } else {
            ServerRequest.alliancePlayB(contentKey, new LetterContentResponseHandler(this, contentKey)).start();
        }
    }
}
