/*
 * A dialog that lists online activities on the left and shows the chosen activity's panel in a
 * content area. populate() builds the list from DataManager and clicks the first row
 * programmatically. Message 10000 passes selectedActivity to showActivity. showActivity fills the
 * time and info texts, clears the content area, lays a background image and then adds a panel
 * built once per activity id and reused from dialogCache. onStart and onStop each queue a task 0.2
 * after the event, an init task and a release task respectively, and onStop clears the adapter's
 * selection first.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.dialog.operation.CheckinPanel;
import com.brarotra.fantasyland.dialog.operation.GiftPackageDialog;
import com.brarotra.fantasyland.dialog.operation.LuckyDrawView;
import com.brarotra.fantasyland.dialog.operation.PromoGiftPackageView;
import com.brarotra.fantasyland.dialog.operation.ActivityPanelView;
import com.brarotra.fantasyland.dialog.operation.BackPlayerPanel;
import com.brarotra.fantasyland.dialog.operation.PromotionPanel;
import com.brarotra.fantasyland.dialog.operation.RealTimeRankingPanel;
import com.brarotra.fantasyland.dialog.operation.exchange.ExchangePanelView;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.TurnRewardRenderer;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;

public class OnlineActivityDialog extends BaseDialog {
    private ListView listView;
    OnlineActivityAdapter listAdapter;
    private TextView timeText, infoText;
    private RelativeLayout contentView;
    /**
     * Package-private with no setter in this class. onMessage passes it straight to showActivity,
     * which dereferences it at once, so it must be non-null whenever message 10000 arrives.
     */
    OnlineActivity selectedActivity;
    // operation views already built, keyed by activity id
    SparseArray dialogCache;
    TurnRewardRenderer selectedItem;

    public OnlineActivityDialog(HandlerActivity activity) {
        super(activity, R.layout.operation_activity_view);
        inflateTops(R.layout.tops_promotion);

        // The outer view gets 25 on top and the content wrapper 20 on top, with 4 on every other
        // side, each converted through UiUtils.toPixels.
        int outerMargin = UiUtils.toPixels(4.0f);
        int topMargin = UiUtils.toPixels(25.0f);
        getWholeView().setPadding(outerMargin, topMargin, outerMargin, outerMargin);
        getContentWrapper().setPadding(outerMargin, UiUtils.toPixels(20.0f), outerMargin, outerMargin);

        listView = (ListView) findViewById(R.id.list);
        timeText = (TextView) findViewById(R.id.time);
        infoText = (TextView) findViewById(R.id.info_text);
        setOnDismissListener(new DismissListener(this));
        setSize(0.9f, 0.75f);
        contentView = (RelativeLayout) findViewById(R.id.operation_content_view);
        // The SparseArray is raw, so the value read back in showActivity has to be cast to
        // ActivityPanelView.
        dialogCache = new SparseArray();
    }

    private ActivityPanelView createOperationView(Context context, OnlineActivity onlineActivity) {
        ActivityPanelView dialogView;

        // fromId yields null for a type id with no matching GlobalType. That case falls through to
        // the generic GiftPackageDialog.
        GlobalType operationGlobalType = GlobalType.fromId(onlineActivity.getType());

        // Types listed in the switch get a dedicated panel. Any other known type and any unknown
        // id both end in a GiftPackageDialog, built with a cancel object that holds this dialog.
        if (operationGlobalType != null) {
            switch (operationGlobalType) {
                case NewComerPromoGiftPackage:
                    dialogView = new PromoGiftPackageView(context, onlineActivity);
                    break;
                case PlayerReturnActivity:
                    dialogView
                            = new BackPlayerPanel(context, onlineActivity);
                    break;
                case RealTimeRanking:
                    dialogView = new RealTimeRankingPanel(context, onlineActivity);
                    break;
                case OnlineActivityLuckyDraw:
                    dialogView = new LuckyDrawView(context, onlineActivity);
                    break;
                case CheckinGiftPackage:
                    dialogView = new CheckinPanel(context, onlineActivity);
                    break;
                case MultiExchangeGiftPackage:
                    dialogView = new ExchangePanelView(context, onlineActivity);
                    break;
                case PromotionPackage:
                    dialogView = new PromotionPanel(context, onlineActivity);
                    break;
                default:
                    dialogView = new GiftPackageDialog(context, onlineActivity, new CancelDialogTask(this));
                    break;
            }
        } else {
            dialogView = new GiftPackageDialog(context, onlineActivity, new CancelDialogRunnable(this));
        }

        return dialogView;
    }

    void showActivity(Context context, OnlineActivity onlineActivity) {
        // Start and end times are formatted into a resource string, and the result is rendered as
        // HTML.
        timeText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.online_activity_time, onlineActivity.startTime, onlineActivity.endTime)));
        // A visible activity shows only the info text. Otherwise a light-brown coming-soon note is
        // appended after it.
        if (onlineActivity.isVisible())
            infoText.setText(UiUtils.toHtml(UiUtils.getString2(R.string.online_activity_time_info)));
        else
            infoText.setText(UiUtils.toHtml(UiUtils.getString2(R.string.online_activity_time_info)
                    + com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(UiUtils.getString2(R.string.activity_comingsoon))));
        // Clear the container first. A cached ActivityPanelView is re-added on every show, and Android
        // throws if a view that still has a parent is added again.
        contentView.removeAllViews();

        // The background is added before the panel, so it sits beneath it, because later
        // RelativeLayout children draw on top.
        ImageView imageView = new ImageView(getContext());
        // MATCH_PARENT in both directions, so the background fills the content area.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setBackgroundResource(R.drawable.online_bk);
        imageView.setScaleType(ImageView.ScaleType.FIT_END);
        contentView.addView(imageView);

        final int classId = onlineActivity.getActivityId();
        // The key is the activity id, not its type, so two activities of the same type get
        // separate panels. A cached panel keeps the instance it was built with, but bindActivity
        // is called again on every show.
        ActivityPanelView operationView = (ActivityPanelView) dialogCache.get(classId);
        if (operationView == null) {
            operationView = createOperationView(context, onlineActivity);
            dialogCache.put(classId, operationView);
        }

        if (operationView != null) {
            contentView.addView(operationView);
            operationView.bindActivity(onlineActivity);
        }
    }

    final void queueReleaseItems() {
        // Release is deferred by the same 0.2 delay that onStart uses for initialisation.
        EventManager.instance.enqueueDelayed(new ReleaseItemsTask(this), 0.2f);
    }

    public void populate() {
        // A fresh adapter is built on each call from the activities for the current
        // online-activity key, replacing any earlier one.
        listAdapter = new OnlineActivityAdapter(this, getContext(), DataManager.instance.getOnlineActivities(DataManager.instance.getOnlineActivityKey()));
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new ItemClickListener(this));

        // getChildAt returns null while the list has no laid-out children, and that null goes to
        // performItemClick unchanged. Position 0 with id 0 selects the first activity when the
        // dialog opens.
        View selectedView = listView.getChildAt(0);
        listView.performItemClick(selectedView, 0, 0L);
    }

    @Override
    protected void onStart() {
        // The init task is queued before the base onStart runs.
        EventManager.instance.enqueueDelayed(new InitItemsTask(this), 0.2f);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // The selection is cleared with null and -1 before the release task is queued. The guard
        // covers a stop that comes before populate has created an adapter.
        if (listAdapter != null)
            listAdapter.select(null, -1);
        queueReleaseItems();
        super.onStop();
    }

    @Override
    public void onMessage(Message msg) {
        // The base handler runs first, so this switch only adds handling for message 10000 on top
        // of it.
        super.onMessage(msg);

        switch (msg.what) {
            // Message 10000 shows whatever OnlineActivity is currently held in selectedActivity.
            case 10000:
                showActivity(getContext(), selectedActivity);
                break;
        }
    }
}
