/*
 * General-purpose message dialog. populate reads its title, content, width, cancel-button
 * visibility and confirm and cancel callbacks from values put into HandlerActivity before the
 * dialog is shown. The confirm button dismisses the dialog and runs the success callback. The
 * cancel button and back both cancel it, which runs the cancel callback when one was supplied.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class GambleMessageDialog extends BaseDialog
{
    private TextView title;
    private TextView content;

    public GambleMessageDialog(HandlerActivity activity)
    {
        super(activity, R.layout.gamble_message_dialog);
        setTopsBackground(R.drawable.gamble_view_bk);
        // The dialog's own back button is hidden. Cancelling goes through the item3 button or the
        // system cancel instead.
        setBackButtonVisible(false);

        title = (TextView) findViewById(R.id.item0);
        content = (TextView) findViewById(R.id.item1);
    }

    public void populate()
    {
        final String titleString = HandlerActivity.takeString("title");
        final String contentString = HandlerActivity.takeString("content");
        // GambleRuleClickListener puts 0.85 under this key to get a fixed width ratio. Any value
        // of 0 or less, including the default, lets the dialog fit its content.
        float w = HandlerActivity.takeFloat("intent_d_w", 0);
        if (w > 0)
            setWidthRatioFixedHeight(w);
        else
            fitContent();
        // When the caller gives no value, the cancel button is shown.
        boolean showCancel = HandlerActivity.takeBoolean("showCancel", true);

        // A null title leaves the title view's current text unchanged.
        if (titleString != null)
            title.setText(titleString);

        if (contentString != null)
        {
            content.setVisibility(View.VISIBLE);
            // Content is rendered as HTML, so markup in the string is interpreted, not shown as
            // text.
            content.setText(UiUtils.toHtml(contentString));
        }
        else
        {
            content.setVisibility(View.GONE);
        }

        Runnable cancelOperation = (Runnable) HandlerActivity.takeValue("cancel");
        Runnable successOperation = (Runnable) HandlerActivity.takeValue("success");
        // New listeners are attached on each populate, so each showing uses the callbacks taken
        // for that showing.
        findViewById(R.id.item2).setOnClickListener(new MessageConfirmListener(this, successOperation));
        View cancelView = findViewById(R.id.item3);
        cancelView.setOnClickListener(new MessageCancelListener(this));

        // When no cancel callback is given, the listener is cleared so one left from an earlier
        // populate cannot run.
        if (cancelOperation != null)
            setOnCancelListener(new MessageDismissListener(this, cancelOperation));
        else
            setOnCancelListener(null);

        cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }
}
