// Stand-in for the Gfan billing service: every order is unpaid unless a test calls setPaid(true).
package com.mappn.sdk.pay;

import android.content.Context;
import android.util.Log;

import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.User;

public class GfanPay
{
	private static final GfanPay INSTANCE = new GfanPay();
	private static boolean sPaid = false;

	public static GfanPay getInstance(Context context)
	{
		return INSTANCE;
	}

	// for tests only
	public static void setPaid(boolean paid)
	{
		sPaid = paid;
	}

	public void init()
	{
		Log.i("gfan", "init");
	}

	public void pay(Order order, GfanPayCallback callback)
	{
		Log.i("gfan", "pay " + order + (sPaid ? " paid" : " unpaid"));
		if (sPaid)
		{
			callback.onSuccess(new User(), order);
		}
		else
		{
			callback.onError(new User());
		}
	}
}
