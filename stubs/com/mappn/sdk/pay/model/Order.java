// Stand-in for the Gfan billing service's order: keeps what was ordered.
package com.mappn.sdk.pay.model;

public class Order
{
	private final String mName;
	private final String mDescription;
	private final int mPrice;
	private final String mNumber;

	public Order(String name, String description, int price, String number)
	{
		mName = name;
		mDescription = description;
		mPrice = price;
		mNumber = number;
	}

	@Override
	public String toString()
	{
		return mNumber + " " + mName + " (" + mDescription + ") " + mPrice;
	}
}
