/*
 * One effect with either a countdown or a raw value. When isTimed holds, the constructor turns the
 * relative time into an absolute deadline, shifting negative inputs by GameConfig.nowarCd hours
 * and flagging them; getTimeLeft measures against that deadline.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.PropItemConfig.PropEffectType;

public class PropEffect
{
    public int type;
    public long time;
    public boolean negative;

    public PropEffect(long timeParam, int effectType)
    {
        type = effectType;
        if (isTimed())
        {
            negative = timeParam < 0;
            // With nowarCd 2 and timeParam -1800000, t is -1800000 + 7200000 = 5400000 ms, so the
            // deadline lies that far ahead.
            long t = negative ? timeParam + GameConfig.nowarCd * 3600 * 1000 : timeParam;
            time = System.currentTimeMillis() + t;
        }
        else
        {
            time = timeParam;
        }
    }

    public long getTimeLeft()
    {
        long result;
        if (isTimed())
        {
            result = time - System.currentTimeMillis();
            // Negative effects report the remaining time with its sign flipped, so they read below
            // zero until the deadline; others clamp to 0 once it passes.
            if (negative)
            {
                result = -result;
            }
            else
            {
                if (result <= 0)
                {
                    result = 0;
                }
            }
        }
        else
        {
            // Effects that are not timed return the constructor's value unchanged.
            result = time;
        }

        return result;
    }

    public boolean isTimed()
    {
        return PropEffectType.isImmediate(PropEffectType.fromItemId(type));
    }

}
