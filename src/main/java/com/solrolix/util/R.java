package com.solrolix.util;

public final class R
{

	public static final class string
	{
		public static final int app_name = 2131099749;
	}

	public static final class drawable
	{

		public static final int ic_action_search = 2130837537;
		public static final int ic_launcher = 2130837538;
	}
}
