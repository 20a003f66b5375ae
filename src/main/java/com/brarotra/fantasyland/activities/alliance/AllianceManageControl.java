/*
 * Shows the alliance management panel, where two linked toggle tabs swap one ListView between
 * members and applicants. Both views get the alliance from DataManager on first use and keep it.
 * Members come from the alliance's member list or from a getAlliance request. Applicants come from
 * TimedCache under "applicant_<key>" or from a request, and their handler receives this control.
 * init clicks the members tab so the members show first.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.friends.FriendGridAdapter;
import com.brarotra.fantasyland.activities.friends.FriendItem;
import com.brarotra.fantasyland.controls.MyToggleTextButton;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

public class AllianceManageControl extends LinearLayout
{
    /**
     * These listeners are passed to every member or applicant item the builders create.
     */
    View.OnClickListener memberTabClick = new AllianceMemberClickListener(this);

    View.OnClickListener applicantTabClick = new AllianceApplicantClickListener(this);

    private MyToggleTextButton memberTab;
    private MyToggleTextButton applicantTab;

    ListView list;
    AllianceInfo alliance;

    public AllianceManageControl(Context context)
    {
        super(context);
        init();
    }

    public AllianceManageControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    final void showMembers()
    {
        // The alliance is looked up once and kept. If the player has none, neither tab shows
        // anything.
        if (alliance == null)
        {
            alliance = DataManager.instance.getAlliance();
            if (alliance == null)
                return;
        }

        // A null member list means the members are not loaded yet, so they are requested and
        // handled by AllianceManageResponseHandler.
        if (alliance.memberList == null)
        {
            ServerRequest.getAlliance(alliance.key, new AllianceManageResponseHandler(this)).start();
        }
        else
        {
            FriendGridAdapter adapter = new FriendGridAdapter(getContext());
            adapter.setItems(FriendItem.buildDraftItems(alliance.memberList, false, memberTabClick, null));

            list.setAdapter(adapter);
        }
    }

    final void showApplicants()
    {
        if (alliance == null)
        {
            alliance = DataManager.instance.getAlliance();
            if (alliance == null)
                return;
        }

        // The cache key includes the alliance key; for alliance 15 it is "applicant_15".
        Object response = TimedCache.INSTANCE.get("applicant_" + alliance.key);
        if (response == null)
        {
            // The list is cleared while the request runs, so members are not left showing under
            // the applicants tab.
            list.setAdapter(null);
            ServerRequest.allianceGetAlli(alliance.key, new AllianceApplicantsResponseHandler(this)).start();
        }
        else
        {
            FriendGridAdapter adapter = new FriendGridAdapter(getContext());
            adapter.setItems(FriendItem.buildAccountItems((UserAccount[]) response, true, applicantTabClick, null));

            list.setAdapter(adapter);
        }
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alliance_management, this);
        setOrientation(VERTICAL);
        list = (ListView) findViewById(R.id.list);

        memberTab = (MyToggleTextButton) findViewById(R.id.item0);
        memberTab.setOnClickListener(new MembersTabClickListener(this));

        applicantTab = (MyToggleTextButton) findViewById(R.id.item1);
        applicantTab.setOnClickListener(new ApplicantsTabClickListener(this));

        MyToggleTextButton.linkGroup(new MyToggleTextButton[] {memberTab, applicantTab});

        // The click happens after the list and tabs are set up and linked, because showing members
        // needs the list.
        memberTab.performClick();

        View button = findViewById(R.id.send_button);
        button.setOnClickListener(new AllianceMembersLetterClickListener(this));
    }
}
