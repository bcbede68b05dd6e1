/*
 * Drives the personal page: it builds the four action-bar entries, checks the stored "isLogin"
 * flag, fills the user fields from shared preferences and runs the daily check request. That one
 * request both refreshes the page and performs sign-in. dailyCheck sends a type, either "browse"
 * or "qiandao", through DataUtils. signObserver saves the returned sign data, broadcasts after a
 * sign-in and passes the data to showSign, which updates the view and caches points and red packet
 * balance. broSign and type record which request was last sent, and myselfView is assigned in
 * initData and judgeLogin, so one of those must run before any reply or sign display.
 */
package com.renbezo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.DailyData;
import com.renbezo.bean.MySelfItem;
import com.renbezo.bean.Sign;
import com.renbezo.callback.MyselfView;
import com.renbezo.shoppingdiary.FlauntPhotoActivity;
import com.renbezo.shoppingdiary.LoginActivity;
import com.renbezo.shoppingdiary.MyCodeActivity;
import com.renbezo.shoppingdiary.MyDetaileActivity;
import com.renbezo.shoppingdiary.MyFrendsActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.DemoTradeCallback;

import java.util.ArrayList;
import java.util.List;

public class MyselfPresenter extends BasePresenter<MyselfView> {

    //签到参数
    private static final String QIANDAO = "qiandao";
    //浏览请求
    private static final String BROWSE = "browse";
    private Context mContext;
    private MyselfView myselfView;
    private List<MySelfItem> mySelfList;
    //动作条的图片
    private int[] srcIds = new int[]{R.mipmap.ic_tao_shop, R.mipmap.ic_order, R.mipmap.m_shareimg,
            R.mipmap.yaoqing_da};
    //动作条的标题
    private String[] msgs = new String[]{"淘宝订单", "我的好友", "晒单有奖", "分享"};
    //首页两次请求时区别请求的标志
    private String broSign = null;
    /**
     * Handles every daily check reply, but processes only an ok one. For that reply it saves the
     * user data first, then sends the broadcast for a sign-in request, then runs showSign. A reply
     * that is not ok reaches nothing but the empty completed handler.
     */
    private ObserverProgress<JsonDataResponse<DailyData>> signObserver = new ObserverProgress<JsonDataResponse<DailyData>>() {
        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

            myselfView.onNetworkFail();
        }

