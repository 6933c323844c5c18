/*
 * Builds and shows an alert dialog with a title, a message, a positive and a negative button, and
 * an optional icon. The resource-id overload resolves its strings through the Context and hands
 * them to the string overload. Each button's click goes through a listener that runs the matching
 * DialogAction.
 */
package com.wwcd.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper
{
	public static void show2ButtonDialog(Context context, String message, int titleId, int button1Id, int button2Id, DialogAction action1, DialogAction action2, int iconId)
	{
		show2ButtonDialog(context, message, context.getString(titleId), context.getString(button1Id), context.getString(button2Id), action1, action2, iconId);
	}

	// 两个按钮的对话框：action为null的按钮只关闭对话框；iconId为-1时没有图标
	public static void show2ButtonDialog(Context context, String message, String title, String button1, String button2, DialogAction action1, DialogAction action2, int iconId)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(button1, listener(action1)).setNegativeButton(button2, listener(action2));
		if (iconId != -1)
		{
			builder.setIcon(iconId);
		}
		builder.show();
	}

	private static DialogInterface.OnClickListener listener(final DialogAction action)
	{
		return new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// Nothing runs for a null action, and the dialog still dismisses itself.
				if (action != null)
				{
					action.doAction();
				}
			}
		};
	}
}
