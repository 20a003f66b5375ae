/*
 * Shows a list of alliances as a header table with one row per AllianceInfo. The optional ranking
 * and battle-start columns are decided by two flags that buildHeader and buildRow both read, so
 * the header and rows are rebuilt together in refreshRows. setAlliances stores the list and
 * callback and rebuilds the table. The flag setters only store the value, so they have to be
 * called before setAlliances for a change to show.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;

import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.List;

public class AllianceListControl extends HeaderTableView
{
    /**
     * A shared default callback that the list and ranking panels pass to setAlliances.
     */
    public static AllianceInfoCallback DEFAULT_LISTENER = new AllianceInfoOpener();

    AllianceInfoCallback callback;

    private List data;
    private boolean rankingShown;
    private boolean battleTimeShown;

    public AllianceListControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public AllianceListControl(Context context)
    {
        super(context);
        initView();
    }

    /**
     * The column order must match buildHeader: optional rank, level, name, score, member count or
     * state, and optional start time. Rank and level are both shown plus one, so index 0 and level
     * 0 both show "1".
     */
    private HeaderRow buildRow(AllianceInfo info, int index)
    {
        List<ButtonItem> buttons = new ArrayList<ButtonItem>();
        if (rankingShown)
            buttons.add(new ButtonItem(R.style.TextDarkBrownX, Integer.toString(index + 1)));
        buttons.add(new ButtonItem(R.style.TextDarkBrownX, Integer.toString(info.level + 1)));
        buttons.add(new ButtonItem(R.style.TextEarthX, info.name));
        buttons.add(new ButtonItem(R.style.TextDarkBrownX, Integer.toString(info.score)));
        // For the player's own alliance the member column shows a state label instead of a count.
        if (DataManager.instance.isMyAlliance(info.key))
        {
            String myAlli = com.brarotra.framework.ui.UiUtils.getString2(R.string.alliance_state);
            buttons.add(new ButtonItem(R.style.TextDarkGreenX, myAlli));
        }
        else
        {
            // Capacity comes from the alliance's population level; for example, 12 current members
            // against a capacity of 30 shows "12/30".
            int memberCount = AllianceConfig.INSTANCE.getPopulationCount(info.popuLevel);
            String memberNumber = new StringBuilder().append(info.currentNumber).append("/").append(memberCount).toString();
            buttons.add(new ButtonItem(R.style.TextDarkBrownX, memberNumber));
        }

        if (battleTimeShown)
            buttons.add(new ButtonItem(R.style.TextDarkBrownX, AllianceWarActivity.formatTime(info.getStartTime())));

        ButtonItem[] allianceButtons = new ButtonItem[buttons.size()];
        buttons.toArray(allianceButtons);
        HeaderRow aRanking = new HeaderRow();
        aRanking.buttons = allianceButtons;
        return aRanking;
    }

    private void initView()
    {

    }

    private void buildHeader()
    {
        List<ButtonItem> headers = new ArrayList<ButtonItem>();
        if (rankingShown)
            headers.add(new ButtonItem(R.style.TextGrayX, R.string.ranking));

        headers.add(new ButtonItem(R.style.TextGrayX, R.string.systext_level));
        headers.add(new ButtonItem(R.style.TextGrayX, R.string.alliance_name));
        headers.add(new ButtonItem(R.style.TextGrayX, R.string.score));
        headers.add(new ButtonItem(R.style.TextGrayX, R.string.alliance_member_count));

        if (battleTimeShown)
            headers.add(new ButtonItem(R.style.TextGrayX, R.string.battle_start_time));

        ButtonItem[] headerData = new ButtonItem[headers.size()];
        headers.toArray(headerData);
        setHeaderData(headerData);
    }

    public void refreshRows()
    {
        // The header is rebuilt every time so that its columns always match the rows built below.
        buildHeader();

        if (data != null)
        {
            int size = data.size();
            HeaderRow[] ranks = new HeaderRow[size];
            for (int i = 0; i < size; ++i)
            {
                AllianceInfo info = (AllianceInfo) data.get(i);
                ranks[i] = buildRow(info, i);
                // Each row's tap action is an AllianceListControlNotifyTask holding that row's
                // alliance.
                ranks[i].action = new AllianceListControlNotifyTask(this, info);
            }

            setContentData(ranks);
        }
        else
        {
            // Null data empties the table.
            setContentData(null);
        }

    }

    public void setAlliances(List alliances, AllianceInfoCallback listener)
    {
        data = alliances;
        callback = listener;

        refreshRows();
    }

    public List getData()
    {
        return data;
    }

    public int getDataCount()
    {
        // A null list counts as zero.
        return data == null ? 0 : data.size();
    }

    public void setShowBattleStartTime(boolean shown)
    {
        // This only stores the flag; it takes effect at the next refreshRows or setAlliances.
        if (battleTimeShown == shown)
            return;

        battleTimeShown = shown;
    }

    public void setShowRanking(boolean shown)
    {
        // Like the battle-time flag, this takes effect only when the rows are rebuilt.
        if (rankingShown == shown)
            return;

        rankingShown = shown;
    }
}
