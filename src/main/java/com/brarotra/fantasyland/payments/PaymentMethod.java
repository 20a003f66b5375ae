/*
 * Common contract for the payment channels (Alipay, 19pay, UC), each of which starts a purchase
 * through pay2.
 */
package com.brarotra.fantasyland.payments;

import com.brarotra.fantasyland.activities.HandlerActivity;

public interface PaymentMethod
{
    void setActivity(HandlerActivity activity);

    void pay2(String environment);

    boolean isAvailable();

    void release();
}
