/*
 * Orders PVPUserAccount objects by PVP score, highest first, for use as a raw Comparator.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.PVPUserAccount;

import java.util.Comparator;

class PvpScoreComparator implements Comparator
{
    final GroupLeaderFriendsResponseHandler handler;

    // Higher PVP score sorts first
    public int compareByScore(PVPUserAccount account, PVPUserAccount other)
    {
        // Example: scores 120 and 80 give 80 - 120 = -40, so the account with 120 sorts ahead.
        return other.getPvpScore() - account.getPvpScore();
    }

    @Override
    public int compare(Object obj, Object other)
    {
        return compareByScore((PVPUserAccount)obj, (PVPUserAccount)other);
    }

    PvpScoreComparator(GroupLeaderFriendsResponseHandler handler)
    {
        this.handler = handler;
    }
}
