/*
 * Plain holder for the online-activity ranking, filled field by field by OnlineRankCallback from
 * the "gb_rank" reply.
 */
package com.brarotra.fantasyland.activities.gamble;

import java.util.LinkedList;

class OnlineRankCache
{
    final GambleOnlineActivityView view;
    public LinkedList heroes;
    public int index;
    public long olBegin;
    public long olEnd;
    public int lose;
    public int win;
    public int rank;

    OnlineRankCache(GambleOnlineActivityView view)
    {
        this.view = view;
    }
}
