/*
 * Parsed payment configuration: price tiers with discounts computed against the cheapest tier, the
 * option lists, the currency and the ad type. parse fills the fields in order, so a failure
 * partway leaves the later fields unset.
 */
package com.brarotra.fantasyland.payments;

import com.brarotra.fantasyland.server.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentConfig {
    public PaymentManager.Currency currency;
    public int adType;
    public PaymentManager.Option[] defaultOptions;
    public PaymentManager.Option[] extraOptions;
    public PaymentRate[] rates;
    public int baseIndex;

    public void parse(JSONObject json) throws JSONException {
        JSONArray mlist = json.optJSONArray("m_l");
        rates = new PaymentRate[mlist.length()];
        for (int i = 0; i < mlist.length(); ++i) {
            rates[i] = new PaymentRate();
            rates[i].fromJson(mlist.getJSONArray(i));
        }

        // The base tier is the one with the lowest price; the strict less-than keeps the first one
        // on ties.
        baseIndex = 0;
        if (rates.length > 1) {
            for (int i = 1; i < rates.length; ++i) {
                if (rates[i].price < rates[baseIndex].price) {
                    baseIndex = i;
                }
            }
        }

        // Worked example: tiers (0.99, 100) and (4.99, 550) give a base of 0.0099 per unit. The
        // second tier's normalized price is 5.445, and 4.99/5.445*100 rounds to 92, so its
        // discount is 8; the base tier's discount is 0.
        float bp = rates[baseIndex].price / rates[baseIndex].amount;
        for (int i = 0; i < rates.length; ++i) {
            PaymentRate mv = rates[i];
            mv.normalizedPrice = mv.amount * bp;
            mv.discountPercent = 100 - Math.round(mv.price / mv.normalizedPrice * 100);
        }

        JSONArray plist = json.optJSONArray("p_l");
        ArrayList defalist = new ArrayList();
        ArrayList extralist = new ArrayList();
        for (int i = 0; i < plist.length(); ++i) {
            try {
                PaymentManager.Option op = PaymentManager.Option.valueOf(plist.getString(i));
                if (op != null) {
                    defalist.add(op);
                    if (op.isDirect()) {
                        extralist.add(op);
                    }
                }
            } catch (Exception e) {
            }
        }
        // After this point, getOptions(false) returns only uc and getOptions(true) returns null.
        defaultOptions = new PaymentManager.Option[]{PaymentManager.Option.uc};
        extraOptions = null;

        // An unknown currency name makes valueOf throw IllegalArgumentException, which parse does
        // not catch.
        this.currency = PaymentManager.Currency.valueOf(JsonUtils.optStringOrNull(json, "mt", PaymentManager.Currency.usd.toString()));
        this.adType = json.optInt("adt", 0);
    }

    public PaymentManager.Option[] getOptions(boolean includeExtra) {
        return includeExtra ? extraOptions : defaultOptions;
    }
}
