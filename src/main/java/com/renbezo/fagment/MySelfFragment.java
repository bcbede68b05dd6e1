/*
 * Shows the user's profile page: a logged-in or logged-out header, points and cash figures,
 * sign-in state, invite code, a banner image, a shortcut grid and a menu list. MyselfPresenter
 * drives it: onResume asks it to judge the login state, and it answers through the view callbacks
 * (login, unLogin, signInData, integralNum and others), which update the widgets. processLogic
 * builds the menu list from the parallel titles and rIds arrays. login and unLogin then add or
 * remove the extra "订单明细" row in that same list and refresh mListAdapter. Clicks go to presenter
 * methods or start activities directly, and loginEnd expects initLogo to have created the progress
 * dialog first.
 */
package com.renbezo.fagment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.MySelfAdapter;
import com.renbezo.adapter.MyselfListAdapter;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.bean.MySelfItem;
import com.renbezo.bean.MyselfData;
import com.renbezo.bean.Sign;
import com.renbezo.callback.MyselfView;
import com.renbezo.presenter.MyselfPresenter;
import com.renbezo.shoppingdiary.ExamineActivity;
import com.renbezo.shoppingdiary.MyDetaileActivity;
import com.renbezo.shoppingdiary.MyShopActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShareSettingActivity;
import com.renbezo.shoppingdiary.TreeActivty;
import com.renbezo.shoppingdiary.WebActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.SpUtils;
import com.renbezo.utils.Utils;
import com.renbezo.view.GlideCircleTransform;
import com.renbezo.view.MyListView;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人页面
 */
public class MySelfFragment extends BaseMvpFragment<MyselfView, MyselfPresenter> implements MyselfView {

    /**
     * Adapter over list, created in processLogic; it is null before that, which is why onResume
     * and logoutSuccess check it.
     */
    private MyselfListAdapter mListAdapter;
    
    /**
     * mLoginedR and mNoLoginR are toggled as a pair: login shows the first and hides the second,
     * and unLogin does the reverse.
     */
    @Bind(R.id.ms_r_logined)
    RelativeLayout mLoginedR;
    
    @Bind(R.id.my_r_login)
    RelativeLayout mNoLoginR;
    
    /**
     * Holds the points figure; its current text is passed as "jifenNum" when the withdrawal screen
     * opens, and unLogin resets it to "0".
     */
    @Bind(R.id.tv_jifen_total)
    TextView mJiFen_num;
    
    /**
     * Cash figure; integralRed only overwrites it with a non-empty value, and unLogin resets it to
     * "0.00".
     */
    @Bind(R.id.tv_price_data)
    TextView tv_price_data;
    
    @Bind(R.id.ms_user_img)
    ImageView mUserPhoto;
    
    /**
     * The sign-in row is selected and disabled once signed in (signInData), and enabled and
     * unselected otherwise (unSignIn).
     */
    @Bind(R.id.ms_qiandao_r)
    RelativeLayout mQiandaoR;
    
    @Bind(R.id.ms_qiandao_tishi_tv)
    TextView mTishiTV;
    
    @Bind(R.id.gv_choose)
    GridView gv_choose;
    
    @Bind(R.id.iv_logout)
    ImageView iv_logout;
    
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    
    @Bind(R.id.ml_data)
    MyListView ml_data;
    
    @Bind(R.id.sv_container)
    ScrollView sv_container;
    
    @Bind(R.id.rl_price)
    RelativeLayout rl_price; // 跳转到提现兑换
    
    @Bind(R.id.rl_invitation)
    RelativeLayout rl_invitation; // 跳转到邀请页
    
    @Bind(R.id.iv_sign)
    ImageView iv_sign; // 轮播图
    
    @Bind(R.id.tv_income)
    TextView tv_income; // 邀请码
    
    /**
     * Created in processLogic; unLogin and the fifth menu row use it, so they rely on processLogic
     * having run.
     */
    SpUtils spUtils;
    String code;
    /**
     * updateUrl and newVersion are read once in processLogic; the version row treats an update as
     * available only when both are non-empty.
     */
    String updateUrl;
    String newVersion;
    
    @Override
    public MyselfPresenter createPresenter() {
        return new MyselfPresenter(mContext);
    }
    
