/*
 * Starts an attack on the journey's opponent from a conquer report row. It calls
 * ConquerActivity.startAttack with the opponent id, LettersActivity's class and two null
 * arguments. The click reads only the journey.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.activities.conquer.ConquerActivity;
import com.brarotra.fantasyland.data.ConquerJourney;

class ConquerViewClickListener implements View.OnClickListener {
    final ConquerReportItem item;
    private final ConquerJourney journey;

    ConquerViewClickListener(ConquerReportItem conquerReportItem, ConquerJourney conquerJourney) {
        item = conquerReportItem;
        journey = conquerJourney;
    }

    @Override
    public void onClick(View view) {
        ConquerActivity.startAttack(journey.getOpponentId(), null, LettersActivity.class, null);
    }
}
