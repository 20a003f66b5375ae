/*
 * Screen that lists upgraded soldier types in a grid and shows the magic of the selected one.
 * onCreate binds views, wires the button listeners and calls reloadWarriors. reloadWarriors
 * rebuilds one WarriorMagicItem per type from the player's magic SlotMap and picks the selection
 * again. refreshDetail then redraws the panel from selectedItem. The listeners and their callbacks
 * share selectedMagic, selectedTypeId and selectedItem, which are package-visible for that reason.
 * Every dialog callback calls reloadWarriors, so the view always redraws from the player's current
 * data.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.battle.armys.SlotEntry;
import com.brarotra.fantasyland.battle.armys.SlotMap;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class WarriorMagicActivity extends BasicLayoutActivity
{
    /**
     * The player's magic data, keyed by soldier type id. It is read once in onCreate, and
     * reloadWarriors reads slots from this same object.
     */
    private SlotMap army;

    private ImageView soldierImage, magicButton;
    private ListView warriorList;
    private WarriorMagicListAdapter warriorAdapter;
    private ImageView magicItemImage;
    private TextView levelText, dataText;
    private Button upgradeButton, resetButton;
    private PriceLayout costLayout;
    private TextView notifyText;

    /**
     * Slot of the selected warrior, null when it has no magic. It is set in refreshDetail and read
     * by the magic and upgrade listeners.
     */
    SlotEntry selectedMagic;
    /**
     * Starts at 0 and outlives each reload, so the same warrior stays selected after a dialog
     * callback.
     */
    int selectedTypeId;
    WarriorMagicItem selectedItem;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        inflateContentById(R.layout.warrior_magic_view, R.string.warrior_magic);

        // This must be set before reloadWarriors, which reads slots from it.
        army = DataManager.instance.getPlayer().getMagicData();

        soldierImage = (ImageView) findViewById(R.id.soldier_image);
        magicButton = (ImageView) findViewById(R.id.magic_button);
        magicItemImage = (ImageView) findViewById(R.id.magic_item);
        levelText = (TextView) findViewById(R.id.level_text);
        dataText = (TextView) findViewById(R.id.data_text);
        upgradeButton = (Button) findViewById(R.id.upgrade_button);
        resetButton = (Button) findViewById(R.id.reset_button);
        warriorList = (ListView) findViewById(R.id.warrior_list);
        warriorAdapter = new WarriorMagicListAdapter(this);
        warriorList.setAdapter(warriorAdapter);
        costLayout = (PriceLayout) findViewById(R.id.cost_layout);
        notifyText = (TextView) findViewById(R.id.notify_text);

        magicButton.setOnClickListener(new MagicButtonListener(this));
        findViewById(R.id.info_button).setOnClickListener(new TipButtonListener(this));
        upgradeButton.setOnClickListener(new UpgradeButtonListener(this));
        resetButton.setOnClickListener(new ResetButtonListener(this));

        // The first load fills the grid and selects a warrior, so refreshDetail never sees a null
        // selectedItem.
        reloadWarriors();
    }

    /**
     * Rebuilds the items and then reselects the warrior whose id matches selectedTypeId, falling
     * back to the first item. It hands the items to the adapter and redraws the detail panel.
     */
    final void reloadWarriors()
    {
        // Both fields are cleared so that a stale item from an earlier load cannot survive; the
        // loop below sets them again.
        selectedMagic = null;
        selectedItem = null;

        GlobalType[] types = GlobalType.upgradedSoldiers();
        WarriorMagicItem[] items = new WarriorMagicItem[types.length];

        for (int i = 0; i < items.length; i++)
        {
            GlobalType type = types[i];
            // A type counts as unlocked when the war config allows it at the player's current city
            // level.
            boolean unlocked = WarConfigManager.instance.isAvailable(type, DataManager.instance.getCityLevel());
            items[i] = new WarriorMagicItem(type, army.getSlot(type.getId()), unlocked);

            if (selectedTypeId == type.getId())
                selectedItem = items[i];
        }

        // On the first load selectedTypeId is 0, so the first item is chosen unless some type has
        // id 0. An empty type list would fail here.
        if (selectedItem == null)
            selectedItem = items[0];

        // A new click listener is attached with each reload along with the new items.
        warriorAdapter.setItems(items, new GridItemClickListener(this));
        warriorAdapter.notifyDataSetChanged();

        refreshDetail();
    }

    /**
     * Copies the selected item's slot and type id into the shared fields, then shows either the
     * magic details or a prompt, depending on whether a slot exists.
     */
    final void refreshDetail()
    {
        selectedItem.drawIcon(soldierImage);
        selectedMagic = selectedItem.army;
        selectedTypeId = selectedItem.type.getId();

        if (selectedMagic != null)
        {
            magicButton.setVisibility(View.VISIBLE);
            magicButton.setImageResource(R.drawable.button_magic);
            magicItemImage.setVisibility(View.VISIBLE);

            // Slot fields are read as level for the magic type and index for the zero-based level.
            // The upgrade listener and WarriorMagicItem read them the same way.
            int effectId = selectedMagic.level;
            int level = selectedMagic.index;

            GameConfig config = GameConfig.INSTANCE;
            // The army entry for this magic type holds one value per level, and the current level
            // picks the effect rate.
            float rate = (Float) config.getArmyEntry(effectId).values.get(level);
            magicItemImage.setImageResource(WarriorMagicConfig.getIconRes(effectId));
            String magicText = WarriorMagicConfig.getName(effectId);
            // The level shown counts from 1, so index 0 displays as level 1.
            levelText.setText(new StringBuilder().append(magicText).append(" ").append(com.brarotra.fantasyland.ui.UiUtils.formatResource(R.string.level_short, Integer.toString(level + 1))).toString());
            String description = WarriorMagicConfig.getEffectText(effectId, rate);
            dataText.setText(UiUtils.toHtml(new StringBuilder().append(magicText).append("  ").append(description).toString()));

            levelText.setVisibility(View.VISIBLE);
            dataText.setVisibility(View.VISIBLE);

            // At the last level the cost and upgrade button are hidden and a max level notice is
            // shown.
            if (selectedMagic.isLastIndex())
            {
                costLayout.setVisibility(View.GONE);
                notifyText.setVisibility(View.VISIBLE);
                notifyText.setText(R.string.max_level);
                upgradeButton.setVisibility(View.GONE);
            }
            else
            {
                costLayout.setVisibility(View.VISIBLE);
                // The cost shown is the next level's bundle: at index 2 it comes from level 3 of
                // this magic type.
                costLayout.setItem(WarriorMagicConfig.getLevel(effectId, level + 1).effects);
                notifyText.setVisibility(View.GONE);
                upgradeButton.setVisibility(View.VISIBLE);
            }

            resetButton.setVisibility(View.VISIBLE);
        }
        else
        {
            // With no slot, the magic button turns into an add button. It is shown only for
            // unlocked warriors; locked ones get a not open notice.
            magicButton.setImageResource(R.drawable.button_magic_add);
            magicItemImage.setVisibility(View.INVISIBLE);
            levelText.setVisibility(View.INVISIBLE);
            dataText.setVisibility(View.INVISIBLE);
            costLayout.setVisibility(View.GONE);
            upgradeButton.setVisibility(View.INVISIBLE);
            resetButton.setVisibility(View.INVISIBLE);
            notifyText.setVisibility(View.VISIBLE);
            if (selectedItem.unlocked)
            {
                magicButton.setVisibility(View.VISIBLE);
                notifyText.setText(R.string.magic_choose);
            }
            else
            {
                notifyText.setText(R.string.warrior_not_open);
                magicButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
