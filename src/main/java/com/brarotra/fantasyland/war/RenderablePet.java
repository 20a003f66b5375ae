/*
 * Background effect that draws a pet's Spine skeleton and a separate effect skeleton, registered
 * with EffectManager on construction and removed by finish. Each render advances the current
 * animation and, when it has ended, picks the next one by state: occasional random win or play
 * clips before the war, more frequent ones while fighting, endless random win or play after a win,
 * and nothing new after a loss. setFighting, setWin and setLose change the state, and resumePlay
 * restarts the effect or play clip if either has stopped.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class RenderablePet extends RenderEffect
{
    private PetState state;

    private Skeleton skeleton;
    private SpineAnimation currentAnimation;
    private SpineAnimation idleAnimation;
    private SpineAnimation winAnimation;
    private SpineAnimation loseAnimation;
    private SpineAnimation playAnimation;
    private Skeleton effectSkeleton;
    private SpineAnimation effectAnimation;
    
    private int index;
    private int team;
    private boolean flipped;
    
    /**
     * Every switch goes through here so currentAnimation always refers to the clip that render
     * advances; the flag decides whether the restarted clip loops.
     */
    private void playAnimation(SpineAnimation animation, boolean looping)
    {
        currentAnimation = animation;
        currentAnimation.restart(looping);
        currentAnimation.play();
    }
    
    public RenderablePet(Skeleton skeleton, int index, int team, boolean flipped)
    {
        this.skeleton = skeleton;
        this.index = index;
        this.team = team;
        this.flipped = flipped;
        
        idleAnimation = skeleton.createAnimation("wait");
        loseAnimation = skeleton.createAnimation("lose");
        winAnimation = skeleton.createAnimation("win");
        playAnimation = skeleton.createAnimation("play");
        
        // Runs before registering with EffectManager, so currentAnimation is set before render can
        // be reached.
        resetState();
        
        EffectManager.INSTANCE.addBackground(this);
        
        effectSkeleton = SpineCache.shared.createSpine(SkeletonData.petCircleSkeleton, false, true);
        effectAnimation = effectSkeleton.getDefaultAnimation();
        // The effect skeleton is placed at the pet's position only here and does not follow later
        // skeleton moves.
        effectSkeleton.setPosition(skeleton.getPositionX(), skeleton.getPositionY());
    }

    public void resetState()
    {
        state = PetState.kBeforeWar;
        playAnimation(idleAnimation, true);
    }

    @Override
    public void render(GL10 gl, float timeDelta)
    {
        // advance returns false once the animation has ended
        boolean finished = !currentAnimation.advance(timeDelta);
        
        switch (state)
        {
        // When a clip ends there is a 5% chance of a one-shot win or play clip (50/50, so 2.5%
        // each); otherwise idle plays again without looping, so the choice is redrawn when it
        // ends.
        case kBeforeWar:
            if (finished)
            {
                if (MathUtils.randomChance(0.05f))
                    playAnimation(MathUtils.randomBoolean() ? winAnimation : playAnimation, false);
                else
                    playAnimation(idleAnimation, false);
            }
            break;
        // Fighting raises the chance to 15%, that is 7.5% each for win and play.
        case kFighting:
            if (finished)
            {
                if (MathUtils.randomChance(0.15f))
                    playAnimation(MathUtils.randomBoolean() ? winAnimation : playAnimation, false);
                else
                    playAnimation(idleAnimation, false);
            }
            break;
        // After a win only win and play are chosen, each one-shot, so a new pick happens at the
        // end of every clip.
        case kWin:
            if (finished)
            {
                playAnimation(MathUtils.randomBoolean() ? winAnimation : playAnimation, false);
            }
            break;
        // kLose lands here: the lose clip started by setLose runs and nothing is picked after it
        // ends.
        default:
            break;
        }
        
        skeleton.draw(gl, timeDelta);
        // The effect is drawn only while advance reports it still running; resumePlay restarts it
        // once it has stopped.
        if (effectAnimation.advance((timeDelta)))
        {
            effectSkeleton.draw(gl, timeDelta);
        }
    }

    /**
     * Hit box spanning from two tile widths below the skeleton's y up to y inclusive, and strictly
     * less than one tile width either side of x; with tileWidth 40 at (100, 300), (130, 250) hits
     * and (140, 250) does not.
     */
    public boolean containsPoint(float x, float y)
    {
        return y <= skeleton.getPositionY() && y >= skeleton.getPositionY() - WarManager.tileWidth * 2
                && Math.abs(skeleton.getPositionX() - x) < WarManager.tileWidth;
    }
    
    @Override
    public void finish()
    {
        EffectManager.INSTANCE.removeBackground(this);
    }

    public void setFighting()
    {
        this.state = PetState.kFighting;
    }

    public void setWin()
    {
        this.state = PetState.kWin;
        playAnimation(playAnimation, true);
    }

    public void setLose()
    {
        this.state = PetState.kLose;
        playAnimation(loseAnimation, false);
    }

    /**
     * Leaves state unchanged; each part restarts only when not already playing, so repeated calls
     * do not cut a running clip short.
     */
    public void resumePlay()
    {
        if (!effectAnimation.isPlaying())
        {
            effectAnimation.restart(false);
            effectAnimation.play();
        }
        if (!playAnimation.isPlaying())
        {
            playAnimation(playAnimation, false);
        }
    }

    public int getIndex()
    {
        return index;
    }

    public int getTeam()
    {
        return team;
    }

    public boolean isFlipped()
    {
        return flipped;
    }
}
