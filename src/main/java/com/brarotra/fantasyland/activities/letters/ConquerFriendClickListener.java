/*
 * Opens the friend detail for the opponent of the journey bound to a conquer report row. The click
 * reads only the journey's opponent id and name, not the stored row.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.ConquerJourney;

class ConquerFriendClickListener implements View.OnClickListener {
    final ConquerReportItem item;
    private final ConquerJourney journey;

    ConquerFriendClickListener(ConquerReportItem conquerReportItem, ConquerJourney conquerJourney) {
        item = conquerReportItem;
        journey = conquerJourney;
    }

    @Override
    public void onClick(View view) {
        FriendsActivity.openFriendDetail(journey.getOpponentId(), journey.getOpponentName());
    }
}
