/*
 * The main game activity: it loads the native library and sets up analytics, CDUtil and GfanPay in
 * onCreate. A purchase index from CDUtil.purchase is moved to the UI thread and turned into an
 * Order from three parallel tables. The payment callback reports success to the game and resumes
 * it on either outcome. Sharing first authorizes through SsoHandler, then uploads the stored image
 * once a valid token arrives. The activity itself is both the auth listener and the request
 * listener, and toasts report each outcome.
 */
package com.hz.game.cd.gfan;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.hz.game.cd.AnalyticsUtil;
import com.hz.game.cd.CDUtil;
import com.mappn.sdk.pay.GfanPay;
import com.mappn.sdk.pay.GfanPayCallback;
import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.GfanUCenter;
import com.mappn.sdk.uc.User;
import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.net.RequestListener;
import com.weibo.sdk.android.sso.SsoHandler;
import com.wwcd.util.ToastUtil;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity implements WeiboAuthListener, RequestListener
{
	public static final String TAG = "sinasdk";
	private static final String CONSUMER_KEY = "YOUR_WEIBO_APP_KEY";// 替换为开发者的appkey
	private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	private User user = new User();
	private Weibo mWeibo;
	public static Oauth2AccessToken accessToken;	
    private SsoHandler mSsoHandler;
    private String _weiboImage;
    
	static
	{
		// Runs once when the class loads, before onCreate, so native methods such as those
		// declared in CDUtil can be linked.
		System.loadLibrary("game");
	}
	
	/**
	 * gfenname, gfenprices and gfendesc are indexed by the same purchase index, so they must keep
	 * the same length (22) and order. For example, index 2 gives "6000水晶", price 200 and
	 * "购买6000水晶". An index outside 0..21 throws ArrayIndexOutOfBoundsException in startGfanPay.
	 */
	String[] gfenname = {"750水晶",
			"1700水晶",
			"6000水晶",
			"16000水晶",
			"36000水晶",
			"120000水晶",
			"激活完全版",
			"提前解锁道具页面",
			"复活，并获得5点额外生命值",
			"任务模式",
			"无尽模式",
			"任务模式6-15关",
			"未定义",
			"未定义",
			"未定义",
			"未定义",
			"8紫钻",
			"17紫钻",
			"60紫钻",
			"160紫钻",
			"360紫钻",
			"1200紫钻"};

	int[] gfenprices = { 30,
			60,
			200,
			500,
			1000,
			3000,
			0,
			10,
			10,
			0,
			0,
			200,
			0,	//未定义
			0,
			0,
			0,
			30,
			60,
			200,
			500,
			1000,
			3000};
	
	String[] gfendesc = {"购买750水晶",
			"购买1700水晶",
			"购买6000水晶",
			"购买16000水晶",
			"购买36000水晶",
			"购买120000水晶",
			"激活完全版",
			"提前解锁道具页面",
			"复活，并获得5点额外生命值",
			"开启任务模式",
			"开启无尽模式",
			"开启任务模式6-15关",
			"未定义",	//未定义
			"未定义",
			"未定义",
			"未定义",
			"购买8紫钻",
			"购买17紫钻",
			"购买60紫钻",
			"购买160紫钻",
			"购买360紫钻",
			"购买1200紫钻"};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both helpers keep this activity in static fields, so they must be initialized here
		// before the game calls into them.
		AnalyticsUtil.init(this);
		CDUtil.init(this, mGLSurfaceView);
		MobclickAgent.updateOnlineConfig(this);	//更新友盟统计的在线配置
		
		mWeibo = Weibo.getInstance(CONSUMER_KEY, REDIRECT_URL);
		
		GfanPay.getInstance(getApplicationContext()).init();
	}
	
	//G分支付
	public void purchaseBygfen(final int pay_index)
	{
		// Callers such as CDUtil.purchase may run on another thread, so the payment flow is
		// started on the UI thread.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				startGfanPay(pay_index);
			}
		});
	}
	
	//调用G分支付
	private void startGfanPay(final int pay_index)
	{
		Log.e("gfan", "购买开始");
		// The order id is "order" followed by the current millisecond count, so two orders made in
		// the same millisecond would share an id.
		String id = "order" + System.currentTimeMillis();
		Log.e("gfan", "购买开始222");
		Order o = new Order(gfenname[pay_index], //商品名称
				gfendesc[pay_index], //商品描述
				gfenprices[pay_index], //商品价格，单位（分）
				id);   //订单号

		//支付 -- 以名称和金额为参数
		GfanPay.getInstance(getApplicationContext()).pay(
				o,
				new GfanPayCallback() {
				@Override
				public void onSuccess(User user, Order order) {
					//通知游戏赠送水晶
					CDUtil.paidOk(CDUtil.curPurchaseIndex);
					CDUtil.resumeGame();
				}

				@Override
				public void onError(User user) {
					// On failure the game is only resumed, and no payment is reported.
					CDUtil.resumeGame();
				}
			});
	}

	private void userLogin()
	{
		Log.e("chtest3","登陆吧");
		GfanUCenter.login(this, new GfanUCCallback() {

			private static final long serialVersionUID = 8082863654145655537L;

			@Override
			public void onSuccess(User user, int loginType) {

				Log.e("chtest3","登陆成功   + " +user.getUserName());
				Log.e("chtest3","222222");
				Log.e("chtest3","333333");
				
			}
			@Override
			public void onError(int loginType) {
				Log.e("chtest3","登陆失败    " + loginType);	
			}
		});		
	}

	@Override
	protected void onResume()
	{
		Log.e("cd", "onResume");
		super.onResume();
		// MobclickAgent.onResume and onPause are paired with the activity lifecycle.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	public void writeWeibo(String name, String imagePath)
	{
        // The path is kept for onComplete, which runs after authorization and uploads this image.
        _weiboImage = imagePath;
        mSsoHandler = new SsoHandler(this, mWeibo);
        mSsoHandler.authorize(this);
	}
	
	@Override
	public void onComplete(Bundle values)
	{
		Log.e("cd", "onComplete");
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		// An invalid or expired session skips the upload without any message.
		accessToken = new Oauth2AccessToken(token, expires_in);
		
		if(accessToken.isSessionValid()) 
        {
			try
			{
				// Checks that the Weibo API classes are present before StatusesAPI is used. If
				// they are not, the failure is only logged and nothing is sent.
				Class.forName("com.weibo.sdk.android.api.WeiboAPI");
				StatusesAPI api = new StatusesAPI(accessToken);
				// Passing this as the RequestListener sends the result to onComplete(String),
				// onIOException or onError(WeiboException).
				api.upload("我正在玩“" + getString(R.string.app_name) + "”，一款精彩的塔防游戏。 @示例工作室 @示例游戏官方", _weiboImage, "", "", this);
				Log.i(TAG, "send request to sina weibo.");
			}
			catch (ClassNotFoundException e1)
			{
				Log.i(TAG, "com.weibo.sdk.android.api.WeiboAPI not found");
			}
        }
	}

	@Override
	public void onError(WeiboDialogError e)
	{
		// Only authorization dialog errors arrive here. Failures of the upload request go to
		// onError(WeiboException).
		Toast.makeText(getApplicationContext(),"Auth error : " + e.getMessage(),Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCancel()
	{
		ToastUtil.alertShort(this, "操作已取消");
	}

	@Override
	public void onWeiboException(WeiboException e)
	{
		ToastUtil.alertShort(this, "授权失败，请稍后重试");
	}

	@Override
	public void onComplete(String response)
	{
		ToastUtil.alertShort(this, "微博发布成功! ");
	}

	@Override
	public void onIOException(IOException e)
	{
		ToastUtil.alertShort(this, "发送失败，请稍后重试");
	}

	@Override
	public void onError(WeiboException e)
	{
		ToastUtil.alertShort(this, "发送失败，请稍后重试");
	}
}
