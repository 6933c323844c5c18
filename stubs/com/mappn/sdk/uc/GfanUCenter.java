// Stand-in for the Gfan sign-in service: signs nobody in.
package com.mappn.sdk.uc;

import android.app.Activity;

public class GfanUCenter
{
	public static void login(Activity activity, GfanUCCallback callback)
	{
		callback.onError(0);
	}
}
