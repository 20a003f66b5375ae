/*
 * Turns a battle layout into a queue of warrior slots, then places real warriors from that queue
 * on the field and records each segment's horizontal extent. The constructor copies the layout,
 * adds or removes its army slots with the WarManager depending on mirroring, and builds the queue.
 * Each segment's slots are sorted and normalised, spaced apart by segment, and flattened in
 * segment order. updatePositions and scrollToFit then consume the queue through placeWarriors.
 * scrollToFit also slides the field so the first segment starts at the snap distance, and widens
 * the camera bounds when warriors run past the screen. The min and max arrays stay null until one
 * of these runs.
 */
package com.brarotra.fantasyland.war;

import android.util.FloatMath;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.deployment.SnapController;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.util.ObjectList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class WarFormation
{
    /**
     * Mirrored formations subtract the segment and slot offsets instead of adding them, so they
     * grow toward lower rows.
     */
    boolean mirrored;
    boolean autoPlay;
    /**
     * Queue of WarriorSlot entries in segment order; placeWarriors nulls every entry, so it holds
     * slots only until the first placement.
     */
    private ObjectList warriors;
    private BattleLayout layout;
    private WarManager manager;
    
    /**
     * Leftmost and rightmost x per segment, indexed by warrior sort index; null until
     * placeWarriors runs, and a segment with no placed warrior keeps the Integer.MAX_VALUE and
     * Integer.MIN_VALUE sentinels.
     */
    private float[] minPositions;
    private float[] maxPositions;
    
    public WarFormation(WarManager manager, BattleLayout layout, boolean mirrored, boolean autoPlay)
    {
        this.manager = manager;
        this.mirrored = mirrored;
        this.autoPlay = autoPlay;
        
        // A fresh BattleLayout is built from the source's segments, with each new segment tagged
        // by its index i and the total hp copied over.
        this.layout = new BattleLayout();
        for (int i = 0; i < layout.getSegmentCount(); i++)
        {
            BattleSegmentLayout segmentLayout = layout.getSegment(i);
            BattleSegmentLayout newSegmentLayout = new BattleSegmentLayout(segmentLayout.getOwner(), segmentLayout.getTechSegment());
            newSegmentLayout.setWarriors(segmentLayout.getWarriors());
            newSegmentLayout.setSoldierLevels(segmentLayout.getSoldierLevels());
            newSegmentLayout.setWallHp(segmentLayout.getWallHp());
            newSegmentLayout.setAllTags(i);
            this.layout.addSegment(newSegmentLayout);
        }
        this.layout.setHp(layout.getHp());
        
        // Mirrored formations add their army slots to the manager and unmirrored ones remove
        // theirs; both use the copied layout's slots.
        if (mirrored)
        {
            this.manager.addArmys(this.layout.toArmySlots());
        }
        else
        {
            manager.removeArmys(this.layout.toArmySlots());
        }

        // The queue must exist before updatePositions or scrollToFit is called.
        buildWarriorQueue();
    }
    
    /**
     * Creates the field warrior through the item manager with this formation's mirroring. The
     * slot's index becomes its sort index, which later picks its entry in minPositions and
     * maxPositions.
     */
    private RenderableWarrior createWarrior(WarriorSlot slot)
    {
        ArmyUnit armyUnit = slot.army;
        RenderableWarrior renderableWarrior = manager.getItemManager().addWarrior(armyUnit, mirrored);
        renderableWarrior.setSortIndex(slot.index);
        return renderableWarrior;
    }
    
    private void placeWarriors(int destIncrement)
    {
        // The arrays are recreated on every call, so extents from an earlier placement are
        // dropped.
        minPositions = new float[layout.getSegmentCount()];
        maxPositions = new float[layout.getSegmentCount()];
        for (int i = 0; i < minPositions.length; i ++)
        {
            minPositions[i] = Integer.MAX_VALUE;
            maxPositions[i] = Integer.MIN_VALUE;
        }
        for (int i = 0; i < warriors.size(); i ++)
        {
            WarriorSlot slot = (WarriorSlot) warriors.get(i);
            // Walls get no field warrior but are still dropped from the queue below.
            if (!slot.army.isWall())
            {
                RenderableWarrior warrior = createWarrior(slot);
                
                final float borderMargin = WarManager.borderMargin;
                // Rows are moved on by 8 before they become tiles. Example: slot.row 2, index 1
                // and destIncrement 3 give row 10 and dest 13, or 7 when mirrored.
                int row = slot.row + 7 + 1;
                int dest = row + destIncrement * slot.index;
                if (mirrored)
                {
                    dest = row - destIncrement * slot.index;
                }
                // x is borderMargin plus dest tiles plus half the warrior's width; y is kept.
                warrior.setPosition(borderMargin + dest * WarManager.tileWidth + warrior.getWarrior().getWidth() / 2.0f, warrior.getPosY());
            }
            // Every entry is nulled, wall or not, before the list is compacted, so each queued
            // slot is placed at most once.
            warriors.set(i, null);
        }
        warriors.compact();
    }
    
    /**
     * Only row moves; startRow is left alone, so the leftSpace checks in buildWarriorQueue still
     * read the start rows buildSegment set.
     */
    private void shiftSegment(WarriorSlot[] segment, int shift)
    {
        for (int i = 0; i < segment.length; i ++)
        {
            segment[i].row += shift;
        }
    }
    
    /**
     * Makes slots for one segment's units and sorts them with PositionComparator, then moves row
     * and startRow together. Mirrored: shift is 7 minus the first sorted slot's end row, so end
     * row 5 adds 2 to every slot. Unmirrored: every slot drops by the last slot's start row, so 3
     * subtracts 3. Reading troops[0] and the last slot needs a non-empty segment;
     * buildWarriorQueue calls this only when the warrior count is positive.
     */
    private WarriorSlot[] buildSegment(BattleSegmentLayout layout, int segmentIndex)
    {
        Collection segment = layout.getWarriors();
        WarriorSlot[] troops = new WarriorSlot[segment.size()];
        int index = 0;
        for (Iterator i = segment.iterator(); i.hasNext(); index ++)
        {
            ArmyUnit army = (ArmyUnit) i.next();
            // A slot's starting row is the unit's x.
            troops[index] = new WarriorSlot(this, army.getX(), army, segmentIndex);
        }
        Arrays.sort(troops, new PositionComparator(this));
        
        if (mirrored)
        {
            int shift = 7 - troops[0].getEndRow();
            for (int i = 0; i < troops.length; i ++)
            {
                troops[i].row += shift;
                troops[i].startRow += shift;
            }
        }
        else
        {
            int shift = troops[troops.length - 1].getStartRow();
            for (int i = 0; i < troops.length; i ++)
            {
                troops[i].row -= shift;
                troops[i].startRow -= shift;
            }
        }
        return troops;
    }
    
    /**
     * Builds the queue in three passes: build and offset each non-empty segment, push later
     * segments by the earlier ones' free space, then flatten in segment order.
     */
    private void buildWarriorQueue()
    {
        List segmentList = new ArrayList();
        int totalCount = 0;
        List segments = layout.getSegments();
        // warriorIndex counts only non-empty segments, so skipped segments leave no gap of 7 rows.
        for (int segmentIndex = 0, warriorIndex = 0; segmentIndex < segments.size(); segmentIndex ++)
        {
            BattleSegmentLayout segmentLayout = (BattleSegmentLayout) segments.get(segmentIndex);
            if (segmentLayout.getWarriorCount() <= 0)
            {
                continue;
            }
            WarriorSlot[] slots = buildSegment(segmentLayout, segmentIndex);
            totalCount += slots.length;

            for (int i = 0; i < slots.length; i ++)
            {
                WarriorSlot slot = slots[i];
                // Each segment sits 7 rows past the previous non-empty one. Example: a slot at row
                // 1 in the third non-empty segment (warriorIndex 2) moves to 15, or to -13 when
                // mirrored.
                final int increment = 7;
                int dest = slot.row + increment * warriorIndex;
                if (mirrored)
                {
                    dest = slot.row - increment * warriorIndex;
                }
                slot.row = dest;
            }
            segmentList.add(slots);
            warriorIndex ++;
        }
        
        // Shifts add up: a segment ends up moved by the sum of the positive leftSpace values of
        // all segments before it. Example: leftSpace 2 in segment 0 and 3 in segment 1 move
        // segment 2 by 5.
        for (int i = 0; i <= segmentList.size() - 1; i ++) 
        {
            WarriorSlot[] currentSegment = (WarriorSlot[]) segmentList.get(i);
            // Shift the following segments by the space left before this segment's front warrior
            int leftSpace = currentSegment[currentSegment.length - 1].getStartRow() - 1;
            
            if (leftSpace > 0) 
            {
                for (int j = segmentList.size() - 1; j > i; j --) 
                {
                    shiftSegment((WarriorSlot[]) segmentList.get(j), leftSpace);
                }
            }
        }
        
        // totalCount is the sum of the non-empty segments' slot counts, so the list is sized to
        // the queue.
        warriors = new ObjectList(totalCount);
        for (int i = 0; i < segmentList.size(); i ++)
        {
            WarriorSlot[] slots = (WarriorSlot[]) segmentList.get(i);
            for (int j = 0; j < slots.length; j ++)
            {
                warriors.append(slots[j]);
            }
        }
    }
    
    /**
     * Places the queue with no per-index spread. Then every warrior the item manager holds, not
     * just the new ones, moves one tile left, and each sort index's extent is widened to that
     * warrior's left and right edges.
     */
    public void updatePositions()
    {
        float firstLeft = WarManager.screenWidth;
        placeWarriors(0);
        
        ObjectList warriors = manager.getItemManager().getWarriors();
        for (int i = 0; i < warriors.size(); i ++)
        {
            RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
            warrior.setPosition(warrior.getPosX() - WarManager.tileWidth, warrior.getPosY());

            if (warrior.getLeft() < firstLeft)
            {
                firstLeft = warrior.getLeft();
            }
            // getSortIndex must be below the segment count, or these lookups throw
            // ArrayIndexOutOfBoundsException.
            if (warrior.getLeft() < minPositions[warrior.getSortIndex()])
            {
                minPositions[warrior.getSortIndex()] = warrior.getLeft();
            }
            if (warrior.getRight() > maxPositions[warrior.getSortIndex()])
            {
                maxPositions[warrior.getSortIndex()] = warrior.getRight();
            }
        }
    }
    
    /**
     * Places the queue with a three-tile spread per slot index, then slides every warrior so the
     * leftmost warrior with sort index 0 lands at snapDistance. If there is no such warrior,
     * firstLeft stays at screenWidth and everything moves left by screenWidth minus snapDistance.
     */
    public void scrollToFit()
    {
        // scrolledMax tracks the far edge in the formation's growth direction. When mirrored it is
        // the smallest left edge, starting at screenWidth; otherwise it is the largest right edge,
        // starting at 0.
        float scrolledMax = mirrored ? WarManager.screenWidth : 0;
        float firstLeft = WarManager.screenWidth;
        placeWarriors(3);
        ObjectList warriors = manager.getItemManager().getWarriors();
        
        for (int i = 0; i < warriors.size(); i ++)
        {
            RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
            if (warrior.getSortIndex() == 0 && warrior.getLeft() < firstLeft)
            {
                firstLeft = warrior.getLeft();
            }
        }
        
        firstLeft -= SnapController.snapDistance;
        
        for (int i = 0; i < warriors.size(); i ++)
        {
            RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
            warrior.setPosition(warrior.getPosX() - firstLeft, warrior.getPosY());
            if (mirrored)
            {
                if (warrior.getLeft() < scrolledMax)
                {
                    scrolledMax = warrior.getLeft();
                }
            }
            else
            {
                if (warrior.getRight() > scrolledMax)
                {
                    scrolledMax = warrior.getRight();
                } 
            }
            
            if (warrior.getSortIndex() == 2)
            {
                warrior.setSortIndex(warrior.getSortIndex());
            }
            // Extents here are padded by one tile on each side, unlike in updatePositions.
            if (warrior.getLeft() - WarManager.tileWidth < minPositions[warrior.getSortIndex()])
            {
                minPositions[warrior.getSortIndex()] = warrior.getLeft() - WarManager.tileWidth;
            }
            if (warrior.getRight() +  WarManager.tileWidth > maxPositions[warrior.getSortIndex()])
            {
                maxPositions[warrior.getSortIndex()] = warrior.getRight() + WarManager.tileWidth;
            }
        }
        
        final float right = GraphicsContext.getViewportWidth();
        // Only overflow past either screen edge widens the camera. The overflow is rounded up to
        // whole steps of scaleWidth(0.5f), plus one extra step. Example: overflow 130 with step 50
        // gives ceil(3.6) = 4 steps, so 200 is added to the viewport width.
        if (scrolledMax < 0)
        {
            float newRight = right + (int) FloatMath.ceil((-scrolledMax / GraphicsContext.scaleWidth(0.5f) + 1)) * GraphicsContext.scaleWidth(0.5f);
            // Mirrored overflow is on the left, so the bounds start at viewport width minus
            // newRight, a negative x, and span newRight.
            CameraManipulation.camera.setBounds(GraphicsContext.getViewportWidth() - newRight, 0, newRight, GraphicsContext.getViewportHeight());
        }
        else if (scrolledMax > WarManager.screenWidth)
        {
            float newRight = right + (int) FloatMath.ceil(((scrolledMax - WarManager.screenWidth) / GraphicsContext.scaleWidth(0.5f) + 1)) * GraphicsContext.scaleWidth(0.5f);
            // Right overflow keeps the bounds at x 0 and only widens them.
            CameraManipulation.camera.setBounds(0, 0, newRight, GraphicsContext.getViewportHeight());
        }
    }
    
    public float[] getMinPositions()
    {
        return minPositions;
    }
    
    public float[] getMaxPositions()
    {
        return maxPositions;
    }
    
    /**
     * Right edge of segment 0's warriors, or 0 before any placement.
     */
    public float getFirstMaxX()
    {
        return maxPositions != null ? maxPositions[0] : 0;
    }
    
    /**
     * Left edge of the last segment's warriors, or 0 before any placement.
     */
    public float getLastMinX()
    {
        return minPositions != null ? minPositions[minPositions.length - 1] : 0;
    }
    
    public BattleLayout getLayout()
    {
        return layout;
    }
}
