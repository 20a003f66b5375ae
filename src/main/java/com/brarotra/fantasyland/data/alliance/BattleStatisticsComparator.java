/*
 * Ranks battle statistics: more kills first, then more assists, then fewer deaths, then higher
 * level, returning 0 only when all four are equal.
 */
package com.brarotra.fantasyland.data.alliance;

import java.util.Comparator;

class BattleStatisticsComparator implements Comparator {
    final BattleStatisticsList owner;

    BattleStatisticsComparator(BattleStatisticsList statisticsList) {
        this.owner = statisticsList;
    }

    /**
     * Both arguments are cast straight to BattleStatistic. For the level tie-break, levels 5 and 3
     * give 3 - 5 = -2, so the higher level sorts first.
     */
    public int compare(Object lhs, Object rhs) {
        BattleStatistic s1 = (BattleStatistic) lhs;
        BattleStatistic s2 = (BattleStatistic) rhs;
        if (s1.kills > s2.kills)
            return -1;
        else if (s1.kills < s2.kills)
            return 1;
        else if (s1.assists > s2.assists)
            return -1;
        else if (s1.assists < s2.assists)
            return 1;
        else if (s1.deaths < s2.deaths)
            return -1;
        else if (s1.deaths > s2.deaths)
            return 1;
        else
            return s2.level - s1.level;
    }
}
