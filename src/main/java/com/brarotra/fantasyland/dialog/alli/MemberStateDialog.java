/*
 * Dialog listing alliance members and whether each has joined the current alliance battle. onStart
 * uses the member list cached on the alliance info, or requests it from the server and lets
 * MemberStateCallback pass the reply to fillMembers. fillMembers builds a three-column table with
 * joined members at the top and shows joined over total above it.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.alliance.ArmyData2;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class MemberStateDialog extends BaseDialog
{
    private TextView infoText;
    private HeaderTableView listView;
    private CharSequence confirmText;

    public MemberStateDialog(HandlerActivity hostActivity)
    {
        super(hostActivity, R.layout.dialog_alliwar_memberstate);
        infoText = (TextView) findViewById(R.id.info);
        listView = (HeaderTableView) findViewById(R.id.list);
        setWidthRatioFixedHeight(0.65f);
        setTitle2(R.string.alli_memb_state);
        // Built once per dialog: the confirm-button image sized by toPixels(20), shown in the join
        // column for joined members.
        confirmText = UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(R.drawable.button_confirm2, UiUtils.toPixels(20.0f)));
    }

    void fillMembers(UserAccount.DraftInfo[] memberList)
    {
        // A null list leaves the table as it was.
        if (memberList == null)
            return;

        ArmyData2 newUnits = AllianceBattleController.INSTANCE.getBattleData().getCurrentUnit();

        ButtonItem[] headerRow = new ButtonItem[3];
        headerRow[0] = new ButtonItem(R.style.TextDarkBrownXX, R.string.level);
        headerRow[1] = new ButtonItem(R.style.TextDarkBrownXX, R.string.player);
        headerRow[2] = new ButtonItem(R.style.TextDarkBrownXX, R.string.mplayer_join);

        listView.setHeaderData(headerRow);

        // Members who joined are listed first
        LinkedList<HeaderRow> rowList = new LinkedList<HeaderRow>();
        int joinedCount = 0;
        for (int i = 0; i < memberList.length; ++i)
        {
            ButtonItem[] row = new ButtonItem[3];
            UserAccount.DraftInfo member = memberList[i];
            // The stored level is shown plus one.
            row[0] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(member.level + 1));
            row[1] = new ButtonItem(R.style.TextDarkBrownX, member.name);

            // A member counts as joined when their key finds a unit in the battle's current army
            // data.
            boolean isMember = isMember(newUnits, member.key);
            row[2] = new ButtonItem(R.style.TextDarkBrownX, isMember ? confirmText : "");

            HeaderRow dataRow = new HeaderRow(row);
            // addFirst puts joined rows ahead of the rest but in reverse list order, while other
            // rows keep their order. For example, A joined, B not and C joined gives C, A, B.
            if (!isMember)
            {
                rowList.addLast(dataRow);
            }
            else
            {
                ++joinedCount;
                rowList.addFirst(dataRow);
            }
        }

        // For example, 2 joined out of 5 members shows 2/5.
        final String total = Integer.toString(joinedCount) + "/" + memberList.length;
        infoText.setText(total);

        // Sized to the member count, which equals the row count because each member adds exactly
        // one row.
        HeaderRow[] array = new HeaderRow[memberList.length];
        rowList.toArray(array);
        listView.setContentData(array);
    }

    private boolean isMember(ArmyData2 newUnits, String key)
    {
        // Null army data or a null key counts as not joined rather than throwing.
        return newUnits != null && key != null && newUnits.findUnit(key, 0) != null;
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        AllianceInfo alliance =  DataManager.instance.getAllianceInfo();
        if (alliance != null)
        {
            // The request goes out only while no list is cached; later showings reuse the cached
            // list without asking the server again.
            if (alliance.memberList == null)
                ServerRequest.getAlliance(alliance.key, new MemberStateCallback(this, alliance)).start();
            else
                fillMembers(alliance.memberList);
        }
    }
}
