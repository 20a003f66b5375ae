/*
 * Shows the online gamble activity ranking: a five-column table of players, the activity number
 * and time window, and the player's own standing. On setup it uses the cached result under the key
 * "gmolrank" when that result has a hero list. Otherwise it starts a server request whose callback
 * object holds this view. bindActivity fills everything from one cache object, and a null object
 * switches the view to its placeholder item instead.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class GambleOnlineActivityView extends LinearLayout {

    private HeaderTableView rankingTable;

    private TextView selfText;

    public GambleOnlineActivityView(Context context) {
        super(context);
        initViews();
    }

    public GambleOnlineActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Any rank below 4, which covers places 1 to 3, gets the light yellow name style; all other
     * ranks use white.
     */
    private int rankStyle(Ranking ranking) {
        return ranking.rank < 4 ? R.style.TextLightYellowX : R.style.TextWhiteX;
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gamble_ranking_view, this);

        rankingTable = (HeaderTableView) findViewById(R.id.ranking_table);
        selfText = (TextView) findViewById(R.id.self_text);

        rankingTable.setHeaderBackground(R.drawable.gray);
        rankingTable.setContentBackground(0);

        ButtonItem[] headers = new ButtonItem[5];
        headers[0] = new ButtonItem(R.style.TextWhiteX, R.string.ranking);
        headers[1] = new ButtonItem(R.style.TextWhiteX, R.string.player);
        headers[2] = new ButtonItem(R.style.TextWhiteX, R.string.gamble_win_total_chip);
        headers[3] = new ButtonItem(R.style.TextWhiteX, R.string.win);
        headers[4] = new ButtonItem(R.style.TextWhiteX, R.string.lose);
        rankingTable.setHeaderData(headers);

        ImageButton checkButton = (ImageButton) findViewById(R.id.check_button);
        checkButton.setOnClickListener(new OnlineRankClickListener(this));

        // A cache entry without a hero list is treated like a missing one, so a fresh request is
        // sent instead of binding a partial result.
        OnlineRankCache cache = (OnlineRankCache) TimedCache.INSTANCE.get("gmolrank");
        if (cache == null || cache.heroes == null) {
            ServerRequest.gambleOlRank(new OnlineRankCallback(this)).start();
        }
        else {
            bindActivity(cache);
        }
    }

    /**
     * Package-private, so classes in this package can bind a result to the view.
     */
    void bindActivity(OnlineRankCache cache) {
        // With no data, the bottom panel, table and self text are hidden and only item0 is shown.
        // The non-null path below reverses each of those four settings.
        if (cache == null) {
            findViewById(R.id.bottom_panel).setVisibility(View.GONE);
            findViewById(R.id.item0).setVisibility(View.VISIBLE);
            rankingTable.setVisibility(View.GONE);
            selfText.setVisibility(View.GONE);
            return;
        }

        findViewById(R.id.bottom_panel).setVisibility(View.VISIBLE);
        findViewById(R.id.item0).setVisibility(View.GONE);
        rankingTable.setVisibility(View.VISIBLE);
        selfText.setVisibility(View.VISIBLE);

        bindRankings(cache.heroes);

        TextView infoText = (TextView) findViewById(R.id.info);
        infoText.setText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.gamble_online_act_title, Integer.toString(cache.index)));

        TextView timeText = (TextView) findViewById(R.id.time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, H:mm");
        String time = com.brarotra.framework.ui.UiUtils.formatResource(R.string.online_activity_time, simpleDateFormat.format(cache.olBegin), simpleDateFormat.format(cache.olEnd));
        // The time-up mark is added only once the current time is more than 15 minutes (900000 ms)
        // past olEnd. Within that window only the time range shows.
        if (System.currentTimeMillis() - cache.olEnd > 15 * 60 * 1000) {
            String timeUp = com.brarotra.framework.ui.UiUtils.getString(R.string.time_up);
            timeUp = com.brarotra.fantasyland.ui.UiUtils.highlight(timeUp);
            // The non-breaking space entity and the highlight markup are why the whole string goes
            // through toHtml below.
            time += "&nbsp;" + timeUp;
        }
        timeText.setText(com.brarotra.framework.ui.UiUtils.toHtml(time));

        // The player's own line is written only after at least one win or loss; otherwise selfText
        // keeps its layout text. A rank of 0 or less shows as "--".
        if (cache.lose > 0 || cache.win > 0) {
            String text = com.brarotra.framework.ui.UiUtils.formatResource(R.string.gamble_online_act_rank,
                cache.rank > 0 ? Integer.toString(cache.rank) : "--", Integer.toString(cache.win), Integer.toString(cache.lose),
                Integer.toString(GambleManager.INSTANCE.getStakeAmount()));
            selfText.setText(text);
        }
    }

    /**
     * Builds one row per ranking, with the columns in the same order as the headers. A null or
     * empty list passes null to setContentData.
     */
    private void bindRankings(List<Ranking> rankings) {
        HeaderRow[] rows = null;
        if (rankings != null && !rankings.isEmpty()) {
            int length = rankings.size();
            rows = new HeaderRow[length];
            for (int i = 0; i < length; ++i) {
                ButtonItem[] data = new ButtonItem[5];
                Ranking ranking = rankings.get(i);
                data[0] = new ButtonItem(R.style.TextWhiteX, Integer.toString(ranking.rank));
                data[1] = new ButtonItem(rankStyle(ranking), ranking.name);
                data[2] = new ButtonItem(R.style.TextWhiteX, Integer.toString(ranking.score));
                data[3] = new ButtonItem(R.style.TextWhiteX, Integer.toString(ranking.win));
                data[4] = new ButtonItem(R.style.TextWhiteX, Integer.toString(ranking.lose));

                HeaderRow row = new HeaderRow(data);
                row.backgroundRes = R.drawable.gamble_scorebar_bk;

                rows[i] = row;
            }
        }
        rankingTable.setContentData(rows);
    }
}
