/*
 * Refreshes the applicant view after a rejection by dropping the cached applicant list. Unlike the
 * accepted path, it leaves the alliance's member list untouched.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.cache.TimedCache;

class AllianceApplicantRejectedTask implements Runnable {
    final AllianceApplicantClickListener outer;

    AllianceApplicantRejectedTask(AllianceApplicantClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Refresh
        TimedCache.INSTANCE.remove("applicant_" + outer.control.alliance.key);
        outer.control.showApplicants();
    }
}
