/*
 * Hosts the gambling screen. Static helpers gate entry and stage confirm dialogs, while onCreate
 * wires five toggle tabs, the chip, coupon and mojo counters and the listener objects that receive
 * this activity. Which tabs and labels show depends on GambleManager.isGambleEnabled, read once in
 * onCreate. Each onResume asks the server for the player's gamble state through
 * GambleStateCallback, and message 10000, sent by GambleExchangeView after an exchange, re-reads
 * the counters with an animation.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class GambleActivity extends HandlerActivity {
    private TextView chipText;
    private TextView couponCountText;
    private TextView mojoCountText;
    private ImageView heroImage;
    GamblePlayerBasicInfo playerInfo;
    LinearLayout bottomPanel;

    /**
     * Copies GambleManager's current self profile into the header view, so it shows whatever
     * profile was loaded last.
     */
    final void refreshPlayerInfo() {
        playerInfo.setData(GambleManager.INSTANCE.getSelfProfile());
    }

    /**
     * With animate true, ui_anim is loaded fresh and started on the view; with false, any
     * animation left from an earlier change is cleared so the text sits still.
     */
    private void animateTextChange(TextView textView, boolean animate) {
        if (animate) {
            Animation fade = AnimationUtils.loadAnimation(this, R.anim.ui_anim);
            textView.setAnimation(fade);
            fade.start();
        }
        else
            textView.clearAnimation();
    }

    /**
     * Same as showConfirmWithCancel with the cancel button shown.
     */
    public static void showConfirm(String title, String message, Runnable okRunner, Runnable cancelRunner) {
        showConfirmWithCancel(title, message, okRunner, cancelRunner, true);
    }

    /**
     * Stores title, message, both runnables and the cancel flag under fixed keys in
     * HandlerActivity's shared values, then posts dialog 367. GambleExchangeView passes null
     * runnables and false to show a plain notice.
     */
    public static void showConfirmWithCancel(String title,
                                             String message,
                                             Runnable okRunner,
                                             Runnable cancelRunner,
                                             boolean showCancel) {
        HandlerActivity.putValue("title", title);
        HandlerActivity.putValue("content", message);
        HandlerActivity.putValue("success", okRunner);
        HandlerActivity.putValue("cancel", cancelRunner);
        HandlerActivity.putValue("showCancel", Boolean.valueOf(showCancel));
        HandlerActivity.postDialog(367);
    }

    /**
     * Records the mode in GambleManager only after canStart passes, so a refused start leaves that
     * flag as it was.
     */
    public static void startIfAvailable(boolean isMojo) {
        if (GambleActivity.canStart(isMojo)) {
            GambleManager.INSTANCE.setCanGamble(isMojo);
            HandlerActivity.postStartActivityOfClass(GambleActivity.class);
        }
    }

    /**
     * Checks run in order, and the first failure shows its own message and returns false: missing
     * gamble resource for the mode, player level below gambleOpenLevel, then the altas10 drawable
     * not yet available.
     */
    public static boolean canStart(boolean isMojo) {
        if (!GambleManager.INSTANCE.hasResource(isMojo)) {
            String message = UiUtils.getString2(isMojo ? R.string.gamble_server_down : R.string.gamble_act_server_down);
            ErrorDialogs.showText(message);
            return false;
        }
        if (DataManager.instance.getPlayerLevel() < GameConfig.gambleOpenLevel) {
            // The required level is shown one higher, like player.level + 1 in GambleHeroItem; an
            // open level of 9 reads as 10.
            String levelStr = "" + (GameConfig.gambleOpenLevel + 1);
            String disabled = UiUtils.formatResource(R.string.gamble_disabled, levelStr);
            ErrorDialogs.showText(disabled);
            return false;
        }
        if (!ResourceManager.instance.isResourceAvailable(R.drawable.altas10)) {
            String shipName = UiUtils.getString2(R.string.gamble_ship_name);
            String missing = UiUtils.formatResource(R.string.miss_resource, shipName);
            ErrorDialogs.showText(missing);
            return false;
        }
        return true;
    }

    /**
     * The stake is always refreshed; coupon and mojo counts only in gamble mode, the only mode
     * where onCreate shows their labels.
     */
    void refreshCounts(boolean animated) {
        chipText.setText(Integer.toString(GambleManager.INSTANCE.getStakeAmount()));
        animateTextChange(chipText, animated);
        if (GambleManager.INSTANCE.isGambleEnabled()) {
            couponCountText.setText(Integer.toString(DataManager.instance.getCouponCount()));
            animateTextChange(couponCountText, animated);
            mojoCountText.setText(Integer.toString(DataManager.instance.getMojoCount()));
            animateTextChange(mojoCountText, animated);
        }
    }

    /**
     * After the base handling, code 10000 triggers an animated counter refresh.
     */
    protected void dispatchTipMessage(Message msg) {
        super.dispatchTipMessage(msg);
        switch (msg.what) {
            // sent after an exchange to refresh the counters
            case 10000:
                refreshCounts(true);
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamble_view);
        playerInfo = (GamblePlayerBasicInfo)findViewById(R.id.text_info1);
        MyToggleTab gambleTab = (MyToggleTab)findViewById(R.id.gamble_button);
        MyToggleTab chipTab = (MyToggleTab)findViewById(R.id.chip_button);
        MyToggleTab userTab = (MyToggleTab)findViewById(R.id.user_button);
        MyToggleTab rankingTab = (MyToggleTab)findViewById(R.id.ranking_button);
        MyToggleTab activityTab = (MyToggleTab)findViewById(R.id.gamble_activity);
        gambleTab.setTabPadding(0);
        chipTab.setTabPadding(0);
        userTab.setTabPadding(0);
        rankingTab.setTabPadding(0);
        activityTab.setTabPadding(0);
        bottomPanel = (LinearLayout)findViewById(R.id.bottom_panel);
        chipText = (TextView)findViewById(R.id.chip_text);
        heroImage = (ImageView)findViewById(R.id.image_view);
        couponCountText = (TextView)findViewById(R.id.coupon_count);
        mojoCountText = (TextView)findViewById(R.id.mojo_count);
        findViewById(R.id.giftButton).setOnClickListener(new GambleRuleClickListener(this));
        findViewById(R.id.back_button).setOnClickListener(new ExitActivityClickListener(this));
        bottomPanel.setOnHierarchyChangeListener(new ChildViewListener(this));
        gambleTab.setOnClickListener(new MainTabClickListener(this));
        chipTab.setOnClickListener(new ExchangeTabClickListener(this));
        userTab.setOnClickListener(new LetterTabClickListener(this));
        rankingTab.setOnClickListener(new RankingTabClickListener(this));
        activityTab.setOnClickListener(new OnlineTabClickListener(this));
        // This single read picks the hero image, the enabled tabs and whether the mojo and coupon
        // labels show.
        boolean isGamble = GambleManager.INSTANCE.isGambleEnabled();

        int heroImageId = isGamble?
                R.drawable.gamble_chip_samllicon:
                R.drawable.gamble_chip_act;

        heroImage.setImageBitmap(ResourceManager.instance.getBitmap(Integer.valueOf(heroImageId)));
        // Main and letter tabs are always on, exchange and ranking only in gamble mode, the online
        // tab only outside it. After layout, clickTab opens the index stored under "tab0", or 0.
        ToggleTabBar toggleTabBar = new ToggleTabBar();
        toggleTabBar.addTab(gambleTab, true);
        toggleTabBar.addTab(chipTab, isGamble);
        toggleTabBar.addTab(userTab, true);
        toggleTabBar.addTab(rankingTab, isGamble);
        toggleTabBar.addTab(activityTab, !isGamble);
        toggleTabBar.layoutTabs();
        toggleTabBar.clickTab(HandlerActivity.takeInt("tab0", 0));
        findViewById(R.id.mojo_text).setVisibility(isGamble? View.VISIBLE : View.GONE);
        findViewById(R.id.coupon_text).setVisibility(isGamble? View.VISIBLE : View.GONE);
    }

    /**
     * Each resume re-requests the gamble state, passing the mode and 1 or 0 for whether shop items
     * are configured.
     */
    protected void onResume()
    {
        super.onResume();
        ServerRequest.gambleSelf(GambleManager.INSTANCE.isGambleEnabled(),
                GambleConfig.instance.hasShopItems()?1:0,
                new GambleStateCallback(this)).start();
    }
}
