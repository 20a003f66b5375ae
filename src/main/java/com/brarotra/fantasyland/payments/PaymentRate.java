/*
 * One price tier read from a JSON array of price, amount and an optional label;
 * PaymentConfig.parse fills in the normalized price and the discount.
 */
package com.brarotra.fantasyland.payments;

import org.json.JSONArray;
import org.json.JSONException;

public class PaymentRate {
    public float price;
    public int amount;
    public int discountPercent;
    public float normalizedPrice;
    public String label;

    public void fromJson(JSONArray array) throws JSONException {
        this.price = (float) array.getDouble(0);
        this.amount = (int) array.getInt(1);
        this.label = array.optString(2, null);
    }
}
