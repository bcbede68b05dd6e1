/*
 * Shows a share sheet for inviting friends. A web link read from shared preferences is wrapped
 * once in a UMWeb with a fixed title, description and app-icon thumbnail, and each platform button
 * shares that same object through a UMeng ShareAction. A platform button first checks by package
 * name that the target app is installed, and shows a toast if it is not. On API 23 and up, the QQ
 * and Weibo buttons request a permission with code 8 and share only from the grant callback, where
 * isQQ chooses the platform. The save button downloads a stored image URL with Glide and writes it
 * to storage, while other taps close the screen.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renbezo.base.BaseActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseActivity {

	private static final String TAG = "InviteFriendActivity";
	private Button btnSina;
    private Button btnWechat;
    private Button btnQQ;
    private Button btnWXFriend;
    private Button btnCopy;
    private Button btnSave;
	private RelativeLayout mShareChoose;
	private Button btnCancel;
	private String shareContent;
	private String ShareUrl;
	private RelativeLayout rl_copy;
	private UMShareListener listener;
    private String shareImageUrl;
    private LogoProgressDialog logo;
    /**
     * Set before each permission request and read in the grant callback; it carries the platform
     * choice across the asynchronous permission flow.
     */
    private Boolean isQQ = true;
    private String title;
    /**
     * Shared by every platform button, so all shares carry the same link, title, description and
     * thumbnail.
     */
    private UMWeb web;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wechat:
                // Share is offered only when the WeChat package is installed; both WeChat buttons
                // use the same check and differ only in the target, chat or moments.
                if (IsAvilibleUtils.isAvilible(InviteFriendActivity.this, "com.tencent.mm")) {
                    new ShareAction(InviteFriendActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(listener).share();
                } else {
                    DisplayUtil.showShortToast(InviteFriendActivity.this, "请先下载微信");
                }
                break;
            case R.id.btn_friend:
                if (IsAvilibleUtils.isAvilible(InviteFriendActivity.this, "com.tencent.mm")) {
                    new ShareAction(InviteFriendActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(listener).share();
                } else {
                    DisplayUtil.showShortToast(InviteFriendActivity.this, "请先下载微信");
                }
                break;
            case R.id.btn_save_pic:
                // The dialog is shown before the download starts, and either the ready or the
                // failed callback of target closes it; an empty URL only logs.
                if (!TextUtils.isEmpty(shareImageUrl)) {
                    logo.show();
                    Glide.with(this).load(shareImageUrl).asBitmap().into(target);
                } else {
                    Log.e(TAG, "img url is empty!");
                }
                break;
            case R.id.btn_sina:
                if (IsAvilibleUtils.isAvilible(InviteFriendActivity.this, "com.sina.weibo")) {
                    isQQ = false;
                    // Runtime permissions start at API 23, so there the share waits for the grant
                    // callback; below that level it shares directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        isQQ = false;
                        PermissionUtils.requestPermission(this, 8, mPermissionGrant);
                    } else {
                        new ShareAction(InviteFriendActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(listener).share();
                    }
                } else {
                    DisplayUtil.showShortToast(InviteFriendActivity.this, "请先下载微博");
                }
                break;
            case R.id.btn_qq_zone:
                // This id has no listener registered here, and its case does nothing.
                break;
            case R.id.btn_qq:
                if (IsAvilibleUtils.isAvilible(InviteFriendActivity.this, "com.tencent.mobileqq")) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        isQQ = true;
                        PermissionUtils.requestPermission(this, 8, mPermissionGrant);
                    } else {
                        new ShareAction(InviteFriendActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(listener).share();
                    }
                } else {
                    DisplayUtil.showShortToast(InviteFriendActivity.this, "请先下载qq");
                }
                break;
            case R.id.rl_share_choose_bg:
                finish();
                break;
            case R.id.button_cancel:
                finish();
                break;
            // Unmatched ids also close the sheet, like the background and cancel cases above.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setStatusBar(R.color.transparent);
        setContentView(R.layout.activity_share);
    }

    @Override
    protected void findViews() {
        mShareChoose = (RelativeLayout) findViewById(R.id.rl_share_choose_bg);
        btnSina = (Button) findViewById(R.id.btn_sina);
        btnWechat = (Button) findViewById(R.id.btn_wechat);
        btnQQ = (Button) findViewById(R.id.btn_qq);
        btnWXFriend = (Button) findViewById(R.id.btn_friend);
        btnSave = (Button) findViewById(R.id.btn_save_pic);
        rl_copy = (RelativeLayout) findViewById(R.id.rl_copy);
        btnCancel = (Button) findViewById(R.id.button_cancel);

        // One dialog instance is reused for every save.
        logo = new LogoProgressDialog(this);
    }

    @Override
    protected void addListener() {
        mShareChoose.setOnClickListener(this);
        btnSina.setOnClickListener(this);
        btnWechat.setOnClickListener(this);
        btnQQ.setOnClickListener(this);
        btnWXFriend.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        shareContent = getIntent().getStringExtra("mInviteContent");
        // The invite link and the image URL are read from two different preference files; an empty
        // image URL leaves the save button only logging.
        ShareUrl = SharedPreferencesUtils.getSharedPreferences("sign_in", "invite_flag", this);
        shareImageUrl = SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "najeibang_img_flag", this);
        rl_copy.setVisibility(View.GONE);
        title = "你的朋友喊你一起来省钱啦~";
        shareContent = "网购达人公认的省钱神器";
        web = new UMWeb(ShareUrl);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, R.mipmap.ic_najiebang));  //缩略图
        web.setDescription(shareContent);//描述

        // All share outcomes are ignored, so success, failure and cancel give no feedback on this
        // screen.
        listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity results are forwarded to UMShareAPI so that platform SDKs returning through
		// onActivityResult can complete the share flow.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

    /**
     * 权限通过
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {

        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                // Code 8 matches the request made in onClick; other codes are ignored.
                case 8:
                    if(isQQ)
                    new ShareAction(InviteFriendActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(listener).share();
                    else
                    new ShareAction(InviteFriendActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(listener).share();
                    break;
            }
        }
    };
    /**
     * 权限处理回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Delegates the result to PermissionUtils along with mPermissionGrant, which is where the
        // deferred share runs.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    /**
     * Kept as a field, so the same target is reused for each save; SimpleTarget with no size asks
     * Glide for the bitmap at its original size.
     */
    private SimpleTarget target=new SimpleTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {

                //图片加载完毕后，保存图片到本地
                if (bitmap != null) {
                    // The file name is the MD5 of the image URL, so saving the same URL again
                    // produces the same name.
                    Utils.savePhoto(InviteFriendActivity.this, bitmap, Utils.stringToMD5(shareImageUrl));
                }
                // The dialog is closed even when the bitmap is null.
                if(logo!=null&&logo.isShowing())
                    logo.dismiss();

        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            if(logo!=null&&logo.isShowing())
                logo.dismiss();
            // A failed download closes the dialog and shows a long toast instead of saving.
            DisplayUtil.showLongToast(InviteFriendActivity.this,"网络开小差了，请稍后再试~");
        }
    };
}
