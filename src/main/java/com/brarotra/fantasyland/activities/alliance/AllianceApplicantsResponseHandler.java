/*
 * Turns a server reply listing applicants into FriendItem tiles on the manage control's grid. It
 * caches the parsed accounts per alliance, and the accept and reject tasks later remove that entry
 * before redisplaying.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.friends.FriendGridAdapter;
import com.brarotra.fantasyland.activities.friends.FriendItem;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class AllianceApplicantsResponseHandler extends ResponseHandler {
    final AllianceManageControl control;

    AllianceApplicantsResponseHandler(AllianceManageControl control) {
        this.control = control;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        UserAccount[] applicants = UserAccount.parseAccounts(jsonObject, "users");
        // Only a non-null parse result is cached; the grid below is rebuilt either way.
        if (applicants != null)
            TimedCache.INSTANCE.put("applicant_" + control.alliance.key, applicants, 900);

        FriendGridAdapter friendGridAdapter = new FriendGridAdapter(control.getContext());
        friendGridAdapter.setItems(FriendItem.buildAccountItems(applicants, true, control.applicantTabClick, null));
        // A new adapter replaces the old one, so each reply fully redraws the grid.
        control.list.setAdapter(friendGridAdapter);
    }

}
