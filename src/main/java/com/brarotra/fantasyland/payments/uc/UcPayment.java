/*
 * Sends a purchase to the UC game SDK with the player's id, name, level and the current
 * PaymentManager price. pay2 ignores its item key and reads the active activity at call time, and
 * setActivity and release do nothing. Order results go to UcCallback, created once per instance.
 */
package com.brarotra.fantasyland.payments.uc;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.platform.sdk.SdkGameIds;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.payments.PaymentMethod;

public class UcPayment implements PaymentMethod
{
	/**
	 * Created in the constructor and never reassigned, so pay always receives a non-null listener.
	 */
	private UCCallbackListener callback;

	public UcPayment()
	{
		callback = new UcCallback(this);
	}

	private void startPayment(HandlerActivity activity)
	{
		PaymentInfo payInfo = new PaymentInfo();
		// The player id fills both the custom info and the role id.
		payInfo.setCustomInfo(DataManager.instance.getPlayerId());
		payInfo.setServerId(SdkGameIds.SERVER_ID);
		payInfo.setRoleId(DataManager.instance.getPlayerId());
		payInfo.setRoleName(DataManager.instance.getPlayerName());
		// Concatenating with an empty string turns the numeric level into text for setGrade.
		payInfo.setGrade(DataManager.instance.getLevel() + "");
		payInfo.setAmount(PaymentManager.instance.getPrice());

		try
		{
			// The application context is passed instead of the activity itself.
			UCGameSDK.defaultSDK().pay(activity.getApplicationContext(), payInfo, callback);
		}
		catch (UCCallbackListenerNullException e)
		{
		}
	}

	@Override
	public void setActivity(HandlerActivity activity)
	{
	}

	@Override
	public void pay2(String item_key)
	{
		// The activity is looked up at pay time, which is why setActivity can stay empty.
		startPayment(HandlerActivity.getActiveActivity());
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
