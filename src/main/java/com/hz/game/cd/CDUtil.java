/*
 * Acts as a static bridge between the game's native code and Android. init stores the GameActivity
 * and the GL view that most later calls use. Calls into native code are queued on the GL view so
 * they run on its render thread, and dialogs are posted to the UI thread. A purchase records its
 * index and hands off to GameActivity, whose payment callback reports back through paidOk and
 * resumeGame. The snapshot helpers create a directory on external storage, offer to share images
 * from it and ask the media scanner to index it.
 */
package com.hz.game.cd;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.hz.game.cd.gfan.GameActivity;
import com.hz.game.cd.gfan.R;
import com.wwcd.SuperIOException;
import com.wwcd.util.AndroidUtil;
import com.wwcd.util.DialogAction;
import com.wwcd.util.DialogHelper;
import com.wwcd.util.IOUtil;
import com.wwcd.util.StringUtil;

import java.io.File;

public class CDUtil
{
	private static String _gid = null;
	private final static String YEEPAY_CUSTOMER_NUMBER = "YOUR_YEEPAY_CUSTOMER_NUMBER";
	public static final String YEEPAY_KEY = "YOUR_YEEPAY_KEY";
	
	static GameActivity _gameActivity = null;
	private static GLSurfaceView _glSurfaceView = null;
	
	public static void init(GameActivity gameActivity, GLSurfaceView glSurfaceView)
	{
		_gameActivity = gameActivity;
		_glSurfaceView = glSurfaceView;
		
		// make enough directories
		String strSnapshotPath = getSnapshotPath();
		// Directory errors are ignored here. getSnapshotPath also calls makeDirs and returns an
		// empty path if that fails.
		if(StringUtil.isNotEmpty(strSnapshotPath))
		{
			File snapshotDir = new File(strSnapshotPath);
			try 
			{
				IOUtil.makeDirs(snapshotDir);
			} 
			catch (SuperIOException e) 
			{
			}
		}
	}
	
	public static void addCrystals(final int nAddedCrystals, GLSurfaceView glSurfaceView)
	{
		// The view is taken from the argument only when init has not set one. Otherwise the
		// argument is ignored and the stored view is used.
		if (_glSurfaceView == null)
			_glSurfaceView = glSurfaceView;
		
		_glSurfaceView.queueEvent(new Runnable()
		{
		   public void run()
		   {
			   nAddCrystals(nAddedCrystals);
		   }
		});
	}
	
	// 获得游戏ID
	public static String getGID()
	{
		if (StringUtil.isEmpty(_gid))
		{
			// 以下函数调用了底层的一个名为getGlobalId的静态方法
			Log.e("cd", "gid emepty");
			// The result is cached in _gid, so the native lookup runs again only while the cached
			// value counts as empty.
			_gid = getGlobalId();
		}
		Log.e("cd", "gid=" + _gid);
		return _gid;
	}
	
	//通知游戏付费成功
	public static void paidOk(final int pay_index)
	{
		// Requires init to have stored the GL view. The order id passed to native code is always
		// -1.
		_glSurfaceView.queueEvent(new Runnable()
		{
		   public void run()
		   {
			   nPaidOk(pay_index, -1);
		   }
		});
	}

	/**
	 * Set by purchase before it dispatches, and read back by GameActivity's payment success
	 * callback. Only one pending purchase is tracked at a time.
	 */
	public static int curPurchaseIndex;
	
	public static int checkAlipay()
	{
		return 1;
	}
	
	public static void purchase(int purchaseIndex, int paymentType)
	{
		curPurchaseIndex = purchaseIndex;
		// Only payment type 0 starts a payment. Any other type records the index and does nothing
		// more.
		switch (paymentType)
		{
			case 0://G分
				_gameActivity.purchaseBygfen(purchaseIndex);
				break;
			default:
				break;
		}
	}

