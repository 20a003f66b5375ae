/*
 * A collectable reward that falls to the ground, bounces and spins until the player collects it.
 * drop starts the fall and records the scene. update integrates the fall each frame and settles
 * the item once a bounce is weak enough. collect credits the wallet and statistics, raises events
 * and destroys the item. Releasing it removes it from the scene, and the key links it back to
 * RewardDropper.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.fantasyland_cn.uc.R;

public class DropItem extends GameItem
{
    /**
     * Unknown until drop is called; Waiting only stops the fall, and the item keeps spinning.
     */
    private enum Status
    {
        Unknown,
        Falling,
        Waiting
    }
    
    private float verticalVelocity;
    
    private float spinSpeed;
    
    private float angle;
    
    private CityScene owner;
    
    private Status status = Status.Unknown;
    
    /**
     * Key the reward was dropped for, reported to RewardDropper on collect.
     */
    private final String key;
    
    private int count;
    
    public DropItem(GlobalType globalType, int count, String key, int meshIndex, CityScene owner)
    {
        super(globalType, owner);
        this.key = key;
        this.count = count;
        
        final ItemConfig itemConfig = getConfig();
        // Coupons use the level-0 model of the mojo config as their main mesh; other types use
        // their own theme's.
        final int meshId = globalType.equals(GlobalType.coupon) ? ItemConfigs.INSTANCE.getConfigOf(GlobalType.mojo).theme.getModelForLevel(0)
                : itemConfig.theme.getModelForLevel(0);
        init(meshId, itemConfig.theme.getModelAt(meshIndex), 2);
        transform.set(5.0f, 5.0f, 5.0f);
    }
    
    @Override
    public void update(float deltaTime)
    {
        super.update(deltaTime);
        
        switch (status)
        {
            case Falling:
            {
                // Half of g times dt with g = -10, so the next line adds v·dt + ½·g·dt², the step
                // for constant acceleration.
                final float gravity = -10 * deltaTime / 2;
                position.y += verticalVelocity * deltaTime + gravity * deltaTime;
                verticalVelocity += -10 * deltaTime;
                if (position.y < 0.0f && verticalVelocity < 0.0f)
                {                
                    position.y = 0.0f;
                    // A bounce keeps half the speed, now upward: hitting at -4 gives 2 and the
                    // fall repeats, while hitting at -0.8 gives 0.4, below 0.5, so the item comes
                    // to rest.
                    verticalVelocity *= -0.5f;
                    if (verticalVelocity < 0.5f)
                    {
                        // Wait for touched to collect
                        status = Status.Waiting;
                    }
                }
                setY(position.y);
                break;
            }
            default:    
                break;
        }
        
        // Update rotation
        angle += spinSpeed * deltaTime;
        // Wrapped so the angle stays bounded as it grows each frame.
        angle = MathUtils.wrapTwoPi(angle);
        mesh.setRotation(angle, 0.0f, 1.0f, 0.0f);
    }
    
    public void drop(float height, CityScene owner)
    {
        setY(height);
        
        // 0.7853982 is π/4, so the item spins at π/4 to π/2 radians per second, in a random
        // direction.
        spinSpeed = MathUtils.randomFloatRange(1.0f, 2.0f) * 0.7853982f;
        if (MathUtils.randomBoolean())
            spinSpeed = -spinSpeed;
        verticalVelocity = 0.0f;
        this.owner = owner;
        status = Status.Falling;
    }
    
    public void collect()
    {
        // The screen position lets the catch event start where the item is seen.
        final Vector3 screenLocation = CameraManipulation.camera.worldToScreen(position);
        EventManager.instance.enqueue(new CatchedEvent(type, count, screenLocation.x, screenLocation.y));
        DataManager.instance.getWallet().addGlobalValue(type, count);

        DataManager.instance.getStatistics().record(type, count);

        // No more drops for this key until the daily reset
        RewardDropper.instance.markCollected(key);

        EventManager.instance.enqueue(new SoundEffectEvent(R.raw.harvest));
        
        destroy();
    }

    @Override
    protected void onRelease()
    {
        // Clearing owner means a second release does not remove the item from the scene again.
        if (owner != null)
        {
            owner.removeDrop(this);
            owner = null;
        }
        super.onRelease();
    }

    @Override
    public boolean isSelectable()
    {
        return false;
    }
}
