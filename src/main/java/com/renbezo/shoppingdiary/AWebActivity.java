package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.AGoodsInfo;
import com.renbezo.bean.AJingxuanBean;
import com.renbezo.bean.MemberInfoDataBean;
import com.renbezo.bean.ShopInfo;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.ConstantValue2;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.Tiaozhuan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AWebActivity extends BaseMvpActivity<NullView, NullPresenter> {
    private WebView webView;
    private RelativeLayout loading;
    private SharedPreferences mSharedPreferences;
    /**
     * Besides 0 and 1, processLogic and swChoice also handle 100 (item id, text and an image list)
     * and 2 (activity URL); any other value reads no extras and makes swChoice do nothing.
     */
    private int typeid;                   //页面控制【0是爱分享，1是固定淘口令】
    private String juanprice;             //券的价格【爱分享用】
    private String yuanprice;             //原价【爱分享用】
    private String price;                 //商品的现价【爱分享用】
    private String itemid;                //商品的Id【爱分享用】
    private String coupon_share_url;      //商品的口令【爱分享用】
    private AGoodsInfo fenxiang_image;             //分享的商品信息【爱分享用】
    private AJingxuanBean fenxiang_goods;//分享的商品【爱分享用】
    private String wenan;                 //文案的内容【固定用】
    private ArrayList<String> fenxiang_image_list;  //3图
    private String a_url;                 //活动的URL【活动用】
    private int userId;
    /**
     * Handles the getFenxiang3 result for type 1: only an error_code of "200" opens AliWebActivity
     * with the coupon URL and itemid, while other codes and errors produce no visible result.
     */
    private ObserverProgress<JsonDataErrorResponse<ShopInfo>> goodOb2 = new ObserverProgress<JsonDataErrorResponse<ShopInfo>>() {//【固定】

        @Override
        public void onNext(JsonDataErrorResponse<ShopInfo> shopInfoJsonDataErrorResponse) {
            if (shopInfoJsonDataErrorResponse.getError_code().equals("200")) {
                String url = shopInfoJsonDataErrorResponse.getData().getCoupon_url();
                Intent intent = new Intent(AWebActivity.this, AliWebActivity.class);
                intent.putExtra("url_open", url);
                intent.putExtra("itemId", itemid);
                startActivity(intent);
            }
        }

        @Override
        protected void error(Throwable e) {
        }

        @Override
        protected void completed() {
        }
    };
    /**
     * Receives the member record after authorization; both onNext branches and error end in
     * swChoice, so the chosen flow continues even when the query fails.
     */
    public ObserverProgress<JsonDataResponse<MemberInfoDataBean>> queryUserInfoOb = new ObserverProgress<JsonDataResponse<MemberInfoDataBean>>() {

        @Override
        public void onNext(JsonDataResponse<MemberInfoDataBean> shopInfoJsonDataErrorResponse) {
            if (shopInfoJsonDataErrorResponse != null) {
                MemberInfoDataBean info = shopInfoJsonDataErrorResponse.getData();
                //将信息保存到sp中
                SharedPreferences.Editor edit = mSharedPreferences.edit();
                edit.putBoolean("isLogin", true);
                edit.putString("zfbnumber", info.getAlipay());  //支付宝账号
                edit.putString("zfbname", info.getRealname());  //支付宝真实名子
                edit.putString("phone_u", info.getMobile());    //用户手机号码
                // The same id is stored under "user_id_renbezo", which getWebInfo and the income
                // list read, and again under "id".
                edit.putInt("user_id_renbezo", info.getId());
                edit.putString("phone", info.getPhone());
                edit.putInt("id", info.getId());    //用户id
                edit.putInt("level", info.getLevel());  //用户等级
                edit.putString("level_name", info.getLevel_name()); //等级名称
                edit.putString("yqm", info.getYqm());   //邀请码
                edit.putString("today_earnings", info.getToday_earnings()); //今日收益
                edit.putString("month_earnings", info.getMonth_earnings()); //本月收益
                edit.putString("total_earnings", info.getTotal_earnings()); //总收益
                edit.putString("relation_id", info.getRelation_id());
                // commit writes synchronously, so the values are stored before swChoice reads
                // relation_id for type 2.
                edit.commit();
                // A second commit overwrites the "phone_u" just taken from the member record with
                // ConstantValue2.phone.
                mSharedPreferences.edit().putString("phone_u", ConstantValue2.phone).commit();
                swChoice();
            } else {
                DisplayUtil.showLongToast(AWebActivity.this, shopInfoJsonDataErrorResponse.getMsg());
                swChoice();
            }
        }

        @Override
        protected void error(Throwable e) {
            swChoice();
        }

        @Override
        protected void completed() {
        }
    };
    //授权方法
    private String url = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID";



    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_a_web);
        setStatusBar();
    }

    @Override
    protected void processLogic() {
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        webView = (WebView) findViewById(R.id.webview);
        loading = (RelativeLayout) findViewById(R.id.loading);
        //接收数据
        Intent intent = getIntent();
        // Which extras are read depends on type_id, and a missing type_id counts as 0, the share
        // flow.
        if (intent != null) {
            typeid = intent.getIntExtra("type_id", 0);
            if (typeid == 0) {
                juanprice = intent.getStringExtra("juanprice");
                yuanprice = intent.getStringExtra("yuanprice");
                price = intent.getStringExtra("price");
                itemid = intent.getStringExtra("itemid");
                coupon_share_url = intent.getStringExtra("coupon_share_url");
                // The Serializable extras are cast directly, so a different type stored under
                // these keys throws ClassCastException here.
                fenxiang_image = (AGoodsInfo) intent.getSerializableExtra("fenxiang_image");
                fenxiang_goods = (AJingxuanBean) intent.getSerializableExtra("fenxiang_goods");
            } else if (typeid == 1) {
                itemid = intent.getStringExtra("itemid");
            } else if (typeid == 100) {
                itemid = intent.getStringExtra("iid");
                wenan = intent.getStringExtra("wenan");
                fenxiang_image_list = intent.getStringArrayListExtra("fenxiang_image");
            } else if (typeid == 2) {
                a_url = intent.getStringExtra("a_url");
            }

        }
        //授权
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // The web step starts only after the Alibc login succeeds; on failure only a toast appears
        // and no page is loaded.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                init();
            }

            @Override
            public void onFailure(int i, String s) {
                DisplayUtil.showLongToast(AWebActivity.this, "授权失败");
            }
        });
    }

    private void init() {
        getWebInfo();
    }

    private void getWebInfo() {
        userId = mSharedPreferences.getInt("user_id_renbezo", 0);
        // The state parameter carries the stored user id, or 0 if none is stored, so the redirect
        // can be tied to this user.
        url = url + "&redirect_uri=http://www.app.example/applogin/tblogin/&view=wap&state=" + userId;
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDefaultTextEncodingName("UTF -8");
        webView.getSettings().setLoadsImagesAutomatically(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("gwrj://")) {  //授权回调的处理
                    if (url.contains("1")) {   //授权成功
                        // finish() follows right after the query is started, so the next screen is
                        // opened from queryUserInfoOb's swChoice, not from this page.
                        DataUtils.queryUserInfo(AWebActivity.this,userId,queryUserInfoOb);
                        AWebActivity.this.finish();
                        DisplayUtil.showLongToast(AWebActivity.this, "授权成功");
                    } else if (url.contains("0")) { //授权失败
                        AWebActivity.this.finish();
                        DisplayUtil.showLongToast(AWebActivity.this, "授权失败");
                    }
                    // Returning true stops the WebView from navigating to the callback scheme; any
                    // other URL returns false and loads normally.
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading overlay is hidden only when progress reaches 100.
                if (newProgress == 100) {
                    loading.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);
    }


    private void swChoice() {
        // Continues the flow chosen by typeid: 0 and 100 pass their extras on to
        // AFenxiangActivity, 1 requests the coupon URL through goodOb2, and 2 opens the activity
        // URL with the stored relation_id.
        if (typeid == 0) {
            Intent intent = new Intent(this, AFenxiangActivity.class);
            //打包数据
            intent.putExtra("type", 0);
            intent.putExtra("juanprice", juanprice);
            intent.putExtra("yuanprice", yuanprice);
            intent.putExtra("price", price);
            intent.putExtra("itemid", itemid);
            intent.putExtra("coupon_share_url", coupon_share_url);
            intent.putExtra("fenxiang_image", fenxiang_image);
            intent.putExtra("fenxiang_goods", fenxiang_goods);
            startActivity(intent);
        } else if (typeid == 1) {  //固定

            DataUtils.getFenxiang3(AWebActivity.this, userId + "", itemid, goodOb2);


        } else if (typeid == 100) {
            Intent intent = new Intent(this, AFenxiangActivity.class);
            //打包数据
            intent.putExtra("type", 100);
            intent.putExtra("iid", itemid);
            intent.putExtra("wenan", wenan);
            intent.putStringArrayListExtra("fenxiang_image", fenxiang_image_list);
            // Only the type 100 launch adds FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (typeid == 2) {  //活动
            // A missing relation_id gives an empty value, so an a_url of "X" becomes
            // "X?relation_id=". The result is written back into a_url itself.
            String relation_id = "" + mSharedPreferences.getString("relation_id", "");
            a_url = a_url + "?relation_id=" + relation_id;
            Tiaozhuan.tiaotmail(this, a_url);
        }
    }

    /**
     * Opens the page given by the "url" parameter through AlibcBasePage with OpenType.Auto; after
     * a successful trade it opens the detail page for the itemid field, not for this method's
     * argument.
     */
    private void opentaobao(String itemid) {
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("url", itemid);
        AlibcTrade.show(AWebActivity.this, new AlibcBasePage(), new AlibcShowParams(OpenType.Auto, false), null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                detaily(AWebActivity.this.itemid);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Opens the native detail page for the given item id with a fixed isv_code parameter; both
     * callbacks ignore the result.
     */
    private void detaily(String itemid) {
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("isv_code", "appisvcode");
        AlibcTrade.show(AWebActivity.this, new AlibcDetailPage(itemid), new AlibcShowParams(OpenType.Native, false), null, exParams, new AlibcTradeCallback() {

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
            }
        });

    }

    //授权后获取taken
    private void setToken() {
        // Posts an authorization_code grant as multipart form data to the token endpoint
        // asynchronously; an exception thrown while building or sending it is caught and ignored.
        try {
            OkHttpClient client = new OkHttpClient();
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("grant_type", "authorization_code")
                    .addFormDataPart("code", "叶应是叶")
                    .addFormDataPart("client_id", "叶应是叶")
                    .addFormDataPart("client_secret", "叶应是叶")
                    .addFormDataPart("redirect_uri", "叶应是叶")
                    .addFormDataPart("view", "web")
                    .build();
            //新建一个请求对象，传递url的域名和访问方式POST
            Request request = new Request.Builder()
                    .url("https://oauth.taobao.com/token")
                    .post(requestBody)
                    .build();
            //新建一个Call对象，加入请求队列
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Reads the whole body, which also closes it; the text is not kept.
                    response.body().string();
                    DisplayUtil.showLongToast(AWebActivity.this, "Code：" + String.valueOf(response.code()));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * There is nothing to register here, since the WebView callbacks are set in getWebInfo.
     */
    @Override
    protected void addListener() {

    }

}
