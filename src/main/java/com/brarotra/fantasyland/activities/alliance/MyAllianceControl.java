/*
 * Panel for the player's own alliance that shows its level, score, member count, an editable
 * signature and a table of members. setData stores the AllianceInfo and renders it at once through
 * refreshInfo, or, when its member list is not loaded, starts a server request with an
 * AllianceMembersCallback bound to this control. Clicks go to listener objects that receive this
 * control, which is why allianceInfo, signatureInput and signatureEditButton are package-visible.
 * Only leaders and vice leaders can edit the signature, and the upgrade button appears only for
 * managers with alliance rank 2 while a further population level is configured.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.configs.ItemLevel;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.alliance.AllianceMemberType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class MyAllianceControl extends LinearLayout {
    AllianceInfo allianceInfo;
    EditText signatureInput;
    ImageButton signatureEditButton;
    private HeaderTableView memberTable;
    private TextView levelText;
    private TextView memberCountText;
    private TextView scoreText;
    private ImageButton upgradeButton;
    private ImageButton infoButton;
    /**
     * One watcher instance is kept so refreshInfo can detach it before loading text and attach it
     * again, and stored text is not taken as a user edit.
     */
    private TextWatcher signatureWatcher = new SignatureTextWatcher(this);

    /**
     * Leaders and vice leaders get a chairman or vice-chairman icon sized by UiUtils.toPixels(16)
     * added as an HTML image tag; any other member type gets the plain name.
     */
    private CharSequence memberDisplayName(UserAccount.DraftInfo member) {
        AllianceMemberType type = member.getAllianceMemberType();
        if (type == AllianceMemberType.Leader)
            return UiUtils
                    .toHtml(member.name
                            + com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(R.drawable.chairman, UiUtils.toPixels(16.0F)));
        else if (type == AllianceMemberType.ViceLeader)
            return UiUtils
                    .toHtml(member.name
                            + com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(R.drawable.vice_chairman, UiUtils.toPixels(16.0F)));
        else
            return member.name;
    }

    public MyAllianceControl(Context context) {
        super(context);
        initViews();
    }

    public MyAllianceControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alliance_my, this);

        setOrientation(LinearLayout.VERTICAL);
        levelText = (TextView) findViewById(R.id.item1);
        memberCountText = (TextView) findViewById(R.id.item3);
        signatureInput = (EditText) findViewById(R.id.item5);
        scoreText = (TextView) findViewById(R.id.item6);

        memberTable = (HeaderTableView) findViewById(R.id.list);

        // The six header cells set the column order that showMembers follows: name, level, fights,
        // kills, contribution, weekly contribution.
        ButtonItem[] titles = {new ButtonItem(R.style.TextGrayX, R.string.player),
                new ButtonItem(R.style.TextGrayX, R.string.level),
                new ButtonItem(R.style.TextGrayX, R.string.alli_fight_count),
                new ButtonItem(R.style.TextGrayX, R.string.alli_kill_count),
                new ButtonItem(R.style.TextGrayX, R.string.contribution),
                new ButtonItem(R.style.TextGrayX, R.string.alli_weekly_contri)};
        memberTable.setHeaderData(titles);

        findViewById(R.id.info_text).setOnClickListener(new ScoreRuleClickListener(this));

        signatureEditButton = (ImageButton) findViewById(R.id.info);
        signatureEditButton.setOnClickListener(new AnnounceSaveListener(this));

        upgradeButton = (ImageButton) findViewById(R.id.item4);
        upgradeButton.setOnClickListener(new PopuUpgradeListener(this));

        infoButton = (ImageButton) findViewById(R.id.info_button);
        infoButton.setOnClickListener(new AllianceExitListener(this));
    }

    /**
     * Disabling also greys the button with a grayscale colour filter, and enabling clears the
     * filter again.
     */
    void setEditEnabled(boolean enabled) {
        if (enabled) {
            signatureEditButton.setEnabled(true);
            signatureEditButton.setColorFilter(null);
        } else {
            signatureEditButton.setEnabled(false);
            signatureEditButton.setColorFilter(com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());
        }
    }

    /**
     * With a null or empty member array, a null row array is passed to the table. Each row has six
     * cells in header order, shows the stored level plus one (stored 0 shows as 1) and gets a
     * FriendOpenTask as its action for that member.
     */
    private void showMembers(UserAccount.DraftInfo[] members) {
        HeaderRow[] rowDatas = null;
        if (members != null && members.length > 0) {
            rowDatas = new HeaderRow[members.length];
            for (int i = 0; i < members.length; i++) {
                ButtonItem[] row = new ButtonItem[6];
                UserAccount.DraftInfo member = members[i];
                row[0] = new ButtonItem(R.style.TextDarkBrownX, memberDisplayName(member));
                row[1] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(member.level + 1));
                row[2] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(member.getFightCount()));
                row[3] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(member.getKillCount()));
                row[4] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(member.getAllianceScore()));
                row[5] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(member.getWeeklyContribution()));
                rowDatas[i] = new HeaderRow(row);
                rowDatas[i].action = new FriendOpenTask(this, member);
            }
        }
        memberTable.setContentData(rowDatas);
    }

    final void refreshInfo() {
        // Levels are stored zero-based and shown one-based.
        levelText.setText(Integer.toString(allianceInfo.level + 1));
        // When a config entry exists for the next level, the score is shown against that entry's
        // level field (score 120 against 300 shows "120/300"); without one, only the score is
        // shown.
        ItemLevel nextLevel = AllianceConfig.INSTANCE.getLevel(allianceInfo.level + 1);
        if (nextLevel == null)
            scoreText.setText(Integer.toString(allianceInfo.score));
        else
            scoreText.setText(String.format("%d/%d", allianceInfo.score, nextLevel.level));
        // Shown as current members over the population cap for popuLevel, for example "18/20".
        memberCountText.setText(allianceInfo.currentNumber + "/" + AllianceConfig.INSTANCE.getPopulationCount(allianceInfo.popuLevel));
        // The watcher is detached before setText so loading the stored signature does not fire it.
        signatureInput.removeTextChangedListener(signatureWatcher);
        signatureInput.setText(allianceInfo.signature);

        AllianceMemberType myType = DataManager.instance.getUserAccount().getAllianceMemberType();
        if (myType == AllianceMemberType.Leader || myType == AllianceMemberType.ViceLeader) {
            // Managers start with the save button disabled; the watcher is attached only after
            // setText, so only later typing reaches it.
            setEditEnabled(false);
            signatureEditButton.setVisibility(View.VISIBLE);
            signatureInput.setEnabled(true);
            signatureInput.addTextChangedListener(signatureWatcher);
        } else {
            // For other members the field is disabled, not clickable and not focusable, and the
            // save button is removed from the layout.
            signatureInput.setEnabled(false);
            signatureInput.setClickable(false);
            signatureInput.setFocusable(false);
            signatureEditButton.setVisibility(View.GONE);
        }

        // Members are ordered by AllianceActivity.sortInfos before the rows are built.
        UserAccount.DraftInfo[] memberList = AllianceActivity.sortInfos(allianceInfo.memberList);
        showMembers(memberList);
    }

    /**
     * A null info only clears the stored reference; the views keep what they showed before.
     */
    public void setData(AllianceInfo info) {
        allianceInfo = info;
        if (allianceInfo != null) {
            if (allianceInfo.memberList == null) {
                ServerRequest.getAlliance(allianceInfo.key, new AllianceMembersCallback(this)).start();
            } else {
                refreshInfo();
            }

            if (DataManager.instance.isAllianceManager())
            {
                // The upgrade button appears only when a next population level is configured and
                // the alliance rank is 2; INVISIBLE rather than GONE keeps its space in the
                // layout.
                if (AllianceConfig.INSTANCE.getPopulation(allianceInfo.popuLevel + 1) != null
                        && DataManager.instance.getAllianceRank() == 2)
                    upgradeButton.setVisibility(View.VISIBLE);
                else
                    upgradeButton.setVisibility(View.INVISIBLE);
            }
            else
                upgradeButton.setVisibility(View.INVISIBLE);
        }
    }
    
}
