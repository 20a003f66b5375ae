/*
 * Maps a battle layout type or a fighting type to the hero inclusion mode that
 * ArmyData.getSoldiersByHeroIn uses to decide whether this army's hero, a friend's hero, both or
 * neither join the soldier map. Both methods return Single for any constant they do not list.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;

public enum ArmyData$HeroInType
{
    NoHero, Single, SingleHeroIn, SingleHeroOut, Both, BothHeroIn;

    /**
     * SendArmyLayout, SendArmyLayoutWithFriend and CastleLayout give Both, which takes the
     * friend's hero only at the count the friend holds. The seven layouts above them give
     * BothHeroIn, which adds the friend's hero with count 1.
     */
    public static ArmyData$HeroInType fromLayoutType(PrepareLayoutData$LayoutType layoutType)
    {
        switch (layoutType)
        {
        case TiantiLayout:
        case ChampionTopPlayer:
        case SeawarLayout:
        case AlliLayout:
        case ChampionLayout:
        case FightWithFriend:
        case Multiplayer:
            // send your army and your friend
            return BothHeroIn;
        case SendArmyLayout:
        case SendArmyLayoutWithFriend:
            return Both;
        case AttackForFriend:
        case DefenceForFriend:
        case GambleLayout:
            return SingleHeroOut;
        case ArenaLayout:
            return SingleHeroIn;
        case ConquerLayout:
            return Single;
        case CastleLayout:
            return Both;
        default:
            return Single;
        }
    }

    public static ArmyData$HeroInType fromFightingType(FightingInfoData$FightingType fightingType)
    {
        switch (fightingType)
        {
        case AdventureDoubleHero:
        case Boss:
            return BothHeroIn;
        case Gamble:
            return SingleHeroOut;
        case Arena:
        case Task:
        case Adventure:
            return SingleHeroIn;
        default:
            return Single;
        }
    }
}
