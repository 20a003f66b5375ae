/*
 * Decides which rewards to drop for a key and enqueues them as delayed DropItemEvents. tryDrop
 * rolls a number of rewards unless the key was marked collected since the last daily reset. Each
 * reward picks a type by chance and is sent only when the drop quota still covers its count.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.events.DropItemEvent;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.MathUtils;

import java.util.HashSet;

public class RewardDropper
{
    public static final RewardDropper instance = new RewardDropper();

    /**
     * Keys whose drop was collected; cleared at the daily reset.
     */
    private HashSet seen = new HashSet();
    private long lastReset;

    private RewardDropper()
    {
    }

    private void spawnReward(String key)
    {
        // Each reward appears between 1 and 15 seconds later.
        final float delay = MathUtils.randomFloatRange(1.0f, 15.0f);

        // Probabilistic drop: gold 78%, crystal 20%, coupon 2%
        final GlobalType type;
        final int count;
        final float rand = MathUtils.randomFloat(100);
        if (rand < 78)
        {
            count = 40;
            // When the chosen type's quota is short, nothing is dropped and no other type is
            // tried.
            if (DataManager.instance.getDropQuota().getGoldLeft() >= count)
                type = GlobalType.gold;
            else
                type = null;
        }
        else if (rand < 98)
        {
            count = 5;
            if (DataManager.instance.getDropQuota().getCrystalLeft() >= count)
                type = GlobalType.crystal;
            else
                type = null;
        }
        else
        {
            count = 1;
            if (DataManager.instance.getDropQuota().getCouponLeft() >= count)
                type = GlobalType.coupon;
            else
                type = null;
        }

        if (type != null)
        {
            EventManager.instance.enqueueDelayed(new DropItemEvent(type, count, key), delay);
        }
    }

    public void markCollected(String key)
    {
        seen.add(key);
    }

    public void tryDrop(String key)
    {
        // After more than 86400 seconds since the last reset, collected keys become eligible
        // again.
        if (JsonUtils.elapsedSeconds(lastReset) > 1 * 24 * 60 * 60)
        {
            // Reset daily
            seen.clear();
            lastReset = System.currentTimeMillis();
        }

        if (!seen.contains(key))
        {
            // A roll of zero or less spawns nothing.
            final int rolls = MathUtils.randomIntRange(-1, 3);
            for (int i = 0; i < rolls; ++i)
                spawnReward(key);
        }
    }
}
