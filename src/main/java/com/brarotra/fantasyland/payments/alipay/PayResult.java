package com.brarotra.fantasyland.payments.alipay;

import android.text.TextUtils;

/**
 * The answer of the Alipay pay call, a string of fields in the form
 * resultStatus={9000};memo={...};result={...}.
 */
class PayResult
{
	String resultStatus;
	String result;
	String memo;

	PayResult(String rawResult)
	{
		if (TextUtils.isEmpty(rawResult))
			return;

		for (String field : rawResult.split(";"))
		{
			if (field.startsWith("resultStatus"))
				resultStatus = valueOf(field, "resultStatus");
			else if (field.startsWith("result"))
				result = valueOf(field, "result");
			else if (field.startsWith("memo"))
				memo = valueOf(field, "memo");
		}
	}

	/**
	 * The value sits between the braces after "key=".
	 */
	private static String valueOf(String field, String key)
	{
		String prefix = key + "={";
		int start = field.indexOf(prefix);
		int end = field.lastIndexOf("}");
		if (start < 0 || end < start + prefix.length())
			return null;
		return field.substring(start + prefix.length(), end);
	}
}
