/*
 * Lets the player pick friends from a toggle grid and reports the choice through a
 * SelectFriendCallback. populate prepares each showing: it takes the callback, mode, self flag and
 * title from HandlerActivity's shared values, resets the selection and fills the grid. In
 * single-select mode a click records the user and dismisses at once. In multi-select mode clicks
 * toggle membership and the confirm button dismisses. Each dismissal calls the callback, and a
 * cancel first sets the selection to null.
 */
package com.brarotra.fantasyland.dialog.chat;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class SelectFriendDialog extends BaseDialog {

    SelectFriendCallback callback;
    private CheckBox hintCheck;
    LinkedList selected;
    /**
     * Relies on populate having created selected. Membership is tested with equals, so a second
     * click on the same user removes it again.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View paramView) {
            FriendToggleItem customView = (FriendToggleItem) paramView;
            UserAccount.DraftInfo user = customView.getUser();

            if (singleSelect) {
                selected.add(user);
                dismiss();
            } else {
                if (selected.contains(user)) {
                    selected.remove(user);
                }
                else {
                    selected.add(user);
                }
            }
        }
    };
    boolean singleSelect = true;
    private boolean includeSelf = false;
    boolean hintChecked = false;

    public SelectFriendDialog(HandlerActivity activity) {
        super(activity, R.layout.chat_selectfriend_dialog);
        setWidthRatioFixedHeight(0.9f);
    }

    public void populate() {
        selected = new LinkedList();
        hintChecked = false;

        callback = (SelectFriendCallback) HandlerActivity.takeValue("success");
        // A missing "type" value means single select, and a missing "self" value leaves the own
        // account out.
        singleSelect = HandlerActivity.takeBoolean("type", true);
        includeSelf = HandlerActivity.takeBoolean("self", false);
        setTitleText((CharSequence) HandlerActivity.takeString("title"));

        hintCheck = (CheckBox) findViewById(R.id.hint_check);
        hintCheck.setChecked(hintChecked);
        hintCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                hintChecked = checked;
            }
        });
        hintCheck.setVisibility(DataManager.instance.isHintCheckAvailable() ?  View.VISIBLE : View.GONE);

        FriendToggleGrid friendGrid = new FriendToggleGrid(getContext());
        ((ListView) findViewById(R.id.list)).setAdapter(friendGrid);
        UserAccount[] accounts = (DataManager.instance.getFriends().getAllFriends());

        if (includeSelf) {
            // the own account is inserted as the second entry
            LinkedList list = new LinkedList();
            for (int i = 0; accounts != null && i < accounts.length; ++i) {
                list.add(accounts[i]);
            }
            // With no friends (a null list) the own account becomes the only entry.
            list.add(Math.min(1, list.size()), DataManager.instance.getSelfAccount());

            accounts = new UserAccount[list.size()];
            list.toArray(accounts);
        }

        friendGrid.setItems(FriendItem.buildAccountItems(accounts, true, itemClickListener, null));

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Android also dismisses a cancelled dialog, so the dismiss listener still runs
                // and hands the callback a null list and false.
                selected = null;
                hintChecked = false;
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reached both from a single-select click and from the confirm button, since both
                // end in dismiss.
                if (callback != null) {
                    callback.onSelected(selected, hintChecked);
                }
            }
        });

        if (singleSelect) {
            // Single select needs no confirm button, because the first click already closes the
            // dialog.
            setRightButtonVisibleFlag(false);
        } else {
            setRightButton(R.drawable.button_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
