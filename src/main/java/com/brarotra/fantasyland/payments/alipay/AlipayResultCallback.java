/*
 * Bridges the server's order response to the Alipay pay step by handing the order string to the
 * payment's pay task with its shared handler.
 */
package com.brarotra.fantasyland.payments.alipay;

import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class AlipayResultCallback extends ResponseHandler
{
	final AlipayPayment payment;

	AlipayResultCallback(AlipayPayment p)
	{
		payment = p;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		// A missing value ends the flow here without starting any pay task or telling the user.
		String value = JsonUtils.optStringOrNull(response, "", null);
		if (value == null)
			return;
		
		payment.startPayTask(value, payment.getHandler());
	}
}
