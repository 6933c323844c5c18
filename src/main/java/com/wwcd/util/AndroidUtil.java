/*
 * Static Android helpers that answer three questions from a Context or the platform: whether a
 * connected network exists, what a manifest meta-data string is, and whether external storage is
 * mounted.
 */
package com.wwcd.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;

public class AndroidUtil
{
	// 是否有可用的网络连接
	public static boolean checkNetworkEnable(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null, which counts as disconnected rather than
		// throwing.
		return info != null && info.isConnected();
	}

	// AndroidManifest.xml中application的meta-data，没有时返回null
	public static String getMetaData(Context context, String key)
	{
		try
		{
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? null : metaData.getString(key);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}

	// sd卡是否已挂载
	public static boolean hasSDCard()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
