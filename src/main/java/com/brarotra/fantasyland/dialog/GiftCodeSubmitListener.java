/*
 * Reads the trimmed gift code from the dialog's name_text field. If the code is not empty, it
 * starts an accountChaGf request whose GiftCodeCallback dismisses the dialog on response.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.EditText;

import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class GiftCodeSubmitListener implements View.OnClickListener
{
    final GiftCodeDialog dialog;
    GiftCodeSubmitListener(GiftCodeDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        final EditText editText = (EditText) dialog.findViewById(R.id.name_text);
        final String giftCode = UiUtils.getTrimmedText(editText);
        // A null or empty code sends nothing and instead shows a toast naming the missing gift
        // code field, leaving the dialog open.
        if (giftCode != null && giftCode.length() >= 1)
            ServerRequest.accountChaGf(giftCode, new GiftCodeCallback(this)).start();
        else
            UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.formatResource(R.string.miss_info, 
                    com.brarotra.framework.ui.UiUtils.getString2(R.string.channel_gift_code)), true);
    }
}
