/*
 * Keeps battle statistics both in a TreeMap keyed by "key:index", for lookup and for rejecting
 * duplicates, and in a list sorted on demand with BattleStatisticsComparator. A dirty flag defers
 * sorting until getSortedStatistics is called; add and find set it. publishTotals sums the current
 * user's entries and posts them as a BattleStatisticEvent.
 */
package com.brarotra.fantasyland.data.alliance;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import com.brarotra.fantasyland.events.BattleStatisticEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.util.ObjectList;

import org.json.JSONArray;

public class BattleStatisticsList {
    private Comparator comparator = new BattleStatisticsComparator(this);

    private Map entries;
    private ObjectList statistics;
    /**
     * Set by add and find and never reset in this class, so once set, every getSortedStatistics
     * call sorts again.
     */
    private boolean dirty;

    public BattleStatisticsList() {
        entries = new TreeMap();
        statistics = new ObjectList();
    }

    /**
     * Entries are keyed by key and index joined with a separator, so distinct pairs do not
     * collide. Every lookup marks the list for re-sorting, since callers may change the result.
     */
    public BattleStatistic find(String key, int index) {
        if (key != null) {
            dirty = true;
            return (BattleStatistic) entries.get(key + ":" + index);
        }
        return null;
    }

    public ObjectList getSortedStatistics() {
        if (dirty)
            statistics.sort(comparator);
        return statistics;
    }

    /**
     * A statistic whose key:index pair is already present is ignored, so the first one added
     * stays.
     */
    public void add(BattleStatistic statistic) {
        String key = statistic.key + ":" + statistic.index;
        if (!entries.containsKey(key)) {
            entries.put(key, statistic);
            statistics.append(statistic);
            dirty = true;
        }
    }

    /**
     * Changes the stored object in place, leaving name, level and heroes as they were; an unknown
     * pair is ignored. Because find sets dirty, the next read re-sorts.
     */
    public void update(String key, int index, int assists, int kills, int beingKilled, int score) {
        BattleStatistic existing = find(key, index);
        if (existing != null) {
            existing.assists = assists;
            existing.kills = kills;
            existing.deaths = beingKilled;
            existing.score = score;
        }
    }

    /**
     * The map and the sorted list are both cleared before the entries are loaded again.
     */
    public void loadFromJson(JSONArray list) {
        if (list != null) {
            entries.clear();
            // A new list object is made rather than clearing the old one, so a list returned
            // earlier by getSortedStatistics keeps its old contents.
            statistics = new ObjectList();
            int count = list.length();
            for (int i = 0; i < count; ++i) {
                BattleStatistic statistic = new BattleStatistic();
                // A non-object element yields null here; fromJson then changes nothing and a blank
                // statistic is stored under "null:0".
                statistic.fromJson(list.optJSONObject(i));
                add(statistic);
            }
        }
    }

    /**
     * Only the current user's entries count. Kills and deaths are summed while assists takes the
     * largest single value; for example, two own entries with assists 3 and 5 and kills 2 and 4
     * give assists 5 and kills 6. The event is enqueued even with no entries, carrying zeros.
     */
    public void publishTotals() {
        int count = statistics.size();
        int assists = 0;
        int kills = 0;
        int deaths = 0;
        for (int i = 0; i < count; ++i) {
            BattleStatistic statistic = (BattleStatistic) statistics.get(i);
            if (statistic.isSelf()) {
                if (statistic.assists > assists)
                    assists = statistic.assists;

                kills += statistic.kills;
                deaths += statistic.deaths;
            }
        }

        EventManager.instance.enqueue(new BattleStatisticEvent(assists, kills, deaths));
    }

    public boolean hasEntries() {
        return statistics != null && statistics.size() > 0;
    }
}
