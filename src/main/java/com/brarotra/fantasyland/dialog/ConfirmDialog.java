/*
 * A message dialog with no back button that cannot be cancelled, so the confirm button is its only
 * way out. Each start reads the title text and the confirm callback from HandlerActivity's store,
 * under "title" and "confirm", and starts the confirm button's animation. ConfirmButtonListener
 * runs the callback and dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class ConfirmDialog extends BaseDialog
{
    Runnable confirmCallback;
    private TextView titleView;

    public ConfirmDialog(HandlerActivity context)
    {
        super(context, R.layout.dialog_camel);
        setBackButtonVisible(false);
        setCancelable(false);

        titleView = (TextView) findViewById(R.id.title);
        setRightButton(R.drawable.button_confirm, new ConfirmButtonListener(this));
    }

    @Override
    public void onStart()
    {
        super.onStart();

        String title = HandlerActivity.takeString("title");
        titleView.setText(title);
        confirmCallback = (Runnable) HandlerActivity.takeValue("confirm");
        UiUtils.startButtonAnimation(getRightButton());
    }
}
