/*
 * Robolectric tests for the game's helper classes, run against a fully set-up GameActivity with
 * external storage mounted. Results are read back from what the shadows record: log lines grouped
 * by tag, broadcast and started intents, and the latest alert dialog and toast. Calls that reach
 * the game appear as log lines tagged "game". The payment, analytics and Weibo services log under
 * "gfan", "umeng" and "weibo".
 */
package com.hz.game.cd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.hz.game.cd.gfan.GameActivity;
import com.hz.game.cd.gfan.R;
import com.mappn.sdk.pay.GfanPay;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	private ActivityController<GameActivity> controller;
	private GameActivity activity;

	@Before
	public void setUp()
	{
		// Storage is mounted before the activity is built, so startup can create the CastleTD
		// folder that the first test expects.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// setup() runs create, start and resume, which is why the analytics log already holds
		// onResume before a test does anything.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	// what a tag's log holds, oldest first
	private static List<String> logs(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	// presses a button of the latest dialog and lets its click be handled
	private static void press(int button)
	{
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		// Idling the main looper runs whatever the click posted before the test reads its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startMakesTheSnapshotFolderOnlyWithStorage()
	{
		assertTrue(new File(Environment.getExternalStorageDirectory(), "CastleTD").isDirectory());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed the path turns empty, so it is checked on each call rather than
		// fixed at startup.
		assertEquals("", CDUtil.getSnapshotPath());
	}

	@Test
	public void purchaseWithGPointsPaysOnlyWhenPaidAndAlwaysResumes()
	{
		CDUtil.purchase(2, 0);
		List<String> gfan = logs("gfan");
		// Item 2 with second argument 0 orders 6000 crystals at price 200; only the order number
		// after "order" varies.
		assertTrue(gfan.get(gfan.size() - 1).matches("pay order\\d+ 6000水晶 \\(购买6000水晶\\) 200 unpaid"));
		// An unpaid order still resumes the game and credits nothing.
		assertEquals(Arrays.asList("nResumeGame"), logs("game"));
		GfanPay.setPaid(true);
		try
		{
			CDUtil.purchase(16, 0);
		}
		finally
		{
			// The paid flag is static, so it is reset even if the purchase throws, which keeps
			// later tests unpaid.
			GfanPay.setPaid(false);
		}
		assertEquals(Arrays.asList("nResumeGame", "nPaidOk 16 -1", "nResumeGame"), logs("game"));
		int ordered = logs("gfan").size();
		CDUtil.purchase(3, 1);
		// Second argument 1 places no order and sends nothing to the game, so both log counts stay
		// unchanged.
		assertEquals(ordered, logs("gfan").size());
		assertEquals(3, logs("game").size());
	}

	@Test
	public void addCrystalsReachesTheGame()
	{
		CDUtil.addCrystals(750, null);
		assertEquals(Arrays.asList("nAddCrystals 750"), logs("game"));
	}

	@Test
	public void gidIsAskedOnceThenKept()
	{
		String gid = CDUtil.getGID();
		// The second call returns the kept id, so getGlobalId is logged only once.
		assertEquals(gid, CDUtil.getGID());
		assertEquals(Arrays.asList("getGlobalId " + gid), logs("game"));
	}

	@Test
	public void snapshotIsAnnouncedAndShared() throws Exception
	{
		String path = CDUtil.getSnapshotPath() + "/shot.jpg";
		// An empty file suffices, since only its path is checked in the scan broadcast and the
		// share intent.
		new FileOutputStream(path).close();
		CDUtil.snapshotDone();
		Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(new File(path)), scan.getData());
		CDUtil.sharePic("shot", path);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		String appName = activity.getString(R.string.app_name);
		assertEquals(appName, shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().contains(path));
		assertEquals(activity.getString(R.string.weibo_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		press(AlertDialog.BUTTON_POSITIVE);
		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.parse("file://" + path), send.getParcelableExtra(Intent.EXTRA_STREAM));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The share text names the app, and its format placeholder has been filled in.
		assertTrue(text.contains(appName) && !text.contains("%s"));
	}

	@Test
	public void weiboPostsThePictureAndToastsAMissingOne() throws Exception
	{
		File pic = new File(CDUtil.getSnapshotPath(), "shot.jpg");
		try (FileOutputStream out = new FileOutputStream(pic))
		{
			out.write(new byte[] {1, 2, 3});
		}
		// The picture holds three bytes, so the upload reads it and succeeds; a missing file fails
		// the read and ends in the failure toast.
		activity.writeWeibo("shot", pic.getPath());
		assertEquals("微博发布成功! ", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("weibo").get(0).contains(activity.getString(R.string.app_name)));
		activity.writeWeibo("shot", pic.getPath() + ".missing");
		assertEquals("发送失败，请稍后重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void networkIsEnabledOnlyWhenConnected()
	{
		assertEquals(1, CDUtil.isNetworkEnabled());
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// A null active network counts as disconnected, so the result drops from 1 to 0.
		assertEquals(0, CDUtil.isNetworkEnabled());
	}

	@Test
	public void metaDataFallsBackWhenTheKeyIsMissing()
	{
		assertEquals("gfan", CDUtil.getMetaData("UMENG_CHANNEL"));
		// A key absent from the meta-data gets the fixed default instead of null.
		assertEquals("Solrolix.Inc", CDUtil.getMetaData("NO_SUCH_KEY"));
	}

	@Test
	public void resumeGameReachesTheGame()
	{
		CDUtil.resumeGame();
		assertEquals(Arrays.asList("nResumeGame"), logs("game"));
	}

	@Test
	public void gameExitsOnlyOnConfirm()
	{
		CDUtil.onGameExit();
		assertEquals("是否退出游戏？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The negative button only closes the dialog; the game hears nothing until a later
		// positive press.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(logs("game").isEmpty());
		CDUtil.onGameExit();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("nOnGameExit"), logs("game"));
	}

	@Test
	public void analyticsReportsLifecycleAndEventMapsOfEqualCounts()
	{
		controller.pause();
		// "item:count" splits into the keys item and count, and "sword:2" into the values sword
		// and 2, giving {item=sword, count=2}. The next call's "sword" gives one value for two
		// keys, so no event is sent and a length error is logged under "cd".
		AnalyticsUtil.logEventWithMap("buy", "item:count", "sword:2");
		AnalyticsUtil.logEventWithMap("buy", "item:count", "sword");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("item", "sword");
		map.put("count", "2");
		// Comparing against a HashMap's own toString keeps the expected key order equal to the
		// logged one.
		assertEquals(Arrays.asList("updateOnlineConfig", "onResume GameActivity", "onPause GameActivity", "onEvent buy " + map), logs("umeng"));
		assertTrue(logs("cd").contains("logEventWithMap, length error"));
	}

	@Test
	public void adsAreOffSoEnableLeavesTheLayoutAlone()
	{
		RelativeLayout layout = new RelativeLayout(activity);
		AdMgr.init(activity, layout);
		AdMgr.enable(activity, 0, 0);
		AdMgr.enable(activity, 1, 1);
		// With ads off, enable calls of either kind leave the layout visible and without layout
		// params.
		assertEquals(View.VISIBLE, layout.getVisibility());
		assertNull(layout.getLayoutParams());
	}
}
