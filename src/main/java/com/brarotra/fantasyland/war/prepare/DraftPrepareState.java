/*
 * Sets up a two-sided draft battle with one segment for the current player and one for the player
 * found at index 1. Each segment is built from ship type/count pairs plus that player's heroes.
 * setupArmies reuses the segment manager kept on the layout data, or builds segments anew, either
 * from an empty layout or by completing a saved one. It then enters battle and creates the
 * player's army with the HP of the ship for the fleet size. onFinish applies the layout, sends the
 * non-empty segments through the alliance client and returns to the start screen.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.configs.ShipConfig;
import com.brarotra.fantasyland.configs.ShipInfo;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.SeawarLayoutData;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DraftPrepareState extends BattleLayoutPrepare
{    
    public DraftPrepareState(WarManager warManager, PrepareLayoutData layoutData)
    {
        super(warManager, layoutData);
    }

    /**
     * Reads the array as id/count pairs; e.g. [7,3,9,1] gives {type 7: 3, type 9: 1}; a null array
     * gives an empty map.
     */
    private Map toGlobalTypeMap(int[] typeIds)
    {
        Map map = new HashMap();
        if (typeIds != null)
        {
            for (int i = 0; i < typeIds.length; i += 2)
                map.put(GlobalType.fromId(typeIds[i]), typeIds[i + 1]);
            return map;
        }
        return map;
    }
    
    private void addSegment(int[] typeIds, PlayerData2 player, DraftInfo draftInfo, Map opponentHeroMap, Collection exceptions)
    {
        // Each hero is set to a count of 1, overriding any pair with the same type; excepted type
        // ids are then removed, heroes included.
        Map map = toGlobalTypeMap(typeIds);
        for (GlobalType type : (Set<GlobalType>)opponentHeroMap.keySet())
            map.put(type, 1);
        if (exceptions != null)
        {
            for (Integer it : (Collection<Integer>)exceptions)
                map.remove(GlobalType.fromId(it));
        }
        // The segment takes the given draft info and the player's opponent army, and is registered
        // with warSetup along with the player's soldier levels.
        BattleSegmentLayout segmentLayout = new BattleSegmentLayout(draftInfo, player.createOpponentArmy());
        warSetup.addEntry(map, player.getArmyData().getSoldierLevels(), opponentHeroMap, segmentLayout);
    }
    
    private void buildFreshSegments()
    {
        SeawarLayoutData seawarLayoutData = (SeawarLayoutData) layoutData;
        DraftInfo userDraftInfo = DataManager.instance.getUserAccount().getDraftInfo(); 
        
        // Self
        PlayerData2 player = DataManager.instance.getPlayer();
        // The current player's segment uses shipIds, while the opponent's below uses shipCounts.
        addSegment(seawarLayoutData.shipIds, player, userDraftInfo, player.getArmyData().getHeroLevels(heroInType), null);
        
        // Opponent
        player = DataManager.instance.findPlayer(1);
        if (player != null)
        {
            DraftInfo opponentDraftInfo = new DraftInfo();
            // The opponent gets a JSON copy of the user's draft info, so setting its key changes
            // only the copy and leaves the user's draft info unchanged.
            opponentDraftInfo.parseJson(userDraftInfo.toJson());
            opponentDraftInfo.key = player.getKey();
            addSegment(seawarLayoutData.shipCounts, player, opponentDraftInfo, player.getArmyData().getHeroLevels(heroInType), null);
        }
    }
    
    @Override
    public void start()
    {
        super.start();
        // The confirm button shows only when at least one segment entry exists.
        fightScene.setConfirmVisible(!warSetup.isEmpty());
    }
    
    @Override
    protected void showFightingScene()
    {
        super.showFightingScene();
        showSideTitle();
        fightScene.refreshButtons();
    }

    @Override
    protected void setupArmies()
    {
        // A manager already kept on the layout data is reused and only rebuilt; otherwise segments
        // are built and snapshotted once.
        if (layoutData.dataHandler != null)
        {
            warSetup = layoutData.dataHandler;
            warSetup.rebuildActive();
        }
        else
        {
            warSetup = new SegmentLayoutManager();
            buildSegments();
            warSetup.updateSnapshot();
        }
        layoutData.dataHandler = warSetup;
        
        enterBattle();
        
        SeawarLayoutData data = (SeawarLayoutData) layoutData;
        ShipInfo selfShipInfo = ShipConfig.instance.getShip(data.fleetSize);
        // The player's army gets 0 HP when no ship is configured for the fleet size.
        int selfHp = selfShipInfo != null ? selfShipInfo.hp  : 0;
        warContext.createArmyForAccount(true, selfHp);
        showSideTitle();
    }

    @Override
    public void onFinish()
    {
        applyLayout();
        
        // Handle draft layout
        BattleSegmentLayout[] nonEmptyLayouts = warSetup.getNonEmptyLayouts();
        // With no non-empty segments nothing is sent, but the method still returns to the start
        // screen.
        if (nonEmptyLayouts != null)
        {
            BattleLayout localLayout = new BattleLayout();
            // The layout's HP is the value returned by resetting the first warrior sprite's
            // animation.
            localLayout.setHp(warManager.getFirstWarriorSprite().resetAnimation());
            for (int i = 0; i < nonEmptyLayouts.length; ++i)
            {
                localLayout.addSegment(nonEmptyLayouts[i]);
            }
            AllianceBattleController.INSTANCE.getClient().sendLayout(localLayout, 0);
        }
        
        GameManager.instance.onStart();
    }
    
    @Override
    protected void buildSegments()
    {
        boolean selfAdded = false;
        boolean opponentAdded = false;
        SeawarLayoutData seawarLayoutData = (SeawarLayoutData) layoutData;
        // An empty saved layout starts from scratch with exactly one self and one opponent
        // segment.
        if (seawarLayoutData.layout.getSegmentCount() == 0)
        {
            buildFreshSegments();
            return;
        }
        
        String userAccountKey = DataManager.instance.getCurrentKey();
        // Units already placed in saved segments are removed from every rebuilt or added entry.
        Collection exceptions = collectSegmentUnits(seawarLayoutData.layout);
        for (BattleSegmentLayout segmentLayout : seawarLayoutData.layout.getSegments())
        {
            String key = segmentLayout.getKey();
            PlayerData2 player = DataManager.instance.findPlayer(key);
            // Segments whose key matches no known player are skipped and never marked as self or
            // opponent.
            if (player == null)
                continue;
            ArmyData armyData = player.getArmyData();
            segmentLayout.setSoldierLevels(armyData.getSoldierLevels());
            
            Map opponentHeroMap = armyData.getHeroLevels(this.heroInType);
            if (userAccountKey.equals(key))
                selfAdded = true;
            else
                opponentAdded = true;
            // The side decides the source array: shipIds for the current account's key, and
            // shipCounts for any other key.
            Map addedUnits = toGlobalTypeMap(userAccountKey.equals(key) ? seawarLayoutData.shipIds : seawarLayoutData.shipCounts);
            for (GlobalType addedHero : (Set<GlobalType>)opponentHeroMap.keySet())
                addedUnits.put(addedHero, 1);
            
            if (exceptions != null)
            {
                for (Integer e : (Collection<Integer>)exceptions)
                    addedUnits.remove(GlobalType.fromId(e));
            }
            warSetup.addEntry(addedUnits, armyData.getSoldierLevels(), opponentHeroMap, segmentLayout);
        }

        // Every player already has a segment
        if (seawarLayoutData.layout.getSegmentCount() == DataManager.instance.getPlayerCount())
            return;
        
        if (!selfAdded)
        {
            PlayerData2 player = DataManager.instance.getPlayer();
            addSegment(seawarLayoutData.shipIds, player, DataManager.instance.getUserAccount().getDraftInfo(), player.getArmyData().getHeroLevels(heroInType), exceptions);
        }
        
        if (!opponentAdded)
        {
            PlayerData2 player = DataManager.instance.findPlayer(1);
            if (player != null)
            {
                DraftInfo opponentDraftInfo = new DraftInfo();
                opponentDraftInfo.parseJson(DataManager.instance.getUserAccount().getDraftInfo().toJson());
                opponentDraftInfo.key = player.getKey();
                addSegment(seawarLayoutData.shipCounts, player, opponentDraftInfo, player.getArmyData().getHeroLevels(heroInType), exceptions);
            }
        }
    }
}
