/*
 * Runs the app's bottom-tab home screen, in which four fragments share one container and each tab
 * click hides every created fragment and shows or lazily adds the chosen one in a single
 * transaction. On creation it uploads the stored push registration id, then requests config whose
 * callback saves update data, toggles the hint bar, compares version strings segment by segment to
 * offer an update, and then requests an ad. The ad callback builds a dialog that is shown as its
 * images finish loading. Each resume re-applies the hint-bar flag and offers to search new
 * clipboard text, and onDestroy sets a flag that the async callbacks check before touching the
 * screen.
 */
package com.renbezo.shoppingdiary;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.application.MyApplication;
import com.renbezo.base.ATanChuang;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonErrorResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ShengJiBean;
import com.renbezo.fagment.A1Fragment;
import com.renbezo.fagment.A4Fragment;
import com.renbezo.fagment.CommunityFragment;
import com.renbezo.fagment.SortFragment;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.PackageUtils;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Tiaozhuan;
import com.renbezo.view.DemoTradeCallback;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity implements
		View.OnClickListener ,ActivityCompat.OnRequestPermissionsResultCallback
{
	private SortFragment sortFragment; // 分类
	private SharedPreferences mSharedPreferences;
	private  String updateUrl;
	private String updataMsg;
	private Button title_button;
	private TextView iv_shouye,iv_fenlei,iv_shequ,iv_me;
	private LinearLayout titile_tishi;
	private FragmentManager manager;
	private LinearLayout mGenXin,mSort,mSheQu,mMySelfImg;  //底部图标所在控件
	private CommunityFragment communityFragment;
	private A1Fragment blankFragment;
	private A4Fragment a4Fragment;
	private MyApplication app;
	private String baiduKey;//自定义Key
	private Dialog mDialog;
	private ImageView mAdView,mBtn;
	/**
	 * PermissionUtils calls this once a request is granted: code 4 opens the scanner, and code 8
	 * shows the update dialog with updataMsg, which adObShengji sets before it asks for code 8.
	 */
	private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
		@Override
		public void onPermissionGranted(int requestCode) {
			switch (requestCode) {
				case 4: // 扫码
					Intent openCameraIntent = new Intent(MainActivity.this,
							MipcaActivityCapture.class);
					openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(openCameraIntent);
					break;
				case 8: // 下载更新
					DisplayUtil.showdialog(MainActivity.this, updataMsg,"https://www.download.example/app.apk");
					break;
			}
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		// Results go through PermissionUtils, which passes grants on to mPermissionGrant.
		PermissionUtils.requestPermissionsResult(this, requestCode,
				permissions, grantResults, mPermissionGrant);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setTranslucentForImageViewInFragment(this,null);
		mSharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
		baiduKey= SharedPreferencesUtils.getSharedPreferences("sign_in","wechat_flag",this);
		// StatService is set up only when a non-empty key is stored under sign_in/wechat_flag;
		// with no key none of these calls run.
		if(baiduKey != null && baiduKey.length() != 0) {
			StatService.setDebugOn(false);
			StatService.setAppKey(baiduKey); // 设置自定义Key
			StatService.setAppChannel(this, "Android", true);
			StatService.setOn(this, 1);
			StatService.setSendLogStrategy(this, SendStrategyEnum.APP_START, 1, false);
		}
		app = (MyApplication) getApplication();
		setContentView(R.layout.activity_main);

		// isOpen is flipped here and forced back to false in onDestroy.
		app.isOpen = !app.isOpen;
		//向服务器上传regitid，用于极光推送
		DataUtils.queryToken(this,mSharedPreferences.getInt("user_id_renbezo",0),
				null, mSharedPreferences.getString("registration_id",""), queryToken);
		// Views are bound before the config request so that its callback can use titile_tishi.
		initView();
		DataUtils.getQiangGou9(this,"android", adObShengji);
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to exitBy2Click, and every key, back included, returns false from here.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		}
		return false;
	}

	/**
	 * Static, so all instances share it; the first back press sets it and a timer clears it after
	 * 2000 ms.
	 */
	private static Boolean isExit = false;
	/**
	 * Example: a press at 0 s shows the toast, a second press at 1.5 s finishes the activity, and
	 * a press at 2.5 s starts the cycle over. The reset runs on the Timer's own thread.
	 */
	private void exitBy2Click() {
		Timer tExit = null;
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

		} else {
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Binds the tab views, routes their clicks to onClick, and adds the home fragment as the first
	 * visible one with the home tab marked selected.
	 */
	private void initView() {
		title_button = (Button) findViewById(R.id.title_button);
		titile_tishi = (LinearLayout) findViewById(R.id.titile_tishi);
		iv_me = (TextView) findViewById(R.id.iv_me);
		iv_shequ = (TextView) findViewById(R.id.iv_shequ);
		iv_fenlei = (TextView) findViewById(R.id.iv_fenlei);
		iv_shouye = (TextView) findViewById(R.id.iv_shouye);
		mGenXin = (LinearLayout) findViewById(R.id.iv_update2);
		mSort = (LinearLayout) findViewById(R.id.iv_sort2);
		mSheQu = (LinearLayout) findViewById(R.id.iv_community2);
		mMySelfImg = (LinearLayout) findViewById(R.id.iv_myself2);
		title_button.setOnClickListener(this);
		titile_tishi.setOnClickListener(this);
		mGenXin.setOnClickListener(this);
		mSort.setOnClickListener(this);
		mSheQu.setOnClickListener(this);
		mMySelfImg.setOnClickListener(this);
		// 初始化当前界面
		blankFragment = new A1Fragment(this);   //默认显示的Fragment
		// 创建Fragment管理器
		manager = getSupportFragmentManager();
		// 启动事务
		FragmentTransaction transaction = manager.beginTransaction();
		// 第一个参数为要显示Fragment的控件
		transaction.add(R.id.ViewGroup_r, blankFragment);
		mGenXin.setSelected(true);
		iv_shouye.setTextColor(getResources().getColor(R.color.main_hover));   //修改底部字体颜色
		transaction.commit();
	}

	// 底部切换按钮
	@Override
	public void onClick(View v) {
		// One transaction is opened per click and committed at the end, even for branches that
		// only start an activity and leave it empty.
		FragmentTransaction transaction = manager.beginTransaction();
		switch (v.getId()) {
			case R.id.titile_tishi:
				startActivity(new Intent(this, WeixinActivity.class));
				break;
			case R.id.title_button:
				startActivity(new Intent(this, WeixinActivity.class));
				break;
			case R.id.iv_update2:
				// Every existing fragment is hidden first, so the chosen one is the only one
				// visible after commit.
				goneFragment(transaction);
				initBottom();
				// 判断Fragment界面的状态，当存在就显示，不存在就创建
				if (blankFragment == null) {
					blankFragment = new A1Fragment(this);
					transaction.add(R.id.ViewGroup_r, blankFragment);
				} else {
					transaction.show(blankFragment);
				}
				mGenXin.setSelected(true);
				iv_shouye.setTextColor(getResources().getColor(R.color.main_hover));
				iv_fenlei.setTextColor(getResources().getColor(R.color.black_nohover));
				iv_shequ.setTextColor(getResources().getColor(R.color.black_nohover));
				iv_me.setTextColor(getResources().getColor(R.color.black_nohover));
				break;
			case R.id.iv_sort2:
				goneFragment(transaction);
				initBottom();
				if (sortFragment == null) {
					sortFragment = new SortFragment(); // 分类
					transaction.add(R.id.ViewGroup_r, sortFragment);
				} else {
					transaction.show(sortFragment);// 直接显示已创建的对象，不必创建新的对象
				}
				mSort.setSelected(true);
				iv_shouye.setTextColor(getResources().getColor(R.color.black_nohover));
				iv_fenlei.setTextColor(getResources().getColor(R.color.main_hover));
				iv_shequ.setTextColor(getResources().getColor(R.color.black_nohover));
				iv_me.setTextColor(getResources().getColor(R.color.black_nohover));
				break;
			case R.id.iv_community2:
				goneFragment(transaction);
				initBottom();
				if (communityFragment == null) {
					communityFragment = new CommunityFragment(); // 社区
					transaction.add(R.id.ViewGroup_r, communityFragment);
				} else {
					transaction.show(communityFragment);
				}
				mSheQu.setSelected(true);
				iv_shouye.setTextColor(getResources().getColor(R.color.black_nohover));
				iv_fenlei.setTextColor(getResources().getColor(R.color.black_nohover));
				iv_shequ.setTextColor(getResources().getColor(R.color.main_hover));
				iv_me.setTextColor(getResources().getColor(R.color.black_nohover));
				break;
			case R.id.iv_myself2:
				// The fourth tab switches only for a logged-in user; otherwise the login screen
				// opens and the current tab stays as it is.
				boolean isLogin = mSharedPreferences.getBoolean("isLogin", false);
				if(isLogin){
					goneFragment(transaction);
					initBottom();
					if (a4Fragment == null) {
						a4Fragment = new A4Fragment(this); // 我的
						transaction.add(R.id.ViewGroup_r, a4Fragment);
					} else {
						transaction.show(a4Fragment);
					}
					mMySelfImg.setSelected(true);
					iv_shouye.setTextColor(getResources().getColor(R.color.black_nohover));
					iv_fenlei.setTextColor(getResources().getColor(R.color.black_nohover));
					iv_shequ.setTextColor(getResources().getColor(R.color.black_nohover));
					iv_me.setTextColor(getResources().getColor(R.color.main_hover));
				} else {//登录
					startActivity(new Intent(this,WeixinActivity.class));
				}
				break;
			default:
				break;
		}
		transaction.commit();
	}

	// 初始化底部
	private void initBottom() {
		// Clears the selected state on the tab containers before the chosen tab sets its own.
		mGenXin.setSelected(false);
		mSort.setSelected(false);
		mSheQu.setSelected(false);
		mSheQu.setSelected(false);
		mMySelfImg.setSelected(false);
	}

	// 底部隐藏四个Fragment
	private void goneFragment(FragmentTransaction transaction) {
		// 判断Fragment界面的状态，当存在时就隐藏
		if (blankFragment != null)
			transaction.hide(blankFragment);
		if (sortFragment != null)
			transaction.hide(sortFragment);
		if (communityFragment != null)
			transaction.hide(communityFragment);
		if (a4Fragment != null)
			transaction.hide(a4Fragment);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// destroyed makes pending config and ad callbacks return early, and the ad request is
		// unsubscribed.
		app.isOpen = false;
		destroyed = true;
		if(adSubscription != null){
			adSubscription.unsubscribe();
			adSubscription = null;
		}
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The default of 1 shows the hint bar; any other stored value, -1 included, hides it.
		if(mSharedPreferences.getInt("catapult_is", 1) == 1) {
			titile_tishi.setVisibility(View.VISIBLE);
		} else {
			titile_tishi.setVisibility(View.GONE);
		}
		// Runs on every resume, so text copied in another app is offered here on return.
		checkClip();//检查剪切板
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

    /*************************************************弹出框处理**************************************************/
	public ObserverProgress<JsonErrorResponse> queryToken = new ObserverProgress<JsonErrorResponse>() {
		// The token upload's outcome is not used: its error, next and completed handlers are
		// empty.
		@Override
		protected void error(Throwable e) {
		}

		@SuppressWarnings({  })
		@Override
		public void onNext(JsonErrorResponse response) {
		}
		@Override
		protected void completed() {
		}
	};
	HashMap<String,String> map=new HashMap<>();
	/**
	 * Config callback, and the step that starts the ad request: on error it still calls getAd, and
	 * on success getAd runs only when data is non-null.
	 */
	protected ObserverProgress<JsonDataErrorResponse<ShengJiBean>> adObShengji = new ObserverProgress<JsonDataErrorResponse<ShengJiBean>>() {
		@Override
		protected void error(Throwable e) {
			getAd();
		}

		@Override
		public void onNext(JsonDataErrorResponse<ShengJiBean> response) {
			if (destroyed) {
				return;
			}
			ShengJiBean data = response.getData();
			if (data != null) {
				//更新的UrlList
				List<String> upgrade = data.getUpgrade();
				// The list is stored as its toString form, not as separate entries.
				mSharedPreferences.edit().putString("upgrade_list",upgrade.toString()).commit();
				//控制提示栏是否显示，本地为-1时不再被服务器覆盖
				int catapult = data.getCatapult();
				int catapult_is = mSharedPreferences.getInt("catapult_is",1);
				// A local -1 is never replaced. Example: stored -1 and server 1 keeps -1 and the
				// bar hidden; stored 1 and server 0 stores 0 and hides it.
				if(mSharedPreferences.getInt("catapult_is",1)!=-1){
					mSharedPreferences.edit().putInt("catapult_is",catapult).commit();
					catapult_is = mSharedPreferences.getInt("catapult_is",1);
				}
				if(catapult_is==1){
					titile_tishi.setVisibility(View.VISIBLE);
				}else {
					titile_tishi.setVisibility(View.GONE);
				}
				String version = PackageUtils.getVersionName(MainActivity.this);
				ShengJiBean data1 = response.getData();
				// Any exception here, such as a missing jump entry, is printed and does not stop
				// the version check below.
				try {
					//程序是否需要强制更新
					String android_min = data1.getJump().getAndroid();
					if(android_min.equals(version)){
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				String str8 = data1.getVersion().getAndroid();
				// The dot is escaped because split takes a regex; "1.3.0" gives three segments.
				String[] ver = str8.split("\\.");
				String[] ver2 = version.split("\\.");
				HashMap<String,String> map=new HashMap<>();
				map.put("首页强制更新事件vers",ver.toString());
				map.put("首页强制更新事件vers2",ver2.toString());
				MobclickAgent.onEvent(MainActivity.this, "110", map);
				if(ver.length !=0 &&ver2.length !=0){
					// 逐段比较版本号，服务器版本较新时提示更新
					for (int i = 0; i < ver2.length && i < ver.length; i++) {
						// A segment that is not a number makes Integer.valueOf throw a
						// NumberFormatException out of onNext, and getAd below is then not
						// reached.
						int version2 = Integer.valueOf(ver2[i]);
						int version1 = Integer.valueOf(ver[i]);
						// Server segment larger: offer the update and stop. Example: server 1.3.0
						// against local 1.2.5 ties at 1, then 3 > 2 prompts.
						if(version1>version2){
							HashMap<String, String> map1 = new HashMap<>();
							map1.put("首页强制更新事件进入版本更新","进入版本更新");
							MobclickAgent.onEvent(MainActivity.this, "110", map1);
							updataMsg=response.getMsg();
							SharedPreferencesUtils.setSharedPreferences("update_url", "https://www.download.example/app.apk", MainActivity.this);
							SharedPreferencesUtils.setSharedPreferences("newVersion", updataMsg, MainActivity.this);
							// On API 23 and up the update dialog waits for permission code 8 and
							// is shown from mPermissionGrant; older versions show it at once.
							if (Build.VERSION.SDK_INT >= 23){
								PermissionUtils.requestPermission(MainActivity.this, 8, mPermissionGrant);
							}else {
								DisplayUtil.showdialog(MainActivity.this, response.getMsg(),"https://www.download.example/app.apk");
							}
							break;
						}
						// Local segment larger: stop with no prompt; equal segments go on. For 1.2
						// against 1.2.1 the loop ends after two equal segments, so there is no
						// prompt.
						if(version1<version2){
							break;
						}
					}
				}
				// The ad is requested after the version check whether or not an update was
				// offered.
				getAd();
			}
		}

		@Override
		protected void completed() {
		}
	};
	/**
	 * Shows the ad dialog when the response carries data; errors and completion are ignored.
	 */
	protected ObserverProgress<JsonDataErrorResponse<ATanChuang>> adObserver = new ObserverProgress<JsonDataErrorResponse<ATanChuang>>() {
		@Override
		public void onNext(JsonDataErrorResponse<ATanChuang> response) {
			ATanChuang data = response.getData();
			if (data != null) {
				showAdDialog(data);
			}
		}

		@Override
		protected void completed() {
		}

		@Override
		protected void error(Throwable e) {
		}
	};
	/**
	 * The subscription is kept so onDestroy can cancel a request still in flight.
	 */
	private void getAd(){
		if (destroyed) {
			return;
		}
		adSubscription = DataUtils.getQiangGou8(this, adObserver);
	}
	private Subscription adSubscription;
	private boolean destroyed;
	private AtomicInteger count = new AtomicInteger(0);
	/**
	 * Shows the ad only when its numeric tags value is greater than the stored "tags_renbezo".
	 * The new value is saved first, so each tag value is shown at most once. For example, stored 3
	 * and server 4 shows the ad and stores 4. A non-numeric tags value makes Integer.valueOf
	 * throw.
	 */
	private void showAdDialog(final ATanChuang adBean){
		int tags = Integer.valueOf(adBean.getTags());
		int tags_renbezo = mSharedPreferences.getInt("tags_renbezo",0);
		if(adBean != null&&tags>tags_renbezo) {
			mSharedPreferences.edit().putInt("tags_renbezo",tags).commit();
			// The dialog is built and stored in mDialog here, but it is shown only from
			// mHandlerForAd once an image has loaded.
			View v = LayoutInflater.from(this).inflate(R.layout.dialog_ad,null);
			mDialog = new Dialog(this, R.style.Sweet_Alert_Dialog);
			mDialog.setContentView(v);
			mDialog.setCanceledOnTouchOutside(true);
			mBtn = (ImageView) v.findViewById(R.id.dialog_bottom_iv);
			mAdView= (ImageView) v.findViewById(R.id.iv_ad);
			String imgUrl = "file:///android_asset/qq.png";
			if(adBean.getImg()!=null && !adBean.getImg().equals("")) {
				imgUrl = adBean.getImg();
				if(!imgUrl.contains("http://") && !imgUrl.contains("https://")) {
					imgUrl = "http:" + String.valueOf(adBean.getImg());
				}
			}
			// Each finished load decrements count and posts to mHandlerForAd, so the dialog is
			// shown after the first image arrives and show is called again after the second.
			Glide.with(this).load(imgUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
					mAdView.setImageBitmap(resource);
					count.getAndDecrement();
					mHandlerForAd.sendEmptyMessage(0);
				}
			});
			Glide.with(this).load("file:///android_asset/guanbi.png").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
					mBtn.setImageBitmap(resource);
					count.getAndDecrement();
					mHandlerForAd.sendEmptyMessage(0);
				}
			});
			mBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mDialog != null) {
						mDialog.dismiss();
					}
				}
			});
			// Tapping the ad passes the bean to Tiaozhuan and then closes the dialog.
			mAdView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new Tiaozhuan().showDialog(adBean, MainActivity.this);
					if(mDialog != null) {
						mDialog .dismiss();
					}
				}
			});
		}
	}
	/**
	 * Built with the no-argument constructor during activity construction, so it handles messages
	 * on the main thread; every message shows mDialog whatever its what value.
	 */
	private Handler mHandlerForAd = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				default:
					count.get();
					if(mDialog != null) {
						mDialog.show();
					}
					break;
			}
		}
	};
	private void gotoTaobao(String pid,String url) {
		AlibcTradeSDK.setSyncForTaoke(false); // 不同步淘客参数到手淘
		AlibcTaokeParams taokeParams = new AlibcTaokeParams(pid,pid,"");
		AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
		AlibcTrade.show(this, new AlibcPage(url), showParams,
				taokeParams, null, new DemoTradeCallback(this));
	}
	/**
	 * Offers the first clip item's trimmed text as a search once per distinct text: it is saved
	 * before the dialog, so " abc " stored as "abc" is not offered again even if declined.
	 */
	private void checkClip(){
		ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		if(!cmb.hasPrimaryClip()){//判断剪贴板是否有内容
			return ;
		}
		ClipData cdText = cmb.getPrimaryClip();
		cmb.getPrimaryClipDescription();
		// The first item may carry no text, for example a URI clip, and then nothing is offered.
		if(cdText.getItemAt(0).getText() == null){
			return;
		}
		final String text = cdText.getItemAt(0).getText().toString().trim();
		String oldText = SharedPreferencesUtils.getSharedPreferences("qiesouquan_copy", this);
		if(text == null||text.length()<=0 || (oldText != null && text.equals(oldText.trim()))){
			return;
		}
		SharedPreferencesUtils.setSharedPreferences("qiesouquan_copy", text, this);
		DisplayUtil.showiOSCallBackDialog(this,
				"提示", "是不是要搜索："+text,
				"搜索",
				new SweetAlertDialog.OnDialogClickListener() {
					@Override
					public void onClick(Dialog dialog, int which) {
						// On confirm the keyword is saved through DisplayUtil and SearchActivity
						// opens with it as a "search" request.
						DisplayUtil.saveData(MainActivity.this,text);
						Intent intent = new Intent(MainActivity.this,
								SearchActivity.class);
						intent.putExtra("keywords",text);
						intent.putExtra("type","search");
						startActivity(intent);
					}
				});
	}
}
