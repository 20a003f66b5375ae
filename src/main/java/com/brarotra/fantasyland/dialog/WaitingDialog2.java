/*
 * A waiting dialog that cannot be cancelled and plays a looping dice animation. When given a
 * countdown, it keeps the back button hidden until the countdown ends. onStart schedules
 * CountdownTask every second after a half-second delay, and builds or reuses the animation held in
 * the manager's static frames field. onStop cancels the timer and releases the frames.
 * setCountdown is called before show, since onStart reads remaining.
 */
package com.brarotra.fantasyland.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.util.DelayedTask;

class WaitingDialog2 extends BaseDialog
{
    final WaitingDialogManager manager;
    
    private final String framePrefix;
    private final int frameCount;
    
    int remaining = 0;

    private DelayedTask timer;

    public WaitingDialog2(WaitingDialogManager manager, HandlerActivity context)
    {
        super(context, R.style.FanDialog, R.layout.gamble_waiting_dialog);
        this.manager = manager;
        
        framePrefix = "dice_1_";
        frameCount = 18;

        setCancelable(false);
        setBackButtonVisible(false);
        setTopsBackground(0);
        // Closes all other managed dialogs before this one appears.
        ManagedDialog.dismissAll();
        setSize(0.5f, 0.5f);
    }

    private void startDiceAnimation()
    {
        // The frames are built once and shared until onStop clears them; each frame shows for 100
        // ms, so 18 frames make one 1.8 s loop.
        if (manager.frames == null)
        {
            manager.frames = new AnimationDrawable();
            for (int i = 1; i <= frameCount; i++)
            {
                Bitmap bitmap = ResourceManager.instance.getBitmap(ResourceManager.instance.getAtlasId(framePrefix + i));
                BitmapDrawable drawable = new BitmapDrawable(com.brarotra.framework.ui.UiUtils.getResources(), bitmap);
                manager.frames.addFrame(drawable, 100);
            }
            manager.frames.setOneShot(false);
        }
        ImageView view = (ImageView) findViewById(R.id.icon);
        view.setBackgroundDrawable(manager.frames);
        view.post(new StartAnimationTask(this));
    }

    private void startCountdown()
    {
        // With a countdown of 0 or less no timer is scheduled, since setCountdown has already
        // shown the back button.
        if (remaining > 0)
        {
            if (timer == null)
                timer = new DelayedTask(HandlerActivity.getHandler());
            // With a countdown of 3, ticks at 0.5, 1.5 and 2.5 s bring remaining to 0, so the back
            // button appears after about 2.5 s.
            timer.schedule(new CountdownTask(this), 500, 1000);
        }
    }

    final void enableBackButton()
    {
        // A grayscale filter is applied to the button as it is shown.
        getBackButton().setColorFilter(UiUtils.getGrayscaleFilter());
        setBackButtonVisible(true);
    }
    
    final void stopCountdown()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    public void setCountdown(int countdown, Runnable callback)
    {
        if (callback != null)
            setOnCancelListener(new WaitingCancelListener(this, callback));
        remaining = countdown;
        if (remaining < 1)
            enableBackButton();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        startCountdown();
        startDiceAnimation();
    }

    @Override
    protected void onStop()
    {
        stopCountdown();
        super.onStop();
        if (manager.frames != null)
        {
            ImageView image = (ImageView) findViewById(R.id.icon);
            // Clearing the background detaches the frames from the view before the shared
            // reference is dropped, so the next start builds new frames.
            image.setBackgroundResource(0);
            manager.frames = null;
        }
    }
}
