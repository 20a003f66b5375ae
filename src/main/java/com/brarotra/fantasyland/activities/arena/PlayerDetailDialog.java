/*
 * Dialog that shows one player's champion details and lets the user vote for them. The opener must
 * first store a UserAccountData under "data", and optionally a success Runnable under "success",
 * with HandlerActivity before the dialog starts. onStart reads both and fills the views. The vote
 * button is shown only while ChampionConfig has no title, and it wires
 * PlayerDetailConfirmListener, which sends the vote and later dismisses this dialog.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.operation.UserAccountData;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;

public class PlayerDetailDialog extends BaseDialog
{
    private TextView allianceNameView;
    private TextView serverNameView;
    private ImageView iconView;
    private TextView levelView;

    public PlayerDetailDialog(HandlerActivity activity)
    {
        super(activity, R.layout.player_detail_dialog);

        // The view lookups happen once here; onStart only refills them, so the same dialog can
        // show different players.
        allianceNameView = (TextView) findViewById(R.id.alliance_name);
        serverNameView = (TextView) findViewById(R.id.name2);
        iconView = (ImageView) findViewById(R.id.icon);
        levelView = (TextView) findViewById(R.id.name2_view);
        // Sets the width to half, by ratio, with a fixed height.
        setWidthRatioFixedHeight(0.5f);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Read on every start; if nothing is stored, the views keep their previous or default
        // text.
        UserAccountData data = (UserAccountData) HandlerActivity.takeValue("data");
        if (data != null)
        {
            UserAccount.DraftInfo info = data.draftInfo;
            setTitleText(info.name);
            allianceNameView.setText(info.allianceName);
            // The view bound to name2_view shows data.count.
            levelView.setText(Integer.toString(data.count));
            // A player with no server name is taken to be on the active server, so that server's
            // name is shown.
            if (info.serverName == null)
                serverNameView.setText(AccountManager.instance.getActiveServer().getName());
            else
                serverNameView.setText(info.serverName);
            String serverId = AccountManager.instance.getActiveKey();
            // False when there is no active key, and also when the player's serverId differs; the
            // icon helper gets this flag together with the VIP state.
            boolean isSameServer = serverId != null && serverId.equals(info.serverId);
            UserIconHelper.setChampionIcon(iconView, info.iconIndex, info.isVip() , isSameServer);
        }

        Runnable onSuccess = (Runnable) HandlerActivity.takeValue("success");
        View confirmButton = findViewById(R.id.confirm_button);
        // Voting is offered only while ChampionConfig.getTitle() is null. Otherwise the button is
        // INVISIBLE, so it still takes up its space in the layout.
        if (ChampionConfig.instance.getTitle() == null)
        {
            confirmButton.setVisibility(View.VISIBLE);
            // A new listener is attached on each start, using this start's data and callback.
            confirmButton.setOnClickListener(new PlayerDetailConfirmListener(this, data, onSuccess));
        }
        else
        {
            confirmButton.setVisibility(View.INVISIBLE);
        }
    }
}
