/*
 * Builds the alliance instance ranking screen, which has a chapter list, a four-column ranking
 * table and a line showing the player's own rank. onCreate sets up the table header and the
 * chapter list, then clicks the first entry so a ranking loads straight away. loadRanking checks
 * CacheManager: on a miss it sends a server request with a RankingCallback for that chapter, and
 * on a hit it passes the chapter's sub-ranking to fillRanking. fillRanking turns the items into
 * table rows and updates the self-rank line through showSelfRank.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.cache.AlliInstanceRankingCache;
import com.brarotra.fantasyland.data.cache.AlliInstanceRankingCache$SubRanking;
import com.brarotra.fantasyland.data.cache.AlliInstanceRankingCache$SubRanking$Item;
import com.brarotra.fantasyland.data.cache.CacheManager;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class AllianceInstanceRankingActivity extends BasicLayoutActivity
{
    private TextView selfText;
    private HeaderTableView rankingTable;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        inflateContentById(R.layout.alliance_instance_rank, R.string.alliance_instance_rank);

        selfText = (TextView) findViewById(R.id.self_text);
        rankingTable = (HeaderTableView) findViewById(R.id.ranking_table);
        // Caps every cell at a fifth of the scaled screen width.
        rankingTable.setMaxCellWidth(com.brarotra.framework.ui.UiUtils.scaleWidth(0.2f));

        // The order of these four headers must match the four buttons that fillRanking builds for
        // each row.
        ButtonItem[] headerData = new ButtonItem[] {
                new ButtonItem(R.style.TextGrayX, R.string.ranking),
                new ButtonItem(R.style.TextGrayX, R.string.alliance_name),
                new ButtonItem(R.style.TextGrayX, R.string.instance_star),
                new ButtonItem(R.style.TextGrayX, R.string.complete_time) };
        rankingTable.setHeaderData(headerData);

        ListView letterList = (ListView) findViewById(R.id.list);
        // The adapter gets the reward ids from AllianceConfig, and the click listener gets the
        // same adapter so it can resolve the item that was clicked.
        AllianceRankingTextAdapter adapter = new AllianceRankingTextAdapter(this, this, AllianceConfig.INSTANCE.getRewardIds());
        letterList.setAdapter(adapter);
        letterList.setOnItemClickListener(new RankingItemClickListener(this, adapter));
        // A simulated click on position 0 loads the first entry's ranking without the user having
        // to tap.
        letterList.performItemClick(letterList.getChildAt(0), 0, 0);
    }

    void fillRanking(AlliInstanceRankingCache$SubRanking ranking)
    {
        // A null sub-ranking empties the table but leaves the self-rank text as it was.
        if (ranking != null)
        {
            AlliInstanceRankingCache$SubRanking$Item[] list =  ranking.items;
            HeaderRow[] ranks = new HeaderRow[list.length];
            for (int i = 0; i < list.length; ++i)
            {
                ButtonItem[] buttons = new ButtonItem[4];
                AlliInstanceRankingCache$SubRanking$Item instance = list[i];
                // Ranks shown are 1-based, so the item at index 0 is shown as "1".
                buttons[0] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(i + 1));
                buttons[1] = new ButtonItem(R.style.TextEarthX, instance.allianceName);
                buttons[2] = new ButtonItem(R.style.TextWhiteX, instance.buildStarsText());
                buttons[3] = new ButtonItem(R.style.TextDarkBrownX, UiUtils.formatMinutesSeconds(instance.finishTime));

                HeaderRow aRanking = new HeaderRow();
                aRanking.buttons = buttons;
                // Tapping a row runs an AllianceRankingOpenTask for that row's item.
                aRanking.action = new AllianceRankingOpenTask(this, instance);
                ranks[i] = aRanking;
            }
            rankingTable.setContentData(ranks);

            showSelfRank(ranking.selfRank);
        }
        else
        {
            rankingTable.setContentData(null);
        }
    }

    final void loadRanking(int chapterId)
    {
        AlliInstanceRankingCache ranking = (AlliInstanceRankingCache) CacheManager.INSTANCE.getCache(AlliInstanceRankingCache.classKey());
        // A missing cache means no ranking is held yet. The request is handed a callback that
        // carries the chapter id.
        if (ranking == null)
        {
            ServerRequest.alliRanks(HandlerActivity.getActiveActivity(), new RankingCallback(this, chapterId)).start();
        }
        else
        {
            AlliInstanceRankingCache$SubRanking subRanking =  ranking.getSubRanking(chapterId);
            fillRanking(subRanking);
        }
    }

    private void showSelfRank(int selfRank)
    {
        // selfRank is 0-based and negative when unranked; a value of 4 is shown as "5". INVISIBLE
        // keeps the line's space in the layout.
        if (selfRank >= 0)
        {
            selfText.setText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.alliance_self_ranking, DataManager.instance.getAllianceName(), Integer.toString(selfRank + 1)));
            selfText.setVisibility(View.VISIBLE);
        }
        else
        {
            selfText.setVisibility(View.INVISIBLE);
        }
    }
}
