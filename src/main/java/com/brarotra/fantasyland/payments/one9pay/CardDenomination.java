/*
 * Describes one 19pay card type by a face value, a pay value and the purchase amounts it accepts;
 * Pay19Payment keeps these by card name and ChannelFetchTask attaches them to fetched channels.
 */
package com.brarotra.fantasyland.payments.one9pay;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class CardDenomination
{
    public int faceValue;
    public int payValue;
    public int[] allowedAmounts;

    public CardDenomination(int faceValueArg, int payValueArg, int[] allowedAmountsArg)
    {
        faceValue = faceValueArg;
        payValue = payValueArg;
        allowedAmounts = allowedAmountsArg;
    }

    public int getFaceValue()
    {
        return faceValue;
    }

    /**
     * Fills the card_desc resource with the given key and the two values as decimal strings.
     */
    public String describe(String key)
    {
        return UiUtils.formatResource(R.string.card_desc, key, Integer.toString(faceValue), Integer.toString(payValue));
    }

    /**
     * Linear scan with exact equality; an empty allowedAmounts array makes this false for every
     * amount, and 30 passes only if 30 is listed.
     */
    public boolean supportsAmount(int amount)
    {
        boolean allowed = false;
        for (int value : allowedAmounts)
        {
            if (value == amount)
            {
                allowed = true;
                break;
            }
        }

        return allowed;
    }

    /**
     * Compares both values, so a face value match with a different pay value is false.
     */
    public boolean matches(int faceValue, int payValue)
    {
        return this.faceValue == faceValue && this.payValue == payValue;
    }

    public int getPayValue()
    {
        return payValue;
    }
}
