/*
 * Keeps one shared pool of unit-type slots for random draws. rebuild fills one slot per listed
 * unit type with copiesPerType copies and then shuffles the types. draw picks a random slot,
 * spends one of its copies and returns a GambleUnit of that type. A slot leaves the pool when its
 * copies run out. Before the first rebuild, or once every copy has been drawn, draw returns null
 * until rebuild runs again.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.math.MathUtils;

import java.util.LinkedList;

/**
 * Randomized pool of gamble units. Contains copiesPerType copies of each unit type.
 */
public class GambleDeck {
    public static final GambleDeck INSTANCE = new GambleDeck();
    /**
     * Read on each rebuild, so a change takes effect at the next rebuild.
     */
    public static int copiesPerType = 4;

    private GambleDeck() {
        slots = new LinkedList();
    }

    private LinkedList slots;

    /**
     * Rebuilds and shuffles the deck
     */
    public void rebuild() {
        slots.clear();

        int unitTypeId;
        // This range runs from footman up to but not including zombshoter, while the second range
        // includes glaivethrower.
        for (unitTypeId = GlobalType.footman.getId(); unitTypeId < GlobalType.zombshoter.getId(); ++unitTypeId) {
            DeckSlot slot = new DeckSlot();
            slot.typeId = unitTypeId;
            slot.copies = copiesPerType;
            slots.add(slot);
        }

        for (unitTypeId = GlobalType.ninja.getId(); unitTypeId <= GlobalType.glaivethrower.getId(); ++unitTypeId) {
            DeckSlot slot = new DeckSlot();
            slot.typeId = unitTypeId;
            slot.copies = copiesPerType;
            slots.add(slot);
        }

        DeckSlot orcDragonSlot = new DeckSlot();
        orcDragonSlot.typeId = GlobalType.orc_dragon.getId();
        orcDragonSlot.copies = copiesPerType;
        slots.add(orcDragonSlot);

        DeckSlot orcGunSlot = new DeckSlot();
        orcGunSlot.typeId = GlobalType.orc_gun.getId();
        orcGunSlot.copies = copiesPerType;
        slots.add(orcGunSlot);

        // Only typeIds are swapped. Every slot holds the same copy count after rebuild, so each
        // swap permutes the types without changing any total.
        int shuffleCount = com.brarotra.framework.math.MathUtils.randomIntRange(50, 100);
        int size = slots.size();

        for (int i = 0; i < shuffleCount; ++i) {
            // Both indices are taken % size, so they stay within 0 to size - 1.
            int first = MathUtils.randomInt(1000) % size;
            int second = MathUtils.randomIntRange(1000, 2000) % size;
            if (first != second) {
                int temp = ((DeckSlot) slots.get(first)).typeId;
                ((DeckSlot) slots.get(first)).typeId = ((DeckSlot) slots.get(second)).typeId;
                ((DeckSlot) slots.get(second)).typeId = temp;
            }
        }
    }

    public GambleUnit draw() {
        if (slots == null || slots.size() == 0)
            return null;

        int slotCount = slots.size();
        int idx = MathUtils.randomInt(100 * slotCount) % slotCount;
        DeckSlot slot = (DeckSlot) slots.get(idx);
        // A slot is removed when its last copy is drawn, e.g. on the fourth draw of a type built
        // with 4 copies. The removed object still supplies the returned type.
        --slot.copies;
        if (slot.copies == 0)
            slots.remove(slot);

        return new GambleUnit(slot.typeId, 0);
    }
}
