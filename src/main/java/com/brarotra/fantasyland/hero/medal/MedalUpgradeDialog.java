/*
 * Dialog that shows the selected hero's medal at its current level and, unless it has reached the
 * maximum level, the next level's abilities, required hero title and material cost. populate reads
 * the optional success callback stored under "success" and calls showMedal, which reads the medal
 * type and level from DataManager and hands off to showNextLevel. The upgrade button chains
 * MedalUpgradeClickListener, MedalUpgradeRequest and MedalUpgradeCallback; the callback runs
 * successCallback and calls showMedal again, so the dialog redraws itself after each level-up.
 * medalType and level are set by showMedal and read by showNextLevel, so showNextLevel must only
 * run after showMedal.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.configs.war.misc.ItemLevelEntry;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Map;

public class MedalUpgradeDialog extends BaseDialog {
    /**
     * These views are looked up in field initialisers, which Java runs after the BaseDialog
     * constructor has returned, so findViewById is only called once super(owner, layout) has
     * finished.
     */
    private TextView nameText = (TextView) findViewById(R.id.name_text);
    private ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon);

    private TextView primaryStatText = (TextView) findViewById(R.id.item2);
    private TextView secondaryStatText = (TextView) findViewById(R.id.item3);
    private TextView titleText = (TextView) findViewById(R.id.name);

    private PriceLayout pricePanel = (PriceLayout) findViewById(R.id.price_panel);
    private Button upgradeButton = (Button) findViewById(R.id.item1);

    private ImageView arrowIcon = (ImageView) findViewById(R.id.arrow);
    private TextView infoText = (TextView) findViewById(R.id.info);

    /**
     * Optional action to run after a successful upgrade; populate sets it from HandlerActivity and
     * it may be null.
     */
    Runnable successCallback;

    /**
     * Medal type and zero-based level cached by showMedal for showNextLevel; the level is
     * displayed as level + 1.
     */
    private GlobalType medalType;
    private int level;

    public MedalUpgradeDialog(HandlerActivity owner) {
        super(owner, R.layout.hero_medal_dialog);
        // The listener keeps a reference to this dialog, which the response callback later uses to
        // run successCallback and call showMedal.
        upgradeButton.setOnClickListener(new MedalUpgradeClickListener(this));
        setWidthRatioFixedHeight(0.75f);
    }

    /**
     * Appends each ability's description followed by a line break, then sets the result as HTML; a
     * null array or view leaves the text unchanged.
     */
    private void showAbilities(TextView textView, Ability[] abilities) {
        if (abilities == null || textView == null)
            return;
        StringBuilder builder = new StringBuilder();
        for (Ability ability : abilities) {
            WarItemConfig.appendAbilityDescription(builder, ability, true);
            builder.append("<br/>");
        }
        textView.setText(UiUtils.toHtml(builder.toString()));
    }

    final void showMedal() {
        medalType = DataManager.instance.getMedalData().getHeroType();
        level = DataManager.instance.getMedalData().getMedal();
        medalIcon.setImageResource(MedalResources.medalIcon(medalType));
        // The name is followed by the level_short text in dark brown, built from level + 1, so
        // stored level 0 is shown as level 1.
        nameText.setText(UiUtils.toHtml(
                new StringBuilder(String.valueOf(UiUtils.getString(MedalResources.medalName(medalType))))
                        .append(UiUtils.wrapDarkBrown(UiUtils.formatResource(R.string.level_short, Integer.toString(level + 1))))
                        .toString()));

        // Ability 1
        showAbilities(primaryStatText, GameConfig.INSTANCE.getAbilities(medalType.getId(), level));

        // At or above the maximum ability level there is nothing to upgrade to, so the next-level
        // stats, arrow and cost area are hidden, upgrade is disabled, and the info text is shown
        // instead.
        if (level >= GameConfig.INSTANCE.getMaxAbilityLevel()) {
            // Ability 2
            secondaryStatText.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);
            upgradeButton.setEnabled(false);
            infoText.setVisibility(View.VISIBLE);
            findViewById(R.id.contentHost).setVisibility(View.GONE);
        }
        else {
            arrowIcon.setVisibility(View.VISIBLE);
            secondaryStatText.setVisibility(View.VISIBLE);
            upgradeButton.setEnabled(true);
            infoText.setVisibility(View.GONE);
            findViewById(R.id.contentHost).setVisibility(View.VISIBLE);
            // The button enabled just above can be disabled again inside showNextLevel when the
            // hero title or the materials fall short.
            showNextLevel();
        }
    }

    private void showNextLevel() {
        // Cost and required title come from the entry for level + 1, the level being bought; for
        // example, stored level 2 reads entry 3.
        ItemLevelEntry entry = ItemMiscManager.instance.getStoneLevel(medalType.getId(), level + 1);
        // The hero title level must reach the entry's level before the upgrade is allowed.
        boolean enableUpgrade = DataManager.instance.getHeroTitle().getLevel() >= entry.getLevel();

        String newTitle = MedalResources.getRankName(entry.getLevel());

        // Ability 2
        showAbilities(secondaryStatText, GameConfig.INSTANCE.getAbilities(medalType.getId(), level + 1));

        boolean isTitleEnabled;
        // The required title is coloured green when it is met and brown2 when it is not; the flag
        // carries the same result on to the affordability check.
        if (enableUpgrade) {
            newTitle = UiUtils.wrapColor(newTitle, R.color.text_green);
            isTitleEnabled = true;
        }
        else {
            newTitle = UiUtils.wrapColor(newTitle, R.color.text_brown2);
            isTitleEnabled = false;
        }
        titleText.setText(UiUtils.toHtml(
                new StringBuilder(String.valueOf(UiUtils.getString(R.string.user_herotitle))).append(":").append(newTitle).toString()));

        // add items
        Map<Integer, Integer> itemNumbers = entry.getMaterials();
        // The array holds id/count pairs: the stone first, then one pair per material, giving a
        // length of (materials + 1) * 2; two materials give {stone, n, id1, c1, id2, c2}, which
        // has length 6.
        int[] items = new int[(itemNumbers.size() + 1) * 2];
        items[0] = GlobalType.stone.getId();
        items[1] = entry.getStone();
        int arrayIndex = 2;
        for (Map.Entry<Integer, Integer> itemNumber : itemNumbers.entrySet()) {
            items[arrayIndex++] = itemNumber.getKey();
            items[arrayIndex++] = itemNumber.getValue();
        }
        pricePanel.setRewards(items);

        // Affordability is only checked when the title requirement is met, so the button is
        // enabled only when both hold.
        if (isTitleEnabled)
            isTitleEnabled = pricePanel.isAffordable();

        upgradeButton.setEnabled(isTitleEnabled);
    }

    /**
     * Reads the optional callback stored under "success" and then draws the medal, so it must be
     * called before the dialog is used.
     */
    public void populate() {
        successCallback = (Runnable) HandlerActivity.takeValue("success");
        showMedal();
    }
}
