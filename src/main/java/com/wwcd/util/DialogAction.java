/*
 * Callback run when a dialog button is pressed; see DialogHelper.
 */
package com.wwcd.util;

public interface DialogAction
{
	void doAction();
}
