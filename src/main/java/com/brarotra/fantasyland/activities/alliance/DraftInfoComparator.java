/*
 * Orders alliance members for display by a priority value, higher first: the leader gets
 * Integer.MAX_VALUE, vice leaders a large base of MAX_VALUE/4 plus their score, and members their
 * score alone.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;

import java.util.Comparator;

class DraftInfoComparator implements Comparator
{
    public int compareDraftInfos(UserAccount.DraftInfo o1, UserAccount.DraftInfo o2)
    {
        // Subtracting o1 from o2 sorts in descending order; for members scored 500 (o1) and 300
        // (o2) the result is 300 - 500 = -200, so the 500 member comes first.
        return getSortPriority(o2) - getSortPriority(o1);
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        UserAccount.DraftInfo o1 = (UserAccount.DraftInfo) obj1;
        UserAccount.DraftInfo o2 = (UserAccount.DraftInfo) obj2;
        return compareDraftInfos(o1, o2);
    }

    private int getSortPriority(UserAccount.DraftInfo info)
    {
        int priority = 0;
        // A member type outside these three cases keeps priority 0.
        switch (info.getAllianceMemberType())
        {
            case Leader:
                priority = Integer.MAX_VALUE;
                break;
            case ViceLeader:
                priority = Integer.MAX_VALUE / 4 + info.getAllianceScore();
                break;
            case Member:
                priority = info.getAllianceScore();
                break;
        }
        return priority;
    }
}
