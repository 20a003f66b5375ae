/*
 * Opens the friend detail of the sender of the letter bound to a TiantiReportItem row, using the
 * letter's sender key and name. The click does not read the row.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.noti.Letter;

class TiantiFriendClickListener implements View.OnClickListener {
    private final Letter letter;
    final TiantiReportItem item;

    TiantiFriendClickListener(TiantiReportItem item, Letter letter) {
        this.item = item;
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        FriendsActivity.openFriendDetail(letter.getSenderKey(), letter.getSenderName());
    }
}
