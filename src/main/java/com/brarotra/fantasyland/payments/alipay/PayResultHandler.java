/*
 * Runs on the handler's thread and turns the result string from PayRunnable into a toast; on
 * success it also turns on server syncing.
 */
package com.brarotra.fantasyland.payments.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brarotra.fantasyland.server.SyncScheduler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class PayResultHandler extends Handler
{
	final AlipayPayment payment;

	PayResultHandler(AlipayPayment p)
	{
		payment = p;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Matches the what code PayRunnable sets on its result message; any other message is
		// ignored.
		case 1111:
			// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支持的公钥做验签
			PayResult payResult = new PayResult((String) msg.obj);

			String resultStatus = payResult.resultStatus;

			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			if (TextUtils.equals(resultStatus, "9000"))
			{
				UiUtils.showTextToast("", true);
				// Only the success status sets the syncing flag; the pending and failure branches
				// show a toast and change nothing else.
				SyncScheduler.setSyncing(true);
			}
			else
			{
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
				if (TextUtils.equals(resultStatus, "8000"))
					UiUtils.showTextToast("支付结果确认中", true);
				else
					UiUtils.showResourceToast(R.string.pay_fail_letter, true);
			}
			break;
		default:
			break;
		}
	}
}
