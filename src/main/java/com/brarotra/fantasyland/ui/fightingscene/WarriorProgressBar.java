/*
 * Health bar drawn above a warrior, filled to its current HP out of its max HP. A persistent bar
 * draws every frame slightly right of the warrior; otherwise it appears only for about two time
 * units after startCountdown, while the warrior is alive and not attacking. Height is fixed at
 * construction, and only the x position follows the warrior.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.ui.processui.ProcessUI;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;

import javax.microedition.khronos.opengles.GL10;

public class WarriorProgressBar extends ProcessUI {

    /**
     * Time left to show a non-persistent bar, reduced by each frame's deltaTime.
     */
    private float remaining = 0;
    private RenderableWarrior warrior;
    private float offsetY;
    private boolean persistent = false;

    public WarriorProgressBar(float offsetX, float offsetY, RenderableWarrior warrior, boolean persistent) {
        super(ProcessType.Left, R.array.altas6_processback, R.array.altas6_process_red, offsetX, offsetY);
        this.warrior = warrior;
        setRange(warrior.getWarrior().getMaxHp(), warrior.getWarrior().getMaxHp());
        this.persistent = persistent;
        // Height comes from the warrior's morale value, with non-persistent bars offset by a
        // further half tile.
        if (!persistent)
            this.offsetY = warrior.getWarrior().getMorale() - 1.5f * WarManager.tileWidth;
        else
            this.offsetY = warrior.getWarrior().getMorale() - WarManager.tileWidth;
    }

    private void drawBar(GL10 gl10) {
        // While the war is preparing the value stays where it was, which is full after
        // construction.
        if (!warrior.getWarManager().isPreparing())
            setValue(warrior.getWarrior().getHp());
        super.draw(gl10, 0);
    }

    @Override
    public void draw(GL10 gl10, float deltaTime) {
        WarriorWrapper warriorWrapper = warrior.getWarrior();
        if (persistent) {
            super.setCenter(warriorWrapper.getWorldX() + 0.2f * WarManager.tileWidth, offsetY);
            drawBar(gl10);
        } else {
            // A countdown started during an attack keeps running only once the attack ends, since
            // time is subtracted only while the bar is drawn.
            if (remaining > 0 && warriorWrapper.isAlive() && !warriorWrapper.isAttacking()) {
                super.setCenter(warriorWrapper.getWorldX(), offsetY);
                remaining -= deltaTime;
                drawBar(gl10);
            }
        }
    }

    public void startCountdown() {
        remaining = 2;
    }
}
