/*
 * Keeps one side's warriors for a battle: units from a plan become warriors placed relative to a
 * base line, and each one is either deployed at once or held in a per-lane waiting queue until
 * there is room. update drives each frame. It drains the queues when canDeployAt allows, updates
 * every warrior, removes dying and dead ones, kills followers with their masters and counts the
 * living to decide a loss. deployWarrior links each new warrior to adjacent warriors in every row
 * and to overlapping warriors of the parent army, then registers heroes, blocks and the commander.
 * The find methods scan the front lines for targets and share one scratch buffer, which each
 * clears before returning. update assumes a commander has already been deployed.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.wrapper.WeaponListener;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.util.ObjectList;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Army
{
    /**
     * Outcome for this army; update does work only while Fighting, Win is set only by setWon, and
     * Lose by setLost, onWarriorDied or update's own loss checks.
     */
    enum State
    {
        Fighting,
        Win,
        Lose
    };

    /**
     * Slack for isInFrontOfLine, so a warrior within this distance of the base line still counts
     * as past it.
     */
    private static final float OverlapTolerance = 0.2F;

    /**
     * Set by deployWarrior when a commander is deployed; update calls isAlive on it every Fighting
     * frame.
     */
    Warrior commander;
    BattleManager battleManager;
    boolean isDefender;
    /**
     * One list per lane, indexed by a unit's Y, each with room for twice the row count; deployed
     * warriors stay here until update clears them once dead.
     */
    ObjectList[] frontLines;
    /**
     * Deployed block warriors, appended in deployWarrior and removed by update when they are
     * dying.
     */
    ObjectList blocks;

    /**
     * Army whose front lines deployWarrior also links new warriors against; set by loadPlan and
     * cleared by reset.
     */
    private Army parentArmy;
    /**
     * Per-tag slots; getSlot returns null for a tag outside this array or while it is null.
     */
    private ArmySlot[] slots;

    /**
     * Field X coordinate that placeWarrior, deployAtLine, isBehindLine and isInFrontOfLine all
     * measure from.
     */
    private float baseLine;
    private ArrayList heroes;
    /**
     * Units recorded by onWarriorDied for recordable warriors, handed out as-is by
     * getDeadWarriors.
     */
    private List deadWarriors;
    /**
     * Per-lane queues of units not placed at once; each is sorted in deployWaiting and update only
     * ever tries its head.
     */
    private ObjectList[] waitingLines;
    /**
     * True after update's tally if any living soldier or hero is moving.
     */
    private boolean hasPendingSpawn;
    /**
     * Raised while a queue may still hold units; the loss check in update waits while it is set.
     */
    private boolean hasQueuedDeploy;
    /**
     * Living soldiers and heroes counted by update, or every non-commander, non-block warrior when
     * countAlive runs; the random pickers use it as their index bound.
     */
    private int aliveCount;
    private State state = State.Fighting;
    private TargetFinder tactics = new TargetFinder(this);

    private WeaponListener listener;

    /**
     * Scratch map for findNearestWarriors, keyed by distance and emptied before it returns.
     */
    private TreeMap sortedByDistance;
    /**
     * Scratch list shared by the find methods; each fills it and clears it before returning, so
     * one search's results never leak into the next.
     */
    private ArrayList buffer;
    /**
     * Maps a master to the followers summonFollowers deployed for it, so update can kill them when
     * the master is dying.
     */
    private Map followersByWarrior;

    /**
     * Civilian warriors created and not yet lost; onWarriorDied sets Lose when it reaches zero
     * unless a civilian2 warrior exists.
     */
    private int civilianCount;
    /**
     * Set once a civilian2 warrior is created; that warrior's death alone loses the battle.
     */
    private boolean hasCivilianBuilding;

    /**
     * Sizes come from the battle grid: one front line and one queue per column count, each front
     * line holding twice the row count, and blocks up to columns times rows.
     */
    public Army(BattleManager battleManager, float baseLine, boolean isDefender)
    {
        this.isDefender = isDefender;
        this.battleManager = battleManager;
        this.baseLine = baseLine;
        int columnMax = battleManager.getColumnCount();
        int rowMax = battleManager.getRowCount();

        frontLines = newLines(columnMax, rowMax * 2);
        waitingLines = newWaitingLines(columnMax);
        heroes = new ArrayList();
        blocks = new ObjectList(columnMax * rowMax);
        deadWarriors = new ArrayList();
        sortedByDistance = new TreeMap();
        buffer = new ArrayList();
        followersByWarrior = new HashMap();
    }

    /**
     * Splits a plan's units: walls, and units whose X is below the row count, are placed now in
     * ArmyOrderComparator order, while the rest go to the queue of their Y lane and raise
     * hasQueuedDeploy. A null collection does nothing.
     */
    private void deployWaiting(Collection collection)
    {
        if (collection != null)
        {
            // create
            ArrayList placed = new ArrayList();
            for (ArmyUnit unit : (Collection<ArmyUnit>) collection)
            {
                if (unit.isWall())
                {
                    // temp placement for summon warrior
                    unit.setPosition(
                            battleManager.getRowCount(),
                            0);
                    placed.add(unit);
                }
                else
                {
                    if (unit.getX() < battleManager.getRowCount())
                    {
                        placed.add(unit);
                    }
                    else
                    {
                        // getY is used directly as a queue index, so it must be below the column
                        // count.
                        waitingLines[unit.getY()].append(unit);
                        hasQueuedDeploy = true;
                    }
                }
            }

            // sort by deployment priority
            Collections.sort(placed, newPrioritySorter());
            // sort the waiting lines
            Comparator comparator = newDistanceSorter();
            // Queues are sorted once here, and update only ever looks at index 0, so this order
            // decides who deploys first.
            for (ObjectList line : waitingLines)
            {
                line.sort(comparator);
            }

            // place
            for (ArmyUnit unit : (ArrayList<ArmyUnit>) placed)
            {
                // isTemper false lets createWarrior apply a slot, but loadPlan calls setSlots only
                // after this runs, so getSlot finds none for these units.
                Warrior warrior = createWarrior(unit, false);
                int lineY = unit.getY();
                // The result of deployWarrior is not checked here; a warrior it refuses is never
                // added to a front line.
                deployWarrior(warrior, lineY);
            }

        }
    }

    /**
     * A queued unit may deploy only if no other queued unit ahead of it shares any of its rows,
     * and the last non-follower in each front line is the commander, behind the line, or clear of
     * its Y span.
     */
    private boolean canDeployAt(ArmyUnit waiting)
    {
        // lineX is the unit's near grid column; for a defender it is the leftmost column of a unit
        // anchored at gridX, so gridX 5 and width 2 give 4.
        int lineX = isDefender ? 
                waiting.gridX - waiting.config.width + 1 : waiting.gridX;
        int lineY = waiting.gridY;
        // Rows from lineY up to but not including maxY are the unit's span.
        int maxY = lineY + waiting.config.height;

        // tell if there are conflicts between waitings
        for (ObjectList line : waitingLines)
        {
            int lineSize = line.size();
            for (int i = 0; i < lineSize; i++)
            {
                ArmyUnit item = (ArmyUnit) line.get(i);
                if (waiting == item)
                {
                    continue;
                }

                int otherX = isDefender ?
                        item.gridX - item.config.width + 1 : item.gridX;
                // In each queue, only the units before the first one whose edge is at or past this
                // unit's edge are checked.
                if (lineX <= otherX)
                {
                    break;
                }

                // Half-open overlap test: a unit at gridY 2 with height 2 and another at gridY 3
                // with height 1 give 2 < 4 and 4 > 3, so they clash.
                if (lineY < item.gridY + item.config.height && maxY > item.gridY)
                {
                    return false;
                }
            }
        }

        // tell if there are conflicts with existing warriors
        for (ObjectList line : frontLines)
        {
            // Only the last non-follower of each line matters: followers are skipped, and the loop
            // breaks after the first other warrior.
            for (int i = line.size() - 1; i >= 0; i--)
            {
                Warrior warrior = (Warrior) line.get(i);
                if (warrior.isFollower())
                {
                    continue;
                }

                // That warrior blocks the deployment if it is not the commander, fails
                // isBehindLine, and is near the unit's center Y and height.
                if (!warrior.isCommander() && !isBehindLine(warrior)
                        && warrior.isNearY(waiting.getCenterY(), waiting.getHeight()))
                {
                    return false;
                }
                
                break;
            }
        }

        return true;
    }

    /**
     * Builds lists with a fixed capacity of lineLength each; deployWarrior refuses a lane once it
     * is full.
     */
    private static ObjectList[] newLines(int rowLength, int lineLength)
    {
        ObjectList[] lines = (ObjectList[]) Array.newInstance(ObjectList.class, rowLength);
        for (int i = 0; i < lines.length; i++)
        {
            lines[i] = new ObjectList(lineLength);
        }
        return lines;
    }

    /**
     * Appends a warrior to lane lineY after linking it to allies and to the parent army. Returns
     * false, leaving it undeployed, when the lane is full or a non-commander overlaps an adjacent
     * ally in X.
     */
    private boolean deployWarrior(Warrior warrior, int lineY)
    {
        ObjectList line = frontLines[lineY];
        if (line.isFull())
        {
            return false;
        }

        // Each row is scanned from its end, and only the first adjacent ally in that row is
        // linked, because of the break: the ally ahead blocks the new warrior. Units that
        // canAffect lets through (dead, wall, knocked, traps) are skipped. A non-commander that
        // overlaps an adjacent ally has its relations cleared and is not deployed.
        for (ObjectList row : frontLines)
        {
            for (int i = row.size() - 1; i >= 0; i--)
            {
                Warrior opponent = (Warrior) row.get(i);
                if (warrior.canAffect(opponent))
                {
                    continue;
                }

                // the commander is always adjacent and never blocked
                boolean isAdjacent = warrior.isCommander() ?
                        true : warrior.isOverlapping(opponent);

                if (!warrior.isCommander() && isAdjacent && warrior.isOverlappingX(opponent))
                {
                    warrior.clearRelations();
                    return false;
                }

                if (isAdjacent)
                {
                    warrior.addIncoming(opponent);
                    opponent.addOutgoing(warrior);
                    break;
                }
            }
        }

        // Links to parent-army warriors go both ways as incoming. In each row the scan stops at
        // the first overlapping non-commander, while commanders are linked and then passed over.
        if (parentArmy != null)
        {
            ObjectList[] lines = parentArmy.frontLines;
            for (ObjectList row : lines)
            {
                for (int i = 0; i < row.size(); i++)
                {
                    Warrior opponent = (Warrior) row.get(i);
                    if (warrior.canAffect(opponent))
                    {
                        continue;
                    }

                    if (warrior.isOverlapping(opponent))
                    {
                        warrior.addIncoming(opponent);
                        opponent.addIncoming(warrior);

                        if (!opponent.isCommander())
                        {
                            break;
                        }
                    }
                }
            }
        }

        // The listener hears of the warrior before it is appended and activated.
        if (listener != null)
        {
            listener.onWarriorAttached(warrior.getWrapper());
        }

        // Only the first matching role is registered, checked in the order hero, block, commander.
        if (warrior.isHero())
        {
            heroes.add((AbilityWarrior) warrior);
        }
        else if (warrior.isBlock())
        {
            blocks.append(warrior);
        }
        else if (warrior.isCommander())
        {
            commander = warrior;
        }

        // A warrior refused above never reaches this point, so it is neither listed nor activated.
        line.append(warrior);
        warrior.activate();

        return true;
    }

    private static ObjectList[] newWaitingLines(int maxY)
    {
        ObjectList[] lines = (ObjectList[]) Array.newInstance(ObjectList.class, maxY);
        for (int i = 0; i < lines.length; i++)
        {
            lines[i] = new ObjectList();
        }
        return lines;
    }

    /**
     * For a defender, minX must exceed baseLine - 1; for an attacker, maxX must be below baseLine
     * + 1. With baseLine 20, a defender at minX 19.5 and an attacker at maxX 20.5 both pass.
     */
    private boolean isBehindLine(Warrior warrior)
    {
        return isDefender ? (warrior.getMinX() > baseLine - 1)
                : (warrior.getMaxX() < baseLine + 1);
    }

    private Comparator newPrioritySorter()
    {
        return new ArmyOrderComparator(this);
    }

    private Comparator newDistanceSorter()
    {
        return new ArmyRankComparator(this);
    }

    /**
     * Returns null instead of indexing when the tag is negative, past the array, or no slots are
     * set; summoned followers use tag -1.
     */
    public ArmySlot getSlot(int tag)
    {
        return (slots == null || tag < 0 || tag >= slots.length) ?
                null : slots[tag];
    }

    /**
     * Builds a warrior with the next battle id, counts civilians, applies its slot unless isTemper
     * is set, and places it from the unit's X and Y. Civilians are counted at creation, so a
     * caller whose deployment then fails has to take the count back, as update does.
     */
    public Warrior createWarrior(ArmyUnit unit, boolean isTemper)
    {
        Warrior warrior = unit.isHero() ?
                new AbilityWarrior(battleManager.nextId(), (HeroUnit) unit, this)
          : new Warrior(battleManager.nextId(), unit, this);

        // civilian raises the count that onWarriorDied lowers; civilian2 marks a building whose
        // loss ends the battle.
        GlobalType type = unit.config.globalType;
        switch (type)
        {
        case civilian:
            ++civilianCount;
            break;

        case civilian2:
            hasCivilianBuilding = true;
            break;
        }

        if (!isTemper)
        {
            ArmySlot slot = getSlot(unit.getTag());
            if (slot != null)
            {
                slot.applyToWarrior(warrior);
            }
        }

        placeWarrior(warrior, unit.getX(), unit.getY());
        return warrior;
    }

    /**
     * Picks a random warrior that is alive, targetable and of the given armor type, using the
     * seeded generator so the result repeats for the same seed. Returns null when none match or
     * the last count found nobody alive.
     */
    public Warrior findIdleWarriorByArmor(ArmorType armorType)
    {
        if (aliveCount <= 0)
        {
            return null;
        }

        Warrior result = null;
        for (ObjectList row : frontLines)
        {
            for (int i = 0; i < row.size(); i++)
            {
                Warrior warrior = (Warrior) row.get(i);
                if (warrior.isAlive() && warrior.isTargetable()
                        && warrior.getArmorType() == armorType)
                {
                    buffer.add(warrior);
                }
            }
        }

        // The bound passed to nextIntUpTo is size - 1, and buffer is cleared whether or not
        // anything matched.
        result = buffer.isEmpty() ? null : (Warrior) buffer.get(
                battleManager.getSeedGenerator().nextIntUpTo(buffer.size() - 1));
        buffer.clear();

        return result;
    }

    public Warrior chooseAction(Warrior master, boolean offense)
    {
        return tactics.findTarget(master, offense);
    }

    /**
     * Clears lists, maps, slots, parent and commander so a new plan can load; state, aliveCount,
     * hasPendingSpawn and the listener keep their values.
     */
    public void reset()
    {
        slots = null;
        parentArmy = null;

        commander = null;

        hasQueuedDeploy = false;

        civilianCount = 0;
        hasCivilianBuilding = false;
        heroes.clear();
        blocks.clear();
        deadWarriors.clear();
        sortedByDistance.clear();
        buffer.clear();

        followersByWarrior.clear();

        for (ObjectList line : frontLines)
        {
            line.clear();
        }
        for (ObjectList line : waitingLines)
        {
            line.clear();
        }

    }

    /**
     * One frame: deploy queue heads that fit, update every warrior, then sweep each line for dying
     * and dead warriors while counting the living, and finally test for a loss. Win and Lose
     * frames do nothing.
     */
    public void update(float delta)
    {
        switch (state)
        {
        case Fighting:
            // The flag is lowered first and raised again for every queue found non-empty, so the
            // next frame retries; a head that cannot deploy stays at index 0.
            if (hasQueuedDeploy)
            {
                hasQueuedDeploy = false;

                for (int i = 0; i < waitingLines.length; i++)
                {
                    ObjectList line = waitingLines[i];
                    if (line.isEmpty())
                    {
                        continue;
                    }
                    if ((!frontLines[i].isFull())
                            && canDeployAt((ArmyUnit) line.get(0)))
                    {
                        Warrior queued = createWarrior((ArmyUnit) line.get(0), false);
                        // A failed deployAtLine leaves the unit queued, and the civilian count
                        // raised by createWarrior is taken back so the retry does not count it
                        // twice.
                        if (deployAtLine(queued) != null)
                        {
                            line.removeAt(0);
                        }
                        else if (queued.getGlobalType() == GlobalType.civilian)
                        {
                            --civilianCount;
                        }
                    }
                    hasQueuedDeploy = true;
                }
            }

            for (ObjectList line : frontLines)
            {
                // Size is read once, so a warrior appended to the line during this loop is not
                // updated until the next frame.
                int size = line.size();
                for (int i = 0; i < size; i++)
                {
                    Warrior warrior = (Warrior) line.get(i);
                    warrior.update(delta);
                }
            }

            aliveCount = 0;
            hasPendingSpawn = false;
            for (ObjectList row : frontLines)
            {
                int size = row.size();
                for (int i = 0; i < size; i++)
                {
                    Warrior warrior = (Warrior) row.get(i);
                    // The commander is left out of the count and the cleanup; its life is tested
                    // separately below.
                    if (warrior == commander)
                    {
                        continue;
                    }

                    WarriorConfig.Category category = warrior.getCategory();
                    Warrior$State warriorState = warrior.getState();
                    switch (warriorState)
                    {
                    // A dying warrior leaves the heroes or blocks list, its followers are killed
                    // and their list emptied, and a dying follower drops out of its master's list.
                    case dying:
                        switch (category)
                        {
                        case Hero:
                            heroes.remove(warrior);
                            break;

                        case Block:
                            blocks.remove(warrior);
                            break;
                        }

                        // followers die with their master
                        List followers = (List) followersByWarrior.get(warrior);
                        if (followers != null && !followers.isEmpty())
                        {
                            for (Warrior follower : (List<Warrior>) followers)
                            {
                                follower.die();
                            }
                            followers.clear();
                        }
                        // a dying follower leaves its master's list
                        if (warrior.isFollower())
                        {
                            followers = (List) followersByWarrior.get(warrior.getMaster());
                            if (followers != null)
                            {
                                followers.remove(warrior);
                            }
                        }

                        break;

                    case dead:
                        // Dead warriors are cleared by index and the row is compacted only after
                        // the scan ends, keeping i and the cached size aligned with the row being
                        // walked.
                        row.clearAt(i);
                        break;

                    default:
                        // Only soldiers and heroes count toward aliveCount and hasPendingSpawn;
                        // other categories are not counted.
                        switch (category)
                        {
                        case Soldier:
                        case Hero:
                            ++aliveCount;
                            if (!hasPendingSpawn)
                            {
                                hasPendingSpawn = warrior.isMoving();
                            }
                            break;
                        }
                        break;
                    }
                }
                row.compact();
            }

            // Lose may already have been set this frame by onWarriorDied. With no soldiers or
            // heroes left, the army survives while hasQueuedDeploy shows units still waiting.
            if (!state.equals(State.Lose))
            {
                if (!commander.isAlive())
                {
                    state = State.Lose;
                }
                else if (aliveCount == 0)
                {
                    if (!hasQueuedDeploy)
                    {
                        state = State.Lose;
                    }
                }
            }

            break;

        case Lose:
            break;
        }
    }

    public void setListener(WeaponListener aListener)
    {
        listener = aListener;
    }

    /**
     * Order matters: reset clears the previous battle, parentArmy is set before deployWaiting so
     * new warriors link to its lines, and slots come last.
     */
    public void loadPlan(Army2 plan, Army parentArmy)
    {
        reset();

        this.parentArmy = parentArmy;
        if (plan != null)
        {
            deployWaiting(plan.getUnits());
            setSlots(plan.getSlots());
        }
    }

    /**
     * Maps grid X to field X, mirrored per side: with 10 rows and baseLine 20, x = 3 gives minX 26
     * for a defender (10 - 1 - 3 + 20) and 13 for an attacker (20 - (10 - 3)).
     */
    public void placeWarrior(Warrior warrior, int x, int y)
    {
        if (isDefender)
        {
            warrior.setMinXFromLeft(battleManager.getRowCount() - 1 - x + baseLine);
        }
        else
        {
            warrior.setMinXFromLeft(baseLine - (battleManager.getRowCount() - x));
        }
        warrior.setTopY(y);
    }

    /**
     * Deploys as many followers as fit the master's height, stacked from row 0 by each follower's
     * height: master height 3 and follower height 1 give three, at offsets 0, 1 and 2, while
     * heights 1 and 2 give none. Only followers that actually deployed are recorded, so update
     * later kills just those with their master.
     */
    public void summonFollowers(Warrior master, int configId, int level, float seconds)
    {
        List followers = (List) followersByWarrior.get(master);
        if (followers == null)
        {
            followers = new ArrayList();
            followersByWarrior.put(master, followers);
        }

        int followerUnits = master.getProfile().getHeight()
                / GameConfig.INSTANCE.getConfig(configId, 0).height;
        int yOffset = 0;
        for (int i = 0; i < followerUnits; i++)
        {
            // Tag -1, together with isTemper true, means no slot is applied.
            ArmyUnit unit = new ArmyUnit(configId, level);
            unit.setPosition(0, yOffset);
            unit.setTag(-1);
            Warrior follower = createWarrior(unit, true);
            follower.followOwner(master, seconds);
            if (deployAtLine(follower) != null)
            {
                followers.add(follower);
            }
            yOffset += unit.getHeight();
        }
    }

    public void setSlots(ArmySlot[] buffs)
    {
        slots = buffs;
    }

    /**
     * Base-line test with slack: with baseLine 20, a defender counts once maxX exceeds 19.8 and an
     * attacker once minX is below 20.2.
     */
    public boolean isInFrontOfLine(Warrior warrior)
    {
        return isDefender ? (warrior.getMaxX() > baseLine - OverlapTolerance)
                : (warrior.getMinX() < baseLine + OverlapTolerance);
    }

    /**
     * Collects living, unfinished non-commanders whose distance to the point is at most radius,
     * into a new array on each call.
     */
    public Warrior[] findWarriorsInRange(float posX, float posY, float radius)
    {
        for (ObjectList row : frontLines)
        {
            for (int j = 0; j < row.size(); j++)
            {
                Warrior warrior = (Warrior) row.get(j);
                if (warrior.isFinished() || !warrior.isAlive()
                        || warrior.isCommander())
                {
                    continue;
                }
                if (warrior.distanceTo(posX, posY) <= radius)
                {
                    buffer.add(warrior);
                }
            }
        }
        Warrior results[] = new Warrior[buffer.size()];
        buffer.toArray(results);
        buffer.clear();
        return results;
    }

    /**
     * Collects alive, targetable warriors whose horizontal and vertical gaps from the offsets are
     * within width and height, both bounds inclusive.
     */
    public Warrior[] findWarriorsInArea(float offsetX, float offsetY,
            float width, float height)
    {
        for (ObjectList row : frontLines)
        {
            for (int j = 0; j < row.size(); j++)
            {
                Warrior warrior = (Warrior) row.get(j);
                if (!warrior.isAlive() || !warrior.isTargetable())
                {
                    continue;
                }
                if (warrior.horizontalGap(offsetX) <= width
                        && warrior.verticalGap(offsetY) <= height)
                {
                    buffer.add(warrior);
                }
            }
        }
        Warrior results[] = new Warrior[buffer.size()];
        buffer.toArray(results);
        buffer.clear();
        return results;
    }

    /**
     * Skips warriors on the blaster's own side, commanders, those the blaster does not oppose and
     * those that are not valid targets for it; the distance must be strictly under radius.
     */
    public Warrior[] findEnemiesNear(Warrior blaster, float radius)
    {
        for (ObjectList row : frontLines)
        {
            for (int j = 0; j < row.size(); j++)
            {
                Warrior warrior = (Warrior) row.get(j);
                if (warrior.isPlayerSide() == blaster.isPlayerSide()
                        || warrior.isCommander() || !blaster.isOpposing(warrior)
                        || !warrior.isValidTarget(blaster))
                {
                    continue;
                }
                if (warrior.distanceTo(blaster) < radius)
                {
                    buffer.add(warrior);
                }
            }
        }

        Warrior results[] = new Warrior[buffer.size()];
        buffer.toArray(results);
        buffer.clear();
        return results;
    }

    /**
     * Only the opposing test filters here, so any warrior isWithin accepts is returned, whatever
     * its state.
     */
    public Warrior[] findWarriorsHitBy(Warrior blaster, float hitDistance,
            float angle)
    {
        for (ObjectList row : frontLines)
        {
            for (int j = 0; j < row.size(); j++)
            {
                Warrior warrior = (Warrior) row.get(j);
                if (!blaster.isOpposing(warrior))
                {
                    continue;
                }
                if (blaster.isWithin(warrior, hitDistance, angle))
                {
                    buffer.add(warrior);
                }
            }
        }

        Warrior results[] = new Warrior[buffer.size()];
        buffer.toArray(results);
        buffer.clear();
        return results;
    }

    /**
     * Returns up to count unfinished warriors the attacker can reach in melee, in ascending
     * distance. The commander is included only when the attacker is on the other side.
     */
    public Warrior[] findNearestWarriors(Warrior attacker, int count)
    {
        for (ObjectList row : frontLines)
        {
            for (int j = 0; j < row.size(); j++)
            {
                Warrior warrior = (Warrior) row.get(j);
                if (warrior == commander && !isOnOtherSide(attacker))
                {
                    continue;
                }
                if (!warrior.isFinished() && attacker.canMeleeHit(warrior))
                {
                    float distance = attacker.distanceTo(warrior);
                    // A repeated distance would overwrite a map entry, so a random 0.01 to 0.1 is
                    // added before it is stored.
                    if (sortedByDistance.containsKey(distance))
                    {
                        distance += battleManager.getSeedGenerator().nextFloatBetween(0.01F, 0.1F);
                    }
                    sortedByDistance.put(distance, warrior);
                }
            }
        }

        // Five candidates with count 3 give the three smallest distances, nearest first.
        int targetCount = Math.min(count, sortedByDistance.size());
        Warrior[] nearest = new Warrior[targetCount];
        int index = 0;
        for (Warrior warrior : (Collection<Warrior>) sortedByDistance.values())
        {
            nearest[index++] = warrior;
            if (index >= nearest.length)
            {
                break;
            }
        }
        sortedByDistance.clear();
        return nearest;
    }

    /**
     * Finds the largest distance from master among valid targets that are not commanders, blocks,
     * walls or master itself. Starting at -1 lets any distance win, and null means none qualified.
     */
    public Warrior findFarthestEnemy(Warrior master)
    {
        Warrior farthest = null;
        float maxDistance =- 1;
        for (ObjectList row : frontLines)
        {
            for (int j = 0; j < row.size(); j++)
            {
                Warrior warrior = (Warrior) row.get(j);
                if (warrior.isCommander() || warrior.isBlock()
                        || warrior.isWall())
                {
                    continue;
                }
                if (warrior == master)
                {
                    continue;
                }
                if (!warrior.isValidTarget(master))
                {
                    continue;
                }

                float distance = warrior.distanceTo(master);
                if (distance > maxDistance)
                {
                    farthest = warrior;
                    maxDistance = distance;
                }
            }
        }
        return farthest;
    }

    public Warrior resolveTarget(Warrior warrior, boolean offense)
    {
        return tactics.findRangedTarget(warrior, offense);
    }

    public AbilityWarrior findHeroById(int heroId)
    {
        for (int i = 0; i < heroes.size(); i++)
        {
            AbilityWarrior hero = (AbilityWarrior) heroes.get(i);
            if (hero.getConfigId() == heroId)
            {
                return hero;
            }
        }
        return null;
    }

    public ArmySlot[] getSlots()
    {
        return slots;
    }

    public Warrior findNearestEnemy(Warrior warrior)
    {
        Warrior nearest = null;
        // Starting at 100 means only opponents closer than 100 can be chosen; otherwise the result
        // is null.
        float minDistance = 100;
        for (ObjectList row : frontLines)
        {
            for (int j = 0; j < row.size(); j++)
            {
                Warrior opponent = (Warrior) row.get(j);
                if (opponent.isCommander() || opponent.isBlock() || opponent.isWall())
                {
                    continue;
                }
                if (opponent == warrior)
                {
                    continue;
                }
                if (!opponent.isValidTarget(warrior))
                {
                    continue;
                }

                float distance = opponent.distanceTo(warrior);
                if (distance < minDistance)
                {
                    nearest = opponent;
                    minDistance = distance;
                }
            }
        }
        return nearest;
    }

    public List getDeadWarriors()
    {
        return deadWarriors;
    }

    /**
     * The units this army still has: those of its living warriors on the field (summoned
     * followers left out) and those still waiting to deploy.
     */
    public Collection getUnits()
    {
        // Living recordable warriors are turned back into units, then waiting units are added
        // unchanged.
        List units = new ArrayList();
        for (ObjectList line : frontLines)
        {
            for (int i = 0; i < line.size(); i++)
            {
                Warrior warrior = (Warrior) line.get(i);
                if (warrior.isAlive() && warrior.isRecordable())
                {
                    units.add(warrior.toArmyUnit());
                }
            }
        }
        for (ObjectList line : waitingLines)
        {
            for (int i = 0; i < line.size(); i++)
            {
                units.add(line.get(i));
            }
        }
        return units;
    }

    public Warrior findOpponent(Warrior warrior)
    {
        return tactics.findNearestEnemy(warrior);
    }

    /**
     * Resets each listed warrior and returns the army to Fighting without touching its lines.
     */
    public void resetWarriors()
    {
        for (ObjectList row : frontLines)
        {
            for (int i = 0; i < row.size(); i++)
            {
                Warrior warrior = (Warrior) row.get(i);
                warrior.reset();
            }
        }
        state = State.Fighting;
    }

    public Army getParentArmy()
    {
        return parentArmy;
    }

    /**
     * Returns the nearest alive, valid opponent to the source's position, skipping commanders,
     * blocks and walls. If none qualify, it falls back to the warrior at a random index, drawn
     * with bound aliveCount, in plain scan order; that is null if the index is never reached.
     */
    public Warrior findRandomNearby(Warrior sourceWarrior)
    {
        Warrior randomEnemy = null;
        if (aliveCount <= 0)
        {
            return randomEnemy;
        }

        // nearest valid enemy, with a randomly picked warrior as fallback
        Warrior nearestOne = null;
        int randomIndex = battleManager.getSeedGenerator().nextIntUpTo(aliveCount);
        int count = 0;
        float meleeDistance = -1;

        for (ObjectList row : frontLines)
        {
            for (int i = 0; i < row.size(); i++)
            {
                Warrior warrior = (Warrior) row.get(i);
                // The fallback counts every warrior in scan order, alive or not, until the drawn
                // index is hit.
                if (nearestOne == null)
                {
                    nearestOne = (randomIndex == count) ? warrior : nearestOne;
                    count++;
                }

                if (warrior.isCommander() || warrior.isBlock()
                        || warrior.isWall() || !warrior.isAlive())
                {
                    continue;
                }
                if (!warrior.isValidTarget(sourceWarrior))
                {
                    continue;
                }

                float distance = warrior.distanceTo(
                        sourceWarrior.getPosX(), sourceWarrior.getPosY());
                // The first valid warrior sets meleeDistance, which starts at -1 and is not
                // compared before then.
                if (randomEnemy == null || distance < meleeDistance)
                {
                    randomEnemy = warrior;
                    meleeDistance = distance;
                }
            }
        }

        if (randomEnemy == null)
        {
            randomEnemy = nearestOne;
        }

        return randomEnemy;
    }

    public boolean hasNoHeroes()
    {
        return heroes.isEmpty();
    }

    /**
     * XOR: true when exactly one of isDefender and the warrior's player-side flag holds, for
     * example an attacking army and a player-side warrior.
     */
    public boolean isOnOtherSide(Warrior warrior)
    {
        return isDefender ^ warrior.isPlayerSide();
    }

    public ArrayList getHeroes()
    {
        return heroes;
    }

    /**
     * Records the dead warrior's unit and applies the civilian loss rules; a warrior that is not
     * recordable leaves no record and changes neither civilianCount nor state.
     */
    public void onWarriorDied(Warrior warrior)
    {
        if (!warrior.isRecordable())
        {
            return;
        }
        deadWarriors.add(warrior.toArmyUnit());

        switch (warrior.getGlobalType())
        {
        case civilian:
            --civilianCount;
            // With 2 civilians and no civilian2 building, the second death brings the count to 0
            // and the army loses.
            if (civilianCount <= 0 && !hasCivilianBuilding)
            {
                state = State.Lose;
            }
            break;

        case civilian2:
            state = State.Lose;
            break;
        }
    }

    /**
     * Moves a warrior to the base line and tries its own grid lane, returning it after a reset on
     * success, or null if deployWarrior refused it.
     */
    protected Warrior deployAtLine(Warrior warrior)
    {
        // choose where to be deployed
        if (isDefender)
        {
            // A defender's right edge or an attacker's left edge is set one unit from baseLine: 19
            // and 21 for baseLine 20.
            warrior.setRightX(baseLine - 1);
        }
        else
        {
            warrior.setMinXFromLeft(baseLine + 1);
        }

        // deploy on the warrior's own lane
        if (deployWarrior(warrior, warrior.getGridY()))
        {
            warrior.reset();
        }
        else
        {
            warrior = null;
        }

        return warrior;
    }

    public boolean isDefender()
    {
        return isDefender;
    }

    /**
     * Puts every listed warrior into its win state; after this, update does nothing.
     */
    public void setWon()
    {
        state = State.Win;
        for (ObjectList line : frontLines)
        {
            for (int i = 0; i < line.size(); i++)
            {
                ((Warrior)line.get(i)).enterWin();
            }
        }
    }

    /**
     * Puts every listed warrior into its lose state; update does nothing while Lose holds.
     */
    public void setLost()
    {
        state = State.Lose;
        for (ObjectList line : frontLines)
        {
            for (int i = 0; i < line.size(); i++)
            {
                ((Warrior)line.get(i)).enterLose();
            }
        }
    }

    /**
     * Counts every listed warrior except the commander and blocks, without checking category or
     * whether it is alive, unlike the count in update.
     */
    public void countAlive()
    {
        aliveCount = 0;
        for (ObjectList line : frontLines)
        {
            int size = line.size();
            for (int i = 0; i < size; i++)
            {
                Warrior warrior = (Warrior) line.get(i);
                if (!warrior.isCommander() && !warrior.isBlock())
                {
                    ++aliveCount;
                }
            }
        }
    }

    public boolean hasPendingSpawn()
    {
        return hasPendingSpawn;
    }

    public int getAliveCount()
    {
        return aliveCount;
    }

    public boolean isLost()
    {
        return state == State.Lose;
    }

    public BattleManager getBattleManager()
    {
        return battleManager;
    }

    public float getBaseLine()
    {
        return baseLine;
    }

    public ObjectList[] getFrontLines()
    {
        return frontLines;
    }

    /**
     * Returns a random alive, targetable warrior at an index drawn with bound aliveCount, in scan
     * order. If that index is not reached, a second pass counts targetable warriors whether alive
     * or not, and null is returned if that also falls short.
     */
    public Warrior findAliveWarrior()
    {
        Warrior warrior = null;
        if (aliveCount <= 0)
        {
            return warrior;
        }

        int randomIndex = battleManager.getSeedGenerator().nextIntUpTo(aliveCount);
        int count = 0;

        // count
        for (ObjectList line : frontLines)
        {
            for (int i = 0; i < line.size(); i++)
            {
                warrior = (Warrior) line.get(i);
                if (!warrior.isAlive() || !warrior.isTargetable())
                {
                    continue;
                }
                
                // count for return by random
                if (randomIndex == count++)
                {
                    return warrior;
                }
            }
        }

        // retry
        count = 0;
        for (ObjectList line : frontLines)
        {
            for (int i = 0; i < line.size(); i++)
            {
                warrior = (Warrior) line.get(i);
                if (!warrior.isTargetable())
                {
                    continue;
                }

                // count for return by random
                if (randomIndex == count++)
                {
                    return warrior;
                }
            }
        }

        return null;
    }
}
