/*
 * Shows the cost and effect of raising a skill one level, and enables the confirm button only when
 * every requirement is met. onStart takes the type, level, key and success action from
 * HandlerActivity and resets canUpgrade to true. The binding helpers then fill the rows and clear
 * canUpgrade on any shortfall: a hero medal below the required rank, or too few stones or material
 * items. Before and after effect values come from the spell config at indices currentLevel - 1 and
 * currentLevel. The final canUpgrade decides whether the button gets an ItemUseClickListener.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.SpellItemConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscCost;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.configs.war.misc.ResourceCost;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;

public class SkillUpgradeDialog extends BaseDialog {
    private TextView stoneCountText;
    private TextView materialCountText;
    private TextView dataText;

    private ImageView stoneImage;
    private ImageView materialImage;
    private Button confirmButton;

    /**
     * setRankLevel and bindCostRow can only clear this flag, so onStart must reset it before they
     * run.
     */
    private boolean canUpgrade;

    /**
     * Medal requirement row, shown only for the orc_rage, sparda_heart and witch_voilence types.
     */
    private View rankRow;
    private TextView rankLevelText;

    /**
     * Fills one cost row with the item's icon and its name followed by X and the required amount.
     * The text is brown when currentAmount covers the requirement; otherwise it is dark red and
     * blocks the upgrade, for example 3 held against 5 required.
     */
    private void bindCostRow(int type, int requiredAmount, int currentAmount,
                             ImageView image, TextView text) {

        image.setImageBitmap(RewardItemLayout.getRewardBitmap(type));
        text.setText(com.brarotra.framework.ui.UiUtils.toHtml(ItemConfigs.getItemDisplayName(type)) + " X " + requiredAmount);
        if (currentAmount >= requiredAmount) {
            text.setTextColor(com.brarotra.framework.ui.UiUtils.getColor2(R.color.text_dark_brown));
        } else {
            text.setTextColor(com.brarotra.framework.ui.UiUtils.getColor2(R.color.text_dark_red));
            canUpgrade = false;
        }
    }

    /**
     * Picks one of two layouts by spell type: dataRow0 shows free HTML text in dataText, while
     * dataRow1 shows a label in item4 with before and after values in item2 and item3.
     */
    private void bindSkillUpgrade(int skillID, int currentLevel) {
        SpellItemConfig spellConfig = (SpellItemConfig) WarConfigManager.instance.getEntry(skillID);
        TextView item2 = (TextView) findViewById(R.id.item2);
        TextView item3 = (TextView) findViewById(R.id.item3);
        TextView item4 = (TextView) findViewById(R.id.item4);

        View dataRow0 = findViewById(R.id.item5);
        View dataRow1 = findViewById(R.id.item6);

        // Hidden first so a type with no medal requirement never shows a row left over from an
        // earlier skill; setRankLevel shows it again.
        rankRow.setVisibility(View.GONE);

        boolean showData = true;
        switch (spellConfig.getSpellType()) {
            case common:
                showData = false;
                item4.setText(R.string.normalskill_upgrade);
                // With currentLevel 3, the row shows the amounts at indices 2 and 3, while
                // showLevels labels them 3 and 4.
                item2.setText(String.valueOf(spellConfig.getCommonAmount(currentLevel - 1)));
                item3.setText(String.valueOf(spellConfig.getCommonAmount(currentLevel)));
                break;
            // Only a fixed description is set; this type shows no level values.
            case call: {
                dataText.setText(R.string.callskill_upgrade);
            }
            break;
            case hpForWeak: {
                int[] before = spellConfig.getRangeValues(currentLevel - 1);
                int[] after = spellConfig.getRangeValues(currentLevel);
                // Both values are wrapped in dark purple font tags with an arrow between before
                // and after, such as 40&rarr;45, and the whole string is parsed as HTML.
                String text = com.brarotra.framework.ui.UiUtils.formatResource(
                        R.string.hpforweak_upgrade,
                        UiUtils.getDarkPurpleTag() + String.valueOf(before[0]) + "&rarr;"
                                + String.valueOf(after[0]) + "</font>",
                        UiUtils.getDarkPurpleTag() + String.valueOf(before[1]) + "&rarr;"
                                + String.valueOf(after[1])) + "</font>";
                dataText.setText(com.brarotra.framework.ui.UiUtils.toHtml(text));
            }
            break;
            case banHero:
                showData = false;
                item4.setText(R.string.banskill_upgrade);
                item2.setText(String.valueOf(spellConfig.getBanDuration(currentLevel - 1)));
                item3.setText(String.valueOf(spellConfig.getBanDuration(currentLevel)));
                break;
            case orc_rage:
                setRankLevel(R.drawable.medal_orc, currentLevel);
                showData = false;
                item4.setText(R.string.orc_uniquespell_upgrade);
                item2.setText(String.valueOf(spellConfig.getSpellValue(currentLevel - 1)));
                item3.setText(String.valueOf(spellConfig.getSpellValue(currentLevel)));
                break;
            case sparda_heart: {
                setRankLevel(R.drawable.medal_human, currentLevel);
                rankRow.setVisibility(View.VISIBLE);

                // These stats are both shown as percentages; for witch_voilence, the first pair
                // value is shown raw and only the second as a percentage.
                float[] before = spellConfig.getMultiStats(currentLevel - 1);
                float[] after = spellConfig.getMultiStats(currentLevel);
                String text = com.brarotra.framework.ui.UiUtils.formatResource(
                        R.string.human_uniquespell_upgrade,
                        UiUtils.getDarkPurpleTag() + UiUtils.formatPercent(before[0]) + "&rarr;"
                                + UiUtils.formatPercent(after[0]) + "</font>",
                        UiUtils.getDarkPurpleTag() + UiUtils.formatPercent(before[1]) + "&rarr;"
                                + UiUtils.formatPercent(after[1])) + "</font>";

                dataText.setText(com.brarotra.framework.ui.UiUtils.toHtml(text));
            }
            break;
            case witch_voilence: {
                setRankLevel(R.drawable.medal_witch, currentLevel);
                rankRow.setVisibility(View.VISIBLE);
                float[] before = spellConfig.getPairStats(currentLevel - 1);
                float[] after = spellConfig.getPairStats(currentLevel);
                String text = com.brarotra.framework.ui.UiUtils.formatResource(
                        R.string.witch_uniquespell_upgrade,
                        UiUtils.getDarkPurpleTag() + String.valueOf(before[0]) + "&rarr;"
                                + String.valueOf(after[0]) + "</font>",
                        UiUtils.getDarkPurpleTag() + UiUtils.formatPercent(before[1]) + "&rarr;"
                                + UiUtils.formatPercent(after[1])) + "</font>";

                dataText.setText(com.brarotra.framework.ui.UiUtils.toHtml(text));
            }
            break;
            // Other types show the item row but set none of its texts.
            default:
                showData = false;
                break;
        }

        // showData stays true only for call, hpForWeak, sparda_heart and witch_voilence, the types
        // that write to dataText.
        if (showData) {
            dataRow0.setVisibility(View.VISIBLE);
            dataRow1.setVisibility(View.GONE);
        } else {
            dataRow0.setVisibility(View.GONE);
            dataRow1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a medal of at least GameConfig.heroUnspellLevel + currentLevel but prints one more
     * than that. With heroUnspellLevel 2 and currentLevel 3, the text reads :6, and a medal below
     * 5 turns it red and blocks the upgrade.
     */
    private void setRankLevel(int resID, int currentLevel) {
        rankRow.setVisibility(View.VISIBLE);
        int required = GameConfig.heroUnspellLevel + currentLevel;
        int actual = HeroItemHelper.instance.getArmy().getMedal();
        if (actual < required) {
            rankLevelText.setText(com.brarotra.framework.ui.UiUtils.toHtml(UiUtils.wrapDarkRed("&nbsp;:" + (required + 1))));
            canUpgrade = false;
        } else {
            rankLevelText.setText(com.brarotra.framework.ui.UiUtils.toHtml(UiUtils.wrapGreen("&nbsp;:" + (required + 1))));
        }
    }

    /**
     * Labels the current level and the next one, for example 3 and 4.
     */
    private void showLevels(int currentLevel) {
        ((TextView) findViewById(R.id.item0)).setText(Integer.toString(currentLevel));
        ((TextView) findViewById(R.id.item1)).setText(Integer.toString(currentLevel + 1));
    }

    public SkillUpgradeDialog(HandlerActivity activity) {
        super(activity, R.layout.dialog_skillupgrade);
        setWidthRatioFixedHeight(0.5f);

        stoneCountText = (TextView) findViewById(R.id.stone_count);
        materialCountText = (TextView) findViewById(R.id.material_count);
        dataText = (TextView) findViewById(R.id.data_text);

        stoneImage = (ImageView) findViewById(R.id.stone_image);
        materialImage = (ImageView) findViewById(R.id.material_image);

        confirmButton = (Button) findViewById(R.id.confirm_button);

        rankRow = findViewById(R.id.herorank_row);
        rankLevelText = (TextView) findViewById(R.id.rank_level);
    }

    @Override
    public void onStart() {
        super.onStart();

        UiUtils.cancelSharedToast();
        int type = HandlerActivity.takeInt("type", 0);
        // Level defaults to 1, so the effect lookups read indices 0 and 1 when no level was
        // passed.
        int currentLevel = HandlerActivity.takeInt("level", 1);
        long tag = HandlerActivity.takeLong("key", 0);
        Runnable successAction = (Runnable) HandlerActivity.takeValue("success");
        // Types outside the skill id range close the dialog before any cost lookup.
        if (!GlobalType.isSkillIdRange(type)) {
            cancel();
            return;
        }

        canUpgrade = true;
        ItemMiscCost costItem = (ItemMiscCost) ItemMiscManager.instance.getItem(type);
        ResourceCost cost = costItem.getCost(currentLevel);
        setTitleText(ItemConfigs.INSTANCE.getDisplayName(type));
        showLevels(currentLevel);
        bindSkillUpgrade(type, currentLevel);
        // Stone cost is checked against the stone count and material cost against held
        // PropHeroItem5 items; either shortfall disables the button.
        bindCostRow(GlobalType.stone.getId(), cost.stone, DataManager.instance.getStoneCount(), stoneImage, stoneCountText);

        int materialID = GlobalType.PropHeroItem5.getId();
        bindCostRow(materialID, cost.material, DataManager.instance.getProps().countByType(materialID), materialImage, materialCountText);

        // Removing the listener as well as disabling the button means a blocked upgrade cannot
        // send a request.
        if (!canUpgrade) {
            confirmButton.setEnabled(false);
            confirmButton.setOnClickListener(null);
        } else {
            confirmButton.setEnabled(true);
            // A new listener is built on each start, so it carries this showing's key, type and
            // success action.
            confirmButton.setOnClickListener(new ItemUseClickListener(this, tag, type, successAction));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, including after the cancel for an out-of-range type.
        DialogFlags.busy = false;
    }

}
