/*
 * Drives the attack and defence report lists of the letters screen. It merges server journeys with
 * locally stored results into two sorted lists and shows one of them through a single shared
 * ConquerReportAdapter. A refresh loop runs from a DelayedTask through RefreshTimerRunnable to
 * ReportRefreshTask. That task reloads the lists when needsReload is set and asks the server for
 * fresh journeys once a row countdown reports true. The server callback sets needsReload, and on
 * success also restartPending, which makes onResume post a restart event.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.util.DelayedTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

class LetterListManager {
    private View loadingView;
    private View contentView;
    private TextView emptyText;
    private ConquerReportAdapter conquerAdapter;
    
    /**
     * Set once a journey refresh succeeds. onResume then posts EventType.Restart.
     */
    boolean restartPending;
    /**
     * Set by the refresh callback on both success and error. ReportRefreshTask clears it after
     * reloading the lists.
     */
    boolean needsReload;
    HandlerActivity activity;
    ListView listView;
    private List conquerReports;
    private List defenceReports;
    private DelayedTask refreshTimer;
    Runnable refreshRunnable;

    public LetterListManager(ListView view, View loading, View linear, TextView empty) {
        conquerReports = new ArrayList();
        defenceReports = new ArrayList();
        refreshTimer = new DelayedTask(HandlerActivity.getHandler());
        refreshRunnable = new ReportRefreshTask(this);

        listView = view;
        loadingView = loading;
        contentView = linear;
        emptyText = empty;

        // The list view's context must be a HandlerActivity, or this cast throws.
        activity = (HandlerActivity) listView.getContext();

        conquerAdapter = new ConquerReportAdapter(activity);

        reloadReports();
    }

    /**
     * Keeps only server journeys that are still in their initial status, then adds every stored
     * result. The TreeSet orders them by ConquerJourney's comparison and keeps one of any pair
     * that compares equal. A null array contributes nothing.
     */
    private Set buildJourneySet(ConquerJourney[] journeys, Collection collection) {
        Set conquerJourneys = new TreeSet();
        if (journeys != null) {
            for (ConquerJourney journey : journeys) {
                if (journey.isInitialStatus())
                    conquerJourneys.add(journey);
            }
        }

        conquerJourneys.addAll(collection);
        return conquerJourneys;
    }

    /**
     * Both lists are cleared and refilled in place. The adapter holds one of them by reference, so
     * it sees the new contents once notified.
     */
    final void reloadReports() {
        conquerReports.clear();
        conquerReports.addAll(buildJourneySet(
                DataManager.instance.getConquerInfo().getAttackJourneys(), LocalStorageManager.INSTANCE.getAttackResults()));

        defenceReports.clear();
        defenceReports.addAll(buildJourneySet(
                DataManager.instance.getConquerInfo().getDefenceJourneys(), LocalStorageManager.INSTANCE.getDefenceResults()));
        conquerAdapter.notifyDataSetChanged();
    }

    public void showConquerReports() {
        updateListView(conquerReports, true, emptyText, R.string.no_report);
        loadingView.setVisibility(View.GONE);
    }

    public void showDefenceReports() {
        updateListView(defenceReports, false, emptyText, R.string.no_report);
        loadingView.setVisibility(View.GONE);
    }

    private void updateListView(List reportList, boolean attack, TextView empty,
            int resId) {
        // An empty list hides the list view and the content area and shows the given string
        // instead. The adapter keeps its previous journeys.
        if (reportList.isEmpty()) {
            listView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            empty.setText(resId);
            contentView.setVisibility(View.INVISIBLE);
        } else {
            // Both tabs share one adapter, so switching tabs swaps its list and attack flag before
            // it is attached.
            conquerAdapter.setJourneys(reportList, attack);
            listView.setAdapter(conquerAdapter);
            listView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void startRefresh() {
        refreshTimer.schedule(new RefreshTimerRunnable(this), 0, 1000);
    }

    public void stopRefresh() {
        refreshTimer.cancel();
    }

    public void onResume() {
        // Only a refresh that ended in success sets this flag, so other resumes post nothing.
        if (restartPending) {
            EventManager.instance.post(EventType.Restart);
        }
    }
}
