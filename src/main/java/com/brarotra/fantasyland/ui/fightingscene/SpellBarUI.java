/*
 * Draws one hero's bar in the fight: an HP process bar, a status icon with a low-health warning,
 * and a row of three spell slots. The row holds a SpellButton per spell and empty placeholder
 * images for the unused slots. setPosition lays the status icon and slots out relative to the
 * process bar, and render refreshes HP and the warning each frame. While autoplay is on, touches
 * are ignored and getSpellButtons returns null, so the hero's spells are only queued
 * automatically.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.battle.warriors.Spell;
import com.brarotra.fantasyland.ui.StatusBarUI;
import com.brarotra.fantasyland.ui.processui.ProcessCounterUI;
import com.brarotra.fantasyland.ui.processui.ProcessUI.ProcessType;
import com.brarotra.fantasyland.war.HeroWarrior;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UIImage;

import javax.microedition.khronos.opengles.GL10;

public class SpellBarUI extends UiElement
{
    private float scale;

    private boolean autoPlay;
    private HeroWarrior manager;
    private ProcessCounterUI processBar;
    private SpellButton[] spellButtons;
    private UIImage[] placeholders;
    private StatusBarUI statusBar;

    public SpellBarUI(HeroWarrior manager, float scale)
    {
        this.manager = manager;
        processBar = new ProcessCounterUI(ProcessType.Left, R.array.altas6_processback, R.array.altas6_process_red, scale * 3, scale * 0.36f);
        // Min and max are both set from the unit's max HP; render then feeds the current HP into
        // the bar every frame.
        processBar.setRange(manager.updatePosition().getMaxHp(), manager.updatePosition().getMaxHp());
        statusBar = new StatusBarUI(this.manager.getGlobalType());
        statusBar.hideWarning();

        Spell[] spells = manager.getSpells();
        // Auto casting starts off, matching the autoPlay field's default of false, which
        // setAutoPlay compares against.
        manager.updatePosition().queueAutoSpell(false);
        this.scale = scale;
        if (spells != null && spells.length > 0)
        {
            spellButtons = new SpellButton[spells.length];
            for (int i = 0; i < spells.length; ++i)
                spellButtons[i] = new SpellButton(manager.getWarManager(), spells[i], this.scale);
        }

        // The bar always has three slots. For example, with two spells one placeholder fills the
        // third slot, and with no spells there are three.
        int count = (spellButtons != null) ? 3 - spellButtons.length : 3;
        placeholders = new UIImage[count];
        for (int i = 0; i < count; ++i)
        {
            placeholders[i] = new UIImage();
            placeholders[i].setTexture(R.array.altas6_skill_none, this.scale, this.scale);
        }
    }

    private boolean isLowHealth()
    {
        AbilityWarrior unit = this.manager.updatePosition();
        // Below a quarter of max HP counts as low, for example 20 of 100.
        return unit.getHp() / unit.getMaxHp() < 0.25f;
    }

    @Override
    public void reset()
    {
        super.reset();
        if (spellButtons != null)
        {
            for (int i = 0; i < spellButtons.length; ++i)
                spellButtons[i].endDrag();
        }
    }

    @Override
    public void setPosition(float x, float y, float z)
    {
        super.setPosition(x, y, z);

        // The process bar is moved to the element's position, with its y offset by half its own
        // height.
        this.processBar.moveTo(posX, posY + this.processBar.getHeight() / 2);

        statusBar.moveTo(this.processBar.getLeft() - StatusBarUI.getSize() * 0.5f, this.processBar.getCenterY());

        // Slots start 0.075 scale in from the bar's left edge and are spaced 1.15 scale apart.
        // With scale 100, slot i sits at left + 7.5 + 115 × i.
        float spellX = this.processBar.getLeft() + scale * 0.075f;

        int count = 0;
        if (spellButtons != null)
        {
            for (int i = 0; i < spellButtons.length; ++i)
            {
                spellButtons[i].setX(spellX + 1.15f * scale * i);
                spellButtons[i].setY(this.processBar.getBottom() - 0.05f * scale);
                count++;
            }
        }

        if (placeholders != null)
        {
            for (int i = 0; i < placeholders.length; ++i)
            {
                // Placeholders continue the row after the buttons. With two buttons, placeholder 0
                // goes to slot 2, at left + 7.5 + 230 for scale 100.
                placeholders[i].setX(spellX + 1.15f * scale * (i + count));
                placeholders[i].setY(this.processBar.getBottom() - 0.05f * scale);
            }
        }
    }

    @Override
    public void render(GL10 gl, float dt)
    {
        // StatusBar
        if (isLowHealth())
            statusBar.showWarning();
        else
            statusBar.hideWarning();
        statusBar.update(dt);
        statusBar.render(gl, dt);

        this.processBar.setValue(this.manager.updatePosition().getHp());
        this.processBar.render(gl, dt);

        // Spell buttons
        if (spellButtons != null)
        {
            for (int i = 0; i < spellButtons.length; ++i)
                spellButtons[i].render(gl, dt);
        }

        if (placeholders != null)
        {
            for (int i = 0; i < placeholders.length; ++i)
                placeholders[i].render(gl, dt);
        }
    }

    public void setAutoPlay(boolean autoPlay)
    {
        // Only a change is forwarded to the unit, so repeated calls with the same value queue
        // nothing new.
        if (this.autoPlay != autoPlay)
        {
            this.autoPlay = autoPlay;
            manager.updatePosition().queueAutoSpell(autoPlay);
        }
    }

    @Override
    public boolean onTouch(float x, float y)
    {
        // Under autoplay the bar takes no touches, and a bar without spells has nothing to hit.
        if (spellButtons == null || autoPlay)
            return false;

        for (int i = 0; i < spellButtons.length; ++i)
        {
            // Only instant spells fire on a tap, with a (0, 0) target. A touch on a drag spell
            // returns false here and is left to the drag methods.
            if (spellButtons[i].onTouch(x, y) && spellButtons[i].isInstant())
            {
                spellButtons[i].cast(0.0f, 0.0f);
                return true;
            }
        }
        return false;
    }

    public SpellButton[] getSpellButtons()
    {
        // Returning null under autoplay gives callers no buttons to drag.
        return autoPlay ? null : spellButtons;
    }

    public HeroWarrior getManager()
    {
        return manager;
    }

    public float getBarWidth()
    {
        // The width is the status icon size plus the process bar width.
        return StatusBarUI.getSize() + processBar.getWidth();
    }
}
