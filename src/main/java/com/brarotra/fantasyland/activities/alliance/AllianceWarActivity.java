/*
 * Alliance war screen with three tabs: alliances open for battle, a rival list and the
 * peace-window settings, switched by showing and hiding listControl, contentHost and peaceLayout.
 * The battle and rival lists come from TimedCache when it holds them; otherwise a server request
 * runs, and for the battle list the response reaches parseFightingList. Two DurationChooser
 * sliders hold minute-of-day windows: peaceZone for the alliance's protection period and
 * refreshZone for the start time sent with each battle-list request. The static declareWar runs a
 * chain of checks and then either opens the war dialog directly or first asks the server for the
 * target's start time.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.DurationChooser;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.PreferenceStore;
import com.brarotra.framework.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllianceWarActivity extends BasicLayoutActivity {
    AllianceListControl listControl;
    private LinearLayout contentHost;
    private View peaceLayout;

    AllianceInfo myAlliance;
    EditText inputField;
    View confirmButton;
    DurationChooser refreshZone;
    DurationChooser peaceZone;
    /**
     * Start of the refresh window in minutes of the day, read from preferences with a next-hour
     * default and passed to refreshZone.setup.
     */
    int startHour;

    /**
     * Formats epoch milliseconds in the default time zone and locale, for example "Mar 5, 9:07:03"
     * in an English locale; each call builds a new formatter.
     */
    public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d, H:mm:ss");
        return format.format(new Date(time));
    }

    /**
     * The first matching check wins: an existing war with the target, targeting one's own
     * alliance, or a level gap above GameConfig.alliWarLevelLimit each show an error. For example,
     * with a limit of 3, levels 10 and 14 differ by 4 and are refused. A non-zero target start
     * time opens the war screen at once, and zero starts a server request whose callback holds the
     * target and startTime. A null target returns with no message.
     */
    public static void declareWar(AllianceInfo target, long startTime) {
        if (target == null)
            return;

        if (DataManager.instance.hasWarWith(target.key)) {
            ErrorDialogs.showText(UiUtils.getString2(R.string.alliance_declare_war_error));
        } else if (DataManager.instance.getMyAlliance().key == target.key) {
            ErrorDialogs.showMessage(R.string.dont_play_self);
        } else if (Math.abs(DataManager.instance.getMyAlliance().level - target.level) > GameConfig.alliWarLevelLimit) {
            ErrorDialogs.showText(UiUtils.getString2(R.string.alli_war_lv_limit));
        } else if (target.getStartTime() != 0) {
            openWarScreen(target, target.getStartTime(), startTime);
        } else {
            ServerRequest.allianceWarStartTime(target.key, new WarTimeCallback(target, startTime)).start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContentWithTitle(R.layout.alliance_war_view, ItemConfigs.getItemDisplayName(GlobalType.alli_cage.getId()));

        myAlliance = DataManager.instance.getMyAlliance();
        contentHost = (LinearLayout) findViewById(R.id.contentHost);
        inputField = (EditText) findViewById(R.id.item2);
        listControl = (AllianceListControl) findViewById(R.id.data_list);
        peaceLayout = findViewById(R.id.peace_layout);
        confirmButton = findViewById(R.id.confirm_button);

        // The same manager flag goes to the battle tab and decides whether the confirm button gets
        // a schedule-update listener; for other users the peace slider's arrows are hidden.
        boolean canUpdateSchedule = DataManager.instance.isAllianceManager();
        ToggleTabBar tabBar = new ToggleTabBar();
        tabBar.addTabById(this, R.id.item0, new BattleButtonListener(this), canUpdateSchedule);
        tabBar.addTabById(this, R.id.item1, new RecordButtonListener(this), true);
        tabBar.addTabById(this, R.id.tab_peace, new PeaceTabListener(this), true);
        findViewById(R.id.item6).setOnClickListener(new SearchAllianceClickListener(this));

        peaceZone = (DurationChooser) findViewById(R.id.peace_zone);
        peaceZone.setTitle(UiUtils.getString2(R.string.alliance_peace_zone));
        // The peace window starts at the alliance's stored protection minute and spans
        // GameConfig.alliWarProtectHours.
        peaceZone.setup(myAlliance.getProtectStartMinute(), GameConfig.alliWarProtectHours,
                new VisibilityListener(this));
        if (canUpdateSchedule) {
            confirmButton.setOnClickListener(new UpdateScheduleClickListener(this));
        } else {
            peaceZone.hideArrows();
        }

        Date now = new Date();
        // The default is the next hour in minutes of the day (for example 14:00 at 13:40), as the
        // slider stores it; 23:xx gives 24:00, which the chooser wraps to 00:00.
        startHour = PreferenceStore.instance.getInt("a_s_t", (now.getHours() + 1) * 60);
        refreshZone = (DurationChooser) findViewById(R.id.refresh_zone);
        refreshZone.setTitle(UiUtils.getString2(R.string.declare_war_zone));
        // The 30-minute offset is set before setup receives startHour and the
        // GameConfig.alliWarRefreshHours span.
        refreshZone.setOffsetMinutes(30);
        refreshZone.setup(startHour, GameConfig.alliWarRefreshHours, new TimeSliderListener(this));

        findViewById(R.id.refresh_button).setOnClickListener(new RefreshButtonListener(this));

        tabBar.layoutTabs();
        // The tabs are laid out first, then the checked tab is clicked in code, so its listener
        // picks the content shown when the screen opens.
        tabBar.getCheckedTab().performClick();
    }

    /**
     * A missing or empty cached list triggers a new request, so an empty result is never served
     * from the cache; contentHost is visible only on this tab.
     */
    final void showFightingList() {
        @SuppressWarnings("unchecked")
        LinkedList<AllianceInfo> allyList = (LinkedList<AllianceInfo>) TimedCache.INSTANCE
                .get("alliance_fighting_list");
        if (allyList == null || allyList.size() == 0) {
            requestFightingList();
        } else {
            listControl.setShowBattleStartTime(true);
            listControl.setAlliances(allyList, listClickListener);
        }
        listControl.setVisibility(View.VISIBLE);
        contentHost.setVisibility(View.VISIBLE);
        peaceLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike the battle list, an empty cached rival list is shown as it is; only a null entry
     * starts a request, and battle start times are hidden.
     */
    final void showRivalList() {
        @SuppressWarnings("unchecked")
        LinkedList<AllianceInfo> allyList = (LinkedList<AllianceInfo>) TimedCache.INSTANCE
                .get("alliance_rival_list");
        if (allyList == null) {
            requestRivalList();
        } else {
            listControl.setShowBattleStartTime(false);
            listControl.setAlliances(allyList, listClickListener);
        }
        listControl.setVisibility(View.VISIBLE);
        contentHost.setVisibility(View.GONE);
        peaceLayout.setVisibility(View.GONE);
    }

    /**
     * Each time the tab opens, the slider goes back to the alliance's saved protection start,
     * dropping any unsaved moves. The rule text gets the time-zone note only when the configured
     * zone is -5; otherwise the placeholder is filled with an empty string.
     */
    final void showPeaceSettings() {
        peaceZone.setStartMinutes(myAlliance.getProtectStartMinute());
        listControl.setVisibility(View.GONE);
        contentHost.setVisibility(View.GONE);
        peaceLayout.setVisibility(View.VISIBLE);
        TextView infoView = (TextView) findViewById(R.id.info);
        if (AllianceConfig.INSTANCE.getTimeZone() == -5) {
            infoView.setText(UiUtils.formatResource(R.string.alliance_peace_rule,
                    UiUtils.getString2(R.string.alli_timezone)));
        } else {
            infoView.setText(UiUtils.formatResource(R.string.alliance_peace_rule, ""));
        }
    }

    /**
     * Both lists use this one selection callback, so a tapped alliance is handled the same way on
     * either tab.
     */
    AllianceInfoCallback listClickListener = new AllianceWarSelectCallback(this);

    final void requestFightingList() {
        // Every battle-list request carries the refresh window's current start.
        ServerRequest.allianceWarRefresh(getDurationStartTime(), new WarDataCallback(this)).start();
    }

    final long getDurationStartTime() {
        // Converts the refresh window's start (minutes of the day) into the time sent to the server.
        return AllianceInfo.toTimeMillis(refreshZone.getDurationStart());
    }

    private void requestRivalList() {
        ServerRequest.allianceRival(new RivalListCallback(this)).start();
    }

    /**
     * A response without "alli_l" is ignored, and each array element becomes an AllianceInfo
     * through update. Only a non-empty list is cached, so an empty response leads to a new request
     * the next time the tab opens. The list reaches listControl only while the battle tab is still
     * checked, so a response that arrives after a tab switch does not replace another tab's list.
     */
    public void parseFightingList(JSONObject j) {
        if (j.has("alli_l")) {
            try {
                LinkedList<AllianceInfo> allyList = new LinkedList<AllianceInfo>();

                JSONArray jArray = j.getJSONArray("alli_l");
                for (int i = 0; i < jArray.length(); ++i) {
                    AllianceInfo info = new AllianceInfo();
                    info.update(jArray.getJSONObject(i));
                    allyList.add(info);
                }

                // cached for 900 time units
                if (allyList.size() > 0)
                    TimedCache.INSTANCE.put("alliance_fighting_list", allyList, 900);
                MyToggleTab tab = (MyToggleTab) findViewById(R.id.item0);
                if (tab.isChecked()) {
                    listControl.setShowBattleStartTime(true);
                    listControl.setAlliances(allyList, listClickListener);
                }
            }
            catch (JSONException e) {
                // One malformed element stops the whole parse: nothing is cached or shown, and
                // only the stack trace is printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * The target and both times are stored as HandlerActivity values under these keys before the
     * dialog is opened.
     */
    static void openWarScreen(AllianceInfo info, long startTime, long refreshTime) {
        HandlerActivity.putValue("AllianceInfo", info);
        HandlerActivity.putValue("dec_t", Long.valueOf(startTime));
        HandlerActivity.putValue("ref_t", Long.valueOf(refreshTime));
        HandlerActivity.showActiveDialog(359);
    }
}
