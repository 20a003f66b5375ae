/*
 * Shows the two finalists side by side, each with name, level, alliance, icon, support count and
 * up to two heroes. init binds the views and click listeners, then loads each side's
 * PlayerBattleData from ChampionConfig.getOperation and draws it with updateSide. Each draft field
 * has to be assigned before updateSide runs for that side, because updateSide reads it.
 * supportDraft sends a championPlayB request for a draft key, handled by
 * ChampionTopReplayResponseHandler.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.controls.ImageTextButton;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.operation.PlayerBattleData;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;

public class ChampionFinalView extends FrameLayout
{
    private ImageTextButton leftSupportButton;
    private ImageTextButton rightSupportButton;
    private ImageView leftSupportIcon;
    private ImageView rightSupportIcon;

    /**
     * Left and right finalist data. Either may be null, in which case updateSide leaves that half
     * as the layout inflated it.
     */
    PlayerBattleData leftDraft;
    PlayerBattleData rightDraft;

    /**
     * Hero slots: hero0 and hero1 hold the left finalist's first two warriors, and hero2 and hero3
     * hold the right finalist's.
     */
    private HeroBasicControl leftHero0;
    private HeroBasicControl leftHero1;
    private HeroBasicControl rightHero0;
    private HeroBasicControl rightHero1;

    public ChampionFinalView(Context context)
    {
        super(context);
        init(context);
    }

    public ChampionFinalView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.champion_final_view, this);

        leftSupportIcon = (ImageView) findViewById(R.id.item0);
        rightSupportIcon = (ImageView) findViewById(R.id.item5);
        leftSupportButton = (ImageTextButton) findViewById(R.id.item3);
        rightSupportButton = (ImageTextButton) findViewById(R.id.item6);

        leftHero0 = (HeroBasicControl) findViewById(R.id.hero0);
        leftHero1 = (HeroBasicControl) findViewById(R.id.hero1);
        rightHero0 = (HeroBasicControl) findViewById(R.id.hero2);
        rightHero1 = (HeroBasicControl) findViewById(R.id.hero3);

        leftSupportIcon.setOnClickListener(new ChampionFinalPlayClickListener(this));
        rightSupportIcon.setOnClickListener(new ChampionFinalRewardClickListener(this));
        findViewById(R.id.leftButton).setOnClickListener(new ChampionFinalFirstReplayClickListener(this));
        findViewById(R.id.rightButton).setOnClickListener(new ChampionFinalSecondReplayClickListener(this));
        leftSupportButton.setOnClickListener(new ChampionFinalFirstVoteClickListener(this));
        rightSupportButton.setOnClickListener(new ChampionFinalSecondVoteClickListener(this));

        // true selects the left finalist and false the right, matching updateSide's isLeft flag.
        leftDraft = ChampionConfig.instance.getOperation(true);
        updateSide(true);
        rightDraft = ChampionConfig.instance.getOperation(false);
        updateSide(false);
    }

    /**
     * key names the draft being acted on; the request's response goes to a
     * ChampionTopReplayResponseHandler that receives this view.
     */
    void supportDraft(String key)
    {
        ServerRequest.championPlayB(key, new ChampionTopReplayResponseHandler(this)).start();
    }

    /**
     * Fills one half from its draft. Both halves run the same steps with their own views; apart
     * from that, the only difference is the flag passed to createWarriorBitmap, which is true on
     * the left and false on the right.
     */
    void updateSide(boolean isLeft)
    {
        // A non-null title from ChampionConfig freezes voting: the support button is made
        // unclickable, and the side whose draft key equals the title gets the support2 icon
        // instead of support.
        String champion = ChampionConfig.instance.getTitle();
        String myKey = DataManager.instance.getUserKey();

        if (isLeft)
        {
            if (leftDraft != null)
            {
                TextView nameView = (TextView) findViewById(R.id.name1_view);
                DraftInfo draftInfo = leftDraft.draftInfo;
                nameView.setText(draftInfo.getDisplayName());
                String key = draftInfo.key;
                leftSupportButton.setIconResId(R.drawable.support);
                leftSupportButton.setText(Integer.toString(leftDraft.count));
                if (champion != null)
                {
                    leftSupportButton.setClickable(false);
                    if (champion.equals(key))
                        leftSupportButton.setIconResId(R.drawable.support2);
                }

                // The extra icon and its p1 marker are shown only on the player's own side and
                // only when hasLayerFlag is set; otherwise their visibility stays as inflated.
                if (key.equals(myKey) && ChampionConfig.instance.getSettings().hasLayerFlag())
                {
                    leftSupportIcon.setVisibility(View.VISIBLE);
                    findViewById(R.id.p1).setVisibility(View.VISIBLE);
                }

                TextView levelView = (TextView)findViewById(R.id.llv);
                // Level is stored from zero and shown from one, so a stored 9 displays as 10.
                levelView.setText(Integer.toString(draftInfo.level + 1));

                TextView allianceView = (TextView)findViewById(R.id.lalli);
                allianceView.setText(draftInfo.allianceName);

                ImageView icon = (ImageView) findViewById(R.id.icon_from);
                UserIconHelper.setUserIcon(icon, draftInfo.iconIndex, false, draftInfo.isVip());

                // Warrior 1 is tried only when warrior 0 exists. If warrior 0 is null, only hero0
                // is hidden and hero1 keeps its inflated visibility. The stats are cast from their
                // getter values to int for display.
                AbilityWarrior warrior0 = leftDraft.createWarrior(0);
                if (warrior0 != null)
                {
                    // getMedalValue is given each warrior's isPlayerSide result, so the medal
                    // shown depends on which side the warrior was created for.
                    leftHero0.setData(warrior0.getProfile().getId(), UiUtils.createWarriorBitmap(warrior0, true), leftDraft.getMedalValue(warrior0.isPlayerSide()), (int)warrior0.getMaxHp(), (int)warrior0.getMaxHit(), (int)warrior0.getArmor());
                    AbilityWarrior warrior1 = leftDraft.createWarrior(1);
                    if (warrior1 != null)
                    {
                        leftHero1.setData(warrior1.getProfile().getId(), UiUtils.createWarriorBitmap(warrior1, true), leftDraft.getMedalValue(warrior1.isPlayerSide()), (int)warrior1.getMaxHp(), (int)warrior1.getMaxHit(), (int)warrior1.getArmor());
                    }
                    else
                        leftHero1.setVisibility(View.INVISIBLE);
                }
                else
                    leftHero0.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            if (rightDraft != null)
            {
                DraftInfo draftInfo = rightDraft.draftInfo;

                TextView nameView = (TextView) findViewById(R.id.name2_view);
                nameView.setText(draftInfo.getDisplayName());
                String key = draftInfo.key;
                rightSupportButton.setIconResId(R.drawable.support);
                rightSupportButton.setText(Integer.toString(rightDraft.count));
                if (champion != null)
                {
                    rightSupportButton.setClickable(false);
                    if (champion.equals(key))
                        rightSupportButton.setIconResId(R.drawable.support2);
                }

                // Same own-side check as the left half, this time revealing the right icon and the
                // p2 marker.
                if (key.equals(myKey) && ChampionConfig.instance.getSettings().hasLayerFlag())
                {
                    rightSupportIcon.setVisibility(View.VISIBLE);
                    findViewById(R.id.p2).setVisibility(View.VISIBLE);
                }

                TextView levelView = (TextView)findViewById(R.id.rlv);
                levelView.setText(Integer.toString(draftInfo.level + 1));

                TextView allianceView = (TextView)findViewById(R.id.ralli);
                allianceView.setText(draftInfo.allianceName);

                ImageView icon = (ImageView) findViewById(R.id.icon_to);
                UserIconHelper.setUserIcon(icon, draftInfo.iconIndex, false, draftInfo.isVip());

                AbilityWarrior warrior0 = rightDraft.createWarrior(0);
                if (warrior0 != null)
                {
                    rightHero0.setData(warrior0.getProfile().getId(), UiUtils.createWarriorBitmap(warrior0, false), rightDraft.getMedalValue(warrior0.isPlayerSide()), (int)warrior0.getMaxHp(), (int)warrior0.getMaxHit(), (int)warrior0.getArmor());
                    AbilityWarrior warrior1 = rightDraft.createWarrior(1);
                    if (warrior1 != null)
                    {
                        rightHero1.setData(warrior1.getProfile().getId(), UiUtils.createWarriorBitmap(warrior1, false), rightDraft.getMedalValue(warrior1.isPlayerSide()), (int)warrior1.getMaxHp(), (int)warrior1.getMaxHit(), (int)warrior1.getArmor());
                    }
                    else
                        rightHero1.setVisibility(View.INVISIBLE);
                }
                else
                    rightHero0.setVisibility(View.INVISIBLE);
            }
        }
    }
}
