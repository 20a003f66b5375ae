/*
 * Fetches the 19pay channel list for the merchant, keeps only channels whose name has a known
 * CardDenomination, stores them on the payment, and then has the payment screen opened. The reply
 * is one pipe-separated string read in groups of four fields per channel. Any failure, non-200
 * status or empty match leaves payment.cards as it was, and nothing is opened.
 */
package com.brarotra.fantasyland.payments.one9pay;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.DialogWrappedThread;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class ChannelFetchTask extends DialogWrappedThread
{
    final Pay19Payment payment;

    ChannelFetchTask(Pay19Payment payment)
    {
        this.payment = payment;
    }

    @Override
    protected void execute()
    {
        HttpClient httpClient = new DefaultHttpClient();
        // The merchant id goes in the query string of a POST that has no body.
        HttpPost httpPost = new HttpPost(payment.channelUrl + "?merchant_id=" + payment.merchantId);

        try
        {
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                String response = EntityUtils.toString(httpResponse.getEntity());
                // The pipe is escaped because split takes a regular expression.
                String[] tags = response.split("\\|");
                // Integer division drops a partial record: 10 fields give 2 channels and the last
                // 2 fields are ignored, while fewer than 4 fields end the task here.
                int amount = tags.length / 4;
                if (amount <= 0)
                    return;

                ArrayList cardsList = new ArrayList();
                for (int i = 0; i < amount; i++)
                {
                    // Built from the whole field array and the record index i.
                    PaymentOption card = new PaymentOption(tags, i);
                    // The channel's description key must match a denominationsByName key exactly;
                    // channels with other names are dropped.
                    CardDenomination denom = (CardDenomination) payment.denominationsByName.get(card.descriptionKey);
                    if (denom != null)
                    {
                        card.provider = denom;
                        cardsList.add(card);
                    }
                }

                // cards is replaced only when at least one channel matched, so a later pay2 call
                // fetches again while it stays null.
                if (!cardsList.isEmpty())
                {
                    payment.cards = new PaymentOption[cardsList.size()];
                    cardsList.toArray(payment.cards);
                    // Handed off through HandlerActivity.postTask rather than opening the screen
                    // from this thread.
                    HandlerActivity.postTask(new ShowPaymentRunnable(this));
                }
            }
        }
        catch (Exception ex)
        {
            // Failures are only printed; the user sees no error and cards keeps its old value.
            ex.printStackTrace();
        }
    }
}
