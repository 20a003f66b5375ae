/*
 * Opens the alliance detail dialog, 351, for a ranking entry.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.cache.AlliInstanceRankingCache$SubRanking$Item;

class AllianceRankingOpenTask implements Runnable {
    private final AlliInstanceRankingCache$SubRanking$Item item;

    final AllianceInstanceRankingActivity activity;

    AllianceRankingOpenTask(AllianceInstanceRankingActivity activity, AlliInstanceRankingCache$SubRanking$Item item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        // Only the key is set on the new AllianceInfo, and the other fields keep their defaults,
        // whereas the search path fills the info from the server.
        AllianceInfo allianceInfo = new AllianceInfo();
        allianceInfo.key = item.allianceKey;
        HandlerActivity.putValue("AllianceInfo", allianceInfo);
        HandlerActivity.postDialog(351);
    }
}
