/*
 * Grid cell for one top player. A grid adapter binds it through GridCell.bind, which casts the
 * object to UserAccount and passes it on to bindUser. bindUser fills the icon, display name, a win
 * title chosen by position, the level shown from one and the alliance name, or hides the cell when
 * the user is null.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class TopPlayerItem extends LinearLayout implements GridCell {

    private ImageView iconView;
    private TextView usernameView;
    private TextView infoView;
    private TextView levelView;
    private TextView nameView;
    /**
     * The user from the last bind, null after binding null; getUser returns it.
     */
    private UserAccount user;

    public TopPlayerItem(Context context) {
        super(context);
        initView(context);
    }

    public TopPlayerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.champion_topplayer_item, this);

        this.setBackgroundResource(R.drawable.button_board);
        iconView = (ImageView) findViewById(R.id.icon);
        usernameView = (TextView) findViewById(R.id.username);
        nameView = (TextView) findViewById(R.id.name);
        infoView = (TextView) findViewById(R.id.info);
        levelView = (TextView) findViewById(R.id.level);
    }

    public void bindUser(UserAccount user, int position) {
        this.user = user;
        if (this.user == null) {
            // INVISIBLE keeps the cell's slot in the grid; its old texts and icon stay in place
            // but are not shown.
            this.setVisibility(INVISIBLE);
        } else {
            UserIconHelper.setUserIcon(iconView, this.user.getIconIndex(), false, this.user.isVip());
            usernameView.setText(this.user.getDraftInfo().getDisplayName());
            // The title depends only on the cell's position, as given by
            // ChampionActivity.getWinTitle.
            infoView.setText(ChampionActivity.getWinTitle(position));
            levelView.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(this.user.getLevel() + 1)));
            nameView.setText(user.getAllianceName());
            this.setVisibility(VISIBLE);
        }
    }

    @Override
    public void bind(Object object, int position) {
        // A null object passes the cast and hides the cell, while an object of another type throws
        // ClassCastException.
        bindUser((UserAccount) object, position);
    }

    public UserAccount getUser() {
        return this.user;
    }
}
