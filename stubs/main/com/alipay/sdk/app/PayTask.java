/* Stand-in for the Alipay payment SDK (a billing service, not rebuilt): pay() contacts no one and
 * always answers unpaid, as a failed order in the SDK's result form. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask
{
	private final Activity activity;

	public PayTask(Activity activity)
	{
		this.activity = activity;
	}

	public String pay(String orderInfo)
	{
		return "resultStatus={4000};memo={unpaid};result={}";
	}
}