        @Override
        public void onNext(JsonDataResponse<DailyData> data) {
            if (data.isOk()) {
                if (data.getData() != null) {
                    DataUtils.saveUser(mContext, data.getData().getSign());
                }

                // broSign, not type, decides the broadcast, so a direct call to dailyCheck leaves
                // broSign at whatever judgeLogin or signIn last set.
                if (QIANDAO.equals(broSign)) {
                    // The broadcast is sent even when the reply carries no data.
                    Intent intent = new Intent("com.qiesouquan.newpeople");
                    mContext.sendBroadcast(intent);
                }

                if (data.getData() !=null) {
                    //显示信息
                    Sign sign = data.getData().getSign();
                    showSign(sign);
                } else {
                    // An ok reply without data is shown as a network failure.
                    myselfView.onNetworkFail();
                }
            }
        }
    };
    /**
     * Last type passed to dailyCheck. showSign compares it to QIANDAO to tell signInData whether
     * the current reply came from a sign-in request.
     */
    private String type;

    public MyselfPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 显示签到
     *
     * @param sign
     */
    public void showSign(Sign sign) {
        // Does nothing for a null sign. Otherwise signMessage runs only when an image is present,
        // and isqiandao being the exact string "true" chooses signInData over unSignIn. qqnum,
        // credit and red packet balance are each cached only if non-empty, so an empty value never
        // overwrites a stored one.
        if (sign !=null){
            if (sign.getSignimg()!=null) {
            myselfView.signMessage(sign.getSignimg(),sign.getSignmsg());
        }
        if ("true".equals(sign.getIsqiandao())){
            // With type "qiandao" signInData gets true; after a browse check it gets false even if
            // the user had already signed in.
            if (QIANDAO.equals(type)){
                    myselfView.signInData(sign,true);
                }else {
                    myselfView.signInData(sign,false);
                }
            }else {
                myselfView.unSignIn(sign);
            }
            String qqnum = sign.getQqnum();
            if (!TextUtils.isEmpty(qqnum)) {
                SharedPreferencesUtils.setSharedPreferences("my_QQ", qqnum, mContext);
            }
            String jifen = sign.getCredit();
            if (!TextUtils.isEmpty(jifen)) {
                SharedPreferencesUtils.setSharedPreferences("credit", jifen, mContext);
                // Points and red packet balance are pushed to the view as well as cached; qqnum is
                // only cached.
                myselfView.integralNum(jifen);
            }
            String hb = sign.getRedpacketbalance();
            if (!TextUtils.isEmpty(hb)) {
                SharedPreferencesUtils.setSharedPreferences("redbag", hb, mContext);
                myselfView.integralRed(hb);
            }
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {
        //获取视图
        myselfView = getView();
        mySelfList = new ArrayList();
        // Entry i pairs srcIds[i] with msgs[i], and the loop runs over srcIds, so msgs must be at
        // least as long. Both hold four entries, and their positions 0 to 3 match the cases in
        // judgeItem.
        for (int i = 0; i < srcIds.length; i++) {
            MySelfItem item = new MySelfItem();
            item.setMsg(msgs[i]);
            item.setSrcId(srcIds[i]);
            mySelfList.add(item);
        }
        //逻辑View层 初始化布局
        myselfView.initLogo(mySelfList);
    }

    /**
     * 判断是否处于登录状态
     */
    public void judgeLogin() {
        //获取视图
        myselfView = getView();
        //从SP里面拿出登录状态
        if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
            //已经登录 逻辑View层  登录
            myselfView.login();
            //逻辑View层  初始化用户信息
            initUserInfo();
            //更改浏览标志
            broSign = BROWSE;
            //请求首页网络
            dailyCheck(mContext, BROWSE);
        } else {
            //未登陆 逻辑View层 没有登陆
            myselfView.unLogin();
            //清空信息
            SharedPreferencesUtils.clear(mContext);
            //退出阿里百川登录
            AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                // The logout result is ignored; the local preferences were already cleared, so a
                // failure here changes nothing on this page.
                @Override
                public void onFailure(int i, String s) {

                }

                @Override
                public void onSuccess(int i) {

                }
            });
        }
    }

    /**
     * 每一个动作条都有不同的指向
     *
     * @param stuts
     * @param position
     */
    public void judgeItem(Activity stuts, int position) {
        // intent stays null in three cases: position 0, which opens the orders page through
        // AlibcTrade directly; positions outside 0 to 3; and when not logged in, where pleaseLogin
        // starts the login screen instead.
        Intent intent = null;
        if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
            switch (position) {
                case 0:
                    // my orders
                    final AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
                    // Opens the orders page as H5, with DemoTradeCallback receiving the result.
                    AlibcTrade.show(stuts, new AlibcMyOrdersPage(0, true), alibcShowParams, null, null, new DemoTradeCallback(mContext));
                    break;
                case 1:
                    intent = new Intent(mContext, MyFrendsActivity.class);
                    // The "my" extra is set only here; goFrends starts the same screen without it.
                    intent.putExtra("my", true);
                    break;
                case 2:
                    intent = new Intent(mContext, FlauntPhotoActivity.class);
                    break;
                case 3:
                    intent = new Intent(mContext, MyCodeActivity.class);

                    break;
            }
        } else {
            pleaseLogin();
        }
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * 签到
     */
    public void signIn() {
        // broSign is set before the request so signObserver knows to send the broadcast for this
        // reply.
        broSign = QIANDAO;
        dailyCheck(mContext, QIANDAO);
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        //获取头像地址
        String headUrl =  SharedPreferencesUtils.getSharedPreferences("shouhuo_address", mContext);
        // The head image is read from the "shouhuo_address" key and shown only when non-empty.
        if (headUrl !=null && headUrl.length()!=0){
            myselfView.initHead(headUrl);
        }
        //昵称为空的话用电话号码
        if (SharedPreferencesUtils.getSharedPreferences("nick", mContext)!=null) {
            // Each field is checked only for null, so an empty stored nick is still shown, and the
            // mobile number is used only when nick is missing.
            myselfView.initUserName(SharedPreferencesUtils.getSharedPreferences("nick", mContext));
        } else if (SharedPreferencesUtils.getSharedPreferences("mobile", mContext)!=null) {
            myselfView.initUserName(SharedPreferencesUtils.getSharedPreferences("mobile", mContext));
        }
        //积分
        if (SharedPreferencesUtils.getSharedPreferences("credit", mContext)!=null) {
            myselfView.integralNum(SharedPreferencesUtils.getSharedPreferences("credit", mContext));
        }
        //红包
        if (SharedPreferencesUtils.getSharedPreferences("redbag", mContext)!=null) {
            myselfView.integralRed(SharedPreferencesUtils.getSharedPreferences("redbag", mContext));
        }
        //邀请码
        if (SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_share_code_flag", mContext)!=null) {
            // The invitation code is read from a separate preferences file rather than the default
            // one.
            myselfView.initCode(SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_share_code_flag", mContext));
        }
    }

    /**
     * 用户登录
     *
     * @param context
     */
    public void loginOnclick(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 用户注销
     *
     * @param context
     */
    public void loginOut(Context context) {
        //判断SharedManager的登陆状态
        if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
            //获取视图
            this.mvpView = getView();
            //清空登陆状态
            SharedPreferencesUtils.clear(context);
            //清空Cookies
            PersistentCookieJar cookieJar =
                    new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
            // Builds a PersistentCookieJar over SharedPrefsCookiePersistor for this context and
            // clears it, removing the cookies it persists.
            cookieJar.clear();
            //toast提醒
            DisplayUtil.showLongToast(context, "退出成功");
            //判断用户登陆状态，修改UI
            judgeLogin();
            //逻辑View层，注销。
            mvpView.logoutSuccess();

            // Preferences were cleared before judgeLogin ran, so it took its logged-out branch: it
            // called unLogin, cleared preferences again and started its own logout. logoutSuccess
            // and this second logout follow.
            AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                @Override
                public void onFailure(int i, String s) {

                }

                @Override
                public void onSuccess(int i) {

                }
            });
        }
    }

    /**
     * 用户签到
     */
    public void signInOnclick() {
        // Sign-in runs only for logged-in users; everyone else is sent to the login screen.
        if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
            signIn();
        } else {
            pleaseLogin();
        }
    }

    /**
     * 规则说明
     */
    public void signRulesOnclick( ) {
        // The rules text is read from a separate preferences file each time the dialog opens.
        DisplayUtil.showiOSDialog(mContext, "签到规则", SharedPreferencesUtils.getSharedPreferences("sign_in", "qiandao_flag", mContext));
    }

    /**
     * 获得更多积分
     */
    public void goPoints() {
        if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
            // Passes the cached red packet balance and points plus true, where goPrice passes
            // false with the same values.
            MyDetaileActivity.newInstance(mContext, SharedPreferencesUtils.getSharedPreferences("redbag", mContext),
                    SharedPreferencesUtils.getSharedPreferences("credit", mContext), true);
        } else {
            pleaseLogin();
        }
    }

    /**
     * 获得更多的红包
     */
    public void goPrice() {
        if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
            MyDetaileActivity.newInstance(mContext, SharedPreferencesUtils.getSharedPreferences("redbag", mContext),
                    SharedPreferencesUtils.getSharedPreferences("credit", mContext), false);
        } else {
            pleaseLogin();
        }
    }

    /**
     * 我的邀请码
     */
    public void goInvitation() {
        // Unlike judgeItem, goInvitation and goFrends open their screens without checking the
        // login flag.
        mContext.startActivity(new Intent(mContext, MyCodeActivity.class));

    }

    /**
     * 我的好友
     */
    public void goFrends() {
        mContext.startActivity(new Intent(mContext, MyFrendsActivity.class));

    }

    /**
     * 去登陆activity
     */
    public void pleaseLogin() {

        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);

    }

    /**
     * 调用签到网络请求
     *
     * @param context 上下文
     * @param type    签到 类型
     */
    public void dailyCheck(Context context, String type) {
        // The context is bound and type is stored before subscribing, since showSign reads type
        // when the reply arrives; broSign is not changed here.
        signObserver.setContext(context);
        this.type = type;
        subscription = DataUtils.checkDaily(context, type, signObserver);
    }
}
