/*
 * Display data for one payment option: the option itself, its logo resource and its title-array
 * resource.
 */
package com.brarotra.fantasyland.payments;

import com.brarotra.fantasyland.payments.PaymentManager.Option;

public class PaymentOptionInfo {

    public Option option;
    public int iconRes;
    public int titleRes;
}
