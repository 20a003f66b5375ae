/*
 * Tracks the records chosen for decomposition and shows what they would yield. Eight DecomposeSlot
 * cells, one per fixed reward id, sit in a four-by-two grid below a pulsing arrow image, with a
 * spine skeleton drawn over them. toggleItem adds or removes a record, and refreshSlots sums each
 * selected record's cost map into per-id totals shown in the matching slots. draw advances the
 * current animation and falls back to the looping "stay" animation once "get" ends.
 */
package com.brarotra.fantasyland.herodecompose;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.gem.GemInlayUIView;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.UIImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("UseSparseArrays")
public class DecomposeSlotPanel
{
    /**
     * Column centres lie 1.1 item sizes apart and symmetric about zero; the two rows sit at -0.5
     * and 0.7 item sizes.
     */
    private static final float[] xOffsets = new float[]
            {
                    -1.65f * MyItemUI.itemSize, -0.55f * MyItemUI.itemSize, 0.55f * MyItemUI.itemSize, 1.65f * MyItemUI.itemSize
            };

    private static final float[] yOffsets = new float[]
            {
                    -0.5f * MyItemUI.itemSize, 0.7f * MyItemUI.itemSize
            };

    private static final float slotSize = 1.6f * MyItemUI.itemSize;

    private Skeleton skeleton;

    private SpineAnimation stayAnimation;

    private SpineAnimation getAnimation;

    private SpineAnimation currentAnimation;

    private UIImage rewardGroup;

    private UIImage slotGroup;

    /**
     * Keyed by reward item id so that refreshSlots can find the slot for each summed reward.
     */
    private SparseArray<DecomposeSlot> slotsById;

    /**
     * Shared live with DecomposeLayer through getSelectedItems; the layer compares cells against
     * it by reference.
     */
    private List<LifeRecord> selectedItems;

    /**
     * Reward id mapped to the total count over all selected records; rebuilt from scratch by
     * refreshSlots.
     */
    private Map<Integer, Integer> rewardCounts;

    public DecomposeSlotPanel(float centerX, float bottom, float width, float height)
    {
        skeleton = SpineCache.shared.createSpine(SkeletonData.furnaceSkeletonJson, false, true);
        getAnimation = skeleton.createAnimation("get");
        stayAnimation = skeleton.createAnimation("stay");

        slotGroup = new UIImage();
        slotsById = new SparseArray<>();
        selectedItems = new ArrayList<>();
        rewardCounts = new HashMap<>();
        rewardGroup = new UIImage();

        // The given x is moved right by half the width, so callers pass the area's left edge; for
        // example, 100 with width 400 gives 300.
        centerX += width / 2;
        int[] itemIdList = new int[]
                {
                        GlobalType.PropHeroItem1.getId(),
                        GlobalType.PropHeroItem2.getId(),
                        GlobalType.PropHeroItem3.getId(),
                        GlobalType.PropHeroItem4.getId(),
                        GlobalType.PropHeroItem5.getId(),
                        GlobalType.PropHeroItem6.getId(),
                        GlobalType.SeaSoulStone.getId(),
                        GlobalType.stone.getId()
                };

        rewardGroup.setImage(R.array.altas9_arrow, 0.8f * MyItemUI.itemSize);
        rewardGroup.setPosition(centerX, bottom + 1.7f * slotSize);

        float center = (slotSize * 2.2f + height) / 2 + bottom;
        slotGroup.setPosition(centerX, center);

        DecomposeSlot[] slots = new DecomposeSlot[8];

        // Index i maps to column i % 4 and row i / 4. For example, index 5 lands at (-0.55, 0.7)
        // item sizes, so the order of itemIdList fixes where each reward shows.
        for (int i = 0; i < itemIdList.length; i++)
        {
            slots[i] = new DecomposeSlot(this);
            slots[i].setPosition(xOffsets[i % 4], yOffsets[i / 4]);
            slotGroup.addChild(slots[i]);
            slotsById.put(itemIdList[i], slots[i]);
        }

        rewardGroup.addAction(GemInlayUIView.createPulseAction());
        rewardGroup.startActions();

        float y = slots[0].getHeight() - 0.3f * MyItemUI.itemSize;
        skeleton.setPosition(centerX, y);

        playAnimation(stayAnimation);
    }

