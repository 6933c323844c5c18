// Stand-in for the Weibo SDK's sign-in: grants a token for a day at once, with no server.
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.os.Bundle;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler
{
	private final Weibo mWeibo;

	public SsoHandler(Activity activity, Weibo weibo)
	{
		mWeibo = weibo;
	}

	public void authorize(WeiboAuthListener listener)
	{
		Bundle values = new Bundle();
		values.putString("access_token", mWeibo.appKey + "." + UUID.randomUUID());
		values.putString("expires_in", "86400");
		listener.onComplete(values);
	}
}
