/*
 * Shows the daily sign-in screen: on start it asks the server for today's sign-in state in browse
 * mode, and when the sign button is pressed it submits a sign-in in qiandao mode. Both requests go
 * through DataUtils.checkDaily, each with its own observer. ob fills the info text, the points and
 * the button state from the browse reply, while daliyOb shows the submit result as a toast. The
 * shared flag isHaveSign and the button's enabled state keep a second submit from being sent once
 * the day is signed. Task rows read their bound or done flags from shared preferences once, when
 * the views are looked up.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.DailyData;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.Sign;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.ArrayList;

@Deprecated
public class MeiriqiandaoActivity extends BaseActivity implements View.OnClickListener {

    private static final String BROWSE = "browse";//进入页,返回签到信息
    private static final String QIANDAO = "qiandao";//签到页，
    private TextView text_kouling;
    private Button btn_right;
    private Button button_qiandao;
    private RelativeLayout rl_attentionZone, rl_attentionWeChat, rl_invitefriends, rl_newPersonProce, rl_joinQqun, rl_bindphone;
    private RelativeLayout relativeLayout1;
    private ImageView image_qun;
    private Button mBtnWeixin, mBtnKongjian;
    private TextView mTxtSignInfo;
    private ArrayList<HomeGoodsInfo> mListGoods = new ArrayList<HomeGoodsInfo>();//全部商品数据
    private static final String TAG = "MeiriqiandaoActivity";
    private String userID = "";
    private String yaoqingma;
    private String phoneNum, weixinNum, zqoneNum, lingjiangNum;
    private TextView textview_bindphone, textview_bindweixin, textview_bindzqone, textview_lingjiang;
    private Button button_switch;
    private int screenHeight;
    private int rlHeight;
    private TextView titleTv;
    private String ShareUrl;//分享内容的url
    private String jifen;
    private TextView tv_jifen;
    /**
     * Set from the browse reply's isqiandao value; while it is true, a tap on the sign button
     * sends nothing.
     */
    private boolean isHaveSign = false;
    private String tmpInviteContent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_everyday_sign);
    }


    @Override
    protected void findViews() {

        // Reads the display size in pixels; only the height is kept, in screenHeight.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels; //屏幕高度

        // initView's findViewById calls only find views once the layout from loadViewLayout has
        // been set.
        initView();
    }


    @Override
    protected void processLogic() {
        initData();
    }

    @Override
    protected void addListener() {

    }


    private void initView() {
        // Cached account flags: mobile holds the bound number, while weixin, kongjian and lingqu
        // hold "1" once the matching task is done. They only set the row labels below and are not
        // re-read later on this screen.
        phoneNum = (String) SharedPreferencesUtils.getSharedPreferences("mobile", MeiriqiandaoActivity.this);
        weixinNum = (String) SharedPreferencesUtils.getSharedPreferences("weixin", MeiriqiandaoActivity.this);
        zqoneNum = (String) SharedPreferencesUtils.getSharedPreferences("kongjian", MeiriqiandaoActivity.this);
        lingjiangNum = (String) SharedPreferencesUtils.getSharedPreferences("lingqu", MeiriqiandaoActivity.this);
        mTxtSignInfo = (TextView) findViewById(R.id.textView_info);

        mBtnWeixin = (Button) findViewById(R.id.button_guanzhu_weixin);
        mBtnKongjian = (Button) findViewById(R.id.button_guanzhu_kongjian);
        rl_attentionZone = (RelativeLayout) findViewById(R.id.rl_guanzhukongjian);
        rl_attentionZone.setOnClickListener(this);
        rl_attentionWeChat = (RelativeLayout) findViewById(R.id.rl_guanzhuweixin);
        rl_attentionWeChat.setOnClickListener(this);
        rl_invitefriends = (RelativeLayout) findViewById(R.id.rl_invitefriends);
        rl_invitefriends.setOnClickListener(this);
        rl_newPersonProce = (RelativeLayout) findViewById(R.id.rl_newpersonprice);
        rl_newPersonProce.setOnClickListener(this);
        rl_joinQqun = (RelativeLayout) findViewById(R.id.join_qqun);
        image_qun = (ImageView) findViewById(R.id.image_qun);
        text_kouling = (TextView) findViewById(R.id.text_kouling);
        rl_joinQqun.setOnClickListener(this);
        rl_bindphone = (RelativeLayout) findViewById(R.id.rl_bindphone);
        rl_bindphone.setOnClickListener(this);
        button_qiandao = (Button) findViewById(R.id.button_qiandao);
        button_qiandao.setOnClickListener(this);
        button_switch = (Button) findViewById(R.id.button_switch);
        button_switch.setOnClickListener(this);

        SharedPreferencesUtils.getSharedPreferences("ISOPENTIPS", MeiriqiandaoActivity.this);


        tv_jifen = (TextView) findViewById(R.id.sign_jifen);

        textview_bindphone = (TextView) findViewById(R.id.textview_bindphone_new);
        // Any non-empty stored number marks the phone row as bound and greys it out; an empty
        // string leaves the layout's default label.
        if (phoneNum.length() != 0) {
            textview_bindphone.setTextColor(Color.GRAY);
            textview_bindphone.setText("已绑定");
        }
        textview_lingjiang = (TextView) findViewById(R.id.textview_lingjiang_new);
        // Only the exact string "1" counts as claimed; any other value keeps the default label.
        // The two follow rows below use the same rule.
        if (lingjiangNum.equals("1")) {
            textview_lingjiang.setTextColor(Color.GRAY);
            textview_lingjiang.setText("已领取");
        }

        textview_bindzqone = (TextView) findViewById(R.id.textview_bindzqone_new);
        if (zqoneNum.equals("1")) {
            textview_bindzqone.setText("已关注");
            textview_bindzqone.setTextColor(Color.GRAY);
        }
        textview_bindweixin = (TextView) findViewById(R.id.textview_bindweixin_new);
        if (weixinNum.equals("1")) {
            textview_bindweixin.setTextColor(Color.GRAY);
            textview_bindweixin.setText("已关注");
        }
        Button btn_header_left = (Button) findViewById(R.id.btn_header_left);
        btn_header_left.setVisibility(View.VISIBLE);
        btn_header_left.setBackgroundResource(R.drawable.top_bar_back_selector);
        btn_header_left.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        titleTv.setText("每日签到");
    }

    private void initData() {
        userID = (String) SharedPreferencesUtils.getSharedPreferences("uid", MeiriqiandaoActivity.this);
        // The returned subscription replaces the inherited subscription field, and the browse
        // reply is handled by ob.
        subscription = DataUtils.checkDaily(this, BROWSE, ob);
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.button_qiandao://签到
                //提交签到
                if (!isHaveSign) {
                    subscription = DataUtils.checkDaily(MeiriqiandaoActivity.this, QIANDAO, daliyOb);
                }

                break;
            case R.id.rl_guanzhuweixin://关注微信
                // Shows only a coming-soon toast; no screen is opened.
                DisplayUtil.showShortToast(MeiriqiandaoActivity.this,"敬请期待！");
                break;
            case R.id.rl_invitefriends://邀请好友赚钱
                Intent p = new Intent(this, YaoQingActivity.class);
                startActivity(p);
                break;
            case R.id.rl_newpersonprice:
                Intent x = new Intent(this, XinRenLingJiangActivity.class);
                startActivity(x);
                break;
            case R.id.btn_header_left:
                finish();
                break;
            default:
                break;


        }
    }

    /**
     * Handles the browse reply to the request started in initData.
     */
    private ObserverProgress<JsonDataResponse<DailyData>> ob = new ObserverProgress<JsonDataResponse<DailyData>>() {

        @Override protected void completed() {

        }

        // When the request fails, the cached credit value is shown as-is, without the 积分 suffix
        // the reply path adds; an empty cache leaves the points text unchanged.
        @Override protected void error(Throwable e) {
            String jf = (String) SharedPreferencesUtils.getSharedPreferences("credit", MeiriqiandaoActivity.this);
            if (!TextUtils.isEmpty(jf)) {
                tv_jifen.setText(jf);
            }

        }

        @Override public void onNext(JsonDataResponse<DailyData> response) {

            // Only an ok response updates the screen; a non-ok reply leaves every view as it was.
            if (response.isOk()) {
                DailyData data = response.getData();
                Sign s = data.getSign();
                mTxtSignInfo.setText(s.getResult());
                Log.e("", "返回数据==" + s.getResult());
                if (s.getCredit() != null) {
                    // For example, a credit of 15 shows as "15积分"; a null credit leaves the
                    // previous text.
                    tv_jifen.setText(s.getCredit() + "积分");
                }
                // Putting the literal first makes a null isqiandao count as not signed and
                // re-enables the button; only "true" locks it selected and disabled.
                if ("true".equals(s.getIsqiandao())) {
                    isHaveSign = true;
                    button_qiandao.setSelected(true);
                    button_qiandao.setEnabled(false);
                } else {
                    isHaveSign = false;
                    button_qiandao.setSelected(false);
                    button_qiandao.setEnabled(true);
                }
            }

        }
    };

    /**
     * Handles the submit reply to the request started by the sign button.
     */
    private ObserverProgress<JsonDataResponse<DailyData>> daliyOb = new ObserverProgress<JsonDataResponse<DailyData>>() {

        @Override protected void completed() {

        }

        @Override protected void error(Throwable e) {
            String jf = (String) SharedPreferencesUtils.getSharedPreferences("credit", MeiriqiandaoActivity.this);
            if (!TextUtils.isEmpty(jf)) {
                tv_jifen.setText(jf);
            }

        }

        @Override public void onNext(JsonDataResponse<DailyData> response) {

            if (response.isOk()) {
                DailyData data = response.getData();
                Sign s = data.getSign();
                if (s.getCredit() != null) {
                    tv_jifen.setText(s.getCredit() + "积分");
                }
                DisplayUtil.showShortToast(MeiriqiandaoActivity.this, s.getResult());
                // After an ok reply the button gets the same disabled, selected look as a signed
                // day in the browse reply, so further taps never reach onClick.
                button_qiandao.setEnabled(false);
                button_qiandao.setSelected(true);
            } else {
                Log.e(TAG, "签到失败");
                DisplayUtil.showShortToast(MeiriqiandaoActivity.this, "签到失败,请重试");
            }

        }
    };

}
