/*
 * Runs after an applicant is accepted. It drops the alliance's member list and the cached
 * applicant list, then redisplays the applicants.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.cache.TimedCache;

class AllianceApplicantAcceptedTask implements Runnable {
    final AllianceApplicantClickListener outer;

    AllianceApplicantAcceptedTask(AllianceApplicantClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Refresh members
        outer.control.alliance.memberList = null;
        // This is the same key that AllianceApplicantsResponseHandler caches under; for example,
        // alliance key 42 gives "applicant_42".
        TimedCache.INSTANCE.remove("applicant_" + outer.control.alliance.key);
        outer.control.showApplicants();
    }
}
