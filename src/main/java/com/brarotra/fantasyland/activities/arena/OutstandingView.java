/*
 * Champion board panel that lists top users and, when a replay is cached, shows the two sides of
 * that replay. The users come from TimedCache under "cmp_top_users" when present; otherwise a
 * championUsers request is started with a TopUsersCallback built with this view. showTopUsers
 * installs the list adapter and then reads the replay string under "play_b" to fill the two-sided
 * header, which stays hidden when the string or either side's info is missing.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class OutstandingView extends LinearLayout {

    private ListView listView;

    public OutstandingView(Context context) {
        super(context);
        initView(context);
    }

    public OutstandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Cache first, so a request goes out only when nothing is cached under this key.
     */
    private void loadTopUsers() {
        UserAccount[] users = (UserAccount[]) TimedCache.INSTANCE.get("cmp_top_users");
        if (users != null)
            showTopUsers(users);
        else
            ServerRequest.championUsers(new TopUsersCallback(this)).start();
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.outstanding_view, this);

        setOrientation(LinearLayout.VERTICAL);
        listView = (ListView) findViewById(R.id.list);
        loadTopUsers();
    }

    private void showReplay(WarReplayData replayData) {
        // The check button gets its replay listener even when the header is about to be hidden.
        findViewById(R.id.check_button).setOnClickListener(new WarReplayClickListener(this, replayData));

        DraftInfo draftInfo1 = replayData.getSideInfo(true);
        DraftInfo draftInfo2 = replayData.getSideInfo(false);
        // Both sides must have info; if either is null the whole header is hidden and no field is
        // filled.
        if (draftInfo1 != null && draftInfo2 != null) {
            findViewById(R.id.contentHost).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.name1_view)).setText(draftInfo1.name);
            ((TextView) findViewById(R.id.item2)).setText(UiUtils.formatResource(R.string.level_short, Integer.toString(draftInfo1.level + 1)));
            UserIconHelper.setUserIcon((ImageView) findViewById(R.id.item0), draftInfo1.iconIndex, false, draftInfo1.isVip());
            // An alliance name is written only when it is non-empty; otherwise item4 keeps
            // whatever text it already had.
            if (draftInfo1.allianceName != null && draftInfo1.allianceName.length() > 0) {
                ((TextView) findViewById(R.id.item4)).setText(draftInfo1.allianceName);
            }

            ((TextView) findViewById(R.id.name2_view)).setText(draftInfo2.name);
            ((TextView) findViewById(R.id.item3)).setText(UiUtils.formatResource(R.string.level_short, Integer.toString(draftInfo2.level + 1)));
            UserIconHelper.setUserIcon((ImageView) findViewById(R.id.item1), draftInfo2.iconIndex, false, draftInfo2.isVip());
            if (draftInfo2.allianceName != null && draftInfo2.allianceName.length() > 0) {
                ((TextView) findViewById(R.id.item5)).setText(draftInfo2.allianceName);
            }
        } else {
            // INVISIBLE keeps the header's space in the layout, unlike GONE.
            findViewById(R.id.contentHost).setVisibility(INVISIBLE);
        }
    }

    /**
     * Each call builds a new adapter. The replay is read only from the cache; this method starts
     * no request for it.
     */
    void showTopUsers(UserAccount[] users) {
        TopPlayerGrid adapter = new TopPlayerGrid(getContext());
        adapter.setItems(users);
        adapter.setClickListener(new TopPlayerClickListener(this));
        listView.setAdapter(adapter);

        String replayStr = (String) TimedCache.INSTANCE.get("play_b");
        if (replayStr == null)
            findViewById(R.id.contentHost).setVisibility(INVISIBLE);
        else
            showReplay(new WarReplayData(replayStr, FightingInfoData$FightingType.ChampionTopPlayer));
    }
}
