/*
 * Spawns a collectible reward item that pops out of the building and bounces to rest. Its timer
 * runs only while the city is being built and drops remain. update drives both the countdown and
 * the jump physics. trySpeedUp creates the flying HarvestableItem from the current product and the
 * drop quota, onUpgradingTap discards it and picks the next product at random, and onClick
 * harvests it. Each building's countdown survives release through the static savedTimers map.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.HarvestableItem;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.Ray;

import java.util.HashMap;

public class RewardBuilding extends BuildingItem {

    private float timer;
    private Status state = Status.Unknown;
    private ProductConfig[] products;
    private Vector3 velocity = new Vector3();
    private HarvestableItem flyingItem;
    private ProductConfig product;

    /**
     * Shared by every instance and keyed by building id, so a building created again with the same
     * id resumes its countdown; onRelease writes it and update reads it.
     */
    private static HashMap<Object, Float> savedTimers = new HashMap();

    protected RewardBuilding(GlobalType type, int itemId, CityScene hero) {
        super(type, itemId, hero);
        products = getConfig().upgrades[0].products;
    }

    private void trySpeedUp() {
        if (flyingItem != null) {
            timer = 0;
            return;
        }
        // The quota decides how many units drop, capped by the product's adjusted limit. With none
        // left, timer goes to 0, so the countdown runs again and retries after another
        // product.cost.time seconds.
        int rewardCount = DataManager.instance.getDropQuota().takeResource(product.type, product.getAdjustedLimit());
        if (rewardCount <= 0) {
            timer = 0;
            return;
        }

        // A positive timer makes update play the default action for about four seconds after the
        // item appears.
        timer = 4;
        state = Status.Jumping;
        flyingItem = new HarvestableItem(product.type, rewardCount, getItemId(), world);
        flyingItem.setPosition(position);
        addListener(flyingItem);

        // Gravity in update is 10, so the peak rise is v²/20, exactly the two heights summed. With
        // a combined height of 2, v = sqrt(40) ≈ 6.32 and the item climbs 2 units.
        velocity.y = (float) Math.sqrt(20 * (transform.getYSize() + flyingItem.getTransform().getYSize()));
        float magnitudeX = MathUtils.randomFloatRange(1f, 1.5f);
        // Horizontal speed per axis lands between 0.5 and 0.75, with an independent random sign on
        // x and z.
        velocity.x = (MathUtils.randomBoolean() ? -1 : 1) * magnitudeX * 1.0f * 0.5f;
        float magnitudeZ = MathUtils.randomFloatRange(1f, 1.5f);
        velocity.z = (!MathUtils.randomBoolean() ? 1 : -1) * magnitudeZ * 1.0f * 0.5f;
    }

    private void onUpgradingTap() {
        removeListener(flyingItem);
        flyingItem = null;
        state = Status.Unknown;

        // This is the only place product is chosen; update calls this method while product is
        // still null.
        product = products[MathUtils.randomInt(products.length)];
        // A negative start means the next spawn comes when timer drops below -product.cost.time.
        // With cost.time 60 and a draw of 5, timer starts at -5 and the spawn comes 55 seconds
        // later.
        timer = -MathUtils.randomFloat(15);
    }

    /**
     * Returns the horizontal speed that carries the item from current to the nearer edge of the
     * footprint (half size minus 0.5 from center) during the next hop, whose air time under
     * gravity 10 is 2·velocity/10. With size 3, center 0, current 0.4 and velocity 2, target is
     * 1.0 and the speed is 10·0.6/4 = 1.5, covering 0.6 in 0.4 s.
     */
    private float computeBounce(float current, float center, float velocity) {
        float maxRange = (size * 0.5f - 0.5f) * 1.0f;
        float target = current < center ? center - maxRange : center + maxRange;
        return 10 * (target - current) / (2 * velocity);
    }

    @Override
    public boolean onClick() {
        boolean superResult;
        // A tap while an item is out harvests it and returns false without running the building's
        // own click handling.
        if (flyingItem != null) {
            superResult = false;
            flyingItem.harvest();
            onUpgradingTap();
        } else {
            superResult = super.onClick();
        }
        return superResult;
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // Outside city-building mode, or with no drops left, both the countdown and the jump are
        // frozen.
        if (GameManager.instance.isCityBuilding() && DataManager.instance.hasDropsLeft()) {
            // Once an item exists, the timer drains only while positive, so it parks near 0 until
            // the item is tapped.
            if (flyingItem == null || timer > 0)
                timer -= dt;
            // The chain runs in this order: a positive timer animates, a missing product
            // initialises, and a timer below -product.cost.time spawns the next item.
            if (timer > 0) {
                if (!isActionRunning())
                    playDefaultAction();
            } else if (product == null) {
                // On the first active frame this picks a product, then replaces the random start
                // with a saved or fresh value when the building has an id.
                onUpgradingTap();
                if (getBuildingId() != null) {
                    // A building not yet in the map waits 2 to 20 seconds past cost.time's
                    // threshold offset before its first spawn.
                    if (savedTimers.containsKey(getBuildingId())) {
                        timer = savedTimers.get(getBuildingId());
                        // A saved value of 0 or more, written while an item was out, is replaced
                        // by a fresh wait of 0 to 12 seconds. A negative saved value resumes as it
                        // is.
                        if (timer >= 0)
                            timer = -product.cost.time + MathUtils.randomFloatRange(0, 12);
                    } else
                        timer = -product.cost.time + MathUtils.randomFloatRange(2, 20);
                }
            } else if (timer < -product.cost.time)
                trySpeedUp();

            switch (state) {
                case Jumping:
                    // Constant-acceleration step: the displacement v·dt − 5·dt² matches the −10·dt
                    // change to velocity.y below.
                    flyingItem.translate(velocity.x * dt, velocity.y * dt + -5 * dt * dt, velocity.z * dt);
                    velocity.y += -10 * dt;
                    // Requiring downward motion stops a just-bounced item that is still below 0
                    // from bouncing again.
                    if (flyingItem.getY() < 0 && velocity.y < 0) {
                        flyingItem.setY(0.0f);
                        // Each bounce keeps half the vertical speed: 6 becomes 3, 1.5, 0.75, then
                        // 0.375, which is under 0.5 and moves the state to Waiting.
                        velocity.y *= -0.5f;
                        velocity.x = computeBounce(flyingItem.getX(), position.x, velocity.y);
                        velocity.z = computeBounce(flyingItem.getZ(), position.z, velocity.y);
                        if (velocity.y < 0.5f)
                            state = Status.Waiting;
                    }
                    break;
            }
        }
    }

    @Override
    public boolean checkVisible(Ray ray) {
        // A hit on either the flying item or the building counts, so the item stays selectable
        // after it lands away from the building.
        if (flyingItem != null && ray.intersects(flyingItem.getTransform()))
            return true;
        return ray.intersects(transform);
    }

    @Override
    protected void onRelease() {
        if (GameManager.instance.isCityBuilding() && getBuildingId() != null) {
            // A flying item is saved as 0, which the restore path treats as expired and replaces
            // with a fresh wait; otherwise the running countdown is kept.
            if (flyingItem != null)
                savedTimers.put(getBuildingId(), 0.0f);
            else
                savedTimers.put(getBuildingId(), timer);
        }
        super.onRelease();
    }

    enum Status {
        Unknown,
        Jumping,
        Waiting;
    }
}
