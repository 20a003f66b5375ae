package com.brarotra.fantasyland.payments.uc;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

class UcCallback implements UCCallbackListener 
{
	final UcPayment payment;

	UcCallback(UcPayment p) 
	{
		payment = p;
	}

	// The order result is not handled on the client.
	public void onOrderResult(int code, OrderInfo order) 
	{ 

	} 

	@Override 
	public void callback(int code, Object msg) 
	{ 
		this.onOrderResult(code, (OrderInfo) msg); 
	} 
}
