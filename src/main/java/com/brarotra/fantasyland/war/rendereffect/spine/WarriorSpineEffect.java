/*
 * Base for effects tied to one warrior. bindWarrior restarts the effect and caches the warrior,
 * its battle unit and its HUD, and finish drops all three, so subclasses may use them only between
 * those calls.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarriorEffectRenderer;

public class WarriorSpineEffect extends SpineEffect
{
    protected RenderableWarrior warrior;
    protected WarriorWrapper battleUnit;
    protected WarriorEffectRenderer manager;

    public WarriorSpineEffect()
    {
        super();
        // Every warrior effect starts on the top layer unless a subclass changes it.
        this.layer = EffectManager.LAYER_TOP;
    }

    public void bindWarrior(RenderableWarrior warrior)
    {
        super.restart();
        this.warrior = warrior;
        this.battleUnit = warrior.getWarrior();
        this.manager = warrior.getHud();
    }

    @Override
    public void finish()
    {
        super.finish();
        this.warrior = null;
        this.battleUnit = null;
        this.manager = null;
    }

    public int getWarriorId()
    {
        // Reads the bound warrior, so calling this after finish throws a NullPointerException.
        return warrior.getLastRow();
    }
}
