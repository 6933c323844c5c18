// Stand-in for the Weibo SDK's token: valid while it has a token and is not past now + expires_in seconds.
package com.weibo.sdk.android;

import android.text.TextUtils;

public class Oauth2AccessToken
{
	private final String mToken;
	private final long mExpiresTime;

	public Oauth2AccessToken(String token, String expiresIn)
	{
		mToken = token;
		mExpiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public boolean isSessionValid()
	{
		return !TextUtils.isEmpty(mToken) && System.currentTimeMillis() < mExpiresTime;
	}
}
