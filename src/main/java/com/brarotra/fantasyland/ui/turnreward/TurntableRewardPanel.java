/*
 * Turntable panel bound to one item type x, where a spin requires either one mojo or one inventory
 * item of that type. onResume returns the wheel to its wait state, attaches the spin and close
 * buttons and lays out fifteen reward items; the spin button calls trySpin, which checks the
 * requirement and on success sends a playTt request. The reply reaches setupWheel later through
 * RewardResponseHandler and a queued RewardDispatchEvent. onFinish adds the confirm and close
 * buttons back and refreshes the requirement text.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.fantasyland_cn.uc.R;

public class TurntableRewardPanel extends TurntableBase
{
    /**
     * Item type id for this wheel; compared with GlobalType.mojo's id to choose between the mojo
     * balance check and the inventory count.
     */
    int x;

    public TurntableRewardPanel(int x, String name)
    {
        super();

        this.x = x;
    }

    final void trySpin()
    {
        // Either shortage returns before any server request is made, so no spin is attempted
        // without at least one unit available.
        if(x == GlobalType.mojo.getId())
        {
            if (!DataManager.instance.hasEnoughMojo(1))
            {
                HandlerActivity.postDialog(300);
                return;
            }
        }
        else
        {
            int count = DataManager.instance.getInventory().countByType(x);
            
            if (count < 1)
            {
                HandlerActivity.postTask(new ShowNotEnoughPropTip(this));
                
                return;
            }
        }

        // The request runs asynchronously; the wheel contents arrive only when the queued
        // RewardDispatchEvent later runs.
        ServerRequest.playTt(x, new RewardResponseHandler(this)).start();
    }

    @Override
    protected void onFinish()
    {
        wheelGroup.addButton(confirmButton);
        wheelGroup.addButton(closeButton);

        confirmButton.enable();
        updateSelection();
    }

    @Override
    public void onResume()
    {
        state = TurnTableState.wait;
        angularVelocity = (float) (Math.PI / 8);

        updateSelection();
        setupSpinButton();
        // The close button is built on the first resume only and reused, but it is added to
        // wheelGroup again on every resume.
        if (closeButton == null)
        {
            closeButton = new PulseButton();
            closeButton.setImage(R.array.altas9_back, UiUtils.fontSize);
            closeButton.setPosition(wheelGroup.getWidth() * 0.35f, -wheelGroup.getHeight() * 0.5f);
            closeButton.setScale(1.2f);
            closeButton.setReleaseListener(new CancelButtonListener(this));
        }
        wheelGroup.addButton(closeButton);

        // Fifteen items spaced 0.41887903 rad apart, which is 2π/15, so they cover the full
        // circle; the start, 1.6755161, is four of those steps, giving item 1 at 2.0944 and item
        // 14 at about 7.5398.
        float angle = 1.6755161f;
        for (int i = 0; i < 15; ++i)
        {
            // Every resume creates new items, replacing those from the previous resume.
            items[i] = new TableRewardItem();
            items[i].showWelcome();
            items[i].rotate(angle);
            angle += 0.41887903f;
        }
    }

    protected void updateSelection()
    {
        HandlerActivity.postTask(new UpdatePropTextRunnable(this));
    }

    protected void setupSpinButton()
    {
        confirmButton.setFrame(R.array.altas6_mojotablebtn);
        confirmButton.setReleaseListener(new SpinButtonListener(this));
        wheelGroup.addButton(confirmButton);
    }
}
