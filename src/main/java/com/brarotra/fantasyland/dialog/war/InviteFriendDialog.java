/*
 * Lets the player pick a friend to attack using the layout data of the current PrepareLayoutScene.
 * populate loads that data and the invitable friends, and it must run before any click, because
 * confirmAttack writes into battle. A click asks for confirmation, and SendInviteTask then saves
 * the battle and closes the dialog.
 */
package com.brarotra.fantasyland.dialog.war;

import android.view.View;
import android.widget.GridView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.NamedLayoutData;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendDialog extends BaseDialog
{
    /**
     * Layout data taken from the current scene; confirmAttack changes it in place.
     */
    NamedLayoutData battle;
    /**
     * Null rather than empty when no friend qualifies.
     */
    UserAccount[] friends;
    private FriendAdapter adapter;

    private GridView gridView = (GridView) findViewById(R.id.grid_view);

    public InviteFriendDialog(HandlerActivity activity)
    {
        super(activity, R.layout.war_invite_view);
        adapter = new FriendAdapter(this, getContext());
        gridView.setAdapter(adapter);

        setTitle2(R.string.choose_attackfriend);
        setWidthRatioFixedHeight(0.7f);
    }

    void confirmAttack(UserAccount picked)
    {
        String name = UiUtils.wrapLightBrown(picked.getName());
        String confirmString = UiUtils.formatResource(R.string.confirm_attackfriend, name);

        // Prepare battle data
        battle.heroNames = new String[]{picked.getKey()};
        // heroNames is set before the user confirms, so a later pick simply overwrites it; only
        // SendInviteTask saves it.
        ErrorDialogs.showTextWithCallback(confirmString, new SendInviteTask(this));
    }

    private UserAccount[] collectInvitableFriends()
    {
        List<UserAccount> newList = new ArrayList<UserAccount>();
        for (UserAccount account : DataManager.instance.getFriendData().getAllFriends())
        {
            // Skips any admin account and the account whose key equals the layout's name.
            if (!account.getKey().equals(battle.layoutName) && !account.isAdmin())
                newList.add(account);
        }

        UserAccount[] ret = null;
        // Returns null for an empty result, which populate uses to show the no-friend view.
        if (newList.size() != 0)
        {
            ret = new UserAccount[newList.size()];
            newList.toArray(ret);
        }

        return ret;
    }

    private NamedLayoutData getSceneLayoutData()
    {
        // Precondition: the current scene is a PrepareLayoutScene whose layout data is a
        // NamedLayoutData; otherwise these casts throw ClassCastException.
        PrepareLayoutScene battleScene = (PrepareLayoutScene) SceneManager.instance.getCurrentScene();
        return (NamedLayoutData) battleScene.getLayoutData();
    }

    public void populate()
    {
        battle = getSceneLayoutData();
        friends = collectInvitableFriends();
        if (friends == null)
        {
            gridView.setVisibility(View.GONE);
            findViewById(R.id.no_friend).setVisibility(View.VISIBLE);
        }
        else
        {
            adapter.notifyDataSetChanged();
            gridView.setVisibility(View.VISIBLE);
            findViewById(R.id.no_friend).setVisibility(View.GONE);
        }
    }
}
