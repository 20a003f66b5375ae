/*
 * Dialog for activating or upgrading a warrior-magic slot. onStart reads "magic" and "type" from
 * the arguments, looks up the player's slot for type, and derives the current and next level from
 * it. It then shows the icon, the name, the effect change taken from the growth table, a title
 * with the level change, and the next level's cost in the price panel. UpgradeClickListener checks
 * that price panel, then sends type, magic and nextLevel to the server. UpgradeCallback2 runs the
 * callback taken in onStart.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.SlotEntry;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.configs.GrowthEntry;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class WarriorMagicUpgradeDialog extends BaseDialog
{
    private ImageView iconView;
    private TextView descriptionText;
    private TextView effectText;
    /**
     * Read by UpgradeClickListener to test affordability before any request is sent.
     */
    PriceLayout priceLayout;

    int type;
    private int currentLevel;
    int nextLevel;
    int magic;
    Runnable callback;

    public WarriorMagicUpgradeDialog(HandlerActivity context)
    {
        super(context, R.layout.warrior_magic_upgrade_dialog);
        setRightButton(R.drawable.button_confirm, new UpgradeClickListener(this));
        iconView = (ImageView) findViewById(R.id.icon);
        descriptionText = (TextView) findViewById(R.id.description);
        effectText = (TextView) findViewById(R.id.effect);
        priceLayout = (PriceLayout) findViewById(R.id.cost_panel);

        setWidthRatioFixedHeight(.7f);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        magic = getInt("magic", 0);
        type = getInt("type", 0);
        // Reassigned on every showing; it may be null, and UpgradeCallback2 checks for that.
        callback = (Runnable) HandlerActivity.takeValue("callback");
        SlotEntry entry = DataManager.instance.getPlayer().getMagicData().getSlot(type);
        if (entry == null)
        {
            // No slot yet means activation: currentLevel -1 marks that nothing is owned, and the
            // target is level 0.
            currentLevel = -1;
            nextLevel = 0;
        }
        else
        {
            // Levels are the slot's zero-based index, so an entry with index 2 gives currentLevel
            // 2 and nextLevel 3. The title shows these as 3 and 4.
            currentLevel = entry.index;
            nextLevel = entry.index + 1;
        }

        String name = WarriorMagicConfig.getName(magic);
        iconView.setImageResource(WarriorMagicConfig.getIconRes(magic));
        descriptionText.setText(name);
        GrowthEntry growth = GameConfig.INSTANCE.getArmyEntry(magic);
        MagicLevel level = WarriorMagicConfig.getLevel(magic, nextLevel);
        // An unowned slot counts as effect 0; otherwise growth.values is indexed by the current
        // level and the boxed Float is unboxed.
        float currentEffect = currentLevel != -1 ? (Float) growth.values.get(currentLevel) : 0;
        // nextLevel is used directly as the index into growth.values, so the table must have an
        // entry for the level being bought.
        float nextEffect = (Float) growth.values.get(nextLevel);

        String title;
        // The activation title is the "activate" text plus the name in dark purple. The upgrade
        // title is the name followed by level_short for currentLevel + 1, an arrow, and
        // level_short for nextLevel + 1.
        if (entry == null)
            title = UiUtils.getString2(R.string.warrior_magic_active) + "&nbsp;" + com.brarotra.fantasyland.ui.UiUtils.getDarkPurpleTag() + name + "</font>";
        else
            title = name + "&nbsp;" + com.brarotra.fantasyland.ui.UiUtils.getDarkPurpleTag() + UiUtils.formatResource(R.string.level_short, Integer.toString(currentLevel + 1))
                    + "&rarr;" + UiUtils.formatResource(R.string.level_short, Integer.toString(nextLevel + 1)) + "</font>";
        String effectTitle = UiUtils.getString2(R.string.upgrade_effect) + "&nbsp;"
                + com.brarotra.fantasyland.ui.UiUtils.getGreenTag()
                + WarriorMagicConfig.getEffectText(magic, currentEffect) + "&rarr;"
                + WarriorMagicConfig.getEffectText(magic, nextEffect) + "</font>";
        effectText.setText(UiUtils.toHtml(effectTitle));
        // The cost shown is the effects list of the next level's MagicLevel, so the affordability
        // check applies to the level being bought.
        priceLayout.setItem(level.effects);
        setTitleText(UiUtils.toHtml(title));
    }
}
