/*
 * Shows the champion event's entry screen during the Init state: rule text, a reward table by win
 * tier, and a submit or modify button. init inflates the layout, wires the buttons and calls
 * updateInfo. updateInfo reads ChampionConfig, builds an HTML text and adds one TableRow per
 * reward tier through addRewardRow. openChampion is a static entry point that checks eligibility
 * and, when every check passes, switches to the layout preparation scene, which returns to
 * ChampionActivity.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.configs.ChampionConfig.State;
import com.brarotra.fantasyland.configs.ChampionStatus;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;

public class ChampionView extends LinearLayout
{
    /**
     * Reward icon width and height in pixels, converted once per view from 24 by UiUtils.toPixels.
     */
    private final int iconSize = UiUtils.toPixels(24.0f);

    private Button sendButton;
    private TextView infoText;
    private TableLayout listTable;

    public ChampionView(Context context)
    {
        super(context);
        init(context);
    }

    public ChampionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * The gate checks run in order, and each failure shows a toast and returns. Cross-server
     * events are rejected when rankLimit exceeds maxValue; local events are rejected when the user
     * level is below the joker level. The required level is shown plus one, so a joker level of 19
     * displays as 20.
     */
    public static void openChampion()
    {
        ChampionStatus settings = ChampionConfig.instance.getSettings();

        if (settings.crossServer)
        {
            if (settings.rankLimit > settings.maxValue)
            {
                String text = UiUtils.formatResource(R.string.cross_srv_disable, Integer.toString(settings.maxValue));
                com.brarotra.fantasyland.ui.UiUtils.showTextToast(text, true);
                return;
            }
        }
        else
        {
            if (DataManager.instance.getUserLevel() < ChampionConfig.instance.getJokerLevel())
            {
                String text = UiUtils.formatResource(R.string.champion_low_level, Integer.toString(ChampionConfig.instance.getJokerLevel() + 1));
                com.brarotra.fantasyland.ui.UiUtils.showTextToast(text, true);
                return;
            }
        }

        // The second player's data is checked only when the first exists and has no special equip.
        // A null first entry skips both checks and leaves the flag false.
        boolean allianceEquipDisable = false;
        PlayerData2 playerData = DataManager.instance.getPlayerData(0);
        if (playerData != null)
        {
            allianceEquipDisable = playerData.getResources().hasSpecialEquip();
            if (!allianceEquipDisable)
            {
                playerData = DataManager.instance.getPlayerData(1);
                if (playerData != null)
                    allianceEquipDisable = playerData.getResources().hasSpecialEquip();
            }
        }

        if (allianceEquipDisable)
            com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.error_alli_equip_disable), true);
        else
        {
            // On success the scene change is queued with ChampionActivity as the class to return
            // to, and the current sub-activity is finished.
            PrepareLayoutData data = new PrepareLayoutData(PrepareLayoutData$LayoutType.ChampionLayout);
            EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(data, ChampionActivity.class, null)));
            com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
        }
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.champion_view, this);

        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        listTable = (TableLayout)findViewById(R.id.list);
        infoText = (TextView)findViewById(R.id.info_text);

        findViewById(R.id.heroinfo_button).setOnClickListener(new ChampionRewardsViewClickListener(this));
        sendButton = (Button) findViewById(R.id.send_button);
        sendButton.setOnClickListener(new ChampionViewCloseClickListener(this));
        updateInfo();
    }

    /**
     * Appends one row: the title cell, then an icon cell and a count cell for each pair in
     * rewards. rewards must have even length, because each step reads i and i + 1; for example,
     * {5, 100, 7, 2} yields two icon-and-count pairs. A null array fails at rewards.length.
     */
    private void addRewardRow(String text, int[] rewards)
    {
        Context context = getContext();

        TableRow row = new TableRow(context);
        TableLayout.LayoutParams lp = new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // These margins are raw pixel values, unlike iconSize, which is converted.
        lp.setMargins(0, 2, 0, 2);
        row.setLayoutParams(lp);
        row.setBackgroundResource(R.drawable.trans_black);

        // Row title
        TextView indexView = new TextView(context);
        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        lp1.leftMargin = 10;
        lp1.rightMargin = 30;
        indexView.setText(text);
        indexView.setTextAppearance(context, R.style.TextWhite);
        row.addView(indexView, lp1);

        // rewards holds pairs of reward id and count
        for (int i = 0; i < rewards.length; i += 2)
        {
            int rewardId = rewards[i];
            int rewardCount = rewards[i + 1];

            ImageView iconView = new ImageView(context);
            lp1 = new TableRow.LayoutParams(iconSize, iconSize);
            iconView.setImageBitmap(RewardItemLayout.getRewardBitmap(rewardId));
            iconView.setAdjustViewBounds(true);
            row.addView(iconView, lp1);

            TextView text2View = new TextView(context);
            lp1 = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            lp1.rightMargin = 10;
            text2View.setText(Integer.toString(rewardCount));
            text2View.setTextAppearance(context, R.style.TextWhite);
            row.addView(text2View, lp1);
        }

        listTable.addView(row);
    }

    /**
     * Does nothing unless settings exist and the state is Init, so a ChampionView built in any
     * other state keeps its inflated text and buttons.
     */
    private void updateInfo()
    {
        ChampionStatus settings = ChampionConfig.instance.getSettings();
        if (settings == null || settings.getState() != State.Init)
            return;

        StringBuilder sb = new StringBuilder();

        // The string array must hold at least three entries. The first two get the event and join
        // time left filled in. The third is either replaced by the cross-server rule with maxValue
        // or filled with the joker level plus one.
        String[] list = UiUtils.getStringArray(R.array.champion_content_init);
        if (list != null)
        {
            list[0] = UiUtils.fillArg0(list[0], com.brarotra.fantasyland.ui.UiUtils.wrapLightYellow(com.brarotra.fantasyland.ui.UiUtils.formatDateTime(settings.getTimeLeft())));
            list[1] = UiUtils.fillArg0(list[1], com.brarotra.fantasyland.ui.UiUtils.wrapLightYellow(com.brarotra.fantasyland.ui.UiUtils.formatDateTime(settings.getJoinTimeLeft())));
            if (settings.crossServer)
                list[2] = UiUtils.formatResource(R.string.champion_cos_rule3, com.brarotra.fantasyland.ui.UiUtils.wrapLightYellow(Integer.toString(settings.maxValue)));
            else
                list[2] = UiUtils.fillArg0(list[2], com.brarotra.fantasyland.ui.UiUtils.wrapLightYellow(Integer.toString(ChampionConfig.instance.getJokerLevel() + 1)));
        }

        if (list != null)
        {
            for (String line : list)
            {
                sb.append(line);
                sb.append("<br/>");
            }
        }

        SparseArray<int[]> rewardsById = ChampionConfig.instance.getRewardsById();
        if (rewardsById != null && rewardsById.size() > 0)
        {
            // Removing all rows first keeps repeated calls from stacking the tiers twice.
            listTable.removeAllViews();

            sb.append(UiUtils.getString2(R.string.self_rewards));
            for (int i = 0; i < rewardsById.size(); ++i)
            {
                // rewards are keyed by powers of two: 1, 2, 4, 8, ...
                int index = 1;
                // Tier i reads key 1 << i and is titled by getWinTitle(index - 1). For example, i
                // = 0 reads key 1 with title win1, and i = 3 reads key 8 with title win8. The keys
                // must therefore be exactly these consecutive powers of two, one per entry. A
                // seventh tier (key 64, wins 63) would get a null title.
                index = (index << i);
                String title = UiUtils.formatResource(R.string.champion_reward, ChampionActivity.getWinTitle(index - 1));
                addRewardRow(title, rewardsById.get(index));
            }
        }


        infoText.setText(UiUtils.toHtml(sb.toString()));

        // Joined players see the info marker; their button reads modify when hasLayerFlag is set
        // and is hidden otherwise. Players who have not joined get a submit button only with
        // hasLayerFlag; without it, the button keeps its inflated visibility.
        if (settings.isJoined())
        {
            findViewById(R.id.info).setVisibility(View.VISIBLE);
            if (settings.hasLayerFlag())
            {
                sendButton.setText(R.string.champion_modify);
                sendButton.setVisibility(View.VISIBLE);
            }
            else
                sendButton.setVisibility(View.GONE);
        }
        else
        {
            if (settings.hasLayerFlag())
            {
                sendButton.setText(R.string.champion_submit);
                sendButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
