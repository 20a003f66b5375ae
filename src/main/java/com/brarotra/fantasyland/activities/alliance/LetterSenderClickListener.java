/*
 * Visits the city of a letter's sender by opening a CityVisitingScene through
 * DataManager.visitUser. For a letter the player sent themselves, it shows an error instead.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland_cn.uc.R;

class LetterSenderClickListener implements View.OnClickListener {
    final AllianceLetterItem item;

    private final Letter letter;

    LetterSenderClickListener(AllianceLetterItem item, Letter letter) {
        this.item = item;
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        String userKey = DataManager.instance.getUserKey();
        // The player's own key is compared with the sender key; a null sender key does not match,
        // so the visit goes ahead.
        if (userKey.equals(letter.getSenderKey())) {
            ErrorDialogs.showMessage(R.string.dont_play_self);
            return;
        }

        CityVisitingScene scene = new CityVisitingScene(AllianceActivity.class, null);
        // The active activity is looked up at click time, not when the listener was made.
        DataManager.instance.visitUser(HandlerActivity.getActiveActivity(), letter.getSenderKey(), scene);
    }
}
