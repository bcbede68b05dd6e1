/*
 * Shows the signed-in user's profile page: nickname, level, invite code and today, month and total
 * earnings, plus entries that open other screens or web pages. processLogic reads the stored user
 * id from the "login" preferences. When that id is nonzero, onResume asks the server for the
 * profile with queryUserInfoOb. Its onNext writes every field into the same preferences and then
 * calls getInfoView, which reads them back into the TextViews. mSharedPreferences is set only in
 * processLogic, so that must run before a profile response is handled.
 */
package com.renbezo.fagment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renbezo.base.BaseFragment;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.MemberInfoDataBean;
import com.renbezo.shoppingdiary.AAboutActivity;
import com.renbezo.shoppingdiary.AKefuActivity;
import com.renbezo.shoppingdiary.ASettingActivity;
import com.renbezo.shoppingdiary.AYaoqingActivity;
import com.renbezo.shoppingdiary.DingdanActivity;
import com.renbezo.shoppingdiary.FensiActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShouActivity;
import com.renbezo.shoppingdiary.ShouYiActivity;
import com.renbezo.shoppingdiary.WebActivity;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.Map;

@SuppressLint("ValidFragment") public class A4Fragment extends BaseFragment {
	/**
	 * 等级
	 */
	TextView putong;
	TextView putongs;
	//复制邀请码
	LinearLayout fuzhi;
	TextView fuzhis;
	/**
	 * 设置
	 */
	LinearLayout setting,ddcx_click,gywm_click,yjfk_click,gfgg_click,cjwt_click,zj_click;
	/**
	 * 收益中心
	 */
	LinearLayout shouyi;
	/**
	 * 我的订单
	 */
	LinearLayout dingdan;
	/**
	 * 粉丝
	 */
	LinearLayout fensi;
	/**
	 *发展员工
	 */
	LinearLayout yaoqing;
	/**
	 *vip客服
	 */
	LinearLayout vipkefu;
	/**
     *头像
     */
	ImageView ameImage;
	LinearLayout zskf,sc_click;
    /**
     * The activity handed to the constructor; it serves as the Context for intents, clipboard,
     * preferences, toasts and the profile request.
     */
    private Activity context;
	/**
	 * 今日收益
	 */
	TextView todey;
	/**
	 * 当月收益
	 */
	TextView month;
	/**
	 * 累计收益
	 */
	TextView leiji;
	/**
	 * 本地存储文件
	 */
	private SharedPreferences mSharedPreferences;
	/**
	 * 用户ID
	 */
	private int userid;
	/**
	 * 用户信息
	 */
	private MemberInfoDataBean mUserInfoData;
	/**
	 * 邀请码
	 */
	private String yqm;

	@SuppressLint("ValidFragment") public A4Fragment(Activity context) {
		this.context = context;
	}

	@Override public void findViews() {
		ameImage = (ImageView) findViewById(R.id.ame_image);
		putongs = (TextView)findViewById(R.id.putongs);
		putong = (TextView)findViewById(R.id.putong);
		fuzhis = (TextView)findViewById(R.id.fuzhis);
		fuzhi =(LinearLayout)findViewById(R.id.fuzhi);
		setting=(LinearLayout)findViewById(R.id.setting);
		shouyi=(LinearLayout)findViewById(R.id.shouyi);
		dingdan=(LinearLayout)findViewById(R.id.dingdan);
		fensi=(LinearLayout)findViewById(R.id.fensi);
		yaoqing=(LinearLayout)findViewById(R.id.yaoqing);
		vipkefu=(LinearLayout)findViewById(R.id.vipkefu);
		todey=(TextView)findViewById(R.id.todey);
		month=(TextView)findViewById(R.id.month);
		leiji=(TextView)findViewById(R.id.leiji);
		zskf=(LinearLayout)findViewById(R.id.zskf);
		sc_click=(LinearLayout)findViewById(R.id.sc_click);
		cjwt_click=(LinearLayout)findViewById(R.id.cjwt_click);
		zj_click=(LinearLayout)findViewById(R.id.zj_click);
		ddcx_click=(LinearLayout)findViewById(R.id.ddcx_click);
		gywm_click=(LinearLayout)findViewById(R.id.gywm_click);
		yjfk_click=(LinearLayout)findViewById(R.id.yjfk_click);
		gfgg_click=(LinearLayout)findViewById(R.id.gfgg_click);
	}

