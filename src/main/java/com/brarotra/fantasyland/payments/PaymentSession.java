/*
 * Singleton holding its own config, requested rate and handler map, separate from PaymentManager,
 * for flows that use exactly one default option. hasOptions checks for that single option, which
 * beginPayment then pays through.
 */
package com.brarotra.fantasyland.payments;

import com.brarotra.fantasyland.payments.PaymentManager.Option;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Collection;
import java.util.Map;

public class PaymentSession {
    public static final PaymentSession instance = new PaymentSession();

    private PaymentConfig config;
    private PaymentRate request;
    private Map handlers;

    private PaymentMethod getHandler(Option op) {
        // A missing map counts as no handler, so beginPayment then does nothing.
        return handlers != null ? (PaymentMethod) handlers.get(op) : null;
    }

    public void reset() {
        config = null;
        if (handlers != null) {
            Collection<PaymentMethod> hcol = (Collection<PaymentMethod>) handlers.values();
            for (PaymentMethod h : hcol) {
                // Release failures are swallowed so that every handler is still released before
                // the map is cleared.
                try {
                    h.release();
                } catch (Exception e) {
                }
            }
            handlers.clear();
        }
    }

    public void beginPayment(PaymentRate request) {
        this.request = request;

        // Needs a config with at least one default option, otherwise this line throws.
        PaymentMethod h = getHandler(config.defaultOptions[0]);
        if (h != null) {
            h.pay2(null);
        }
    }

    public PaymentConfig getConfig() {
        return config;
    }

    public String getLabel() {
        if (config != null && config.defaultOptions != null && config.defaultOptions.length == 1) {
            // Only a sole molpin option gets a label; every other case falls through to null.
            switch (config.defaultOptions[0]) {
                case molpin:
                    return UiUtils.getString2(R.string.molpoints);
            }
        }
        return null;
    }

    public boolean hasOptions() {
        return config != null && config.rates != null && config.rates.length > 0 && config.defaultOptions != null && config.defaultOptions.length == 1;
    }
}
