/*
 * War scene view types that select WarViewScene's state, menu and music.
 */
package com.brarotra.fantasyland.scenes;

public enum WarViewScene$WarViewType {
    DefenceSetView,
    AttackSetView,
    AttackWaitFriendView,
    HelpAttackView,

    OnTheWay,

    DoubleEnemyView,
    AlliView,

    SeawarView,
}
