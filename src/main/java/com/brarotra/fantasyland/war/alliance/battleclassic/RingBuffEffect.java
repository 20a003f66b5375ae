/*
 * Draws a buff ring made of a top mesh whose height pulses and two base rings that grow and fade
 * in turn. Every part is tinted by a colour chosen from the buff type and the sign of its value.
 * setup places both meshes and unpacks the colour. setScale sets the alpha factor the colours are
 * multiplied by. draw advances the pulse and spin timers each frame.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

class RingBuffEffect implements BuffVisual
{
    private float red;
    private float green;
    private float blue;

    /**
     * growing and pulse make the top mesh's height swing between about 0.9 and 1.2. spin counts
     * down from 1 to 0 and drives the base rings.
     */
    private boolean growing = true;
    private float pulse = 1f;
    private float spin = 1f;
    private float size;
    /**
     * Multiplies every colour in draw; until setScale is called it is 0, which gives black with
     * zero alpha.
     */
    private float alpha;

    private Mesh topMesh;
    private Mesh baseMesh;

    public RingBuffEffect()
    {
        {
            topMesh = new Mesh();
            topMesh.initiate(R.raw.buff_top, R.drawable.buff_top);
            size = Node.SIZE * 0.9f;
        }

        {
            baseMesh = new Mesh();
            baseMesh.initiate(R.raw.buff_base, R.drawable.buff_base);
        }
    }

    private void drawBase(GL10 gl, float spin2)
    {
        // A smaller spin2 gives a larger, dimmer ring. A spin2 of 1 gives 0.75 × size, a spin2 of
        // 0 gives 2.25 × size, and colour and alpha fall with spin2.
        float s = (1.5f - spin2) * size * 1.5f;
        baseMesh.setScale(s, s, s);
        gl.glColor4f(red * spin2 * alpha, green * spin2 * alpha, blue * spin2 * alpha, spin2 * alpha);
        baseMesh.render();
    }

    @Override
    public void setScale(float s)
    {
        alpha = s;
    }

    public void setup(float x, float y, BuffType buffType, float value)
    {
        {
            topMesh.setOrigin(x, y, 0);
            topMesh.setRotation(2.6179938f, 1f, 0f, 0f);
        }

        {
            baseMesh.setOrigin(x, y, 0);
            baseMesh.setRotation(2.6179938f, 1f, 0f, 0f);
        }

        int color = 0;

        switch (buffType)
        {
        case Empty:
            color = 0xffffff;
            break;
        case Attack:
            // A value above zero picks the first colour; zero or a negative value picks the
            // second.
            color = value > 0 ? 0xf5fc2a : 0x31f6ae;
            break;
        case HeroAttack:
            color = value > 0 ? 0xfe9b0a : 0x2fc5f6;
            break;
        case Hp:
            color = value > 0 ? 0xe55d24 : 0xaf37ff;
            break;
        case HeroHp:
            color = value > 0 ? 0xc12d36 : 0x471fb9;
            break;
        case NPCFriend:
            color = 0xaa;
            break;
        case NPCWorld:
            color = 0xbb00;
            break;
        case NPCEnemy:
            color = 0xff;
            break;
        }

        // Unpacks 0xRRGGBB into 0–1 channels; for 0xe55d24 that is 229/255 ≈ 0.90, 93/255 ≈ 0.36
        // and 36/255 ≈ 0.14. A type with no case keeps color 0, which is black.
        red = (color >> 16) / 255f;
        green = ((color >> 8) & 0xff) / 255f;
        blue = (color & 0xff) / 255f;
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        gl.glColor4f(red * alpha, green * alpha, blue * alpha, alpha);

        float s = 0.6f * delta;
        if (growing)
        {
            pulse += s;
            // For example, a pulse of 1.15 with delta 0.1 grows by 0.06 to 1.21, which reaches 1.2
            // and starts shrinking on the next frame.
            if (pulse >= 1.2f)
            {
                growing = false;
            }
        }
        else
        {
            pulse -= s;
            if (pulse <= 0.9f)
            {
                growing = true;
            }
        }

        topMesh.setScale(size, size * pulse, size);
        topMesh.render();

        spin -= 0.3f * delta;

        // When spin reaches zero, the first ring is skipped for this frame and spin restarts at 1.
        if (spin > 0)
        {
            drawBase(gl, spin);
        }
        else
        {
            spin = 1f;
        }

        // second base ring runs half a cycle behind the first
        float spin2 = spin - 0.5f;

        // For example, a spin of 0.3 gives a spin2 of −0.2, which wraps to 0.8.
        drawBase(gl, spin2 < 0 ? spin2 + 1f : spin2);

        // Resets the colour to white so later draws are not tinted.
        gl.glColor4f(1f, 1f, 1f, 1f);
    }

    @Override
    public boolean isFinished()
    {
        return true;
    }
}
