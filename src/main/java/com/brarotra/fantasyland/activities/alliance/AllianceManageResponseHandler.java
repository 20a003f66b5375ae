/*
 * Refreshes the manage control from a server reply. It updates the alliance object in place,
 * replaces its member list, and redraws the grid with the members sorted by
 * AllianceActivity.sortInfos.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.friends.FriendGridAdapter;
import com.brarotra.fantasyland.activities.friends.FriendItem;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AllianceManageResponseHandler extends ResponseHandler {
    final AllianceManageControl control;

    AllianceManageResponseHandler(AllianceManageControl control) {
        this.control = control;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            if (jsonObject.has("alli2"))
                control.alliance.update(jsonObject.getJSONObject("alli2"));

            // memberList is replaced even when "alli2" is missing; AllianceMemberRemovedTask and
            // the accepted task null it before reloading.
            control.alliance.memberList = UserAccount.parseDraftInfos(jsonObject, "users");
            FriendGridAdapter friendGridAdapter = new FriendGridAdapter(control.getContext());
            friendGridAdapter.setItems(FriendItem.buildDraftItems(AllianceActivity.sortInfos(control.alliance.memberList),
                    false,
                    control.memberTabClick,
                    null));
            // On a JSON error this line is skipped, so the grid keeps its previous adapter.
            control.list.setAdapter(friendGridAdapter);
        } catch (JSONException e) {
        }
    }
}
