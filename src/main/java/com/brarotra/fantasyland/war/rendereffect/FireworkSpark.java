/*
 * A spark moves in a straight line until its life, counted in seconds, runs out. spawn sets its
 * state from a speed and an angle. It also points the owner's shared trail particle system at the
 * spawn point and emits a burst into it.
 */
package com.brarotra.fantasyland.war.rendereffect;

class FireworkSpark
{
    public float posX;
    public float posY;
    public float colorR;
    public float colorG;
    public float colorB;
    public float velX;
    public float velY;
    public boolean alive;
    public float life;
    final FireworksEffect2 owner;

    FireworkSpark(FireworksEffect2 owner)
    {
        this.owner = owner;
    }

    public void update(float dt)
    {
        if (alive)
        {
            posX += velX * dt;
            posY += velY * dt;
            life -= dt;
            if (life <= 0)
                alive = false;
        }
    }

    public void spawn(float posX, float posY, float speed, float angle, float life)
    {
        alive = true;
        this.posX = posX;
        this.posY = posY;
        this.life = life;

        velX = (float) Math.cos(angle) * speed;
        velY = (float) Math.sin(angle) * speed;

        owner.trail.setPosition(posX, posY, 0, 0);
        owner.trail.setRotation(angle, 0f);
        owner.trail.setLinarSpeed(speed, speed * 0.4f);

        // Every spawn pushes 32 particles into the single shared trail, so exploding 12 sparks
        // adds 384 particles at once.
        for (int i=0; i<32; ++i)
            owner.trail.addParticle();
    }
}
