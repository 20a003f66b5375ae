/*
 * Non-cancelable progress dialog that shows a message, or the waiting string when the message is
 * null, next to the fan view running fan_anim. The animation is loaded and started each time the
 * dialog starts, and it is cancelled and dropped when the dialog stops.
 */
package com.brarotra.fantasyland.dialog;

import android.app.Dialog;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

class WaitingDialog extends Dialog
{
    private Animation animation;

    private String message;

    public WaitingDialog(HandlerActivity activity, String message)
    {
        super(activity, R.style.FanDialog);
        setContentView(R.layout.server_progress);

        this.message = message;
        setCancelable(false);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        TextView textView = (TextView)findViewById(R.id.text);
        if (message == null)
        {
            textView.setText(R.string.waiting);
        }
        else
        {
            textView.setText(message);
        }
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.fan_anim);
        findViewById(R.id.fan).startAnimation(animation);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // The null check covers a stop when no animation was loaded.
        if (animation != null)
        {
            animation.cancel();
            animation = null;
        }
    }
}
