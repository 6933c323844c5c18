// Stand-in for the Gfan sign-in service's user: nobody is signed in.
package com.mappn.sdk.uc;

public class User
{
	public String getUserName()
	{
		return "";
	}
}
