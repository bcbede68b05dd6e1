/*
 * Shows a reward screen whose rows share or save an image whose URL comes from the server. A row
 * click records clickId, checks that the required app package is installed, and then calls
 * checkAndShare. That method either requests permission on API 23+ or calls share directly. share
 * asks DataUtils.getNewPeople with "1" while imageUrl is empty, otherwise it loads the bitmap with
 * Glide into target, which shares to the platform for clickId or saves the picture. The share
 * listener's onStart sets isShare, and onRestart then reports the share with "2"; shareObserver
 * handles both replies.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonBase;
import com.renbezo.base.ObserverProgress;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

import rx.Subscription;

public class PeopleNewActivity extends BaseMvpActivity<NullView, NullPresenter> implements NullView{
    @Bind(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @Bind(R.id.header_title_tv)
    TextView tvTitle;
    @Bind(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @Bind(R.id.rl_friend)
    RelativeLayout rl_friend;
    @Bind(R.id.rl_qq)
    RelativeLayout rl_qq;
    @Bind(R.id.rl_qq_zone)
    RelativeLayout rl_qq_zone;
    @Bind(R.id.rl_sina)
    RelativeLayout rl_sina;
    @Bind(R.id.rl_save_pic)
    RelativeLayout rl_save_pic;
    private UMShareListener listener;
    private String imageUrl;
    private LogoProgressDialog logo;
    protected Subscription subscription;
    /**
     * Id of the last clicked row, read later by target and mPermissionGrant, which run after the
     * click returns, to pick the platform or the save action.
     */
    private int clickId;
    private volatile SHARE_MEDIA shareMedia;
    /**
     * Handles getNewPeople replies. An ok reply whose info starts with "http" becomes imageUrl,
     * and share() is called again, which now goes to Glide because imageUrl is no longer empty.
     * Any other ok info, or a failed reply, stores "isNEW" = "2" in shared preferences; ok non-URL
     * info goes to DisplayUtil.showRedOpen, and a failure's info goes to a long toast.
     */
    private ObserverProgress<JsonBase> shareObserver = new ObserverProgress<JsonBase>() {

        @Override
        protected void completed() {


        }

        @Override
        protected void error(Throwable e) {
            dismissLoading();
        }

        @Override
        public void onNext(JsonBase jsonBase) {
            if (jsonBase.isOk()){
                String info = jsonBase.getInfo();
                if (info != null){
                    if (info.startsWith("http")){
                        imageUrl = info;
                        share();
                    }else {
                        SharedPreferencesUtils.setSharedPreferences("isNEW","2",PeopleNewActivity.this);
                        DisplayUtil.showRedOpen(PeopleNewActivity.this,info);
                    }
                }
            }else {
                DisplayUtil.showLongToast(PeopleNewActivity.this,jsonBase.getInfo());
                SharedPreferencesUtils.setSharedPreferences("isNEW","2",PeopleNewActivity.this);
            }
            dismissLoading();
        }
    };
    private ShareAction shareAction;
    private UMImage image;
    /**
     * Glide delivers the downloaded bitmap here. A non-null bitmap is wrapped in a UMImage and
     * attached to a ShareAction that reports to listener. clickId then picks the SHARE_MEDIA
     * platform, or for rl_save_pic the bitmap is saved instead of shared. In every case the dialog
     * is closed afterwards.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (resource != null){
                image = new UMImage(PeopleNewActivity.this,resource);
                shareAction = new ShareAction(PeopleNewActivity.this).setCallback(listener).withMedia(image);
                switch (clickId){
                    case R.id.rl_wechat://分享微信
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                        break;
                    case R.id.rl_friend://分享朋友圈
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                        break;
                    case R.id.rl_qq://分享qq
                        shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                        break;
                    case R.id.rl_qq_zone://分享qq空间
                        shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                        break;
                    case R.id.rl_sina://分享新浪
                        shareAction.setPlatform(SHARE_MEDIA.SINA).share();
                        break;
                    case R.id.rl_save_pic://保存至本地
                        savePic(resource);
                        break;
                }
            }
            dismissLoading();
        }
    };
    private boolean isShare = false;

    /**
     * Checks for a null dialog and for one already hidden, so every exit path can call it.
     */
    private void dismissLoading() {
        if (logo != null&&logo.isShowing()){
            logo.dismiss();
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_people_new);
        setStatusBar(R.color.white);
        setBackIconVisibility(false);
        setBaseBackgroundColor(getResources().getColor(R.color.beijing));
        setShownTitle("新人领奖");
        setHeaderColors(R.color.white);
    }

    @Override
    protected void addListener() {

    }

    /**
     * The file name is Utils.stringToMD5 of imageUrl, so imageUrl must already be set when the
     * bitmap arrives.
     */
    private void savePic(Bitmap b) {
        Utils.savePhoto(this, b, Utils.stringToMD5(imageUrl));
    }

    @OnClick({R.id.rl_wechat,R.id.rl_save_pic,R.id.rl_friend,R.id.tv_header_left,R.id.rl_sina,R.id.rl_qq,R.id.rl_qq_zone})
    public void data(View v){
    switch (v.getId()){
        case R.id.rl_wechat://分享微信
            clickId = R.id.rl_wechat;
            shareMedia = SHARE_MEDIA.WEIXIN;
            logo.show();
            if (!IsAvilibleUtils.isAvilible(this,"com.tencent.mm")){
                DisplayUtil.showShortToast(this,"请先下载微信");
                dismissLoading();
                return;
            }
            checkAndShare();
            break;
        case R.id.rl_save_pic://保存至本地
            clickId = R.id.rl_save_pic;
            logo.show();
            checkAndShare();
            break;
        case R.id.rl_friend://分享朋友圈
            clickId = R.id.rl_friend;
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
            logo.show();
            if (!IsAvilibleUtils.isAvilible(this,"com.tencent.mm")){
                DisplayUtil.showShortToast(this,"请先下载微信");
                dismissLoading();
                return;
            }
            checkAndShare();
            break;
        case R.id.rl_qq://分享qq
            clickId = R.id.rl_qq;
            shareMedia = SHARE_MEDIA.QQ;
            logo.show();
            if (!IsAvilibleUtils.isAvilible(this,"com.tencent.mobileqq")){
                DisplayUtil.showShortToast(this,"请先下载qq");
                dismissLoading();
                return;
            }
            checkAndShare();
            break;
        case R.id.rl_qq_zone://分享qq空间
            clickId = R.id.rl_qq_zone;
            shareMedia = SHARE_MEDIA.QZONE;
            logo.show();
            if (!IsAvilibleUtils.isAvilible(this,"com.tencent.mobileqq")){
                DisplayUtil.showShortToast(this,"请先下载qq");
                dismissLoading();
                return;
            }
            checkAndShare();
            break;
        case R.id.rl_sina://分享新浪
            clickId = R.id.rl_sina;
            shareMedia = SHARE_MEDIA.SINA;
            logo.show();
            if (!IsAvilibleUtils.isAvilible(this,"com.sina.weibo")){
                DisplayUtil.showShortToast(this,"请先下载微博");
                dismissLoading();
                return;
            }
            checkAndShare();
            break;
        case R.id.tv_header_left:
            finish();
            break;
    }
    }

    private void checkAndShare(){
        // On API 23 and later, permission is requested with code 8, the dialog is closed at once,
        // and the work continues in mPermissionGrant. Older versions go straight to share().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermission(this, 8, mPermissionGrant);
            dismissLoading();
        }else {
            share();
        }
    }

    private void share(){
        // With an empty imageUrl, request "1" is sent, and shareObserver calls share() again once
        // it receives a URL; otherwise the bitmap is loaded into target.
        if (TextUtils.isEmpty(imageUrl)){
            subscription = DataUtils.getNewPeople(this,"1",shareObserver);
        }else{
            Glide.with(PeopleNewActivity.this).load(imageUrl).asBitmap().into(target);
        }
    }

    @Override
    protected void processLogic() {
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvHeaderLeft.setBackgroundResource(R.mipmap.back2);
        tvHeaderLeft.setVisibility(View.VISIBLE);
        logo = new LogoProgressDialog(this);
        // Only onStart has a body: it reshows logo and sets isShare, which onRestart reads to
        // decide whether to report the share.
        listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (logo != null){
                    logo.show();
                }
                isShare = true;
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    @Override
    protected void onRestart() {
        // When isShare is set, it is reset before request "2" is sent, so a later return without a
        // new share is not reported again. Any other return to the activity closes the dialog and
        // shows a "share cancelled" toast.
        super.onRestart();
        if (isShare){
            isShare = false;
            subscription = DataUtils.getNewPeople(this,"2",shareObserver);
        }else {
            dismissLoading();
            DisplayUtil.showLongToast(this,"分享取消");
        }
    }

    /**
     * 权限回调
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            if (requestCode == 8) {
                if (clickId != R.id.rl_save_pic){
                    share();
                }else {
                    if (imageUrl != null){
                        Glide.with(PeopleNewActivity.this).load(imageUrl).asBitmap().into(target);
                    }else{
                        share();
                    }
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to PermissionUtils together with mPermissionGrant, so that the
        // pending share or save can resume.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so share flows started through ShareAction can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        // This screen makes its requests through DataUtils, not through the presenter.
        return new NullPresenter();
    }
}
