/*
 * Holds the RelativeLayout given to init and, through enable, hides it or shows it pinned to the
 * bottom of its parent. Changes to the view are posted to the UI thread, so enable can be called
 * from any thread. While bNotShow is true, which init sets, enable returns before it touches the
 * layout.
 */
package com.hz.game.cd;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

public class AdMgr
{
	private static RelativeLayout _layout = null;
	private static boolean bNotShow = false;
	
	public static void init(Activity activity,RelativeLayout layout)
	{
		_layout = layout;
		bNotShow = true;
		
		if(bNotShow)
		{
		}
	}

	public static void enable(Activity activity, final int enable, final int pos)
	{
		if(bNotShow)
		{
			return;
		}
		
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (enable == 0)
				{
					if (_layout != null)
					{
						_layout.setVisibility(View.GONE);
					}
				}
				else
				{
					if (_layout != null)
					{
						LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						// A pos of 1 centres the layout horizontally. Any other value, for example
						// 0 or 2, aligns it left. Both cases pin it to the bottom and size it to
						// wrap its content.
						switch (pos)
						{
							case 1:
								layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
								layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
								break;
							default:
								layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
								layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
								break;
						}	
						_layout.setLayoutParams(layoutParams);
						_layout.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}
}
