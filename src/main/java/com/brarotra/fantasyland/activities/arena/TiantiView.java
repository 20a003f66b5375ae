/*
 * Ladder panel that shows the local player's ladder stats and up to three opponent cards.
 * parseResponse stores a server result in TimedCache under "tianti_self" and "tianti_player", each
 * with a lifetime argument of 3600. updateSelfInfo and updateUserList read the panel back from
 * those entries. At construction requestSelfInfo either draws the cached copy or starts a tiantiG
 * request with a TiantiLoadCallback built with this view.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.controls.ImageTextButton;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.data.ranking.BattleStats;
import com.brarotra.fantasyland.data.ranking.RankedDraft;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TiantiView extends LinearLayout {

    /**
     * Always three cards, bound to the layout's item0 to item2.
     */
    private TiantiUserView[] userViews;
    private ImageView imageView;

    private TextView infoText;
    private TextView rankView;
    private TextView scoreView;
    private TextView winView;
    private ImageTextButton refreshButton;

    public TiantiView(Context context) {
        super(context);
        initView(context);
    }

    public TiantiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void requestSelfInfo() {
        // Only the self entry decides whether to request; if it is cached but the player list has
        // expired, the cards keep their current state.
        if (TimedCache.INSTANCE.get("tianti_self") == null)
            ServerRequest.tiantiG(true, new TiantiLoadCallback(this)).start();
        else
            updateSelfInfo();
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tianti_view, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        infoText = (TextView) findViewById(R.id.info);
        imageView = (ImageView) findViewById(R.id.image_view);
        refreshButton = (ImageTextButton) findViewById(R.id.refresh_button);
        refreshButton.setText(null);
        userViews = new TiantiUserView[3];
        userViews[0] = (TiantiUserView) findViewById(R.id.item0);
        userViews[1] = (TiantiUserView) findViewById(R.id.item1);
        userViews[2] = (TiantiUserView) findViewById(R.id.item2);

        rankView = (TextView) findViewById(R.id.rank);
        scoreView = (TextView) findViewById(R.id.score);
        winView = (TextView) findViewById(R.id.win);

        findViewById(R.id.giftButton).setOnClickListener(new TiantiTipClickListener(this));
        refreshButton.setOnClickListener(new TiantiRefreshClickListener(this));
        findViewById(R.id.item5).setOnClickListener(new TiantiFightStartClickListener(this));

        requestSelfInfo();
    }

    /**
     * A null result leaves the cache untouched. Otherwise the self stats are stored even when the
     * "self" key is missing, and the player list is replaced only when a "users" array is present.
     */
    public static void parseResponse(JSONObject result) {
        if (result == null)
            return;

        BattleStats selfStats = new BattleStats();
        selfStats.loadFromJson(result.optJSONObject("self"));
        TimedCache.INSTANCE.put("tianti_self", selfStats, 3600);

        JSONArray usersArray = result.optJSONArray("users");
        if (usersArray != null) {
            LinkedList<RankedDraft> userList = new LinkedList<RankedDraft>();
            for (int i = 0; i < usersArray.length(); i++) {
                RankedDraft ranked = new RankedDraft();
                ranked.loadFromJson(usersArray.optJSONObject(i));
                // The list position goes into extra, which TiantiUserView uses to pick the name
                // colour.
                ranked.extra = i;
                userList.add(ranked);
            }

            TimedCache.INSTANCE.put("tianti_player", userList, 3600);
        }
    }

    final void updateSelfInfo() {
        BattleStats data = (BattleStats) TimedCache.INSTANCE.get("tianti_self");
        if (data != null) {
            // Remaining fights and refreshes are the configured totals minus the used counts,
            // clamped at zero; with a total of 5 and 7 used, 0 is shown. The two clamps act the
            // same despite their different comparisons.
            int firstLeft = GameConfig.tiantiFightCount - data.count;
            if (firstLeft < 0)
                firstLeft = 0;

            int secondLeft = GameConfig.tiantiRefreshCount - data.refreshCount;
            if (secondLeft <= 0)
                secondLeft = 0;

            infoText.setText(UiUtils.formatResource(R.string.tianti_fight_count, Integer.toString(firstLeft), Integer.toString(secondLeft)));
            // A negative rank means unranked and shows "--"; otherwise rank 0 shows "1".
            if (data.rank < 0)
                rankView.setText("--");
            else
                rankView.setText(Integer.toString(data.rank + 1));

            scoreView.setText(Integer.toString(data.score));
            winView.setText(Integer.toString(data.win));
        }

        // The player's own icon is set even when no stats are cached.
        UserIconHelper.setUserIcon(imageView, DataManager.instance.getLocalUser().getIconIndex(),
                false, DataManager.instance.getLocalUser().isVip());

        updateUserList();
    }

    /**
     * With no cached list the cards are left as they are. With two users, cards 0 and 1 are filled
     * and shown and card 2 is made invisible; users past the third are ignored.
     */
    private void updateUserList() {
        @SuppressWarnings("unchecked")
        LinkedList<RankedDraft> userList = (LinkedList<RankedDraft>) TimedCache.INSTANCE.get("tianti_player");
        if (userList != null) {
            // At most three opponents are shown, matching the three cards. With fewer users, the
            // remaining cards are hidden.
            for (int i = 0; i < 3; i++) {
                if (i < userList.size()) {
                    userViews[i].setData(userList.get(i));
                    userViews[i].setVisibility(VISIBLE);
                } else {
                    userViews[i].setVisibility(INVISIBLE);
                }
            }
        }
    }
}
