/*
 * Routes a click on an online activity's gift package entry by turning the activity's type id into
 * a GlobalType and opening the matching destination: a store or lottery scene, a refer-code
 * dialog, the champion or gamble screens, or an exchange flow. The exchange flow either sends a
 * server request at once or posts a dialog whose listener is stored first. The optional callback
 * runs after every branch.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ChampionActivity;
import com.brarotra.fantasyland.activities.gamble.GambleActivity;
import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.data.operation.OnlineActivity.ExchangeRule;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.LotteryScene;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.fantasyland_cn.uc.R;

class GlobalTypeClickListener implements View.OnClickListener
{
    final GiftPackageDialog owner;
    private final OnlineActivity activity;
    private final Runnable callback;
    
    GlobalTypeClickListener(GiftPackageDialog owner, OnlineActivity activity, Runnable callback)
    {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View view)
    {
        // fromId can yield null for an id it does not map; then no navigation happens, but the
        // callback below still runs.
        GlobalType type = GlobalType.fromId(activity.getType());
        if (type != null)
        {
            switch (type)
            {
                case PaymentGiftPackage:
                case PaymentReturnGiftPackage:
                    EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(Tab.MojoTab)));
                    break;
                case RecommendationGiftPackage:
                    // The refer-code dialog appears only when a code exists; otherwise this case
                    // does nothing.
                    if (DataManager.instance.getReferCode() != null) 
                    {
                        MessageDialog dialog = ErrorDialogs.createTwoResDialogWithCallback(UiUtils.formatResource(R.string.refer_code_title, DataManager.instance.getReferCode()),
                                UiUtils.getString(R.string.refer_code_message),
                                new GameResetTask(GlobalTypeClickListener.this));
                        // The left button is relabelled after creation so that it offers
                        // publishing the code.
                        dialog.getLeftTextButton().setText(R.string.publish_refer_code);
                        dialog.show();
                    }
                    break;
                case ChampionGiftPackage:
                    // Opens only once the player's level reaches the victory level, so level 9
                    // against a victory level of 10 does nothing.
                    if (DataManager.instance.getLevel() >= ChampionConfig.instance.getVictoryLevel())
                        HandlerActivity.postStartActivityOfClass(ChampionActivity.class);
                    break;
                case LotteryGiftPackage:
                    // The activity's lottery count is handed to the new scene.
                    EventManager.instance.enqueue(new SceneChangeEvent(new LotteryScene(activity.getLotteryCount())));
                    break;
                case ExchangeGiftPackage:
                    // A null rule skips the whole exchange, and no toast is shown.
                    ExchangeRule exchangeRule = activity.getExchangeRule();
                    if (exchangeRule != null)
                    {
                        // Resources are checked locally before any request, so a player lacking
                        // them only sees the toast.
                        if (DataManager.instance.hasItems(exchangeRule.getResource()))
                        {
                            // Mode 1 exchanges immediately through the server; any other mode asks
                            // through a dialog instead.
                            if (DataManager.instance.getExchangeMode() == 1)
                            {
                                ServerRequest.exchangeShop(activity.getActivityId(), true, new ExchangeRequestCallback(GlobalTypeClickListener.this)).start();
                            }
                            else
                            {
                                // The listener must be stored under "success" before the dialog is
                                // posted, so that the dialog can find it.
                                HandlerActivity.putValue("success", new OnlineToggleListener(GlobalTypeClickListener.this, activity));
                                HandlerActivity.postDialog(456);
                            }
                        }
                        // Don't have enough resources
                        else
                            UiUtils.showTextToast(UiUtils.getString(R.string.exchange_miss_prop), true);
                    }
                    break;
                case GambleHeroGiftPackage:
                    GambleActivity.startIfAvailable(false);
                    break;
                default:
                    break;
            }
        }
        // Runs even when the type is unknown or a condition above blocked the action.
        if (callback != null)
            callback.run();
    }
}
