// Stand-in for the Weibo SDK's status calls: checks the token and reads the picture, answers as the server would, posts nothing.
package com.weibo.sdk.android.api;

import android.util.Log;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class StatusesAPI extends WeiboAPI
{
	public StatusesAPI(Oauth2AccessToken accessToken)
	{
		super(accessToken);
	}

	public void upload(String content, String file, String lat, String lon, RequestListener listener)
	{
		if (!mAccessToken.isSessionValid())
		{
			listener.onError(new WeiboException("invalid access token"));
			return;
		}
		byte[] pic;
		try
		{
			pic = Files.readAllBytes(new File(file).toPath());
		}
		catch (IOException e)
		{
			listener.onIOException(e);
			return;
		}
		Log.i("weibo", "upload " + content + " " + file + " " + pic.length);
		listener.onComplete("{\"text\":\"" + content + "\",\"pic_size\":" + pic.length + "}");
	}
}
