/*
 * Lists the payment rates so the player can pay a charge for another player. The target id and
 * name are handed over through HandlerActivity, and the dialog closes at once when either is
 * missing.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.store.controls.ProductGridAdapter;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class ChargeHelpDialog extends BaseDialog
{
    private ListView listView;

    public ChargeHelpDialog(HandlerActivity context)
    {
        super(context, R.layout.dialog_help_charge);
        // The layout's root view is the ListView itself.
        listView = (ListView) getContentView();
        setWidthRatioFixedHeight(0.9f);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // The keys "h_t" and "tar_n" carry the target's id and display name. takeString is used
        // for each, and a null from either ends onStart below.
        final String help_targetId = HandlerActivity.takeString("h_t");
        final String help_targetName = HandlerActivity.takeString("tar_n");
        boolean fromFriends = HandlerActivity.takeBoolean("friends", false);

        if (help_targetId == null || help_targetName == null)
        {
            dismiss();
            return;
        }

        // The friends flag chooses between the friend and alliance-friend title strings, both
        // formatted with the target's name.
        setTitleText((CharSequence) UiUtils.formatResource(fromFriends ? R.string.help_friend_charge : R.string.help_allifriend_charge, help_targetName));

        // The adapter is built with the target id and filled with the payment config's rates on
        // every start.
        ProductGridAdapter adapter = new ProductGridAdapter(getContext(), help_targetId);
        adapter.setItems(PaymentManager.instance.getConfig().rates);
        listView.setAdapter(adapter);
    }
}
