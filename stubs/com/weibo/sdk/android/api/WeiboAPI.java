// Stand-in for the Weibo SDK's base of its server calls.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;

public abstract class WeiboAPI
{
	protected final Oauth2AccessToken mAccessToken;

	public WeiboAPI(Oauth2AccessToken accessToken)
	{
		mAccessToken = accessToken;
	}
}
