/*
 * Opens a chooser for sending a support email. The subject is filled from a resource string with
 * the stored order id and the account's display name.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Intent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class EmailSupportRunnable implements Runnable
{
    @Override
    public void run()
    {
        // The order id comes from the value store key "or_id" at the moment this runs, not when
        // the runnable is built.
        String orderId = HandlerActivity.takeString("or_id");

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@studio.example" });
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, UiUtils.formatResource(R.string.account_pay_ban_explain, orderId, AccountManager.instance.getDisplayName()));
        // Wrapping the intent in a chooser lets the user pick the mail app, titled by the
        // select_mail_way string.
        HandlerActivity.startActivityNow(Intent.createChooser(intent, UiUtils.getString2(R.string.select_mail_way)));
    }
}
