/*
 * Builds a vertical panel that shows the player's alliance coin, gold and crystal amounts as three
 * buttons, with an HTML info text taken from the alliance configuration below them. Each button
 * carries its resource's global id as its view tag, and all three share one
 * ResourceButtonListener, so the listener can tell them apart by tag. Construction fills every
 * view once, and refreshResources reads the three amounts from DataManager again whenever it is
 * called later.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.configs.SrRecord;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class AllianceResourceControl extends LinearLayout{
    /**
     * One listener instance serves all three buttons; both constructors create it before
     * initViews, because initViews attaches it to the buttons.
     */
    private OnClickListener clickListener;

    public AllianceResourceControl(Context context)
    {
        super(context);
        clickListener = new ResourceButtonListener(this);
        initViews();
    }
    
    public AllianceResourceControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        clickListener = new ResourceButtonListener(this);
        initViews();
    }
    
    private void initViews()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alliance_resource_control, this);
        // The control fills its parent in both directions and stacks the inflated children
        // vertically.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        View allicoinButton = findViewById(R.id.allicoin_button);
        // The tag is the only thing that tells the shared listener which resource was tapped.
        allicoinButton.setTag(GlobalType.PropAlliCoin.getId());
        allicoinButton.setOnClickListener(clickListener);
        ImageView allicoinIcon = (ImageView) findViewById(R.id.allicoin);
        allicoinIcon.setImageBitmap(RewardItemLayout.getRewardBitmap(GlobalType.PropAlliCoin.getId()));
        View goldButton = findViewById(R.id.gold_button);
        goldButton.setTag(GlobalType.gold.getId());
        goldButton.setOnClickListener(clickListener);
        View crystalButton = findViewById(R.id.crystal_button);
        crystalButton.setTag(GlobalType.crystal.getId());
        crystalButton.setOnClickListener(clickListener);
        
        TextView info = (TextView) findViewById(R.id.info);
        StringBuilder text = new StringBuilder();
        // Each stage rule becomes one line of the score-rule message, built from the rule's endId,
        // the display name of item startId and the rule's value; lines are joined with <br/>
        // because the whole text is rendered as HTML.
        LinkedList<SrRecord> stageRules = AllianceConfig.INSTANCE.getStageRules();
        // With no stage rules configured, the text holds only the contribution-limit line.
        if (stageRules != null)
        {
            for (SrRecord rule : stageRules)
            {
                text.append(UiUtils.formatResource(R.string.alliance_score_rule_msg,
                        rule.endId + ItemConfigs.getItemDisplayName(rule.startId),
                        Integer.toString(rule.value)));
                text.append("<br/>");
            }
        }
        // The gold and coin caps are wrapped in green colour markup, which takes effect only
        // because the text goes through toHtml below.
        text.append(UiUtils.formatResource(R.string.alli_contri_limit,
                com.brarotra.fantasyland.ui.UiUtils.wrapColor(Integer.toString(AllianceConfig.INSTANCE.getMaxGold()), R.color.text_green),
                com.brarotra.fantasyland.ui.UiUtils.wrapColor(Integer.toString(AllianceConfig.INSTANCE.getMaxCoin()), R.color.text_green)));
        info.setText(UiUtils.toHtml(text.toString()));
        
        // Filling the amount labels here means the panel never shows empty values right after
        // inflation.
        refreshResources();
    }

    private void setTextById(int id, String text)
    {
        TextView textView = (TextView) findViewById(id);
        textView.setText(text);
    }
    
    /**
     * Package-visible so other classes in this package can refresh the panel; item names are read
     * again along with the amounts.
     */
    final void refreshResources()
    {
        int gold = DataManager.instance.getGold();
        int crystal = DataManager.instance.getCrystal();
        int allicoin = DataManager.instance.getAlliCoin();
        setTextById(R.id.allicoin_name, ItemConfigs.getItemDisplayName(GlobalType.PropAlliCoin.getId()));
        setTextById(R.id.allicoin_value, Integer.toString(allicoin));
        setTextById(R.id.gold_name, ItemConfigs.getItemDisplayName(GlobalType.gold.getId()));
        setTextById(R.id.gold_value, Integer.toString(gold));
        setTextById(R.id.crystal_name, ItemConfigs.getItemDisplayName(GlobalType.crystal.getId()));
        setTextById(R.id.crystal_value, Integer.toString(crystal));
    }
}