    /**
     * Restarts the animation before playing it, so a finished "get" plays again from its start.
     */
    private void playAnimation(SpineAnimation anim)
    {
        currentAnimation = anim;
        currentAnimation.restart(false);
        currentAnimation.play();
    }

    /**
     * Collects the keys of the selected records whose non-soldier flag equals the argument.
     * Matches are packed from index 0, so skipped records leave no gaps. If put throws, the array
     * built so far is returned.
     */
    public JSONArray getSelectedJson(boolean isMaterialUnit)
    {
        JSONArray array = new JSONArray();
        try
        {
            int index = 0;
            for (LifeRecord item : selectedItems)
            {
                if (GlobalType.isNonSoldierUnitId(item.getId()) != isMaterialUnit)
                    continue;

                array.put(index, item.getKey());
                index += 1;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return array;
    }

    public void toggleItem(MyItemUI item)
    {
        LifeRecord record = (LifeRecord) item.getItemData();
        if (!selectedItems.contains(record))
        {
            selectedItems.add(record);
            // The "get" animation starts only when it is not already playing, so quick taps do not
            // restart it.
            if (getAnimation.isStopped())
                playAnimation(getAnimation);
        }
        else
            selectedItems.remove(record);

        refreshSlots();
    }

    public void draw(GL10 gl, float deltaTime)
    {
        slotGroup.draw(gl, deltaTime);
        // advance returns false once the animation has ended, and the idle loop then takes over.
        if (!currentAnimation.advance(deltaTime))
            playAnimation(stayAnimation);
        skeleton.draw(gl, deltaTime);
    }

    public boolean hasSelection()
    {
        return !selectedItems.isEmpty();
    }

    public float getSkeletonX()
    {
        return skeleton.getPositionX();
    }

    public float getSkeletonY()
    {
        return skeleton.getPositionY() - 0.5f * slotSize;
    }

    public void clearSelection()
    {
        // Blanks every slot before emptying the list; refreshSlots then finds nothing to sum.
        for (int i = 0; i < slotsById.size(); i++)
            slotsById.valueAt(i).setItem(0, 0);
        selectedItems.clear();
        refreshSlots();
    }

    /**
     * Clears all totals and slots, then sums each record's cost map; records without one are
     * skipped. For example, {A:2} and {A:3, B:1} give A:5 and B:1. Ids are looked up directly in
     * slotsById, so cost maps may only hold the eight ids set up in the constructor.
     */
    public void refreshSlots()
    {
        rewardCounts.clear();
        for (int i = 0; i < slotsById.size(); i++)
            slotsById.valueAt(i).setItem(0, 0);

        for (LifeRecord lifeRecord : selectedItems)
        {
            Map<Integer, Integer> money = ItemMiscManager.instance.getCostMap(lifeRecord.getId(), lifeRecord.getLevel());
            if (money == null)
                continue;

            for (Integer rewardId : money.keySet())
            {
                int count = rewardCounts.get(rewardId) != null ? rewardCounts.get(rewardId) : 0;
                rewardCounts.put(rewardId, money.get(rewardId) + count);
            }
        }

        for (Integer id : rewardCounts.keySet())
        {
            int count = rewardCounts.get(id);
            slotsById.get(id).setItem(id, count);
        }
    }

    public Map<Integer, Integer> getRewardCounts()
    {
        // Returns a copy, so changes made by the caller do not touch the panel's totals.
        return new HashMap<>(rewardCounts);
    }

    public List<LifeRecord> getSelectedItems()
    {
        // Returns the live list, not a copy.
        return selectedItems;
    }
}
