/*
 * Shows a share panel for one goods item taken from the launching intent and routes each button to
 * a share, a copy or an image save. processLogic reads the item, an optional saved invite code and
 * two saved flags. For a platform button, onClick stores the choice in clickId and shareMedia and
 * shows the progress dialog. The share then either builds a web card, fetches card or copy text
 * from the server through shareInfoObserver, or loads the share image with Glide into target,
 * which shares or saves the bitmap. The dialog is closed by the share listener, the observers, the
 * Glide callbacks or onResume. After a share has started, returning to the screen sends a credit
 * request that browsOb handles.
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
import com.renbezo.bean.CardBean;
import com.renbezo.bean.CreditBean;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

import java.util.HashMap;

import rx.Subscription;

public class ShareActivity extends BaseActivity {

    /**
     * These are the request types passed to DataUtils.getCopyTao: TYPE1 for the copy-code button,
     * TYPE2 for the copy-text button, and TYPE3 when share() asks the server for a card.
     */
    private static final String TYPE1 = "taokouling";
    private static final String TYPE2 = "link";
    private static final String TYPE3 = "card";

    @Bind(R.id.btn_copy)
    Button btn_copy;
    @Bind(R.id.et_text)
    EditText et_text;
    @Bind(R.id.button_cancel)
    Button btnCancel;
    @Bind(R.id.btn_friend)
    Button btnWXFriend;
    @Bind(R.id.btn_qq)
    Button btnQQ;
    @Bind(R.id.btn_wechat)
    Button btnWechat;
    @Bind(R.id.btn_sina)
    Button btnSina;
    @Bind(R.id.btn_save_pic)
    Button btnSavePic;
    @Bind(R.id.btn_qq_zone)
    Button btnQQZone;
    @Bind(R.id.rl_share_choose_bg)
    RelativeLayout mShareChoose;
    @Bind(R.id.btn_copy_tao)
    TextView btn_copy_tao;
    /**
     * When the intent extra is missing, processLogic finishes the activity and returns early,
     * which leaves every field it would set afterwards unset.
     */
    private HomeGoodsInfo data;
    private String titleMain, titleSub, shareText;
    /**
     * shareUrl and shareImageUrl already carry the invite code when one is saved. imageUrl is the
     * plain item image, used for card thumbnails and to name saved files.
     */
    private String imageUrl, shareImageUrl, shareUrl;
    private String code;
    private LogoProgressDialog logo;
    private String strCard, strUpdate;
    /**
     * Both flags are parsed once from saved preference strings in processLogic, and together they
     * choose one of the three branches in share().
     */
    private boolean usecard, useupdateport;
    private UMWeb web;
    private UMImage image;
    private IWXAPI api;

    private String shareContent;
    private UMShareListener listener;
    private ShareAction shareAction;
    /**
     * This is the platform that createShareCard targets. It is set on each platform click and read
     * later, after a permission grant or a server reply.
     */
    private volatile SHARE_MEDIA shareMedia;
    private String Recommendtype;

    private String type = TYPE1;
    /**
     * Holds the id of the last share or save button pressed. target and the permission callback
     * read it after their asynchronous steps, so it must be set before those steps begin. The copy
     * buttons leave it unchanged.
     */
    private int clickId = 0;

    /**
     * Set when the share library reports that a share started, and used up once in onRestart, so
     * each started share leads to one credit request.
     */
    private boolean isShare = false;

    //友盟统计
    HashMap<String, String> mapType = new HashMap<>();

    /**
     * Handles a grant for request code 8, the code passed by checkAndShare and by the save button.
     * Only the three platforms that go through checkAndShare resume their share here; the save
     * case is empty.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 8:
                    int id = clickId;
                    switch (id) {
                        case R.id.btn_save_pic:
                            break;
                        case R.id.btn_qq:
                        case R.id.btn_qq_zone:
                        case R.id.btn_sina:
                            // Goes on with the share the permission request held back, to the
                            // platform recorded in shareMedia.
                            share();
                            logo.show();
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * Receives the share image from Glide loads started in share() or by the save button, then
     * acts on clickId. A platform id shares the bitmap through a new ShareAction with listener,
     * and the save id writes it to storage. A null bitmap skips both, and the dialog is dismissed
     * either way.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
            if (bitmap != null) {
                image = new UMImage(ShareActivity.this, bitmap);
                shareAction = new ShareAction(ShareActivity.this)
                        .setCallback(listener)
                        .withMedia(image);
                switch (clickId) {
                    case R.id.btn_wechat:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                        break;
                    case R.id.btn_friend:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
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
                    case R.id.btn_save_pic:
                        savePic(bitmap);
                        break;
                }
            }
            dismissLoading();
        }

        // The file name comes from imageUrl through Utils.stringToMD5, so it depends on the item
        // image rather than on shareImageUrl or the invite code.
        private void savePic(Bitmap bitmap) {
            Utils.savePhoto(ShareActivity.this, bitmap, Utils.stringToMD5(imageUrl));
        }

        // A failed load closes the dialog and shows a toast; nothing is shared or saved.
        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            dismissLoading();
            DisplayUtil.showLongToast(ShareActivity.this, "网络开小差了，请稍后再试~");
        }
    };


    /**
     * Makes the status bar transparent and lets the window extend past the usual screen limits
     * before the layout is set.
     */
    @Override
    protected void loadViewLayout() {
        setStatusBar(R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_share);
    }

    @Override
    protected void findViews() {

    }

    /**
     * Every button and the background layout go to onClick, where the background and the cancel
     * button both close the activity.
     */
    @Override
    protected void addListener() {
        mShareChoose.setOnClickListener(this);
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

    /**
     * This must finish before any click is handled, because it creates logo, listener and the
     * share URLs that onClick and share() use.
     */
    @Override
    protected void processLogic() {
        data = (HomeGoodsInfo) getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            return;
        }
        // The saved invite code may be null or empty, and either case means no code is added
        // anywhere.
        code = SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_share_code_flag", this);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("share", "进入分享界面" + data.getNum_iid());
        MobclickAgent.onEvent(this, "010", map);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID");
        api.registerApp("WX_APP_ID");
        titleMain = data.getStitle();
        titleSub = data.getStitletwo();
        imageUrl = data.getImgurl();
        // Example: with a saved code of 7Q, shareUrl becomes the item's share URL with 7Q appended
        // directly, and the image URL gets &code=7Q appended.
        if (code != null && code.length() > 0) {
            shareUrl = data.getShareurl() + code;
            shareImageUrl = data.getShareimg() + "&code=" + code;
        } else {
            shareUrl = data.getShareurl();
            shareImageUrl = data.getShareimg();
        }
        shareText = data.getSharetext();
        Recommendtype = data.getRecommendtype();
        // When the share text is null, the edit field keeps the text from the layout.
        if (shareText != null) {
            et_text.setText(shareText);
        }
        logo = new LogoProgressDialog(this);
        strCard = SharedPreferencesUtils.getSharedPreferences("usecard", this);
        strUpdate = SharedPreferencesUtils.getSharedPreferences("useupdateport", this);
        // The flags are read only here, so preference changes made while this screen is open do
        // not affect share().
        usecard = Utils.parseBoolean(strCard);
        useupdateport = Utils.parseBoolean(strUpdate);
        // target and createShareCard attach this listener to every ShareAction they build.
        listener = new MyShareListener();
    }

    /**
     * The platform cases all follow one pattern. Each records clickId and shareMedia, shows the
     * dialog, and stops with a toast if the platform's app is missing. It then logs an analytics
     * event with the item id and starts the share. btn_wechat and btn_friend call share()
     * directly, while the other three go through checkAndShare with permission code 8.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wechat:
                clickId = R.id.btn_wechat;
                shareMedia = SHARE_MEDIA.WEIXIN;
                logo.show();
                // The dialog is already showing, so this early return has to dismiss it.
                if (!IsAvilibleUtils.isAvilible(this, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(this, "请先下载微信");
                    dismissLoading();
                    return;
                }
                //友盟数据统计
                mapType.clear();
                mapType.put("share", "分享微信" + data.getNum_iid());
                MobclickAgent.onEvent(this, "011", mapType);
                share();
                break;
            case R.id.btn_friend:
                clickId = R.id.btn_friend;
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                logo.show();
                if (!IsAvilibleUtils.isAvilible(this, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(this, "请先下载微信");
                    dismissLoading();
                    return;
                }
                //友盟数据统计
                mapType.clear();
                mapType.put("share", "分享微信朋友圈" + data.getNum_iid());
                MobclickAgent.onEvent(this, "011", mapType);
                share();
                break;
            case R.id.btn_qq:
                clickId = R.id.btn_qq;
                shareMedia = SHARE_MEDIA.QQ;
                logo.show();
                if (!IsAvilibleUtils.isAvilible(this, "com.tencent.mobileqq")) {
                    DisplayUtil.showShortToast(this, "请先下载qq");
                    dismissLoading();
                    return;
                }
                //友盟数据统计
                mapType.clear();
                mapType.put("share", "分享QQ" + data.getNum_iid());
                MobclickAgent.onEvent(this, "011", mapType);
                checkAndShare();
                break;
            case R.id.btn_qq_zone:
                clickId = R.id.btn_qq_zone;
                shareMedia = SHARE_MEDIA.QZONE;
                logo.show();
                if (!IsAvilibleUtils.isAvilible(this, "com.tencent.mobileqq")) {
                    DisplayUtil.showShortToast(this, "请先下载qq");
                    dismissLoading();
                    return;
                }
                //友盟数据统计
                mapType.clear();
                mapType.put("share", "分享QQZone" + data.getNum_iid());
                MobclickAgent.onEvent(this, "011", mapType);
                checkAndShare();
                break;
            case R.id.btn_sina:
                clickId = R.id.btn_sina;
                shareMedia = SHARE_MEDIA.SINA;
                logo.show();
                if (!IsAvilibleUtils.isAvilible(this, "com.sina.weibo")) {
                    DisplayUtil.showShortToast(this, "请先下载微博");
                    dismissLoading();
                    return;
                }
                //友盟数据统计
                mapType.clear();
                mapType.put("share", "分享微博" + data.getNum_iid());
                MobclickAgent.onEvent(this, "011", mapType);
                checkAndShare();
                break;
            // The copy buttons only ask the server for text. shareInfoObserver copies it through
            // DisplayUtil.copyText when the reply carries an info message.
            case R.id.btn_copy:
                logo.show();
                //友盟数据统计
                mapType.clear();
                mapType.put("save", "复制文案" + data.getNum_iid());
                MobclickAgent.onEvent(this, "013", mapType);
                subscription = DataUtils.getCopyTao(this, data.getNum_iid(), TYPE2, Recommendtype, shareInfoObserver);
                break;
            case R.id.btn_copy_tao:
                logo.show();
                //友盟数据统计
                mapType.clear();
                mapType.put("save", "复制淘口令" + data.getNum_iid());
                MobclickAgent.onEvent(this, "013", mapType);
                subscription = DataUtils.getCopyTao(this, data.getNum_iid(), TYPE1, Recommendtype, shareInfoObserver);
                break;
            case R.id.btn_save_pic:
                clickId = R.id.btn_save_pic;
                //友盟数据统计
                mapType.clear();
                mapType.put("save", "保存图片" + data.getNum_iid());
                MobclickAgent.onEvent(this, "012", mapType);
                logo.show();
                // If the permission is already held, the image loads now and target saves it.
                // Otherwise the request stays pending and the dialog closes.
                if (PermissionUtils.requestPermission(this, 8)) {
                    Glide.with(this)
                            .load(shareImageUrl)
                            .asBitmap()
                            .into(target);
                } else {
                    dismissLoading();
                }
                break;
            case R.id.rl_share_choose_bg:
            case R.id.button_cancel:
                finish();
                break;
            // A click on any other view also closes the screen.
            default:
                finish();
                break;
        }
    }

    /**
     * Builds a web card from the given link, title and description, with the plain item image as
     * its thumbnail. It shares the card to whatever platform shareMedia holds at call time. Both
     * share() and the server reply in shareInfoObserver call it.
     */
    private void createShareCard(String url, String title, String description) {
        web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(this, imageUrl));
        new ShareAction(this)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * When the permission is not yet held, this returns without sharing. If the permission is
     * later granted, the share resumes in mPermissionGrant with the same shareMedia and clickId.
     */
    private void checkAndShare() {
        if (PermissionUtils.requestPermission(this, 8)) {
            share();
        } else {
            dismissLoading();
        }
    }

    /**
     * Chooses a path from the two flags. In card mode with useupdateport, it asks the server for a
     * card (TYPE3), and shareInfoObserver shares the reply. In card mode without it, the card is
     * built locally from the item. Otherwise the share image is loaded as a bitmap, and target
     * shares it according to clickId.
     */
    private void share() {
        if (usecard) {
            if (useupdateport) {
                subscription = DataUtils.getCopyTao(this, data.getNum_iid(), TYPE3, Recommendtype, shareInfoObserver);
            } else {
                // Example: with code 7Q, the description is titleSub followed by a bracketed label
                // that contains 7Q. With no code, the subtitle is used unchanged.
                if (code != null && code.length() > 0) {
                    createShareCard(shareUrl, titleMain, titleSub + "【邀请码：" + code + "】");
                } else {
                    createShareCard(shareUrl, titleMain, titleSub);
                }
            }
        } else {
            Glide.with(this)
                    .load(shareImageUrl)
                    .asBitmap()
                    .into(target);
        }
    }

    /**
     * Keeps only the most recent request, because each new request replaces the previous
     * reference.
     */
    protected Subscription subscription;

    /**
     * Handles both copy replies and server card replies. A non-empty info string is copied as text
     * and takes precedence over any card data. Otherwise a card message, if present, is shared
     * through createShareCard. A reply that is not ok, or that is ok but has neither, only closes
     * the dialog.
     */
    private ObserverProgress<JsonDataResponse<CardBean>> shareInfoObserver = new ObserverProgress<JsonDataResponse<CardBean>>() {

        @Override
        protected void error(Throwable e) {
            dismissLoading();
        }

        @Override
        protected void completed() {
        }

        @Override
        public void onNext(JsonDataResponse<CardBean> JsonData) {
            if (JsonData.isOk()) {
                String msg = JsonData.getInfo();
                CardBean data = JsonData.getData();
                if (!TextUtils.isEmpty(msg)) {
                    DisplayUtil.copyText(ShareActivity.this, JsonData.getInfo());
                } else if (data != null) {
                    CardBean.CardBeanMsg cardMsg = data.getCardmsg();
                    if (cardMsg != null) {
                        createShareCard(cardMsg.getShareurl(), cardMsg.getStitle(), cardMsg.getStitletwo());
                    }
                }
            }
            dismissLoading();
        }
    };

    /**
     * This can be called any number of times. It does nothing before processLogic creates logo, or
     * when the dialog is already hidden.
     */
    private void dismissLoading() {
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    /**
     * Every callback closes the dialog, and onStart also sets isShare so that onRestart later
     * requests share credit.
     */
    class MyShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            dismissLoading();
            isShare = true;
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismissLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoading();
        }
    }

    /**
     * Handles the share-credit reply sent from onRestart. On success it finishes the screen, shows
     * the info message through DisplayUtil.showntegral, and saves a non-empty credit value in
     * preferences. Errors are ignored.
     */
    private ObserverProgress<JsonDataResponse<CreditBean>> browsOb = new ObserverProgress<JsonDataResponse<CreditBean>>() {

        @Override
        protected void error(Throwable e) {

        }

        @Override
        protected void completed() {

        }

        @Override
        public void onNext(JsonDataResponse<CreditBean> JsonData) {
            if (JsonData.isOk()) {
                finish();
                DisplayUtil.showntegral(ShareActivity.this, JsonData.getInfo());
                String credit = JsonData.getData().getCredit();
                if (credit != null && credit.length() > 0) {
                    SharedPreferencesUtils.setSharedPreferences("credit", JsonData.getData().getCredit(), ShareActivity.this);
                }
            }
        }
    };

    /**
     * Closes any dialog still open when the screen comes back to the front, whichever callback, if
     * any, would have closed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    /**
     * Passes the results to PermissionUtils, with mPermissionGrant as the callback for granted
     * requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    /**
     * The share library receives the results of platform activities here, and its callbacks to
     * listener depend on this forwarding.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * isShare is cleared right after the request, so a later restart does not ask for credit again
     * for the same share.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isShare) {
            subscription = DataUtils.getCredit(this, "share", data.getNum_iid(), browsOb);
            isShare = false;
        }
    }
}
