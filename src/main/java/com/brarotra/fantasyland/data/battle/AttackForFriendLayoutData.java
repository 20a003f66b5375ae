/*
 * Prepares an attack on a friend's behalf; the friend id doubles as the layout name, and the given
 * layout is copied, or replaced by an empty one when null.
 */
package com.brarotra.fantasyland.data.battle;

import java.util.Map;

public class AttackForFriendLayoutData extends PrepareLayoutData
{
    public String friendId;
    public String friendName;
    public Map friendInfo;

    public AttackForFriendLayoutData(String friendId, Map friendInfo, String friendName, BattleLayout layout)
    {
        super(PrepareLayoutData$LayoutType.AttackForFriend, friendId, layout);
        this.friendId = friendId;
        this.friendName = friendName;
        this.friendInfo = friendInfo;
    }
}
