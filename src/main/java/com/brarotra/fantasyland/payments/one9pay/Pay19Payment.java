/*
 * Runs the 19pay card payment. pay2 fetches the channel list once through ChannelFetchTask, which
 * fills cards, and then opens PaymentActivity; later calls reuse cards and open the screen
 * directly. From that screen submitOrder encrypts the card number and password under the merchant
 * key, signs the order fields with DigestUtil and posts the body on an OrderSubmitThread.
 * orderPrefix from the last pay2 call is added to each order id.
 */
package com.brarotra.fantasyland.payments.one9pay;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.payments.PaymentMethod;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public class Pay19Payment implements PaymentMethod
{
    /**
     * Names must equal the channel names the server returns, because ChannelFetchTask looks them
     * up here; the first entry's empty array means its supportsAmount is false for every amount.
     */
    public Pay19Payment()
    {
        denominationsByName.put("全国移动充值卡", new CardDenomination(17, 18, new int[]{}));
        denominationsByName.put("全国联通一卡充", new CardDenomination(15, 19, new int[]{20, 30, 50, 100, 200, 300, 500}));
        denominationsByName.put("中国电信充值付费卡", new CardDenomination(19, 18, new int[]{20, 30, 50, 100}));
    }

    HashMap denominationsByName = new HashMap();
    String version = "2.00";
    String merchantId = "";
    private String currency = "";
    String channelUrl = UiUtils.getString(R.string.pay19_channel_url);
    String orderUrl = UiUtils.getString(R.string.pay19_order_url);
    String merchantKey = "";
    private String productName = "小小帝国充值";
    private String returnMode = "1";
    /**
     * Null until ChannelFetchTask finds at least one known channel; pay2 uses this to decide
     * whether to fetch.
     */
    PaymentOption[] cards;

    /**
     * Joins player id, current time in milliseconds and payment key with underscores, adding the
     * promo type only when it is non-null: player P, time T and key K give "P_T_K", and "P_T_K_X"
     * with promo type X.
     */
    private String buildOrderId(String promoType)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(DataManager.instance.getPlayerId());
        sb.append("_");
        sb.append(System.currentTimeMillis());
        sb.append("_");
        sb.append(PaymentManager.instance.getPaymentKey());

        if (promoType != null)
        {
            sb.append("_");
            sb.append(promoType);
        }

        return sb.toString();
    }

    final void showPaymentActivity()
    {
        // The price is stored for PaymentActivity to read back when it is created.
        HandlerActivity.putValue("", PaymentManager.instance.getPrice());
        HandlerActivity.startActivityOfClass(PaymentActivity.class);
    }

    /**
     * Keeps the order of cards; cards is non-null on both paths that reach showPaymentActivity in
     * this class.
     */
    public Collection cardsForAmount(int money)
    {
        Collection matched = new ArrayList();
        for (PaymentOption card : cards)
        {
            if (card.isAllowed(money))
                matched.add(card);
        }

        return matched;
    }

    @Override
    public void setActivity(HandlerActivity activity)
    {

    }

    private String orderPrefix;

    public void submitOrder(HandlerActivity activity, PaymentOption option, String cardNumberValue, String cardPasswordValue)
    {
        try
        {
            // Both card values are DES-encrypted under merchantKey and sent as hex, never in clear
            // text.
            String cardNumber = DesEncryptor.encrypt(cardNumberValue, merchantKey);
            String cardPassword = DesEncryptor.encrypt(cardPasswordValue, merchantKey);
            SimpleDateFormat sdf = new SimpleDateFormat("");
            String orderDate = sdf.format(new Date());
            String orderId = buildOrderId(orderPrefix);
            // A float in string concatenation prints with a decimal point, so a price of 30 is
            // sent as "amount=30.0", the same text in both the signed string and the body.
            float amount = PaymentManager.instance.getPrice();

            // The signed string lists the same fields in the same order as the body up to the card
            // option, then ends with the merchant key, which the body replaces with the digest;
            // the key itself is never sent.
            String verifyString = "version_id=" + version
                    + "&merchant_id=" + merchantId
                    + "&order_date=" + orderDate
                    + "&order_id=" + orderId
                    + "&amount=" + amount
                    + "&currency=" + currency
                    + "&cardnum1=" + cardNumber
                    + "&cardnum2=" + cardPassword
                    + "" + option.merchantId
                    + "" + option.title
                    + "&merchant_key=" + merchantKey;

            String digest = DigestUtil.digest(verifyString, "");

            // The user id is concatenated directly with the suffix, with no separator.
            String notifyUrl = ConfigManager.instance.getUserId() + "19pay_callback";

            String body = "version_id=" + version
                    + "&merchant_id=" + merchantId
                    + "&order_date=" + orderDate
                    + "&order_id=" + orderId
                    + "&amount=" + amount
                    + "&currency=" + currency
                    + "&cardnum1=" + cardNumber
                    + "&cardnum2=" + cardPassword
                    + "" + option.merchantId
                    + "" + option.title
                    + "&verifystring=" + digest
                    + "&order_pname=" + productName
                    + "&notify_url=" + notifyUrl
                    + "&retmode=" + returnMode;

            new OrderSubmitThread(this, activity, body).start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void pay2(String item)
    {
        // Stored before either branch so the order id built later uses this item.
        orderPrefix = item;
        if (cards == null)
            new ChannelFetchTask(this).start();
        else
            showPaymentActivity();
    }

    @Override
    public boolean isAvailable()
    {
        return true;
    }

    @Override
    public void release()
    {

    }
}
