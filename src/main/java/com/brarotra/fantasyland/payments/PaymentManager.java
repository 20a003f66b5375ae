/*
 * Process-wide payment hub. loadConfig parses the given JSON into a PaymentConfig and creates one
 * PaymentMethod per default option, kept in a map until releaseHandlers. requestPayment stores the
 * requested rate, then either pays directly through the single option's handler or stashes the
 * options and tag for the options dialog, whose click listener comes back through startPayment.
 * getCurrencyCode, getCurrencySymbol and getPrice read the stored config and request, so they rely
 * on loadConfig and requestPayment having run.
 */
package com.brarotra.fantasyland.payments;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.payments.alipay.AlipayPayment;
import com.brarotra.fantasyland.payments.uc.UcPayment;
import com.brarotra.fantasyland.payments.one9pay.Pay19Payment;
import com.brarotra.fantasyland.server.JsonUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentManager {
    public static final PaymentManager instance = new PaymentManager();

    private String paymentKey;
    private PaymentConfig config;
    private PaymentRate request;

    public static enum Currency {
        usd, rmb, kor
    }

    public static enum Option {
        alipay(),
        one9pay(),
        amazon(),
        paypal(),
        checkout(),
        mokredit(),
        checkout3(),
        uc(),
        molewallet(),
        molpin();

        boolean isDirect() {
            switch (this) {
                case alipay:
                case one9pay:
                case paypal:
                case mokredit:
                case checkout3:
                    return true;
                default:
                    return false;
            }
        }
    }

    private Map currencySymbols = new HashMap();
    private Map handlers = new HashMap();

    private PaymentManager() {
        currencySymbols.put(Currency.rmb, "￥");
        currencySymbols.put(Currency.usd, "$");
        currencySymbols.put(Currency.kor, "₩");
    }

    /**
     * Locale.US fixes the decimal point whatever the device locale is, e.g. 4.5f gives "4.50".
     */
    public static String formatPrice(float price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * Only alipay, one9pay and uc get handlers; every other option yields null here, so
     * isAvailable reports it as unavailable.
     */
    private PaymentMethod createHandler(Option option) {
        PaymentMethod h;
        switch (option) {
            case alipay:
                h = new AlipayPayment();
                break;
            case one9pay:
                h = new Pay19Payment();
                break;
            case uc:
                h = new UcPayment();
                break;
            default:
                h = null;
        }
        return h;
    }

    public PaymentMethod getHandler(Option option) {
        return (PaymentMethod) handlers.get(option);
    }

    /**
     * A handler that throws on release is logged and skipped, and the map is cleared afterwards,
     * so the next loadConfig builds fresh handlers.
     */
    public void releaseHandlers() {
        Collection<PaymentMethod> hcol = (Collection<PaymentMethod>) handlers.values();
        for (PaymentMethod h : hcol) {
            try {
                h.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        handlers.clear();
    }

    /**
     * Does nothing when no handler exists for the option.
     */
    void startPayment(Option option, String tag) {
        PaymentMethod h = getHandler(option);
        if (h != null) {
            h.pay2(tag);
        }
    }

    public void requestPayment(PaymentRate request, Option[] options, String tag) {
        // Kept for getPrice, which reads this request.
        this.request = request;

        // Null or empty options do nothing; with exactly one option the dialog is skipped.
        if (options != null && options.length > 0) {
            if (options.length == 1) {
                startPayment(options[0], tag);
            } else {
                HandlerActivity.putValue("ops", options);
                HandlerActivity.putValue("h_t", tag);
                // pay options dialog
                HandlerActivity.postDialog(307);
            }
        }
    }

    public void loadConfig(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            paymentKey = JsonUtils.optStringOrNull(json, "key", null);
            config = new PaymentConfig();
            // A JSONException is only logged, so loading continues with whatever parse set before
            // it failed. If defaultOptions was never set, the loop below throws and the outer
            // catch logs it.
            try {
                config.parse(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Option[] ops = config.defaultOptions;
            for (Option op : ops) {
                // Handlers that are already present are kept, so repeated loads reuse them along
                // with their activity.
                if (!handlers.containsKey(op)) {
                    PaymentMethod h = createHandler(op);
                    if (h != null) {
                        handlers.put(op, h);
                        h.setActivity(HandlerActivity.getActiveActivity());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Option[] getOptions(boolean includeExtra) {
        return config != null ? config.getOptions(includeExtra) : null;
    }

    public String getPaymentKey() {
        return paymentKey;
    }

    boolean isAvailable(Option op) {
        PaymentMethod h = getHandler(op);
        return h != null ? h.isAvailable() : false;
    }

    public String getCurrencyCode() {
        // Uses the enum name in upper case, e.g. rmb gives "RMB"; a config must already be loaded.
        return config.currency.toString().toUpperCase();
    }

    public String getCurrencySymbol() {
        return (String) currencySymbols.get(config.currency);
    }

    public PaymentConfig getConfig() {
        return config;
    }

    public float getPrice() {
        return request.price;
    }

    public boolean hasOptions() {
        return config != null && config.rates != null && config.rates.length > 0;
    }
}
