/*
 * Shows one friend as a toggleable grid cell. The inflated layout holds level, name, icon and
 * alliance views, and bind fills them from a FriendItemData or hides the cell when there is no
 * data. A click flips the friend's selectable flag, redraws the selected look and then forwards
 * the click to the friend's own nameClickListener. The selection state lives on the FriendItemData
 * rather than on the view, so rebinding the same data restores it.
 */
package com.brarotra.fantasyland.dialog.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.friends.FriendItemData;
import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class FriendToggleItem extends LinearLayout implements GridCell {

    private TextView levelText;
    private TextView nameText;
    private TextView allianceText;
    private ImageView iconView;
    /**
     * Null after binding missing data, in which case getUser returns null.
     */
    FriendItemData friend;

    public FriendToggleItem(Context context) {
        super(context);
        initViews(context);
    }

    public FriendToggleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.friend_toggle_item, this);

        levelText = (TextView) findViewById(R.id.level);
        nameText = (TextView) findViewById(R.id.name);
        iconView = (ImageView) findViewById(R.id.icon);
        allianceText = (TextView) findViewById(R.id.alliaInfo);
    }

    /**
     * Called on bind and on every click, so the background and the info view's visibility keep
     * matching friend.selectable.
     */
    private void setSelectedState(boolean selected) {
        setBackgroundResource(selected ? R.drawable.button_board : R.drawable.button_board_2);
        findViewById(R.id.info).setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
    }

    public void bind(FriendItemData friend, int index) {
        if (friend == null || friend.draftInfo == null) {
            this.friend = null;
            setVisibility(View.INVISIBLE);
            return;
        }
        this.friend = friend;

        // The shown level is the stored level plus one; for example, a stored 4 displays as 5.
        levelText.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(this.friend.draftInfo.level + 1)));
        UserIconHelper.setUserIcon(iconView, this.friend.draftInfo.iconIndex, false, this.friend.draftInfo.isVip());
        nameText.setText(UserIconHelper.formatLabelWithStatus(this.friend.draftInfo.name, false, this.friend.draftInfo.isStatusFlag40()));

        String allian = friend.draftInfo.allianceName;
        // A null or empty alliance name hides the whole contentHost block instead of showing empty
        // text.
        if (allian == null || allian.length() < 1) {
            findViewById(R.id.contentHost).setVisibility(View.INVISIBLE);
        } else {
            allianceText.setText(allian);
            findViewById(R.id.contentHost).setVisibility(View.VISIBLE);
        }

        setSelectedState(this.friend.selectable);
        // The listener reads the friend field at click time, so it acts on the most recently bound
        // data. The flag is flipped before the forwarded click, so the forwarded listener already
        // sees the new value.
        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                FriendToggleItem.this.friend.selectable = !FriendToggleItem.this.friend.selectable;
                setSelectedState(FriendToggleItem.this.friend.selectable);

                if (FriendToggleItem.this.friend.nameClickListener != null) {
                    FriendToggleItem.this.friend.nameClickListener.onClick(view);
                }
            }
        });

        setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(Object data, int index) {
        // Grid entry point; data must be a FriendItemData or null, otherwise the cast throws
        // ClassCastException.
        this.bind((FriendItemData) data, index);
    }

    public UserAccount.DraftInfo getUser() {
        return friend != null ? friend.draftInfo : null;
    }
}
