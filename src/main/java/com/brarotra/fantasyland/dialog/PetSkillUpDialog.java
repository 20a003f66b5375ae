/*
 * Shows the cost and effect of raising one pet skill. onStart reads type, level and a success
 * callback through HandlerActivity, then fills the icon, title and stat lines. It then picks one
 * of three states: no further level, pet level too low, or an upgrade with a price panel and
 * confirm button. A negative level takes the enable path: the title uses pet_enable_skill, and
 * stats, required level and cost are read for index 0. onStop clears DialogFlags.busy.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.LevelTableConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.SpellItemConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscCost;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.configs.war.misc.ResourceCost;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.war.WarPetManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class PetSkillUpDialog extends BaseDialog
{
    private ImageView icon;
    
    private TextView firstItemText;
    private TextView secondItemText;
    
    PriceLayout pricePanel;
    private TextView infoText;
   
    public PetSkillUpDialog(HandlerActivity activity)
    {
        super(activity, R.layout.dialog_pet_skill_up);
        this.setWidthRatioFixedHeight(0.65f);
        
        icon = (ImageView)findViewById(R.id.icon);
        
        firstItemText = (TextView)findViewById(R.id.item0);
        secondItemText = (TextView)findViewById(R.id.item1);
        
        pricePanel = (PriceLayout)findViewById(R.id.price_panel);
        infoText = (TextView)findViewById(R.id.info);
    }
    
    private void fillSkillStats()
    {
        // The spell config is looked up by the type read in onStart, so this method must run after
        // type and level are assigned.
        SpellItemConfig spellConfig = (SpellItemConfig)WarConfigManager.instance.getEntry(type);
        // When the type has no spell config, both text views are left untouched.
        if (spellConfig != null)
        {
            secondItemText.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // Type 430 shows one hp_harm line going from the current amount to the next. A
            // negative level shows 0 and then the amount for index 0. At or past getSpellCount,
            // the next value is -1, which appendStat omits. For example, level 2 shows
            // amount(2)→amount(3).
            if (type == 430)
            {
                if(level < 0)
                {
                    appendStat(builder, R.string.hp_harm, 0, spellConfig.getCommonAmount(0));
                }
                else if(level >= spellConfig.getSpellCount())
                {
                    appendStat(builder, R.string.hp_harm, spellConfig.getCommonAmount(level), -1);
                }
                else
                {
                    appendStat(builder, R.string.hp_harm, spellConfig.getCommonAmount(level), spellConfig.getCommonAmount(level + 1));
                }
                secondItemText.setText(UiUtils.toHtml(builder.toString()));
                
                firstItemText.setText(ItemConfigs.INSTANCE.getDescription(type));
            }
            else if (type == 433)
            {
                int hp = 0;
                int nextHp = 0;
                int time = 0;
                int nextTime = 0;
                
                if(level < 0)
                {
                    int[] values = spellConfig.getRangeValues(0);
                    hp = 0;
                    nextHp = values[0];
                    appendStat(builder, R.string.hp_recovery, hp, nextHp);
                    
                    time = 0;
                    nextTime = values[1];                                        
                    builder.append("<br/>");
                    appendStat(builder, R.string.hp_recovery_ps, time, nextTime);
                }
                else if(level >= spellConfig.getSpellCount())
                {
                    int[] values = spellConfig.getRangeValues(level);
                    hp = values[0];
                    nextHp = -1;
                    appendStat(builder, R.string.hp_recovery, hp, nextHp);
                    
                    time = values[1];
                    nextTime = -1;                                        
                    builder.append("<br/>");
                    appendStat(builder, R.string.hp_recovery_ps, time, nextTime);
                }
                else
                {
                    int[] values = spellConfig.getRangeValues(level);
                    hp = values[0];
                    time = values[1];
                    
                    values = spellConfig.getRangeValues(level + 1);
                    nextHp = values[0];
                    nextTime = values[1];
                
                    appendStat(builder, R.string.hp_recovery, hp, nextHp);
                    builder.append("<br/>");
                    appendStat(builder, R.string.hp_recovery_ps, time, nextTime);
                }
                
                secondItemText.setText(UiUtils.toHtml(builder.toString()));
                
                // The description template is filled with the current hp and time, so a negative
                // level inserts "0" for both.
                if (level < 0)
                {
                    firstItemText.setText(UiUtils.fillArg1(ItemConfigs.INSTANCE.getDescription(type), "0", "0"));
                }
                else
                {
                    firstItemText.setText(UiUtils.fillArg1(ItemConfigs.INSTANCE.getDescription(type), Integer.toString(hp), Integer.toString(time)));
                }
            }
            else
            {
                // Other skill types hide the stats line, and firstItemText keeps whatever text it
                // already had.
                secondItemText.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    /**
     * Writes "label:value", adding an arrow to nextValue only when nextValue is positive, so -1 or 0
     * means no next value.
     */
    private void appendStat(StringBuilder builder, int stringId, int value, int nextValue)
    {
        builder.append(UiUtils.getString2(stringId));
        builder.append(":");
        builder.append(Integer.toString(value));        
        
        if(nextValue > 0)
        {
            builder.append("&rarr;");
            builder.append(Integer.toString(nextValue));
        }
    }
    
    
    /**
     * Flattens a ResourceCost into id and amount pairs. For example, 100 gold and 5 stone give
     * [goldId, 100, stoneId, 5]. Only positive amounts are added, always in the order gold,
     * crystal, stone, material, rune. A null cost returns null, and a cost with nothing positive
     * returns an empty array.
     */
    private int[] buildCostIds(ResourceCost cost)
    {
        if (cost != null)
        {
            LinkedList<Integer> idList = new LinkedList<>();
            if(cost.gold > 0)
            {
                idList.add(GlobalType.gold.getId());
                idList.add(cost.gold);
            }
            if(cost.crystal > 0)
            {
                idList.add(GlobalType.crystal.getId());
                idList.add(cost.crystal);
            }
            if(cost.stone > 0)
            {
                idList.add(GlobalType.stone.getId());
                idList.add(cost.stone);
            }
            if(cost.material > 0)
            {
                idList.add(GlobalType.PropHeroItem5.getId());
                idList.add(cost.material);
            }
            if(cost.rune > 0)
            {
                idList.add(GlobalType.PropRunePatch.getId());
                idList.add(cost.rune);
            }

            int[] result = new int[idList.size()];
            int i = 0;
            for (Integer value : idList)
            {
                result[i++] = value;
            }
            return result;
        }

        return null;
    }
    
    /**
     * Assigned on each onStart. level may be negative, which selects the enable path throughout
     * the dialog.
     */
    int type;
    int level;
    Runnable onSuccess;
    
    @Override
    protected void onStart()
    {
        super.onStart();
        
        // The price panel, info text and confirm button start hidden. Only the matching branch
        // below shows them again.
        pricePanel.setVisibility(View.GONE);
        infoText.setVisibility(View.GONE);
        setRightButtonVisibleFlag(false);
        
        // type and level default to 0 when no value is supplied.
        type = HandlerActivity.takeInt("type", 0);
        level = HandlerActivity.takeInt("level", 0);
        onSuccess = (Runnable)HandlerActivity.takeValue("success");
        
        icon.setImageBitmap(RewardItemLayout.getRewardBitmap(type));
        
        StringBuilder nameText = new StringBuilder();
        String name = ItemConfigs.INSTANCE.getDisplayName(type);
        int nextLevel;
        // nextLevel is the pet level required for the next skill level, and -1 marks that no
        // further level exists. For example, level 3 asks for entry 4 and the title shows level 4,
        // with →5 appended when entry 4 is not -1.
        if (level < 0)
        {
            nextLevel = LevelTableConfig.instance.getLevel(type, 0);
            nameText.append(UiUtils.formatResource(R.string.pet_enable_skill, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(name)));
        }
        else
        {
            nextLevel = LevelTableConfig.instance.getLevel(type, level + 1);
            nameText.append(name);
            nameText.append("&nbsp;");
            nameText.append(UiUtils.formatResource(R.string.level_short, Integer.toString(level + 1)));
            if (nextLevel != -1)
            {
                nameText.append("&rarr;");
                nameText.append(UiUtils.formatResource(R.string.level_short, Integer.toString(level + 2)));
            }
        }
        fillSkillStats();
        setTitleText(UiUtils.toHtml(nameText.toString()));

        // The three outcomes exclude each other. No next level shows upgrade_max. A pet below the
        // required level shows that level with the pet's name. Otherwise the cost and confirm
        // button appear.
        int petLevel = DataManager.instance.getPlayer().getPetPrimaryLevel();
        if (nextLevel == -1)
        {
            infoText.setText(R.string.upgrade_max);
            infoText.setVisibility(View.VISIBLE);
        } 
        else if (petLevel < nextLevel)
        {
            int petType = DataManager.instance.getPlayer().getPetId();
            infoText.setText(UiUtils.formatResource(R.string.pet_lv_required, WarPetManager.getPetName(petType), Integer.toString(nextLevel)));
            infoText.setVisibility(View.VISIBLE);
        } 
        else
        {
            // 升级所需资源
            ItemMiscCost cost = (ItemMiscCost)ItemMiscManager.instance.getItem(type);
            // The cost index is 0 for a negative level and level + 1 otherwise, which matches the
            // index used for the LevelTableConfig lookup above.
            ResourceCost resources = cost.getCost(level < 0 ? 0 : (level + 1));
            pricePanel.setRewards(buildCostIds(resources));
            pricePanel.setVisibility(View.VISIBLE);
            
            // The confirm listener is attached only in this branch, so the right button stays
            // hidden whenever the upgrade is blocked.
            setRightButton(R.drawable.button_confirm, new PetSkillUpConfirmClickListener(this));
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Clears the shared busy flag when the dialog stops, whichever outcome was shown.
        DialogFlags.busy = false;
    }
}
