/*
 * Shows the overall gamble ranking as a five-column table, plus a line about the player's own
 * chips, wins, rank and level. Rankings come from GambleRankingCache when it already holds total
 * ranks. Otherwise a refresh request is started with a callback that holds this view. Both the
 * table rows and the self line use levelLabel to turn a score into a level name followed by an
 * inline image, which is why those strings pass through toHtml.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.cache.GambleRankingCache;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.gamble.PlayerInfo;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

import java.util.List;

public class GambleRankingView extends LinearLayout {

    private HeaderTableView rankingTable;

    private TextView selfText;

    public GambleRankingView(Context context) {
        super(context);
        initViews();
    }

    public GambleRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Maps a score to a level index through GambleConfig, then appends an image tag for the atlas
     * entry named after that index. For example, level 3 looks up "gamble_level_3". The result is
     * markup and is meant to go through toHtml.
     */
    private String levelLabel(int gs) {
        int level = GambleConfig.instance.getLevelIndexOf(gs);
        String s = ResourceManager.instance.getString(GambleConfig.instance.getLevelResId(level));
        int atlasId = ResourceManager.instance.getAtlasId("gamble_level_" + level);
        return s + com.brarotra.fantasyland.ui.UiUtils.toImageTagSimple(atlasId);
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gamble_ranking_view, this);
        setOrientation(LinearLayout.VERTICAL);

        rankingTable = (HeaderTableView) findViewById(R.id.ranking_table);
        selfText = (TextView) findViewById(R.id.self_text);

        rankingTable.setContentBackground(0);
        rankingTable.setHeaderBackground(R.drawable.gray);

        ButtonItem[] headers = new ButtonItem[5];
        headers[0] = new ButtonItem(R.style.TextWhiteX, R.string.ranking);
        headers[1] = new ButtonItem(R.style.TextWhiteX, R.string.level);
        headers[2] = new ButtonItem(R.style.TextWhiteX, R.string.player);
        headers[3] = new ButtonItem(R.style.TextWhiteX, R.string.score);
        headers[4] = new ButtonItem(R.style.TextWhiteX, R.string.gamble_rank_win);
        rankingTable.setHeaderData(headers);

        GambleRankingCache rankingCache = GambleRankingCache.getInstance();
        // A cache that exists but has no total ranks is handled like a missing cache, so a request
        // is started instead of filling the table.
        if (rankingCache != null && rankingCache.gambleTotalRanks != null) {
            setRankingList(rankingCache.gambleTotalRanks);
        }
        else {
            ServerRequest.gambleRefresh(new RankingCallback(this)).start();
        }

        PlayerInfo playerInfo = GambleManager.INSTANCE.getSelfProfile();
        // The self line appears only when the player has both a positive rank and a positive chip
        // count; otherwise selfText keeps its layout text.
        if (playerInfo != null && playerInfo.rank > 0 && playerInfo.chips > 0) {
            String text = com.brarotra.framework.ui.UiUtils.formatResource(R.string.gamble_rank_content, Integer.toString(playerInfo.chips),
                Integer.toString(playerInfo.wins), Integer.toString(playerInfo.rank), levelLabel(playerInfo.score));
            selfText.setText(com.brarotra.framework.ui.UiUtils.toHtml(text));
        }
    }

    /**
     * Final and package-private. A null or empty list passes null rows to the table. The columns
     * follow the header order: rank, level, name, score, then the percentage column.
     */
    final void setRankingList(List<Ranking> rankings) {
        HeaderRow[] rows = null;
        if (rankings != null && !rankings.isEmpty()) {
            int length = rankings.size();
            rows = new HeaderRow[length];
            for (int i = 0; i < length; ++i) {
                ButtonItem[] data = new ButtonItem[5];
                Ranking ranking = rankings.get(i);
                data[0] = new ButtonItem(R.style.TextWhiteX, Integer.toString(ranking.rank));
                data[1] = new ButtonItem(R.style.TextWhiteX, com.brarotra.framework.ui.UiUtils.toHtml(levelLabel(ranking.score)));
                data[2] = new ButtonItem(R.style.TextLightYellowX, ranking.name);
                data[3] = new ButtonItem(R.style.TextWhiteX, Integer.toString(ranking.score));
                // The value is printed with one decimal and a percent sign, so 62.5 shows as
                // "62.5%". String.format uses the default locale here, so the decimal separator
                // can differ between devices.
                data[4] = new ButtonItem(R.style.TextWhiteX, String.format("%.1f%%", ranking.updateDisplayAddress()));

                HeaderRow row = new HeaderRow(data);
                row.backgroundRes = R.drawable.gamble_scorebar_bk;

                rows[i] = row;
            }
        }

        rankingTable.setContentData(rows);
    }
}