    @Override
    public void onResume() {
        // The login state is re-checked on every return to the fragment, so changes made in other
        // screens show up here.
        super.onResume();
        getPresenter().judgeLogin();
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Every case hands off to the presenter; only the login button also records an analytics event
     * before doing so.
     */
    @OnClick({R.id.rl_price, R.id.ll_login, R.id.ms_qiandao_r, R.id.ms_qiandaoguize_tv, R.id.ms_r_jifen, R.id.rl_invitation})
    public void onClick(View v) {
        switch (v.getId()) {
            
            case R.id.rl_price: // 兑换
                getPresenter().goPrice();
                break;
                
            case R.id.ll_login://立即登陆
                HashMap<String, String> map = new HashMap<>();
                map.put("login", "点击登录按钮");
                // Logs event "007" with the map {"login": "点击登录按钮"} before the presenter starts
                // the login flow.
                MobclickAgent.onEvent(mContext, "007", map);
                getPresenter().loginOnclick(getActivity());
                break;
            case R.id.ms_qiandao_r://签到
                getPresenter().signInOnclick();
                break;
            case R.id.ms_qiandaoguize_tv://签到规则;
                getPresenter().signRulesOnclick();
                break;
            case R.id.ms_r_jifen://点击积分跳转
                getPresenter().goPoints();
                break;
            case R.id.rl_invitation:
                getPresenter().goInvitation();
                break;
        }
    }
    
    @Override
    public void addListener() {
        // Grid clicks pass only the position to judgeItem, so the presenter must order its items
        // the same way as the list given to initLogo.
        gv_choose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getPresenter().judgeItem(getActivity(), position);
            }
        });
    }
    
    private MySelfAdapter adapter;
    
    /**
     * titles and rIds are parallel: entry i of each becomes list row i, and the loop reads rIds[i]
     * for every index of titles, so the arrays must stay the same length.
     */
    String[] titles = {"新手任务", "提现兑换", "我的客服", "收入明细", "我的版本"};
    Integer[] rIds = {R.mipmap.ic_my_redbag, R.mipmap.ic_shop, R.mipmap.ic_server, R.mipmap.ic_tao_code, R.mipmap.ic_version};
    List<MyselfData> list = new ArrayList<>();
    
    @Override
    public void processLogic() {
        spUtils = new SpUtils(getActivity());
        
        // These five rows map to positions 0 to 4 in the item listener; a sixth row appears only
        // when login appends it.
        for (int i = 0; i < titles.length; i++) {
            MyselfData data = new MyselfData();
            data.setData(titles[i]);
            data.setrId(rIds[i]);
            list.add(data);
        }
        
        iv_sign.setImageResource(R.mipmap.bg_sign);// 设置轮播图 初始化
        DisplayMetrics displayMetris = getResources().getDisplayMetrics();//屏幕宽
        int px = displayMetris.widthPixels - DisplayUtil.dip2px(mContext, 0);
        ViewGroup.LayoutParams layoutParams = iv_sign.getLayoutParams();
        // Keeps the banner at a 96:21 aspect ratio; on a 1080 px wide screen, 1080 / 96 * 21 =
        // 236.25, which rounds up to 237 px.
        layoutParams.height = (int) Math.ceil(px / 96.0 * 21);
        layoutParams.width = displayMetris.widthPixels;
        iv_sign.setLayoutParams(layoutParams);
        
        updateUrl = SharedPreferencesUtils.getSharedPreferences("update_url", mContext);
        newVersion = SharedPreferencesUtils.getSharedPreferences("newVersion", mContext);
        mListAdapter = new MyselfListAdapter(mContext, list);
        ml_data.setAdapter(mListAdapter);
        // Scrolls back to the top, since the list inside the scroll view can leave the page
        // scrolled down after the adapter is set.
        sv_container.smoothScrollTo(0, 0);
        
        //各项点击事件
        ml_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 新手任务
                if (position == 0) {
                    //判断登录状态
                    if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
                        Intent intentBank = new Intent(mContext, TreeActivty.class);
                        mContext.startActivity(intentBank);
                    } else {
                        getPresenter().pleaseLogin();
                    }
                } else if (position == 1) {//提现兑换
                    if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
                        Intent intentBank = new Intent(mContext, MyShopActivity.class);
                        // Passes the points text as currently displayed, not a fresh value, to the
                        // withdrawal screen.
                        String jife = mJiFen_num.getText().toString().trim();
                        tv_price_data.getText().toString().trim();
                        intentBank.putExtra("jifenNum", jife);
                        startActivity(intentBank);
                    } else {
                        getPresenter().pleaseLogin();
                    }
                } else if (position == 2) {//我的客服
                    if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
                        Intent intentBank = new Intent(mContext, ExamineActivity.class);
                        startActivity(intentBank);
                    } else {
                        getPresenter().pleaseLogin();
                    }
                } else if (position == 3) {//收入明细
                    if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
                        // The income detail screen receives the stored "redbag" and "credit"
                        // values plus true.
                        MyDetaileActivity.newInstance(mContext, SharedPreferencesUtils.getSharedPreferences("redbag", mContext)
                            , SharedPreferencesUtils.getSharedPreferences("credit", mContext), true);
                    } else {
                        getPresenter().pleaseLogin();
                    }
                } else if (position == 4) {//我的版本
                    // If either value is missing or empty, the user is told they already have the
                    // latest version.
                    if (updateUrl == null || TextUtils.isEmpty(updateUrl) || newVersion == null || TextUtils.isEmpty(newVersion)) {
                        DisplayUtil.showShortToast(mContext, "当前已是最新版本");
                    } else {
                        // On API 23 and above, the update dialog is shown from mPermissionGrant
                        // only after request 8 is granted; older versions show it at once.
                        if (Build.VERSION.SDK_INT >= 23) {
                            PermissionUtils.requestPermission(getActivity(), 8, mPermissionGrant);
                        } else {
                            DisplayUtil.showdialog(mContext, newVersion, updateUrl);
                        }
                    }
                } else if (position == 5) {//订单明细
                    // The analytics event "001" is logged even when the link is empty, but the web
                    // page opens only for a non-empty link.
                    String mLink = (String) spUtils.getValue("link", String.class);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("link", mLink);
                    MobclickAgent.onEvent(mContext, "001", map);
                    if (mLink != null && mLink.length() > 0) {
                        WebActivity.newInstence(getActivity(), mLink, "明细");
                    }
                }
            }
        });
        getPresenter().initData();
    }
    
    @OnClick(R.id.iv_logout)
    public void setting(View view) {
        //退出登录
        DisplayUtil.showiOSCallBackDialog(mContext, "退出登录", "确定退出登录", new SweetAlertDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog, int which) {
                getPresenter().loginOut(mContext);
            }
        });
    }
    
    @Override
    public void initLogo(List<MySelfItem> list) {
        adapter = new MySelfAdapter(mContext, list);
        gv_choose.setAdapter(adapter);
        // The progress dialog is created here, and loginEnd dismisses it without a null check.
        logo = new LogoProgressDialog(mContext);
    }
    
    @Override
    public void login() {
        mNoLoginR.setVisibility(View.GONE);
        mLoginedR.setVisibility(View.VISIBLE);
        // The getMingXi check stops a second "订单明细" row from being added when login is called
        // again, for example on each onResume.
        if (Utils.isPartner(getActivity()) && getMingXi() == -1) {
            //已登陆会员
            MyselfData data = new MyselfData();
            data.setData("订单明细");
            data.setrId(R.mipmap.ic_partner);
            // Adding at list.size() appends the row, so after the five fixed rows it lands at
            // position 5, which the item listener handles.
            list.add(list.size(), data);
            mListAdapter.notifyDataSetChanged();
            // Tells other receivers through the "partner" action that the partner row is now
            // available.
            sendBroadcast(true);
        }
    }
    
    @Override
    public void unLogin() {
        // The list adapter is refreshed first, and then the header and counters are reset to their
        // logged-out defaults.
        logoutSuccess();
        mNoLoginR.setVisibility(View.VISIBLE);
        mLoginedR.setVisibility(View.GONE);
        mJiFen_num.setText("0");
        tv_price_data.setText("0.00");
        mQiandaoR.setSelected(false);
        mTishiTV.setText("签到");
        spUtils.setValue("partner", false);
        iv_sign.setImageResource(R.mipmap.bg_sign);
        SharedPreferencesUtils.clear(getActivity()); // 清空Sp
        // A jar built over the shared-prefs persistor reaches the stored cookies, so clearing it
        // drops the saved session cookies.
        PersistentCookieJar cookieJar =
            new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getActivity()));
        cookieJar.clear(); // 清空CookieJar
        sendBroadcast(false);
        //未登陆移除订单明细
        if (getMingXi() != -1) {
            // Removes by index; getMingXi is called again here, so it still finds the row after
            // the earlier check.
            list.remove(getMingXi());
            mListAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Scans the whole list and returns the last matching index, or -1 if there is none; with the
     * partner row appended after five fixed rows, it returns 5.
     */
    private int getMingXi() {
        int index = -1;//index用来放删除订单明细的索引
        for (int i = 0; i < list.size(); i++) {
            if ("订单明细".equals(list.get(i).getData())) {
                index = i;
            }
        }
        return index;
    }
    
    private void sendBroadcast(boolean flag) {
        // The broadcast is skipped when the fragment is detached, because there is no activity to
        // send it through.
        if (getActivity() != null) {//广播
            Intent intent = new Intent("partner");
            intent.putExtra("is", flag);
            getActivity().sendBroadcast(intent);
        }
    }
    
    @Override
    public void signInData(Sign sign, boolean flag) {
        // flag only decides whether the server's result message is shown as a toast; the signed-in
        // state is applied either way.
        if (flag) {
            DisplayUtil.showShortToast(mContext, sign.getResult());
        }
        // Disabling the row keeps a second tap from sending another sign-in until unSignIn
        // re-enables it.
        mQiandaoR.setEnabled(false);
        mQiandaoR.setSelected(true);
        mTishiTV.setText(sign.getSignmsg());
    }
    
    @Override
    public void unSignIn(Sign sign) {
        mQiandaoR.setEnabled(true);
        mQiandaoR.setSelected(false);
        mTishiTV.setText("签到");
    }
    
    @Override
    public void initHead(String userPhoto) {
        // Loads the avatar cropped to a circle, showing the default image until it arrives; SOURCE
        // caches the downloaded original on disk.
        Glide.with(mContext)
            .load(userPhoto)
            .transform(new GlideCircleTransform(mContext))
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .placeholder(R.mipmap.default_personal_image)
            .into(mUserPhoto);
    }
    
    @Override
    public void initUserName(String userName) {
        tv_nickname.setText(userName);
    }
    
    @Override
    public void integralNum(String integralNum) {
        // An empty value keeps the figure already shown instead of blanking it.
        if (!TextUtils.isEmpty(integralNum)) {
            mJiFen_num.setText(integralNum);
        }
    }
    
    private LogoProgressDialog logo;
    
    @Override
    public void onNetworkFail() {
        // This checks logo for null because a network failure can arrive before initLogo has
        // created the dialog.
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }
    
    @Override
    public void loginEnd() {
        // Unlike onNetworkFail and loginFaile, this assumes initLogo has already set logo.
        if (logo.isShowing()) {
            logo.dismiss();
        }
    }
    
    @OnClick(R.id.iv_set)
    public void set(View view) { //跳转设置
        startActivity(new Intent(mContext, ShareSettingActivity.class));
    }
    
    @Override
    public void loginFaile() {
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
        DisplayUtil.showLongToast(mContext, "登录失败");
    }
    
    @Override
    public void integralRed(String integralCash) {
        if (integralCash != null && integralCash.length() > 0) {
            tv_price_data.setText(integralCash);
        }
    }
    
    @Override
    public void logoutSuccess() {
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void signMessage(String img, String msg) {//轮播图
        // Using the application context ties the banner load to the app's lifecycle rather than
        // the fragment's.
        Glide.with(mContext.getApplicationContext())
            .load(img)
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(iv_sign);
    }
    
    @OnClick(R.id.tv_copy_income)
    public void copyIncome(View view) { //复制邀请码
        // The invite code copied here is read from a named prefs store, not from the tv_income
        // text.
        DisplayUtil.copyText(mContext,
            SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_share_code_flag", mContext));
    }
    
    @OnClick(R.id.tv_income_people)
    public void income() {//邀请好友
        getPresenter().goFrends();
    }
    
    @Override
    public void initCode(String shareCode) {
        tv_income.setText(shareCode);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionUtils, which calls mPermissionGrant for a granted request.
        PermissionUtils.requestPermissionsResult(getActivity(), requestCode, permissions, grantResults, mPermissionGrant);
    }
    
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Request code 8 is the one used by the version row, so a grant here opens the update
            // dialog with the stored version and URL.
            switch (requestCode) {
                case 8:
                    DisplayUtil.showdialog(mContext, newVersion, updateUrl);
                    break;
            }
        }
    };
    
    @Override
    public int getContentView() {
        // The layout must contain every id bound by the ViewBinder, or binding fails.
        return R.layout.myselffragment_activity;
    }
}
