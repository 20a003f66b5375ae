/*
 * Dialog that shows the five magic options and lets the player pick one for a warrior. The
 * constructor maps types 1 to 5 to their option views, adds click handlers and sets each option's
 * type. Each onStart takes the warrior type and callback from HandlerActivity's shared values. It
 * then shows only the options that the army table lists for that warrior, marks them chosen and
 * highlights the first. DetailItemClickListener moves the highlight, and DetailConfirmListener
 * forwards selectedItem.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.HashMap;
import java.util.Map;

public class WarriorMagicDetailDialog extends BaseDialog
{
    /**
     * Both fields are read from the shared values in onStart and passed on by the confirm handler.
     */
    int warriorType;
    Runnable callback;
    /**
     * Maps magic type to its option view, using the same keys 1 to 5 as WarriorMagicConfig.
     */
    private Map itemMap = new HashMap();

    private WarriorMagicDetailItemUI attackItem;
    private WarriorMagicDetailItemUI defenceItem;
    private WarriorMagicDetailItemUI hpItem;
    private WarriorMagicDetailItemUI resistItem;
    private WarriorMagicDetailItemUI moveSpeedItem;

    WarriorMagicDetailItemUI selectedItem;

    public WarriorMagicDetailDialog(HandlerActivity activity)
    {
        super(activity, R.layout.warrior_magic_detail_dialog);
        setTitle2(R.string.warrior_magic);
        setRightButton(R.drawable.button_confirm, new DetailConfirmListener(this));

        attackItem = ((WarriorMagicDetailItemUI) findViewById(R.id.attack_item));
        defenceItem = ((WarriorMagicDetailItemUI) findViewById(R.id.defence_item));
        hpItem = ((WarriorMagicDetailItemUI) findViewById(R.id.hp_item));
        resistItem = ((WarriorMagicDetailItemUI) findViewById(R.id.resist_item));
        moveSpeedItem = ((WarriorMagicDetailItemUI) findViewById(R.id.movespeed_item));
        itemMap.put(1, attackItem);
        itemMap.put(2, defenceItem);
        itemMap.put(3, hpItem);
        itemMap.put(4, resistItem);
        itemMap.put(5, moveSpeedItem);

        for (Object o : itemMap.entrySet())
        {
            WarriorMagicDetailItemUI view = (WarriorMagicDetailItemUI) ((Map.Entry) o).getValue();
            view.setOnClickListener(new DetailItemClickListener(this, view));
        }

        // Setting the type calls getName, which builds the names that setChosen later needs for
        // getInfo.
        attackItem.setMagicType(1);
        defenceItem.setMagicType(2);
        hpItem.setMagicType(3);
        resistItem.setMagicType(4);
        moveSpeedItem.setMagicType(5);

        setWidthRatioFixedHeight(0.5f);
    }

    /**
     * Removes the highlight from every option. setHighlighted ignores options that are not chosen.
     */
    final void clearHighlights()
    {
        for (Object o : itemMap.entrySet())
            ((WarriorMagicDetailItemUI) ((Map.Entry) o).getValue()).setHighlighted(false);
    }

    private void clearChosen()
    {
        for (Object o : itemMap.entrySet())
            ((WarriorMagicDetailItemUI) ((Map.Entry) o).getValue()).setChosen(false);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Resetting the chosen state first keeps an option from an earlier warrior from staying
        // clickable.
        clearChosen();
        // The warrior type defaults to 0 when no type value was put.
        warriorType = HandlerActivity.takeInt("type", 0);
        callback = (Runnable) HandlerActivity.takeValue("callback");

        // These are the magic types listed for this warrior. Each must be a key from 1 to 5, or
        // the map lookup below returns null.
        int[] unitTypes = GameConfig.INSTANCE.getArmyTable().getValueArray(warriorType);
        selectedItem = null;
        // All options are hidden before the listed ones are shown again.
        for (Object entry : itemMap.entrySet())
            ((WarriorMagicDetailItemUI) ((Map.Entry) entry).getValue()).setVisibility(View.GONE);

        for (int i = 0; i < unitTypes.length; i++)
        {
            int unitType = unitTypes[i];
            WarriorMagicDetailItemUI item = (WarriorMagicDetailItemUI) itemMap.get(unitType);
            item.setWarriorType(warriorType);
            item.setVisibility(View.VISIBLE);
            item.setChosen(true);

            // The first listed option is highlighted by default. With an empty list selectedItem
            // stays null, and confirm only dismisses.
            if (selectedItem == null)
            {
                selectedItem = item;
                selectedItem.setHighlighted(true);
            }
        }
    }
}
