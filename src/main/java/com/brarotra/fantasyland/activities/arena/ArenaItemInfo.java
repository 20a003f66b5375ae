/*
 * Flattens a UserAccount and an ArenaData into public fields that an arena row binds, plus the
 * callback to run when that row is selected. Either source may be null, and then its fields keep
 * Java defaults: null strings, zero ints and false flags.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.data.UserAccount;

public class ArenaItemInfo {
    public String avatarKey;
    public String userName;
    public int power;
    public int level;
    public int hp;
    public int rank;
    public int soldierCount;
    public int cavalryCount;
    public int archerCount;
    public boolean isNpc;
    public boolean isOnline;
    public boolean isFriend;

    public ItemCallback callback;

    /**
     * Several fields take values from differently named getters, for example level from the icon
     * index, rank from the account level, isOnline from isVip, power from the arena type and isNpc
     * from isWon, so check this mapping before reading a field.
     */
    public ArenaItemInfo(UserAccount account, ArenaData arenaData, ItemCallback callback) {
        if (account != null) {
            userName = account.getName();
            avatarKey = account.getKey();
            level = account.getIconIndex();
            rank = account.getLevel();
            isFriend = account.getDraftInfo().isFriend();
            isOnline = account.isVip();
        }

        if (arenaData != null) {
            power = arenaData.getType();
            hp = arenaData.getScore();
            soldierCount = arenaData.getWinCount();
            cavalryCount = arenaData.getLoseCount();
            archerCount = arenaData.getRunAway();
            isNpc = arenaData.isWon();
        }

        this.callback = callback;
    }
}
