/*
 * Holds the public state of one particle, which the owning effect writes directly. update moves
 * the particle and burns down its life until it dies. draw loads the shared sprite with this
 * particle's position, size and a life-scaled color.
 */
package com.brarotra.fantasyland.war.rendereffect;

import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

class FireworkParticle
{
    public float posX;
    public float posY;
    public float colorR;
    public float colorG;
    public float colorB;
    public float velX;
    public float velY;
    public float accX;
    public float accY;
    public float size;
    public boolean alive;
    public float life;
    public float lifeDecay;
    final FireworksEffect owner;

    FireworkParticle(FireworksEffect owner)
    {
        this.owner = owner;
    }

    public void update(float dt)
    {
        if (alive)
        {
            posX += velX * dt;
            posY += velY * dt;
            // Acceleration is added once per call and is not scaled by dt.
            velX += accX;
            velY += accY;
            life -= lifeDecay * dt;
            if (life <= 0)
                alive = false;
        }
    }

    public void draw(GL10 gl, Sprite2D sprite)
    {
        if (alive)
        {
            // Both the color channels and the alpha are multiplied by life, so a particle at life
            // 0.4 is drawn at 40% of its color and alpha.
            sprite.setColor(colorR * life, colorG * life, colorB * life, life);
            sprite.setPosition(posX, posY);
            sprite.setSize((int) size, (int) size);
            sprite.update(0);
        }
    }
}
