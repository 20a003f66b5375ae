/*
 * Draws a formation's warriors in order of their top coordinate, and draws highlight sprites over
 * the warriors of a chosen type. Warriors are built once, in the constructor, through a
 * WarFormation2 that shares the sorted list. Calls to activate and deactivate only record changes
 * in two sets. draw applies those changes to the sorted list before it renders, so a change takes
 * effect on the next frame. Each warrior stays in allWarriors for lookups, whether or not it is
 * currently in the draw list.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.Sprite2D;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

public class WarriorRenderer2 {
    /**
     * pendingWarriors holds the warriors that receive a highlight sprite on each draw.
     */
    private ObjectList pendingWarriors;
    /**
     * inactiveWarriors holds the warriors that draw will insert back into the sorted list.
     */
    private Set inactiveWarriors;
    /**
     * activeWarriors holds the warriors that draw will remove from the sorted list.
     */
    private Set activeWarriors;
    private ObjectList sortedWarriors;
    private Set allWarriors;
    private WarFormation2 warriorFactory;
    private Sprite2D sprite;
    
    public WarriorRenderer2(WarManager warManager, Collection warriors) {
        pendingWarriors = new ObjectList();
        inactiveWarriors = new HashSet();
        activeWarriors = new HashSet();
        sortedWarriors = new ObjectList();
        allWarriors = new HashSet();
        warriorFactory = new WarFormation2(sortedWarriors, warManager);
        sprite = new Sprite2D();
        sprite.setImage(R.array.altas6_light_9);
        for (Iterator iterator = warriors.iterator(); iterator.hasNext();) {
            ArmyUnit army = (ArmyUnit) iterator.next();
            GlobalType globalType = GlobalType.fromId(army.getId());
            // Armies of the armywall type get no warrior.
            if(globalType != GlobalType.armywall)
                addWarrior(warriorFactory.getWarriorForArmy(army, true));
        }

        // The war field's tiles are hidden while this renderer is in use.
        warManager.getWarField().setTilesVisible(false);
        
    }

    private void addWarrior(RenderableWarrior warrior) {
        // Every warrior is given the mask colour type.
        warrior.setColorType(RenderableWarrior.ColorType.mask);
        allWarriors.add(warrior);
        insertSorted(warrior);
    }
    
    private boolean matches(RenderableWarrior warrior, GlobalType type, int column, int row) {
        return warrior.getGlobalType().equals(type) && warrior.getColumn() == column && warrior.getRow() == row;
    }

    private void removeSorted(RenderableWarrior warrior) {
        sortedWarriors.remove(warrior);
    }
    
    /**
     * Keeps sortedWarriors in ascending order of getTop by inserting before the first element with
     * a greater top. Equal tops keep their insertion order: with tops 1, 3 and 5, a new warrior
     * with top 3 goes in at index 2.
     */
    private void insertSorted(RenderableWarrior warrior) {
        boolean inserted = false;
        int size = sortedWarriors.size();
        for(int i = 0; i < size; i++) 
        {
            RenderableWarrior next = (RenderableWarrior) sortedWarriors.get(i);
            // If the warrior is found before its insertion point, the list is left unchanged.
            if(next == warrior)
                return;
            if(next.getTop() > warrior.getTop())
            {
                sortedWarriors.insert(i, warrior);
                inserted = true;
                break;
            }
        }

        if(!inserted)
            sortedWarriors.add(warrior);
    }
    
    /**
     * The warrior is queued to go back into the draw list, and any removal queued for it is
     * cancelled.
     */
    private void activate(RenderableWarrior warrior) {
        inactiveWarriors.add(warrior);
        activeWarriors.remove(warrior);
    }
    
    /**
     * The warrior is queued to leave the draw list, and any re-insertion queued for it is
     * cancelled.
     */
    private void deactivate(RenderableWarrior warrior) {
        activeWarriors.add(warrior);
        inactiveWarriors.remove(warrior);
    }
    
    public void clearPending() {
        pendingWarriors.clear();
    }
    
    /**
     * Marks every warrior of the given type for highlighting and replaces any earlier selection.
     */
    public void highlightType(GlobalType type) {
        pendingWarriors.clear();
        for (int i = 0, size = sortedWarriors.size(); i < size; i++) {
            RenderableWarrior warrior = (RenderableWarrior) sortedWarriors.get(i);
            if(warrior.getGlobalType().equals(type))
                pendingWarriors.add(warrior);
        }
 
        if(!pendingWarriors.isEmpty()) {
            RenderableWarrior warrior = (RenderableWarrior) pendingWarriors.getFirst();
            // Every highlight uses the size of the first match, taken as its width and height in
            // tiles times tileWidth.
            sprite.setSize(warrior.getWidth() * WarManager.tileWidth, warrior.getHeight() * WarManager.tileWidth);
        }
    }
    
    /**
     * Only the first match found in the hash set is queued, and a missing warrior is ignored.
     */
    public void activateAt(GlobalType type, int column, int row) {
        Iterator iterator = allWarriors.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            RenderableWarrior warrior = (RenderableWarrior) iterator.next();
            if(matches(warrior, type, column, row))
            {
                activate(warrior);
                break;
            }
        } while(true);
    }
    
    public void deactivateAt(GlobalType type, int column, int row) {
        RenderableWarrior warrior = findWarrior(type, column, row);
        if(warrior != null)
            deactivate(warrior);
    }
    
    /**
     * Returns null when no warrior has this type, column and row.
     */
    public RenderableWarrior findWarrior(GlobalType type, int column, int row) {
        RenderableWarrior warrior;
        for(Iterator iterator = allWarriors.iterator(); iterator.hasNext();)
        {
            warrior = (RenderableWarrior) iterator.next();
            if(matches(warrior, type, column, row))
                return warrior;
        }

        warrior = null;
        return warrior;
    }
    
    public void draw(GL10 gl, float elapseTime) {
        RenderableWarrior warrior;
        // Queued re-insertions are applied first, and both sets are cleared so each change applies
        // only once.
        for(Iterator iterator = inactiveWarriors.iterator(); iterator.hasNext(); insertSorted(warrior))
            warrior = (RenderableWarrior) iterator.next();

        inactiveWarriors.clear();
        for(Iterator iterator1 = activeWarriors.iterator(); iterator1.hasNext(); removeSorted(warrior))
            warrior = (RenderableWarrior) iterator1.next();

        activeWarriors.clear();
        // Warriors with a smaller top are drawn first, so warriors later in the list overlap them.
        // Null entries are skipped.
        for (int j = 0, size1 = sortedWarriors.size(); j < size1; j++) {
            warrior = (RenderableWarrior) sortedWarriors.get(j);
            if(warrior != null)
                warrior.render(gl, elapseTime);
        }
 
        for (int i = 0, size2 = pendingWarriors.size(); i< size2; i++) {
            warrior = (RenderableWarrior) pendingWarriors.get(i);
            // Columns are counted from gridRight: column 0 puts the sprite one tile left of
            // gridRight. Rows go down from gridTop one tile each.
            sprite.setX(WarManager.gridRight - (warrior.getColumn() + 1) * WarManager.tileWidth);
            sprite.setY(WarManager.gridTop + warrior.getRow() * WarManager.tileWidth);
            sprite.draw(elapseTime);
        }
 
    }

}
