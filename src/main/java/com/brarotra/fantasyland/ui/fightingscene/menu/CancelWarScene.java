/*
 * Battle overlay that adds a cancel button and works from the slot currently selected in the
 * SnapController it was given. reset rebuilds the base overlay first and then places the button.
 * Retreat and the battle dialog both read the selected index at the time they run.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.dialog.tech.TechBundles;
import com.brarotra.fantasyland.ui.fightingscene.BattleOverlay;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.deployment.SnapController;
import com.brarotra.fantasyland_cn.uc.R;

public class CancelWarScene extends BattleOverlay
{
	protected SnapController battleInfo;

	public CancelWarScene(WarManager manager, SnapController battleInfo)
	{
		super(manager);
		this.battleInfo = battleInfo;
	}

    @Override
    public void reset()
    {
        super.reset();
		final float cornerPadding = WarManager.panelPadding;
		// The button sits one 0.6 padding in from the right edge and from the top value. With
		// panelPadding 100 it is at (screenWidth - 60, 60), sized 100, then scaled to 0.8.
		createButton(WarManager.screenWidth - cornerPadding * 0.6f, cornerPadding * 0.6f, cornerPadding,
				R.array.altas1_cancel_button, new CancelListener(this)).setScale(0.8f);
    }

    @Override
    protected void onRetreat()
    {
        warManager.startPause(battleInfo.getSelectedIndex());
    }

    @Override
    protected void showBattleDialog()
    {
        // A selected index of -1 means no selection and falls back to slot 0. useMainLayout picks
        // the left army's slot; any other scene uses the right army's slot.
        final int index = battleInfo.getSelectedIndex() == -1 ? 0 : battleInfo.getSelectedIndex();
        if (battleInfo.getScene().useMainLayout)
            TechBundles.sendTechs(warManager.getBattleManager().getLeftArmy().getSlot(index), null);
        else
            TechBundles.sendTechs(warManager.getBattleManager().getRightArmy().getSlot(index), null);
    }
}
