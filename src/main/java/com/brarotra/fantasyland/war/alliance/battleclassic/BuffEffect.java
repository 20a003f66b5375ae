/*
 * Holds one buff at a position. setBuff records the type and value, builds the matching BuffVisual
 * at the current position, and applies the stored effect scale to it. Drawing and the finish check
 * go to that visual; with no visual, nothing is drawn and the buff counts as finished. The
 * position must be set before setBuff, because the visual receives plain coordinates and cannot
 * follow later moves.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.framework.base.PositionedSprite;

import javax.microedition.khronos.opengles.GL10;

public class BuffEffect extends PositionedSprite
{
    private BuffType buffType;
    private BuffVisual effect;

    private float value;

    public BuffType getBuffType()
    {
        return buffType;
    }

    public BuffEffect()
    {
        // Starts as Empty with no visual, so draw does nothing and isFinished is true until
        // setBuff runs.
        buffType = BuffType.Empty;
    }

    private float effectScale = 1f;

    /**
     * The factor is kept in effectScale so a visual built later by setBuff receives the same value.
     */
    public void setEffectScale(float s)
    {
        effectScale = s;

        if (effect != null)
            effect.setScale(s);
    }

    /**
     * Each call builds a new visual, which restarts its animation. A null type throws
     * NullPointerException at the switch, and a type with no case keeps the previous visual.
     */
    public void setBuff(BuffType bt, float value)
    {
        buffType = bt;
        this.value = value;

        switch (bt)
        {
        case Empty:
        case Attack:
        case Hp:
        {
            RingBuffEffect e = new RingBuffEffect();
            // Ring visuals get a y offset of -0.3 × Node.SIZE from the buff's position.
            e.setup(position.x, position.y - Node.SIZE * 0.3f, bt, value);
            effect = e;
            break;
        }

        case HeroAttack:
        case HeroHp:
        {
            RingBuffEffect e = new RingBuffEffect();
            e.setup(position.x, position.y - Node.SIZE * 0.3f, bt, value);
            effect = e;
            break;
        }
        case RandomBad:
        case RandomGood:
        case Random:
        {
            RandomBuffEffect e = new RandomBuffEffect();
            e.setup(position.x, position.y, bt, value);
            effect = e;
            break;
        }
        case Bomb:
        {
            BombEffect e = new BombEffect();
            e.setPosition(position.x, position.y);
            effect = e;
            break;
        }
        case Heal:
        {
            SpineBuffEffect e = new SpineBuffEffect();
            e.setPosition(position.x, position.y);
            effect = e;
            break;
        }
        case Transfer:
        {
            TeleportEffect e = new TeleportEffect();
            e.setOffset(position.x, position.y);
            effect = e;
            break;
        }
        case NPCEnemy:
        case NPCFriend:
        case NPCWorld:
            RingBuffEffect e = new RingBuffEffect();
            e.setup(position.x, position.y - Node.SIZE * 0.3f, bt, value);
            effect = e;
            break;
        }

        // Reapplies the stored factor so the new visual matches the last value given to
        // setEffectScale.
        setEffectScale(effectScale);
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        if (effect != null)
            effect.draw(gl, delta);
    }

    public float getValue()
    {
        return value;
    }

    public boolean isFinished()
    {
        return effect != null ? effect.isFinished() : true;
    }

    /**
     * True for Empty and the three NPC types; false for every other type.
     */
    public boolean isTargetless()
    {
        boolean targetless = false;
        switch (buffType)
        {
        case Empty:
        case NPCEnemy:
        case NPCFriend:
        case NPCWorld:
            targetless = true;
            break;
        }

        return targetless;
    }
}
