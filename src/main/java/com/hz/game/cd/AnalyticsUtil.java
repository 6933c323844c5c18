/*
 * Sends analytics events through MobclickAgent with the activity that init stores, so init must
 * run first. The one-argument logEvent only writes to the log.
 */
package com.hz.game.cd;

import android.app.Activity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsUtil
{
	private static Activity _ctx;
	
	public static void init(Activity activity)
	{
		_ctx = activity;
	}

	public static void logEvent(String eventId)
	{
		Log.e("cd", "eventId=" + eventId);
	}

	public static void logEventWithMap(String eventId, String keys, String values)
	{
		Log.e("cd", "eventId=" + eventId + " ,keys=" + keys + " ,values=" + values);
		// Keys and values are separated by colons and paired by position. For example,
		// "level:mode" with "3:endless" gives {level=3, mode=endless}. A repeated key keeps its
		// last value.
		String[] keyItems = keys.split(":");
		String[] valueItems = values.split(":");
		if(keyItems.length != valueItems.length)
		{
			Log.e("cd", "logEventWithMap, length error");
			return;
		}
		HashMap<String, String> eventMap = new HashMap<String, String>();
		for(int i = 0; i < keyItems.length; ++i)
		{
			eventMap.put(keyItems[i], valueItems[i]);
		}
		logEvent(eventId, eventMap);
	}
	
	private static void logEvent(String eventId, HashMap<String,String> parameters)
	{
		MobclickAgent.onEvent(_ctx, eventId, parameters);
	}
}
