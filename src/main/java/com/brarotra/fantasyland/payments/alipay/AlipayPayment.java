/*
 * Starts an Alipay purchase in three hops. pay2 asks the server for an order at the current
 * PaymentManager price, AlipayResultCallback passes the returned order string to startPayTask, and
 * PayRunnable runs the Alipay SDK on a new thread and sends the result to PayResultHandler. The
 * activity handed to the SDK is whatever setActivity stored when PayRunnable runs.
 */
package com.brarotra.fantasyland.payments.alipay;

import android.os.Handler;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.payments.PaymentMethod;
import com.brarotra.fantasyland.server.ServerRequest;

public class AlipayPayment implements PaymentMethod
{
	HandlerActivity activity;

	final void startPayTask(String orderInfo, Handler h)
	{
		PayRunnable payRunnable = new PayRunnable(this, orderInfo, h);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Static, so every instance shares one handler, and that handler keeps the instance that first
	 * created it until release clears the field.
	 */
	private static Handler handler;

	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs it, so the first
	 * caller of this method fixes which thread handles pay results.
	 */
	final Handler getHandler()
	{
		if (handler == null)
			handler = new PayResultHandler(this);
		return handler;
	}

	@Override
	public void setActivity(HandlerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void pay2(String item)
	{
		ServerRequest request = ServerRequest.alipayRequest(activity, PaymentManager.instance.getPrice(), item, new AlipayResultCallback(this));
		request.start();
	}

	@Override
	public boolean isAvailable()
	{
		return true;
	}

	@Override
	public void release()
	{
		if (handler != null)
			handler = null;
	}
}
