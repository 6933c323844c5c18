/*
 * Checked exception carrying only a message, thrown when a file operation fails.
 */
package com.wwcd;

public class SuperIOException extends Exception
{
	private static final long serialVersionUID = 1L;

	public SuperIOException(String message)
	{
		super(message);
	}
}
