/*
 * A dialog with a text field for a gift code; its confirm button hands the entered code to
 * GiftCodeSubmitListener, which sends it to the server.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.Button;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

public class GiftCodeDialog extends BaseDialog
{
    public GiftCodeDialog(HandlerActivity context)
    {
        super(context, R.layout.dialog_channel_gift);
        setTitle3(R.string.channel_gift_title, R.drawable.symbol_gift);
        final Button button = (Button) findViewById(R.id.confirm_button);
        button.setOnClickListener(new GiftCodeSubmitListener(this));
    }
}
