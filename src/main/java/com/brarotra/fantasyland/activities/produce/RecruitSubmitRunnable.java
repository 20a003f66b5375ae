/*
 * Sends the one-key recruit selection to the server as one batch production request, with
 * RecruitSubmitCallback handling the response.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;

import java.util.Set;

class RecruitSubmitRunnable implements Runnable {
    final RecruitClickListener clickListener;

    RecruitSubmitRunnable(RecruitClickListener recruitClickListener) {
        this.clickListener = recruitClickListener;
    }

    public void run() {
        int productionFactor = HandlerActivity.peekInt("mojo", 0);
        Set<GlobalType> keys = clickListener.activity.selectedCounts.keySet();
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // Writes a flat id,count list for every key in selectedCounts, zero counts included; e.g.
        // ids 3 and 7 with counts 5 and 2 give 3,5,7,2, in the map's iteration order.
        for (GlobalType each : keys) {
            if (first) {
                first = false;
            } else {
                sb.append(',');
            }
            sb.append(each.getId()).append(',').append(clickListener.activity.selectedCounts.get(each));
        }
        ServerRequest.batchProduce(sb.toString(), productionFactor, new RecruitSubmitCallback(this)).start();
    }
}
