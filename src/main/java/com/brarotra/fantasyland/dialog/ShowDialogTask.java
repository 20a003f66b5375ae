/*
 * Replaces any current wait dialog with a new one on the active activity, unless that activity is
 * finishing. Style 1 shows an AnimationDialog with a training animation picked by
 * MathUtils.randomInt over the array length. Any other style shows a WaitingDialog with the
 * manager's message. When a timer exists, an AutoDismissTask is scheduled.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.math.MathUtils;

class ShowDialogTask implements Runnable
{
    final WaitDialogManager owner;
    ShowDialogTask(WaitDialogManager owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.dismissDialog();
        
        HandlerActivity activity = HandlerActivity.getActiveActivity();
        if (!activity.isFinishing())
        {
           switch (owner.style)
            {
            case 1:
                AnimationDialog trainingDialog = new AnimationDialog(activity);
                trainingDialog.showImage(WaitDialogManager.trainAnimations[MathUtils.randomInt(WaitDialogManager.trainAnimations.length)]);
                owner.dialog = trainingDialog;
                break;

            default:
                owner.dialog = new WaitingDialog(activity, owner.message);
                break;
            }
            
            owner.dialog.show();
            if (owner.timer != null)
            {
                // Seconds are converted to milliseconds; for example, 2.5 becomes 2500.
                owner.timer.postDelayed(new AutoDismissTask(this), (long)(owner.delaySeconds * 1000));
            }
        }
    }
}