	@Override public void addListener() {
		//复制邀请码
		fuzhi.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// Copies the text currently shown in fuzhis rather than the yqm field, so while no
				// invite code has been loaded the layout's default text is what lands on the
				// clipboard.
				ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);

				ClipData myClip;
				myClip = ClipData.newPlainText("Label", fuzhis.getText());
				myClipboard.setPrimaryClip(myClip);
				DisplayUtil.showLongToast(context, "邀请码已复制");
			}
		});
		//收益中心
		shouyi.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent=new Intent(context,ShouYiActivity.class);
				startActivity(intent);
			}
		});
		//设置
		setting.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent=new Intent(context,ASettingActivity.class);
				startActivity(intent);
			}
		});
		//我的定单
		dingdan.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent=new Intent(context,DingdanActivity.class);
				startActivity(intent);
			}
		});
		//粉丝
		fensi.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent=new Intent(context,FensiActivity.class);
				startActivity(intent);
			}
		});
		//发展员工
		yaoqing.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent=new Intent(context,AYaoqingActivity.class);
				// yqm is assigned only in getInfoView, so a tap before the first profile response
				// passes null under "yqcode".
				intent.putExtra("yqcode",yqm);
				startActivity(intent);
			}
		});
		//vip客服
		vipkefu.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent=new Intent(context,ShouYiActivity.class);
				startActivity(intent);
			}
		});
		//客服
		zskf.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent=new Intent(context,AKefuActivity.class);
				startActivity(intent);
			}
		});
		//收藏
		sc_click.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent=new Intent(context, ShouActivity.class);
				startActivity(intent);
			}
		});
		//常见问题
		cjwt_click.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// Opens the in-app web screen with the page address and the title shown in its
				// bar; the feedback and notice entries below work the same way.
				WebActivity.newInstence(context, "http://www.shop.example/appmy/faq","常见问题");
			}
		});
		zj_click.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
			}
		});
		//订单查询
		ddcx_click.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
			}
		});
		//关于我们
		gywm_click.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent=new Intent(context,AAboutActivity.class);
				startActivity(intent);
			}
		});
		//意见反馈
		yjfk_click.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				WebActivity.newInstence(context, "http://www.shop.example/appmy/feedback",
						"意见反馈");
			}
		});
		//官方公告
		gfgg_click.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				WebActivity.newInstence(context, "http://www.shop.example/appmy/notice",
						"官方公告");
			}
		});

	}

	/**
	 * 退出登陆  删除第三方授权
	 */
	private void logout(SHARE_MEDIA platform) {
		// Removes the stored third-party authorization for the given platform; only a completed
		// removal gives feedback, while errors and cancels are silent.
		UMShareAPI.get(getActivity()).deleteOauth(getActivity(), platform, new UMAuthListener() {
			@Override public void onStart(SHARE_MEDIA share_media) {

			}

			@Override public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
				DisplayUtil.showLongToast(getActivity(), "注销成功");
			}

			@Override public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

			}

			@Override public void onCancel(SHARE_MEDIA share_media, int i) {

			}
		});
	}

	/**
	 * A missing "user_id_renbezo" reads as 0, which makes onResume skip the profile request.
	 * userid is read only here, so a later change to the stored id is not seen until this runs
	 * again.
	 */
	@Override public void processLogic() {
		// Private "login" file; onNext later writes the profile into this same file, and
		// getInfoView reads it back from here.
		mSharedPreferences = context.getSharedPreferences("login", Activity.MODE_PRIVATE);
		userid = mSharedPreferences.getInt("user_id_renbezo", 0);
	}

	/**
	 * 赋值
	 */
	private void getInfoView() {
		// Missing keys read as "", and each view is set only when its value is non-empty, so a
		// blank stored field leaves the view's previous text in place. The local putong shadows
		// the field of the same name, so the level line below uses this.putong.
		String putong=mSharedPreferences.getString("phone","");//昵称
		String st_date=mSharedPreferences.getString("level_name","");
		yqm=mSharedPreferences.getString("yqm","");
		String jrsy=mSharedPreferences.getString("today_earnings","");//今日收益
		String dysy=mSharedPreferences.getString("month_earnings","");//当月收益
		String total_earnings=mSharedPreferences.getString("total_earnings","");//累计收益
		//账号昵称
		if (putong!=null && !putong.equals("")){
			putongs.setText(putong);
		}
		//等级
		if (st_date!=null && !st_date.equals("")) {
			this.putong.setText(st_date);
		}
		//邀请码
		if(yqm!=null && !yqm.equals("")){
			fuzhis.setText(yqm);
		}
		// The earnings also skip "0": a stored today_earnings of "12.5" shows "¥12.5", while "0"
		// or "" keeps whatever the TextView already shows.
		if(jrsy!=null && !jrsy.equals("") && !jrsy.equals("0")){
			todey.setText("¥"+jrsy);
		}
		if(dysy!=null && !dysy.equals("") && !dysy.equals("0")){
			month.setText("¥"+dysy);
		}
		if(total_earnings!=null && !total_earnings.equals("") && !total_earnings.equals("0")){
			leiji.setText("¥"+total_earnings);
		}
	}

	//请求个人信息
	private ObserverProgress<JsonDataResponse<MemberInfoDataBean>> queryUserInfoOb =
			new ObserverProgress<JsonDataResponse<MemberInfoDataBean>>() {

				// One observer instance is reused for every request made from onResume, so
				// mUserInfoData always holds the most recent response's data.
				protected void completed() {

				}

				// All profile fields are written and committed before getInfoView runs, because
				// getInfoView reads them back from the same preferences. commit() writes
				// synchronously, so the values are present when they are read. The same server id
				// is stored under both "user_id_renbezo" and "id".
				public void onNext(JsonDataResponse<MemberInfoDataBean> memberInfoDataBeanJsonDataResponse) {
					if (memberInfoDataBeanJsonDataResponse != null) {
						mUserInfoData = memberInfoDataBeanJsonDataResponse.getData();
						SharedPreferences.Editor mEditor = mSharedPreferences.edit();
						// isLogin is set true on each successful profile load, alongside the
						// fields read back by getInfoView and other keys such as the Alipay
						// account, mobile and relation_id.
						mEditor.putBoolean("isLogin", true);
						mEditor.putString("zfbnumber", mUserInfoData.getAlipay());
						mEditor.putString("zfbname", mUserInfoData.getRealname());
						mEditor.putString("phone_u", mUserInfoData.getMobile());
						mEditor.putInt("user_id_renbezo", mUserInfoData.getId());
						mEditor.putString("phone", mUserInfoData.getPhone());
						mEditor.putInt("id", mUserInfoData.getId());
						mEditor.putInt("level", mUserInfoData.getLevel());
						mEditor.putString("level_name", mUserInfoData.getLevel_name());
						mEditor.putString("yqm", mUserInfoData.getYqm());
						mEditor.putString("today_earnings", mUserInfoData.getToday_earnings());
						mEditor.putString("month_earnings", mUserInfoData.getMonth_earnings());
						mEditor.putString("total_earnings", mUserInfoData.getTotal_earnings());
						mEditor.putString("relation_id", mUserInfoData.getRelation_id());
						mEditor.commit();
						getInfoView();
					}
				}

				// On failure nothing is written to preferences and the views keep their earlier
				// values; only a toast is shown.
				protected void error(Throwable e) {
					DisplayUtil.showLongToast(context, "验证码登录失败");
				}
			};

	@Override public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to this screen refreshes the profile; with userid 0
		// no request is sent and the views keep their layout defaults.
		if (userid != 0) DataUtils.queryUserInfo(context, userid, queryUserInfoOb);
	}

	@Override public int getContentView() {
		return R.layout.activity_ame;
	}
}
