/*
 * Deployment scene for the zombie war. On reset it adds a tip button with a bang icon and gives
 * the load-army and confirm buttons zombie-war release listeners, which reach the war through
 * zombieWar. Formations cannot be saved here.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.ui.fightingscene.FortFightingScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.buttons.PulseButton;

class ZombieWarFightScene extends FortFightingScene {
    public ZombieWarFightScene(PrepareWar war, BattleArmyState armyState, WarBattle warBattle) {
        super(armyState, warBattle);
        zombieWar = war;
    }

    @Override
    public void reset() {
        super.reset();

        // The tip button sits 0.65 panel paddings in from the left and bottom edges and is 1.2
        // paddings in size.
        PulseButton tipButton = createButton(WarManager.panelPadding * 0.65f, WarManager.screenHeight - WarManager.panelPadding * 0.65f, WarManager.panelPadding * 1.2f,
                R.array.altas6_dragUI, new ZombieWarTipClickListener(this));
        UIImage bang = new UIImage();
        // The icon is 80% of the button's size and not touchable, so taps reach the button beneath
        // it.
        bang.setTexture(R.array.altas6_btn_bang, tipButton.getWidth() * 0.8f, tipButton.getHeight() * 0.8f);
        bang.setTouchable(false);
        tipButton.addChild(bang);

        loadArmyButton.setReleaseListener(new ZombieWarRetryClickListener(this));
        confirmButton.setReleaseListener(new ZombieWarStartClickListener(this));
    }

    @Override
    public boolean canSaveFormation() {
        return false;
    }

    final PrepareWar zombieWar;
}
