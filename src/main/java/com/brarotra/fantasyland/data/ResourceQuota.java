/*
 * Tracks how much gold, crystal and coupon remain, read from a JSON object, and grants withdrawals
 * capped at what is left. Each take method clamps the request, subtracts the granted amount and
 * returns it, so callers should use the returned value rather than the requested one.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.GlobalType;

import org.json.JSONObject;

public class ResourceQuota
{
    private int goldLeft;
    private int crystalLeft;
    private int couponLeft;

    // Limits a request to what is still available; negative requests count as zero.
    private int clampAmount(int availableAmount, int requestedAmount)
    {
        if (requestedAmount < 0)
            requestedAmount = 0;
        // With 30 left and 50 requested this returns 30; with 30 left and 10 requested it returns
        // 10.
        return availableAmount >= requestedAmount ? requestedAmount : availableAmount;
    }

    public int getGoldLeft() {
        return goldLeft;
    }

    public int takeGold(int amount) {
        amount = clampAmount(goldLeft, amount);
        // Subtracts only the clamped amount, so 30 left minus a 50 request leaves 0.
        goldLeft -= amount;
        return amount;
    }

    public int takeResource(GlobalType type, int amount)
    {
        switch (type) {
            case gold:
                return takeGold(amount);
            case crystal:
                return takeCrystal(amount);
            case coupon:
                return takeCoupon(amount);
        }
        // Any other type grants nothing and changes no counter.
        return 0;
    }

    public void loadFromJson(JSONObject json)
    {
        // A missing key resets its counter to zero.
        goldLeft = json.optInt("g_left", 0);
        crystalLeft = json.optInt("cr_left", 0);
        couponLeft = json.optInt("m_left", 0);
    }

    public int getCrystalLeft() {
        return crystalLeft;
    }

    public int takeCrystal(int amount) {
        amount = clampAmount(crystalLeft, amount);
        crystalLeft -= amount;
        return amount;
    }

    public int getCouponLeft() {
        return couponLeft;
    }

    public int takeCoupon(int amount) {
        amount = clampAmount(couponLeft, amount);
        couponLeft -= amount;
        return amount;
    }
}
