/*
 * Shows a single image in a dialog that cannot be cancelled, and plays it when it is an
 * AnimationDrawable. On each start it takes a callback and a delay from HandlerActivity's value
 * store. If a callback was stored, it posts an AnimationDismissTask that runs the callback and
 * closes the dialog after that delay. The callback field is package-visible so that task can read
 * it.
 */
package com.brarotra.fantasyland.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

class AnimationDialog extends Dialog
{
    private ImageView imageView;
    private AnimationDrawable animation;
    Runnable callback;
    private long duration;

    public AnimationDialog(HandlerActivity context)
    {
        super(context, R.style.FanDialog);
        imageView = new ImageView(context);
        setContentView(imageView);
        setCancelable(false);
    }

    public void showImage(int resId)
    {
        imageView.setImageResource(resId);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Both values are read on every start, so a caller stores them before each show. With no
        // "callback" stored, no dismiss task is posted and the back key does not close the dialog.
        callback = (Runnable) HandlerActivity.takeValue("callback");
        // The delay defaults to 0, which posts the dismiss task with no delay.
        duration = HandlerActivity.takeLong("dura", 0);

        // Only an AnimationDrawable is played; any other image set by showImage is shown still.
        animation = imageView.getDrawable() instanceof AnimationDrawable
                ? (AnimationDrawable) imageView.getDrawable() : null;
        if (animation != null)
            animation.start();
        if (callback != null)
            HandlerActivity.postTaskDelayed(new AnimationDismissTask(this), duration);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Stopping the animation and dropping the reference lets the next start pick up whatever
        // drawable is set by then.
        if (animation != null)
        {
            animation.stop();
            animation = null;
        }
    }
}
