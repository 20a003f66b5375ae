/*
 * Plays the aim marker shown while a drag spell is being dragged, using a spine skeleton from the
 * shared cache. appear plays the born clip, render swaps in the looping stand clip when born ends,
 * and disappear plays the disappear clip, after which nothing is drawn. SpellButton moves the
 * skeleton with setPosition each frame before calling render.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

class SpellSpineAnimator
{
	final SpellButton owner;
	private Skeleton skeleton;
	// Animation
	private SpineAnimation bornAnimation;
	private SpineAnimation standAnimation;
	private SpineAnimation disappearAnimation;
	private SpineAnimation currentAnimation;
	
	public SpellSpineAnimator(SpellButton owner)
	{
		this.owner = owner;
		skeleton = SpineCache.shared.createSpine(SkeletonData.SPELL_AIM, false, true);
		bornAnimation = skeleton.createAnimation("born");
		standAnimation = skeleton.createAnimation("stand");
		// Only stand loops, so the marker holds on it until disappear is called.
		standAnimation.setLooping(true);
		disappearAnimation = skeleton.createAnimation("disappear");
	}

    private void playAnimation(SpineAnimation animation)
    {
        currentAnimation = animation;
        // Restarting means a clip can be replayed from its start each time the player drags again.
        currentAnimation.restart(false);
        currentAnimation.play();
    }
    
    public void appear()
    {
    	playAnimation(bornAnimation);
    }
    
    public void setScale(float scale)
    {
    	skeleton.applyScale(scale);
    }
    
    public void setPosition(float x, float y)
    {
    	skeleton.setPosition(x, y);
    }
    
    public void disappear()
    {
    	 playAnimation(disappearAnimation);
    }

    public void render(GL10 gl, float dt)
    {
    	if (currentAnimation == null)
    		return;
    	
        // A false result from advance is treated as the end of a clip.
        if (!currentAnimation.advance(dt))
        {
            if (currentAnimation == bornAnimation)
                playAnimation(standAnimation);
            else if (currentAnimation == disappearAnimation)
                currentAnimation = null;
        }

        skeleton.draw(gl, dt);
    }
}
