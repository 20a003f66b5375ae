/*
 * Shows the alliance ranking panel: an AllianceListControl with the rank column turned on, plus a
 * line for the player's own rank. init renders from the AllianceRankingCache singleton when it
 * exists, and otherwise requests the ranking through AllianceRankingResponse. refresh reads the
 * total ranks and the self rank from the cache and pushes them into the table.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.cache.AllianceRankingCache;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class AllianceRankingList extends LinearLayout
{
    private AllianceListControl rankingList;
    private TextView selfText;

    public AllianceRankingList(Context context)
    {
        super(context);
        init();
    }

    public AllianceRankingList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alliance_ranking, this);
        rankingList = (AllianceListControl) findViewById(R.id.data_list);
        selfText = (TextView)findViewById(R.id.self_text);

        // This is set before any setAlliances call so that the first build already includes the
        // rank column.
        rankingList.setShowRanking(true);

        if (AllianceRankingCache.getInstance() == null)
        {
            requestRanking();
        }
        else
        {
            refresh();
        }

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void requestRanking()
    {
        ServerRequest.allianceRank(new AllianceRankingResponse(this)).start();
    }

    public void refresh()
    {
        AllianceRankingCache ranks = AllianceRankingCache.getInstance();
        LinkedList alliances = null;
        // The default of -1 hides the self line when there is no cache; a null list then empties
        // the table.
        int selfRank = -1;
        if (ranks != null)
        {
            alliances = ranks.allianceTotalRanks;
            selfRank = ranks.selfAlliRank;
        }

        rankingList.setAlliances(alliances, AllianceListControl.DEFAULT_LISTENER);

        AllianceInfo info = DataManager.instance.getAlliance();
        // The line needs both a rank and the player's alliance. The rank is 0-based, so 2 is shown
        // as "3", with the name underlined and the text rendered as HTML.
        if (selfRank >= 0 && info != null)
        {
            selfText.setText(com.brarotra.framework.ui.UiUtils.toHtml(com.brarotra.framework.ui.UiUtils.formatResource(R.string.alliance_self_ranking, UiUtils.underline(info.name), Integer.toString(selfRank + 1))));
            selfText.setVisibility(VISIBLE);
        }
        else
        {
            selfText.setVisibility(GONE);
        }
    }
}
