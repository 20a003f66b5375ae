/*
 * Posts a prepared 19pay order body to the order URL on its own thread and reports the outcome.
 * run makes at most two POST attempts behind a wait dialog, and an HTTP 200 reply with text goes
 * to handleResponse. handleResponse checks the reply's verify string by rebuilding and digesting
 * the signed fields, then posts either SuccessRunnable or an ErrorRunnable with a message
 * resource.
 */
package com.brarotra.fantasyland.payments.one9pay;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.WaitDialogManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.DataUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class OrderSubmitThread extends Thread
{
    final Pay19Payment payment;

    HandlerActivity activity;
    private String orderData;

    public OrderSubmitThread(Pay19Payment payment, HandlerActivity activity, String body)
    {
        this.payment = payment;
        this.activity = activity;
        orderData = body;
    }

    private void showErrorMessage(int messageResource)
    {
        HandlerActivity.postTask(new ErrorRunnable(this, messageResource));
    }

    /**
     * Field positions are fixed: the verify string is field 2 and the result and error code are
     * fields 11 and 12, so "a|b|V|..." puts V in verifyString.
     */
    private void handleResponse(String response)
    {
        String[] tmp = response.split("\\|");
        int messageResource = R.string.unknown_error;
        if (tmp.length > 0)
        {
            // Indexes up to 12 are read, so a reply with fewer than 13 fields throws here; run
            // catches that and shows unknown_error.
            String verifyString = tmp[2];
            String orderDate = tmp[3];
            String orderId = tmp[4];
            String amount = tmp[5];
            String currency = tmp[6];
            String paySequence = tmp[7];
            String payDate = tmp[8];
            String payordmoney = tmp[9];
            String result = tmp[11];
            String errorCode = tmp[12];

            // The rebuilt string mixes the reply's fields with this payment's version, merchant id
            // and merchant key, so its digest equals verifyString only if both sides hold the same
            // values in this exact order.
            String compareString = "version_id=" + payment.version
                    + "&merchant_id=" + payment.merchantId
                    + "&order_date=" + orderDate
                    + "&order_id=" + orderId
                    + "&amount=" + amount
                    + "&currency=" + currency
                    + "&pay_sq=" + paySequence
                    + "&pay_date=" + payDate
                    + "" + payordmoney
                    + "&result=" + result
                    + "&merchant_key=" + payment.merchantKey;
            // DigestUtil returns null on failure, and equals then gives false, so the reply is
            // treated as unverified.
            String compareVerifyString = DigestUtil.digest(compareString, "");

            if (verifyString.equals(compareVerifyString))
            {
                if (result.equals(""))
                {
                    HandlerActivity.postTask(new SuccessRunnable(this));
                    return;
                }
                else
                {
                    // A non-numeric error code throws NumberFormatException, which run catches and
                    // turns into unknown_error.
                    int payResult = Integer.parseInt(errorCode);
                    // Codes not listed keep unknown_error.
                    switch (payResult)
                    {
                        case 10014:
                            messageResource = R.string.one9pay_error10014;
                            break;
                        case 10016:
                            messageResource = R.string.one9pay_error10016;
                            break;
                        case 10076:
                            messageResource = R.string.one9pay_error10076;
                            break;
                        case 10120:
                            messageResource = R.string.one9pay_error10120;
                            break;
                        case 10123:
                            messageResource = R.string.one9pay_error10123;
                            break;
                        case 11111:
                            messageResource = R.string.one9pay_error11111;
                            break;
                        case 82009:
                            messageResource = R.string.one9pay_error82009;
                            break;
                    }
                }
            }
        }

        // Reached for an unverified reply, a failure result or any error code, each showing one
        // failure dialog.
        showErrorMessage(messageResource);
    }

    @Override
    public void run()
    {
        // Only an empty response is retried; every other outcome ends the submission.
        for (int i = 0; i < 2; i++)
        {
            // Each attempt shows its own wait dialog, and the finally block hides it even when
            // continue moves on to the next attempt.
            WaitDialogManager waiter = new WaitDialogManager();
            waiter.show();
            HttpURLConnection con = null;
            try
            {
                con = (HttpURLConnection) new URL(payment.orderUrl).openConnection();
                // Both timeouts are 5 * 60 * 1000 = 300000 ms, so one attempt can block this
                // thread for minutes.
                con.setConnectTimeout(5 * 60 * 1000);
                con.setReadTimeout(5 * 60 * 1000);
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                OutputStream out = con.getOutputStream();
                // getBytes without a charset encodes the body in the platform default charset.
                out.write(orderData.getBytes());
                out.flush();
                out.close();
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    String response = DataUtil.readString(con.getInputStream(), DataUtil.isGzipConnection(con), "");
                    if (response == null || response.length() == 0)
                    {
                        continue;
                    }
                    else
                    {
                        handleResponse(response);
                        return;
                    }
                }

                // A non-200 status is not retried.
                showErrorMessage(R.string.unknown_error);
                return;
            }
            catch (Exception ex)
            {
                // Any exception thrown here or inside handleResponse ends the submission with
                // unknown_error.
                showErrorMessage(R.string.unknown_error);
                return;
            }
            finally
            {
                // Disconnect and hide run on every exit path, including the return after
                // handleResponse.
                if (con != null)
                    con.disconnect();
                waiter.hide();
            }
        }
    }
}
