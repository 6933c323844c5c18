// Stand-in for the Cocos2d-x engine's activity: no renderer and no GL thread, so queued events run at once.
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity
{
	protected GLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new GLSurfaceView(this)
		{
			@Override
			public void queueEvent(Runnable r)
			{
				r.run();
			}
		};
		setContentView(mGLSurfaceView);
	}
}
