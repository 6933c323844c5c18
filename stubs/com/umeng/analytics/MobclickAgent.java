// Stand-in for the Umeng analytics service: logs what it is sent (tag "umeng") and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent
{
	private static final String TAG = "umeng";

	public static void updateOnlineConfig(Context context)
	{
		Log.i(TAG, "updateOnlineConfig");
	}

	public static void onResume(Context context)
	{
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context)
	{
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map)
	{
		Log.i(TAG, "onEvent " + eventId + " " + map);
	}
}
