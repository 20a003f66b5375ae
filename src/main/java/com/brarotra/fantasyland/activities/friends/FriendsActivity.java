/*
 * Social screen with friends, random and blacklist tabs, plus static helpers for the per-account
 * dialog. openFriendDetail stores the account's name, key and alliance name through
 * HandlerActivity, then posts a dialog chosen by friend status. The dialog factories add either an
 * add or a remove action. fillFriendDialog reads the stored values back to set the message and
 * enable the buttons. The activity checks the first child of downLayout to refresh it or to find
 * its first available view.
 */
package com.brarotra.fantasyland.activities.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.FriendsData;
import com.brarotra.fantasyland.data.FriendsData$Status;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.DialogBuilder;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class FriendsActivity extends BasicLayoutActivity {

    MyToggleTab friendsTab;
    MyToggleTab socialTab;
    RelativeLayout downLayout;

    public static MessageDialog createAddFriendDialog(HandlerActivity activity) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setNegativeButton(R.string.add_friend, createAddFriendAction(activity));
        return buildDialog(activity, builder);
    }

    private static MessageDialog buildDialog(HandlerActivity activity, DialogBuilder builder) {
        // Every dialog shares the check and leave-message buttons; only the negative button
        // differs between factories.
        builder.setPositiveButton(R.string.check, new ReturnToFriendsRunnable(activity)).setNeutralButton(R.string.leave_message, new SendLetterRunnable(activity));
        return builder.build();
    }

    public static void fillFriendDialog(MessageDialog dialog, int messageId) {
        String name = HandlerActivity.peekString("name");
        String key = HandlerActivity.peekString("key");
        String allianceName = HandlerActivity.takeString("alli_nm");
        // The left button is disabled only while visiting a city and when the account's key is the
        // current user's own.
        if (GameManager.instance.isCityVisiting() && DataManager.instance.getUserKey().equals(key)) {
            dialog.getLeftTextButton().setEnabled(false);
        } else {
            dialog.getLeftTextButton().setEnabled(true);
        }

        // Main-account entries lose the right text button and never get the charge button.
        boolean isMain = DataManager.instance.getFriendsData().isMainAccount(key);
        dialog.getRightTextButton().setEnabled(!isMain);
        // With an alliance name, the message shows the name prefixed by the alliance in square
        // brackets.
        if (allianceName != null)
            dialog.setTitleAndMessage(null, UiUtils.formatResource(messageId, "[" + allianceName + "]" + name));
        else
            dialog.setTitleAndMessage(null, UiUtils.formatResource(messageId, name));
        dialog.getCenterButton().setEnabled(!DataManager.instance.isBlacklisted(key));

        boolean isFriend = DataManager.instance.isRequested(key);
        // The charge button needs a non-main account, payments enabled, an account that is
        // requested or in the alliance, and at least one payment option. If that holds but there
        // are no options, the right button is left as it was; otherwise it is hidden.
        if (!isMain && DataManager.instance.isPaymentEnabled() && (isFriend || DataManager.instance.isInAlliance(key))) {
            PaymentManager.Option[] options = PaymentManager.instance.getOptions(true);
            if (options != null && options.length > 0) {
                dialog.setRightButton(R.drawable.friend_charge, new InviteClickListener(isFriend, key, name));
                dialog.getRightButton().setMaxWidth(UiUtils.toPixels(60.0F));
            }
        } else {
            dialog.setRightButtonVisible(false);
        }
    }

    public static void openFriendDetail(String key, String name) {
        if (key == null || name == null) return;
        // The current user's name is compared with the key; on a match a message is shown instead
        // of the dialog.
        if (DataManager.instance.getUserName().equals(key)) {
            ErrorDialogs.showMessage(R.string.dont_play_self);
            return;
        }

        // Stored under the same keys that fillFriendDialog reads.
        HandlerActivity.putValue("name", name);
        HandlerActivity.putValue("key", key);
        FriendsData data = DataManager.instance.getFriendsData();
        UserAccount friend = data.findFriend(key);
        if (friend != null) {
            String allianceName = friend.getAllianceName();
            if (allianceName != null && allianceName.length() > 0)
                HandlerActivity.putValue("alli_nm", allianceName);
        }

        FriendsData$Status status = data.getFriendStatus(key);
        // Request and Unknown share dialog 253, Verified uses 254 and UnVerified uses 255; any
        // other status posts nothing.
        switch (status) {
            case Request:
            case Unknown:
                HandlerActivity.postDialog(253);
                break;
            case Verified:
                HandlerActivity.postDialog(254);
                break;
            case UnVerified:
                HandlerActivity.postDialog(255);
        }
    }

    public static MessageDialog createRemoveFriendDialog(HandlerActivity activity) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setNegativeButton(R.string.remove_friend, createRemoveFriendAction(activity));
        return buildDialog(activity, builder);
    }


    /**
     * Builds the same dialog as createRemoveFriendDialog.
     */
    public static MessageDialog createDeleteFriendDialog(HandlerActivity activity) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setNegativeButton(R.string.remove_friend, createRemoveFriendAction(activity));
        return buildDialog(activity, builder);
    }

    private static Runnable createAddFriendAction(HandlerActivity activity) {
        return new AddFriendRunnable(activity);
    }

    private static Runnable createRemoveFriendAction(HandlerActivity activity) {
        return new RemoveFriendRunnable(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentById(R.layout.friends_view, R.string.social);
        downLayout = (RelativeLayout) findViewById(R.id.down_layout);
        friendsTab = (MyToggleTab) findViewById(R.id.friends_button);
        socialTab = (MyToggleTab) findViewById(R.id.social_button);
        MyToggleTab blacklistTab = (MyToggleTab) findViewById(R.id.blacklist_button);

        friendsTab.setOnClickListener(new FriendsTabClickListener(this));
        socialTab.setOnClickListener(new RandomTabClickListener(this));
        blacklistTab.setOnClickListener(new BlacklistTabClickListener(this, blacklistTab));

        MyToggleTab[] group = new MyToggleTab[]{friendsTab, socialTab, blacklistTab};
        // Grouping ties the three tabs together; if selectStoredTab returns false, clicking the
        // first tab runs its listener as the default selection.
        MyToggleTab.createGroup(group);
        if (!selectStoredTab(group))
            group[0].performClick();
    }

    final void refreshCurrentView() {
        // Only the first child of downLayout is checked, and only a FriendsListView is refreshed.
        View view = downLayout.getChildAt(0);
        if (view instanceof FriendsListView) {
            ((FriendsListView) view).refreshTabs();
        }
    }

    public MyToggleTab getFriendsTab() {
        return friendsTab;
    }

    public MyToggleTab getSocialTab() {
        return socialTab;
    }

    public View getFirstAvailableView2() {
        View view = downLayout.getChildAt(0);
        // Returns null when downLayout is empty or holds another view type.
        return view instanceof RandomFriendsView
                ? ((RandomFriendsView) view).getFirstAvailableView()
                : view instanceof FriendsListView
                ? ((FriendsListView) view).getFirstAvailableView()
                : null;
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // For request 3, result 11 closes this screen and other results are ignored; none of them
        // reach the superclass.
        if (requestCode == 3) {
            if (resultCode == 11) {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
