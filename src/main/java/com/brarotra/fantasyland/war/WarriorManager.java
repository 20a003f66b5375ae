/*
 * Keeps the list of warriors on the field and the bookkeeping tied to it: per-side hero lists,
 * each side's loyal warrior, each side's HUD army, effect registration and the deployment overlay.
 * Creation and placement are handed to a WarFormation2 built with this same warriors list.
 * Warriors enter through registerWarrior and leave through unregisterWarrior or removeSide, which
 * keep the lists, EffectManager and overlay cells in step. addWarrior and updateWarrior never
 * register walls; updateWarrior keeps them as the HUD armies. Status bars are drawn later by a
 * WarriorRenderer that drawEffects queues and that reads the same list.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.activities.castle.RestrainDialog;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.armys.WallUnit;
import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.events.WarriorDeadAliveEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.util.ObjectList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class WarriorManager implements SpellAimer
{
    /**
     * Built in the constructor around this manager's warriors list.
     */
    private WarFormation2 spawner;
    /**
     * Last registered loyal warrior of each side; set to null when any loyal warrior of that side
     * is unregistered.
     */
    private RenderableWarrior playerHero;
    private RenderableWarrior enemyHero;
    private WarriorHud playerTroops;
    private WarriorHud enemyTroops;
    private WarManager warManager;
    private Renderable renderer = new WarriorRenderer(this);
    private WarriorRenderer2 listener;
    
    /**
     * Warriors of a hero type, per side, in registration order; pollPlayerHero reads the first
     * player entry.
     */
    private ObjectList playerHeroes = new ObjectList(12);
    private ObjectList enemyHeroes = new ObjectList(12);

    /**
     * Package-visible so WarriorRenderer reads it directly; created with 30 * 7 = 210 as its size
     * argument.
     */
    ObjectList warriors = new ObjectList(30 * 7);

    
    public WarriorManager(WarManager warManager)
    {
        this.warManager = warManager;
        spawner = new WarFormation2(warriors, warManager);
    }
    
    /**
     * Always allowed in war view. Otherwise it depends on whether the spawner has a warrior of
     * that type index for the side; refreshBattleHud passes -1 through the public overload.
     */
    private boolean canDeploy(int index, boolean mine)
    {
        return GameManager.instance.isWarView() ? true : spawner.hasWarriorOfType(index, mine);
    }

    /**
     * This undoes registerWarrior step by step, and the overlay cell is freed only for the
     * player's own warriors. Heroes are found here through isHero, the same check that added them,
     * so the lists stay consistent.
     */
    private void unregisterWarrior(RenderableWarrior warrior)
    {
        warriors.remove(warrior);
        if (warrior.getGlobalType().isHero())
        {
            HeroWarrior heroWarrior = (HeroWarrior) warrior;
            if (heroWarrior.isMine())
            {
                playerHeroes.remove(heroWarrior);
            }
            else
            {
                enemyHeroes.remove(heroWarrior);
            }
        }
        // The side's hero reference is set to null whichever loyal warrior is removed, even if
        // another loyal warrior was registered later.
        if (warrior.isLoyal())
        {
            if (warrior.isMine())
            {
                playerHero = null;
            }
            else
            {
                enemyHero = null;
            }
        }
        
        EffectManager.INSTANCE.removeWarrior(warrior);
        if (listener != null && warrior.isMine())
        {
            listener.activateAt(warrior.getGlobalType(), warrior.getColumn(), warrior.getRow());
        }
    }
    
    /**
     * Builds a fresh ArmyUnit from the type's id and the given id, positions it, and passes it
     * through addWarrior, so a wall comes back unregistered.
     */
    public RenderableWarrior spawnWarrior(int row, int group, int id, GlobalType type, boolean mine)
    {
        ArmyUnit unit = ArmyUnit.create(type.getId(), id);
        unit.setPosition(row, group);
        return addWarrior(unit, mine);
    }
    
    public RenderableWarrior spawnAtPosition(int x, int y, boolean mine)
    {
        // Only delegates to the spawner; this method itself registers nothing.
        return spawner.getWarriorAt(x, y, mine);
    }
    
    public RenderableWarrior addWarrior(ArmyUnit unit, boolean mine)
    {
        RenderableWarrior warrior = spawner.getWarriorForArmy(unit, mine);
        // Walls are returned but not registered, so they get no list entry, effect entry, overlay
        // change or HUD refresh.
        if (warrior.getGlobalType() != GlobalType.armywall)
        {
            registerWarrior(warrior);
        }
        return warrior;
    }
    
    public HeroWarrior spawnHero(int row, int groupIndex, GlobalType type, Integer[] properties, Integer[] items, Integer[] spells, boolean mine)
    {
        // The HeroUnit is built with 0 as its second argument and filled from properties, items
        // and spells before it is positioned. The cast throws ClassCastException if the spawner
        // returns anything but a HeroWarrior.
        HeroUnit hero = new HeroUnit(type.getId(), 0);
        hero.setStatsFrom(properties);
        hero.setItemIds(items);
        hero.setSpellIds(spells);
        hero.setPosition(row, groupIndex);
        return (HeroWarrior) addWarrior(hero, mine);
    }
    
    public WarriorHud createArmyForAccount(boolean addArmy, int extraWalls)
    {
        UserAccount account = DataManager.instance.getAccount();
        String name = account.getName();
        int icon = account.getIconIndex();
        boolean vip = account.isVip();
        // The name, icon and vip status always come from the account. Only the level switches to
        // the opponent's when addArmy is false, which also creates the army as the enemy's side.
        int lvl = addArmy ? account.getLevel() : DataManager.instance.getOpponent().getLevel();
        // Wall level is the stored wall level plus extraWalls; createDefaultArmy passes 0.
        int wall = DataManager.instance.getWallLevel() + extraWalls;
        int hp = DataManager.instance.getMaxHp();
        int fighting = account.getPvpLevel();
        return createArmyFromConfig(addArmy, name, lvl, hp, icon, vip, new WallUnit(wall), fighting);
    }
    
    public WarriorHud createArmyByCount(boolean addArmy, String name, int lvl, int hp, int icon, boolean vip, int wall, int fighting)
    {
        return createArmyFromConfig(addArmy, name, lvl, hp, icon, vip, new WallUnit(wall), fighting);
    }
    
    /**
     * The spawner builds the HUD army. It is stored as playerTroops when addArmy is true and as
     * enemyTroops otherwise, where getArmy, setHudVisible and buildArmyState read it.
     */
    public WarriorHud createArmyFromConfig(boolean addArmy, String name, int lvl, int hp, int icon, boolean vip, WallUnit wallConfig, int fighting)
    {
        WarriorHud warriorHud = spawner.addHeroWarrior(addArmy, name, lvl, hp, icon, vip, wallConfig, fighting);
        if (addArmy)
        {
            playerTroops = warriorHud;
        }
        else
        {
            enemyTroops = warriorHud;
        }
        return warriorHud;
    }
    
    /**
     * Removes both sides from the warriors list, finishes both HUD armies, then calls
     * clearPets(false) and clearPets(true). removeSide leaves playerHero and enemyHero as they
     * were.
     */
    public void reset()
    {
        removeSide(true);
        removeSide(false);
        disposeArmies();
        WarPetManager.clearPets(false);
        WarPetManager.clearPets(true);
    }
    
    /**
     * Takes the dead warriors off the field, from the end of the list so indices stay valid.
     */
    public void recallDeadWarriors()
    {
        for (int i = warriors.size() - 1; i >= 0; i --)
        {
            RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
            if (warrior.isDead())
            {
                // removeWarrior refreshes the battle HUD once for every warrior removed.
                removeWarrior(warrior);
            }
        }
    }

    public void selectAtTouch(float touchX, float touchY)
    {
        spawner.selectAtTouch(touchX, touchY);
    }
    
    public void selectInRange(float moveX, float moveY, float selectionRadius, boolean isMine)
    {
        spawner.selectInRange(moveX, moveY, selectionRadius, isMine);
    }
    
    /**
     * A spell aimed at its own side marks the player's warriors, otherwise the enemy's.
     */
    @Override
    public void setTarget(float x, float y, float range, boolean selfTarget)
    {
        selectInRange(x, y, range, selfTarget);
    }
    
    /**
     * Finds or creates the renderable for a wrapper, then hands it the wrapper last, so reused and
     * new renderables get the same data.
     */
    public void updateWarrior(WarriorWrapper wrapper)
    {
        RenderableWarrior renderable = null;
        if (wrapper.isWall())
        {
            // Walls map to a HUD army by flip: flipped wrappers use playerTroops. A newly created
            // one is stored by its own isMine instead, so the two tests must agree.
            renderable = wrapper.isFlipped() ? playerTroops : enemyTroops;
            if (renderable == null)
            {
                renderable = spawner.createWarrior(wrapper);
                if (renderable.isMine())
                {
                    playerTroops = (WarriorHud) renderable;
                }
                else
                {
                    enemyTroops = (WarriorHud) renderable;
                }
            }
        }
        else
        {
            // An existing warrior is reused only while preparing: the first one
            // spawner.matchesWarrior accepts. Otherwise every non-wall wrapper creates and
            // registers a new warrior.
            if (warManager.isPreparing())
            {
                for (int i = 0; i < warriors.size(); i ++)
                {
                    if (spawner.matchesWarrior(wrapper, (RenderableWarrior) warriors.get(i)))
                    {
                        renderable = (RenderableWarrior) warriors.get(i);
                        break;
                    }
                }
            }
            if (renderable == null)
            {
                renderable = spawner.createWarrior(wrapper);
                registerWarrior(renderable);
            }
        }
        
        // A hero's event (its spell bar) is posted only for flipped wrappers, the player's side.
        if (wrapper.isHero())
        {
            if (wrapper.isFlipped())
            {
                EventManager.instance.enqueue(new WarriorDeadAliveEvent(renderable, false));
            }
        }
        // setWarrior runs after registration and after the hero event, so the warrior's listener,
        // a HeroStateListener for heroes, is installed only at this point.
        renderable.setWarrior(wrapper);
    }
    
    public void addArmy(Army2 army, boolean mine)
    {
        // A null army is ignored; each unit goes through addWarrior, so walls are created but not
        // registered.
        if (army == null)
        {
            return;
        }
        Collection units = army.getUnits();
        for (Iterator i = units.iterator(); i.hasNext();)
        {
            ArmyUnit warrior = (ArmyUnit) i.next();
            addWarrior(warrior, mine);
        }
    }
    
    public void addSegment(BattleSegmentLayout segmentLayout, boolean mine)
    {
        Collection units = segmentLayout.getWarriors();
        // A null collection is ignored, and walls are filtered out by unit id before they reach
        // the spawner, unlike in addArmy.
        if (units == null)
        {
            return;
        }
        for (Iterator i = units.iterator(); i.hasNext();)
        {
            ArmyUnit warrior = (ArmyUnit) i.next();
            if (GlobalType.fromId(warrior.getId()) != GlobalType.armywall)
            {
                addWarrior(warrior, mine);
            }
        }
    }
    
    /**
     * Acts only in a FightingScene and only marks enemy warriors. A warrior whose type is among
     * the strength types gets show(true) and skips the weakness check; otherwise a weakness match
     * gets show(false). Warriors matching neither keep whatever mark they had. A null type clears
     * every enemy mark instead.
     */
    public void setHighlightedType(GlobalType type)
    {
        if (SceneManager.instance.getCurrentScene() instanceof FightingScene)
        {
            if (type != null)
            {
                GlobalType[] strengthTypes = RestrainDialog.getRestrainTypes(type, true);
                GlobalType[] weaknessTypes = RestrainDialog.getRestrainTypes(type, false);
                for (int i = 0; i < warriors.size(); i ++)
                {
                    RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
                    if (warrior.isMine())
                    {
                        continue;
                    }
                    
                    boolean found = false;
                    if (strengthTypes != null)
                    {
                        for (GlobalType strengthType : strengthTypes)
                        {
                            if (strengthType == warrior.getGlobalType())
                            {
                                warrior.getRestrainMark().show(true);
                                found = true;
                                break;
                            }
                        }
                    }

                    if (!found && weaknessTypes != null)
                    {
                        for (GlobalType weaknessType : weaknessTypes)
                        {
                            if (weaknessType == warrior.getGlobalType())
                            {
                                warrior.getRestrainMark().show(false);
                            }
                        }
                    }
                }
            }
            else
            {
                for (int i = 0; i < warriors.size(); i ++)
                {
                    RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
                    if (!warrior.isMine())
                    {
                        warrior.getRestrainMark().clear();
                    }
                }
            }
        }
    }
    
    public void applyColor(RenderableWarrior.ColorType type)
    {
        spawner.applyColorType(type);
    }
    
    /**
     * Appends the warrior and files heroes by side. A loyal warrior becomes its side's hero, and
     * the last one registered wins. The HUD is refreshed only for the player's warriors during
     * preparation outside war view. Last, the warrior is added to EffectManager and, for the
     * player, its overlay cell is deactivated.
     */
    public void registerWarrior(RenderableWarrior warrior)
    {
        warriors.append(warrior);
        if (warrior.getGlobalType().isHero())
        {
            // Every hero type must be a HeroWarrior, or this cast throws ClassCastException.
            HeroWarrior heroWarrior = (HeroWarrior) warrior;
            if (heroWarrior.isMine())
            {
                playerHeroes.append(heroWarrior);
            }
            else
            {
                enemyHeroes.append(heroWarrior);
            }
        }
        if (warrior.isLoyal())
        {
            if (warrior.isMine())
            {
                playerHero = warrior;
            }
            else
            {
                enemyHero = warrior;
            }
        }
        if (warManager.isPreparing() && warrior.isMine() && !GameManager.instance.isWarView())
        {
            refreshBattleHud();
        }
        
        EffectManager.INSTANCE.addWarrior(warrior);
        if (listener != null && warrior.isMine())
        {
            listener.deactivateAt(warrior.getGlobalType(), warrior.getColumn(), warrior.getRow());
        }
    }
    
    public void setListener(final WarriorRenderer2 listener)
    {
        this.listener = listener;
    }

    public void renderOverlay(GL10 gl, float timePassedInSecond)
    {
        if (listener != null)
        {
            listener.draw(gl, timePassedInSecond);
        }
    }
    
    /**
     * Calls updatePosition on the other side's HUD army, which must exist, then refreshes the pets
     * for the given side.
     */
    public void setActiveSide(boolean mine)
    {
        getArmy(!mine).updatePosition();
        WarPetManager.refreshPets(mine);
    }
    
    public boolean canDeploy(int level)
    {
        return canDeploy(level, true);
    }
    
    public boolean canDeployAt(int caretX, int caretY, int column, int row, boolean mine)
    {
        return spawner.canPlaceUnits(caretX, caretY, column, row, mine);
    }
    
    public boolean canDeployAtExcluding(int caretX, int caretY, int column, int row, boolean mine, List exclusions)
    {
        return spawner.canPlaceUnitsCollect(caretX, caretY, column, row, mine, exclusions);
    }
    
    /**
     * Scans in list order; the first warrior whose data canReach the point wins, and null means
     * none does.
     */
    public RenderableWarrior warriorAt(float x, float y)
    {
        int size = warriors.size();
        for (int i = 0; i < size; i ++)
        {
            RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
            if (warrior.getWarrior().canReach(x, y))
            {
                return warrior;
            }
        }
        return null;
    }
    
    public RenderableWarrior spawnForAction(WarriorWrapper warrior)
    {
        return spawner.getWarriorByData(warrior);
    }
    
    public WarriorHud createDefaultArmy(boolean mine)
    {
        return createArmyForAccount(mine, 0);
    }
    
    /**
     * Draws nothing itself: each call queues the status-bar renderer on FrontRenderQueue, and the
     * bars are drawn when that queue runs.
     */
    public void drawEffects(GL10 gl, float timePassedInSecond)
    {
        FrontRenderQueue.instance.add(renderer);
    }
    
    /**
     * Each HUD army is finished before its reference is dropped; a missing one is skipped.
     */
    public void disposeArmies()
    {
        if (playerTroops != null)
        {
            playerTroops.finish();
            playerTroops = null;
        }
        if (enemyTroops != null)
        {
            enemyTroops.finish();
            enemyTroops = null;
        }
    }
    
    /**
     * Unlike registerWarrior, removal refreshes the HUD on every call, whatever the side or phase.
     */
    public void removeWarrior(RenderableWarrior warrior)
    {
        unregisterWarrior(warrior);
        refreshBattleHud();
    }
    
    /**
     * Shows or hides the info bars of both sides' HUD armies that exist.
     */
    public void setHudVisible(boolean visible)
    {
        if (playerTroops != null)
            playerTroops.setHudVisible(visible);
        if (enemyTroops != null)
            enemyTroops.setHudVisible(visible);
    }
    
    public WarriorHud getArmy(boolean mine)
    {
        return mine ? playerTroops : enemyTroops;
    }
    
    public void startPetsFighting()
    {
        WarPetManager.startPetsFighting();
    }
    
    public RenderableWarrior getHero(boolean mine)
    {
        return mine ? playerHero : enemyHero;
    }
    
    /**
     * Permission to deploy (type index -1, player side) sets the formation buttons; the confirm
     * button is left as it is during auto battle.
     */
    public void refreshBattleHud()
    {
        boolean editable = canDeploy(-1);
        BaseFightingScene hud = warManager.getFightingHud();
        if (hud != null)
        {
            hud.setSaveFormationVisible(editable);
            hud.setClearArmyVisible(editable);
            hud.setMirrorVisible(editable);
            if (!hud.isAutoBattle())
            {
                hud.setConfirmVisible(editable);
            }
        }
    }
    
    /**
     * Needs the side's HUD army to exist, since the commander level is the value its
     * resetAnimation returns. Slots come from the battle manager's left army for the player and
     * from the right army otherwise. Units come from every registered warrior of that side.
     */
    public Army2 buildArmyState(boolean mine)
    {
        Army2 armyState = new Army2();
        armyState.setCommanderLevel(mine ? playerTroops.resetAnimation() : enemyTroops.resetAnimation());
        armyState.setSlots((mine ? warManager.getBattleManager().getLeftArmy() : warManager.getBattleManager().getRightArmy()).getSlots());
        
        for (int i = 0; i < warriors.size(); i ++)
        {
            if (((RenderableWarrior) warriors.get(i)).isMine() == mine)
            {
                armyState.addUnit(((RenderableWarrior) warriors.get(i)).getUnit());
            }
        }
        return armyState;
    }
    
    public ObjectList getWarriors()
    {
        return warriors;
    }
    
    public HeroWarrior pollPlayerHero()
    {
        return (HeroWarrior) playerHeroes.getFirst();
    }
    
    /**
     * Entries of the side are cleared in place during the scan and compacted once afterwards. Each
     * one also leaves EffectManager and, when an overlay is set, has its cell reactivated whatever
     * its side. The side's hero list is emptied, but playerHero, enemyHero and the HUD are not
     * touched.
     */
    public void removeSide(boolean mine)
    {
        for (int i = 0; i < warriors.size(); i ++)
        {
            RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
            if (warrior.isMine() == mine)
            {
                warriors.clearAt(i);
                EffectManager.INSTANCE.removeWarrior(warrior);
                if (listener != null)
                {
                    listener.activateAt(warrior.getGlobalType(), warrior.getColumn(), warrior.getRow());
                }
            }
        }
        warriors.compact();
        
        if (mine)
        {
            playerHeroes.clear();
        }
        else
        {
            enemyHeroes.clear();
        }
    }
    
    public WarriorRenderer2 getListener()
    {
        return listener;
    }

    /**
     * These three getters pass straight through to the spawner's getWarriorConfigs,
     * getWarriorPositions and getXRange.
     */
    public List getSpellList(boolean leftSide)
    {
        return spawner.getWarriorConfigs(leftSide);
    }
    
    public ObjectList getPlayerHeroes()
    {
        return playerHeroes;
    }
    
    public Integer[] getUnitCounts(boolean leftSide)
    {
        return spawner.getWarriorPositions(leftSide);
    }

    public float[] getUnitLevels(boolean leftSide)
    {
        return spawner.getXRange(leftSide);
    }
}
