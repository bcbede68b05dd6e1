/*
 * Shows a transparent share sheet for one product passed in the Intent. From it the user can share
 * the product to WeChat, WeChat Moments, QQ, Qzone or Weibo, save its image, or copy text or a
 * token fetched from the server. BaseActivity drives setup: loadViewLayout sets the window and
 * layout, addListener routes the buttons to onClick, and processLogic reads the AFenxiangBean and
 * two stored flags. onClick records the pressed button in clickId and shareMedia and shows the
 * loading dialog. It then loads the image through Glide into target, builds a web card with
 * createShareCard, or asks the server through DataUtils with shareInfoObserver as callback. Once a
 * share starts, isShare makes onRestart request share credit.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.AFenxiangBean;
import com.renbezo.bean.CardBean;
import com.renbezo.bean.CreditBean;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

import java.util.HashMap;

import rx.Subscription;

/**
 * 分享界面
 */

public class AShareActivity extends BaseActivity {

    /**
     * Link card built by createShareCard; each call replaces it.
     */
    private UMWeb web;
    /**
     * WeChat API handle, created and registered in processLogic.
     */
    private IWXAPI api;

    /**
     * Holds the latest DataUtils request; each new request overwrites the previous reference.
     */
    protected Subscription subscription;

    // ==========================优惠券相关-----------------------------
    // 大标题
    private String titleMain;
    private String shareContent;
    // 小标题
    private String titleSub;
    private String code;// 邀请码
    private String imageUrl;// 商品图片地址
    private String shareUrl;// 分享路径

    /**
     * Type values sent to DataUtils.getCopyTao: TYPE1 from the copy-token button, TYPE2 from the
     * copy-text button, TYPE3 from share() when both card flags are on.
     */
    private static final String TYPE1 = "taokouling";
    private static final String TYPE2  ="link";
    private static final String TYPE3  ="card";
    private  String Recommendtype;
    /**
     * Set in onClick before any share call, because createShareCard reads it instead of taking the
     * platform as a parameter.
     */
    private volatile SHARE_MEDIA shareMedia;
    private UMImage image;
    private ShareAction shareAction;
    private UMShareListener listener;

    /**
     * Loading dialog created in processLogic; the click handlers call logo.show() directly, so
     * they rely on processLogic having run with a non-null bean.
     */
    private LogoProgressDialog logo;

    @Bind(R.id.btn_copy)
    Button btn_copy;
    @Bind(R.id.et_text)
    EditText et_text;
    @Bind(R.id.button_cancel)
    Button btnCancel;//取消
    @Bind(R.id.btn_friend)
    Button btnWXFriend;// 微信朋友圈
    @Bind(R.id.btn_qq)
    Button btnQQ;// QQ
    @Bind(R.id.btn_wechat)
    Button btnWechat;// 微信好友
    @Bind(R.id.btn_sina)
    Button btnSina;// 微博
    @Bind(R.id.btn_save_pic)
    Button btnSavePic;// 保存图片
    @Bind(R.id.btn_qq_zone)
    Button btnQQZone;// qq空间
    @Bind(R.id.rl_share_choose_bg)
    RelativeLayout mShareChoose;// 空白点击关闭
    @Bind(R.id.btn_copy_tao)
    TextView btn_copy_tao;//复制淘口令




    /**
     * Raw preference strings and the flags parsed from them. usecard picks card sharing over
     * picture sharing in share(). useupdateport then picks a server-built card over a locally
     * built one.
     */
    private String strCard;
    private String strUpdate;
    private boolean usecard;
    private boolean useupdateport;
    private  String price;
    private  String title;
    /**
     * Remembers the pressed button so the asynchronous Glide target and the permission callback
     * know which action to finish; it stays 0 until a share or save button is pressed.
     */
    private int clickId = 0;// 用户点击了哪个分享图标

    // 请求授权
    private static final int REQUEST_CODE = 8;
    /**
     * Set when a share starts and cleared in onRestart once the credit request is sent, so each
     * started share asks for credit once.
     */
    private boolean isShare = false;

