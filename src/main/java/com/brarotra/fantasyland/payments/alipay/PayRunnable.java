/*
 * Runs one Alipay SDK pay call on the thread started by AlipayPayment.startPayTask, so the call
 * does not run on the caller's thread, then posts the raw result string back through the given
 * handler.
 */
package com.brarotra.fantasyland.payments.alipay;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable
{
	final AlipayPayment payment;

	private final String orderInfo;
	private final Handler handler;

	PayRunnable(AlipayPayment p, String orderInfo, Handler h)
	{
		payment = p;
		this.orderInfo = orderInfo;
		handler = h;
	}

	@Override
	public void run()
	{
		// 构造PayTask 对象
		PayTask alipay = new PayTask(payment.activity);

		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);

		// The result travels to the handler's thread as msg.obj under what code 1111, the one case
		// PayResultHandler handles.
		Message msg = new Message();
		msg.what = 1111;
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