	//将图片分享出去
	public static void sharePic(final String name, final String tempscreenImage)
	{
		_gameActivity
				.runOnUiThread(new Runnable()
				{
					public void run()
					{
						// Confirming shares the image through share. The cancel button is given a
						// null action.
						DialogHelper.show2ButtonDialog(_gameActivity, "图片保存在：" + tempscreenImage + "\n是否分享给朋友(如：新浪微博)？", com.solrolix.util.R.string.app_name, R.string.weibo_share, R.string.weibo_cancel, new DialogAction()
						{
							@Override
							public void doAction()
							{
								share(tempscreenImage);
							}
						}, null, -1);
					}
				});
	}

	// 判断网络是否连接
	public static int isNetworkEnabled()
	{
		return AndroidUtil.checkNetworkEnable(_gameActivity)?1:0;
	}
	//读取AndroidManifest.xml中的meta-data，为空时返回默认值
	public static String getMetaData(String key)
	{
		String label = AndroidUtil.getMetaData(_gameActivity, key);
		if (StringUtil.isEmpty(label))
			label = "Solrolix.Inc";
		return label;
	}
	// 返回快照目录路径，不可用时返回空串
	public static String getSnapshotPath()
	{
		String snapshotPath = "";
		// 判断是否有sd卡可用
		if(AndroidUtil.hasSDCard())
		{
			// 获取可用sd卡路径
			File sdcard = Environment.getExternalStorageDirectory();
			snapshotPath = sdcard.toString() + "/CastleTD";
			File snapshotDir = new File(snapshotPath);
			try 
			{
				IOUtil.makeDirs(snapshotDir);
			} 
			catch (SuperIOException e) 
			{
				// An empty return tells callers the directory is unusable, whether there is no SD
				// card or the directory could not be created.
				snapshotPath = "";
			}
		}
		return snapshotPath;
	}

	// 快照保存完毕后通知系统刷新媒体库；Android 4.4起应用不能发送挂载广播，改为逐个扫描快照目录中的文件
	public static void snapshotDone()
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			_gameActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
			return;
		}
		File[] snapshots = new File(getSnapshotPath()).listFiles();
		// listFiles gives null when the directory cannot be listed, and the loop condition checks
		// for that before indexing.
		for (int i = 0; snapshots != null && i < snapshots.length; i++)
			_gameActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(snapshots[i])));
	}

	// 以图片和推荐文字发起系统分享
	static void share(String path)
	{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, _gameActivity.getString(R.string.recommend_content, _gameActivity.getString(com.solrolix.util.R.string.app_name)));
		Uri imageUri = Uri.parse("file://" + path);
		shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		// This setType replaces the earlier "text/plain", so the intent is sent as image/jpeg
		// carrying both the text extra and the image stream.
		shareIntent.setType("image/jpeg");
		_gameActivity.startActivity(shareIntent);
	}

	// 恢复游戏
	public static void resumeGame()
	{
		_glSurfaceView.queueEvent(new Runnable()
		{
		   public void run()
		   {
			   nResumeGame();
		   }
		});
	}

	public static void onGameExit()
	{
		_gameActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Only the confirm button calls into native code. The cancel button has no action.
				DialogHelper.show2ButtonDialog(_gameActivity, "是否退出游戏？", "", "确定", "取消", new DialogAction()
				{
					@Override
					public void doAction()
					{
						nOnGameExit();
					}
				}, null, -1);
			}
		});
	}

	// 通知游戏付费成功
	private static native void nPaidOk(int index, int orderid);

	public static native String gai();
	public static native void nOnGameExit();
	// 游戏恢复时通知游戏
	private static native void nResumeGame();
	// 添加水晶
	private static native void nAddCrystals(int nAddedCrystals);
	// C语言部分的获取游戏ID唯一值的一个函数。
	private static native String getGlobalId();
	private static native int getCrystalByIndex(int index);
	private static native float getPriceByIndex(int index);
}