    @Override
    protected void loadViewLayout() {
        // The two window flags let the layout extend under the status bar and past the screen
        // limits, so the transparent sheet can cover the whole screen.
        setStatusBar(R.color.transparent);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // 在此 设置界面的 style,变成背景透明的分享框
        setContentView(R.layout.activity_share);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {
        // 当前界面设置为窗口形式，设置空白处
        mShareChoose.setOnClickListener(this);
        // The activity itself is the listener for all nine views, so onClick dispatches by view
        // id.
        btnSina.setOnClickListener(this);
        btnWechat.setOnClickListener(this);
        btnQQ.setOnClickListener(this);
        btnWXFriend.setOnClickListener(this);
        btnSavePic.setOnClickListener(this);
        btnQQZone.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btn_copy.setOnClickListener(this);
        btn_copy_tao.setOnClickListener(this);
    }

    private String type = TYPE1;//默认淘口令

    /**
     * Shared analytics payload; it is cleared before each event so keys from an earlier click do
     * not carry over.
     */
    HashMap<String, String> mapType = new HashMap<>();

    @Override
    protected void processLogic() {
        // The extra key must match the one the caller used; a missing extra leaves the bean null
        // and closes the screen.
        AFenxiangBean fenxiangBean = (AFenxiangBean) getIntent().getSerializableExtra("fenxinagcontent");
        this.data =fenxiangBean;


        // finish() does not return from this method, so the remaining setup sits in the else
        // branch to avoid dereferencing a null bean.
        if (fenxiangBean == null) {
            finish();
        }else {

            HashMap<String, String> map = new HashMap<>();
            map.put("share", "进入分享界面" + data.getNum_iid());
            MobclickAgent.onEvent(this, "010", map);

            api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
            api.registerApp("WX_APP_ID_PLACEHOLDER");

            titleMain = data.getTitle();

            shareImageUrl = data.getUrl();
            // A null or empty URL falls back to a fixed local file path, so Glide and the card
            // thumbnail still get a path.
            if (shareImageUrl == null || shareImageUrl.equals("")) {
                shareImageUrl = "/data/data/com.renbezo.shoppingdiary/image/img_renbezo.png";
            }
            // imageUrl keeps the same value for the card thumbnail in createShareCard and for the
            // saved file's name in savePic.
            imageUrl = shareImageUrl;


            shareText = data.getWa();
            // Prefills the editable share text only when the bean has one.
            if (shareText != null) {
                et_text.setText(shareText);
            }


            logo = new LogoProgressDialog(this);
            strCard = SharedPreferencesUtils.getSharedPreferences("usecard", this);
            strUpdate = SharedPreferencesUtils.getSharedPreferences("useupdateport", this);
            // Utils.parseBoolean turns the stored strings into the two flags that share() reads.
            usecard = Utils.parseBoolean(strCard);
            useupdateport = Utils.parseBoolean(strUpdate);
            // 分享回调监听
            listener = new MyShareListener();


        }
    }


    // 分享远程文件，或者本地图片
    private String shareText;
    private String shareImageUrl;
    private AFenxiangBean data;

    /**
     * Dispatches by view id. WeChat and Moments call share() directly. Weibo, QQ and Qzone go
     * through checkAndShare so storage permission is asked first, and a later grant resumes them
     * through mPermissionGrant. Each share branch shows the dialog before checking that the app is
     * installed, and hides it again when the app is missing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_cancel://取消
                finish();
                break;
            case R.id.btn_wechat:// 微信
                // clickId and shareMedia must be set before share(), since the Glide target and
                // createShareCard read them later.
                clickId = R.id.btn_wechat;
                shareMedia = SHARE_MEDIA.WEIXIN;
                logo.show();
                // Checks that the WeChat package is installed before any analytics event or share.
                boolean checkWX = IsAvilibleUtils.isAvilible(this, "com.tencent.mm");
                if (checkWX) {

                    mapType.clear();
                    mapType.put("share", "分享微信" + data.getNum_iid());
                    MobclickAgent.onEvent(this, "011", mapType);

                    share();
                } else {
                    DisplayUtil.showShortToast(this, "请先下载微信");
                    dismissLoading();
                }
                break;
            case R.id.btn_friend:// 微信朋友圈
                clickId = R.id.btn_friend;
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                logo.show();
                boolean checkWX1 = IsAvilibleUtils.isAvilible(this, "com.tencent.mm");
                if (checkWX1) {

                    mapType.clear();
                    mapType.put("share", "分享微信朋友圈" + data.getNum_iid());
                    MobclickAgent.onEvent(this, "011", mapType);

                    share();
                } else {
                    DisplayUtil.showShortToast(this, "请先下载微信");
                    dismissLoading();
                }
                break;

            case R.id.btn_sina:// 微博
                clickId = R.id.btn_sina;
                shareMedia = SHARE_MEDIA.SINA;
                logo.show();
                boolean checkWB = IsAvilibleUtils.isAvilible(this, "com.sina.weibo");
                if (checkWB) {

                    mapType.clear();
                    mapType.put("share", "分享微博" + data.getNum_iid());
                    MobclickAgent.onEvent(this, "011", mapType);

                    checkAndShare();
                } else {
                    DisplayUtil.showShortToast(this, "请先下载微博");
                    dismissLoading();
                }
                break;
            case R.id.btn_save_pic:// 保存图片

                clickId = R.id.btn_save_pic;

                mapType.clear();
                mapType.put("save", "保存图片" + data.getNum_iid());
                MobclickAgent.onEvent(this, "012", mapType);

                logo.show();
                // Saving needs storage permission. When the request is not yet granted the dialog
                // is hidden; mPermissionGrant only resumes the QQ, Qzone and Weibo ids.
                if (PermissionUtils.requestPermission(AShareActivity.this, REQUEST_CODE)) {
                    Glide.with(this).load(shareImageUrl).asBitmap().into(target);
                } else {
                    dismissLoading();
                }
                break;
            case R.id.btn_qq:// QQ
                clickId = R.id.btn_qq;
                shareMedia = SHARE_MEDIA.QQ;
                logo.show();
                boolean checkQQ = IsAvilibleUtils.isAvilible(this, "com.tencent.mobileqq");
                if (checkQQ) {

                    mapType.clear();
                    mapType.put("share", "分享QQ" + data.getNum_iid());
                    MobclickAgent.onEvent(this, "011", mapType);

                    checkAndShare();
                } else {
                    DisplayUtil.showShortToast(this, "请先下载qq");
                    dismissLoading();
                }
                break;
            case R.id.btn_qq_zone:// qq空间
                clickId = R.id.btn_qq_zone;
                shareMedia = SHARE_MEDIA.QZONE;
                logo.show();
                boolean checkQQ1 = IsAvilibleUtils.isAvilible(this, "com.tencent.mobileqq");
                if (checkQQ1) {

                    mapType.clear();
                    mapType.put("share", "分享QQZone" + data.getNum_iid());
                    MobclickAgent.onEvent(this, "011", mapType);

                    checkAndShare();
                } else {
                    DisplayUtil.showShortToast(this, "请先下载qq");
                    dismissLoading();
                }
                break;

            case R.id.rl_share_choose_bg:
                finish();
                break;
            case R.id.btn_copy:

                logo.show();

                mapType.clear();
                mapType.put("save", "复制文案" + data.getNum_iid());
                MobclickAgent.onEvent(this, "013", mapType);

                //复制文案
                subscription = DataUtils.getCopyTao(AShareActivity.this, data.getNum_iid(), TYPE2,Recommendtype,shareInfoObserver);

                break;
            case R.id.btn_copy_tao:

                logo.show();

                mapType.clear();
                mapType.put("save", "复制淘口令" + data.getNum_iid());
                MobclickAgent.onEvent(this, "013", mapType);

                //复制淘口令
                subscription = DataUtils.getCopyTao(AShareActivity.this, data.getNum_iid(), TYPE1,Recommendtype, shareInfoObserver);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Builds a web link card from the URL, title and description, with the product image as
     * thumbnail. It then shares the card to the current shareMedia, with listener reporting the
     * outcome. It is called with local fields from share() or with server values from
     * shareInfoObserver.
     */
    private void createShareCard(String shareUrl, String titleMain, String shareContent) {
        web = new UMWeb(shareUrl);
        web.setTitle(titleMain);// 大标题
        web.setDescription(shareContent);// 小标题
        web.setThumb(new UMImage(this, imageUrl));
        new ShareAction(this).setPlatform(shareMedia).withMedia(web).setCallback(listener).share();
    }

    /**
     * Shares only when PermissionUtils reports the permission as already held. Otherwise the
     * dialog is hidden and mPermissionGrant continues once the user grants it.
     */
    private void checkAndShare() {
        if (PermissionUtils.requestPermission(AShareActivity.this, REQUEST_CODE)) {
            share();
        } else {
            dismissLoading();
        }
    }

    /**
     * Chooses one of three paths. With both flags on, the server builds the card (TYPE3) and
     * shareInfoObserver shares it. With only usecard, a card is built locally, and a non-empty
     * code is appended to the description, e.g. titleSub followed by 【邀请码：code】. Otherwise the
     * image is loaded and shared as a picture through target.
     */
    private void share() {
        if (usecard) {
            if (useupdateport) {
               //卡片分享
                subscription = DataUtils.getCopyTao(this, data.getNum_iid(), TYPE3,Recommendtype, shareInfoObserver);
            }else{
                if(code != null &&  code.length() > 0){
                    // 带邀请码的分享卡片
                    createShareCard(shareUrl,titleMain,titleSub +"【邀请码："+code+"】");
                }else{
                    createShareCard(shareUrl,titleMain,titleSub);
                }

            }

        } else {
            Glide.with(this).load(shareImageUrl).asBitmap().into(target);
        }
    }

    /**
     * Glide callback shared by picture sharing and saving. Once the bitmap is ready, clickId picks
     * the platform, or the bitmap is saved when the save button was pressed. The dialog is hidden
     * after a load succeeds or fails.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (resource != null) {

                // A fresh ShareAction per bitmap carries the image and the shared listener; the
                // platform is set only in the matching case below.
                image = new UMImage(AShareActivity.this, resource);
                shareAction = new ShareAction(AShareActivity.this).setCallback(listener).withMedia(image);
                switch (clickId) {
                    case R.id.btn_wechat:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                        break;
                    case R.id.btn_friend:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                        break;
                    case R.id.btn_save_pic://保存
                        savePic(resource);
                        break;
                    case R.id.btn_qq:
                        shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                        break;
                    case R.id.btn_qq_zone:
                        shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                        break;
                    case R.id.btn_sina:
                        shareAction.setPlatform(SHARE_MEDIA.SINA).share();
                        break;
                }
            }
            dismissLoading();
        }

        private void savePic(Bitmap b) {
            // The file name is the MD5 of imageUrl, so saving the same image twice produces the
            // same name.
            Utils.savePhoto(AShareActivity.this, b, Utils.stringToMD5(imageUrl));
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            dismissLoading();
            DisplayUtil.showLongToast(AShareActivity.this, "网络开小差了，请稍后再试~");
        }
    };

    /**
     * Checks for null and isShowing, so it can be called on every path, including before
     * processLogic creates the dialog or after the dialog is already hidden.
     */
    private void dismissLoading() {
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides a dialog left showing when the screen comes back to the front, such as after
        // returning from another app.
        if(logo != null && logo.isShowing()){
            logo.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils checks the result and reports a grant to mPermissionGrant.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    /**
     * 动态权限请求
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // QQ, Qzone and Weibo resume here, going on with the share the request held back and
            // showing loading again.
            if (requestCode == REQUEST_CODE) {
                switch (clickId) {
                    case R.id.btn_qq:
                    case R.id.btn_qq_zone:
                    case R.id.btn_sina:
                        share();
                        logo.show();
                        break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so the share SDK can complete its exchange with the
        // platform app and notify listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs when the user comes back after a share started, since isShare is set in
     * MyShareListener.onStart. It asks the server to award share credit for this product, then
     * clears the flag.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isShare) {

            subscription = DataUtils.getCredit(this, "share", data.getNum_iid(),browsOb);
            isShare = false;
        }
    }

    /**
     * On success, closes the screen, shows the server's message and stores a non-empty credit
     * value in preferences; errors and completion are ignored.
     */
    private ObserverProgress<JsonDataResponse<CreditBean>> browsOb =new ObserverProgress<JsonDataResponse<CreditBean>>() {
        @Override
        public void onNext(JsonDataResponse<CreditBean> value) {

            if (value.isOk()) {
                finish();
                DisplayUtil.showntegral(AShareActivity.this,value.getInfo());

                if (value.getData().getCredit() != null && value.getData().getCredit().length() > 0) {
                    SharedPreferencesUtils.setSharedPreferences("credit", value.getData().getCredit(),AShareActivity.this);
                }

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
     * Serves both copy buttons and server-built cards. A non-empty info string is copied to the
     * clipboard; otherwise the card message's URL and two titles go to createShareCard. The dialog
     * is hidden on every response and on error.
     */
    private ObserverProgress<JsonDataResponse<CardBean>> shareInfoObserver = new ObserverProgress<JsonDataResponse<CardBean>>() {

        @Override
        protected void error(Throwable e) {
            dismissLoading();
        }

        @Override
        public void onNext(JsonDataResponse<CardBean> value) {

            if(value.isOk()) {

                String copyInfo = value.getInfo();
                // This local data shadows the activity's product field inside onNext.
                CardBean data = value.getData();
                if (!TextUtils.isEmpty(copyInfo)) {
                    //复制 淘口令
                    DisplayUtil.copyText(AShareActivity.this, value.getInfo());
                } else {

                    if (data != null) {

                        CardBean.CardBeanMsg cardmsg= data.getCardmsg();
                        if(cardmsg != null){

                            createShareCard(cardmsg.getShareurl(), cardmsg.getStitle(), cardmsg.getStitletwo());
                        }

                    }
                }
            }

            dismissLoading();
        }

        @Override
        protected void completed() {

        }
    };


    /**
     * Every callback hides the loading dialog. Only onStart sets isShare, so credit is requested
     * on restart even if the share later fails or is cancelled.
     */
    class MyShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            dismissLoading();
            isShare = true;
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissLoading();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissLoading();
        }
    }
}
