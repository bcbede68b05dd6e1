/*
 * Shows an activation code with its campaign time and lets the user share an image through WeChat,
 * WeChat Moments or QQ. processLogic reads the time, code and image URL from shared preferences
 * and creates the share listener and progress dialog; both must exist before any click, since
 * clickShare shows the dialog at once. A click records the platform in clickId, checks that the
 * platform app is installed, logs an analytics event and calls share, which loads the image with
 * Glide. The SimpleTarget then builds a ShareAction and dispatches it by clickId. QQ first passes
 * a permission check, and a later grant resumes through mPermissionGrant.
 */
package com.renbezo.fagment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MyCodeFragment extends BaseMvpFragment<NullView, NullPresenter> implements NullView {

    @Bind(R.id.tv_time)
    TextView tv_time;

    @Bind(R.id.tv_code)
    TextView tv_code;

    /**
     * Holds a btn_* id, not the clicked row id. The Glide target and the permission callback
     * switch on it to pick the platform; it is 0 until the first click.
     */
    private int clickId = 0;

    private ShareAction mShareAction;

    private UMImage image;

    private UMShareListener listener;

    private LogoProgressDialog logo;
    /**
     * Platform chosen by the last click; only the permission-granted path reads it.
     */
    private volatile SHARE_MEDIA share_media;
    /**
     * This initial value is overwritten from shared preferences in processLogic, so share loads
     * the stored URL.
     */
    private String shareImageUrl = "http://img4.imgtn.bdimg.com/it/u=4082643009,1441942013&fm=27&gp=0.jpg";

    public static MyCodeFragment newInstance() {
        Bundle args = new Bundle();
        MyCodeFragment fragment = new MyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_code;
    }

    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    @Override
    public void addListener() {
    }

    /**
     * Each branch shows the dialog first and dismisses it before returning when the platform app
     * is missing, so that early exit leaves no dialog open.
     */
    @OnClick({R.id.rl_wechat, R.id.rl_wechat_quan, R.id.rl_qq})
    public void clickShare(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                clickId = R.id.btn_wechat;
                share_media = SHARE_MEDIA.WEIXIN;
                logo.show();
                if (!IsAvilibleUtils.isAvilible(mContext, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(mContext, "请先下载微信");
                    dismissLoading();
                    return;
                }
                // mapType is shared, so it is cleared before each event; otherwise an earlier
                // label would be sent too.
                mapType.clear();
                mapType.put("share", "分享微信激活码");
                MobclickAgent.onEvent(mContext, "011", mapType);
                share();
                break;
            case R.id.rl_wechat_quan:
                clickId = R.id.btn_friend;
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                logo.show();
                if (!IsAvilibleUtils.isAvilible(mContext, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(mContext, "请先下载微信");
                    dismissLoading();
                    return;
                }
                mapType.clear();
                mapType.put("share", "分享微信朋友圈激活码");
                MobclickAgent.onEvent(mContext, "011", mapType);
                share();
                break;
            case R.id.rl_qq:
                clickId = R.id.btn_qq;
                share_media = SHARE_MEDIA.QQ;
                logo.show();
                if (!IsAvilibleUtils.isAvilible(mContext, "com.tencent.mobileqq")) {
                    DisplayUtil.showShortToast(mContext, "请先下载qq");
                    dismissLoading();
                    return;
                }
                mapType.clear();
                mapType.put("share", "分享QQ激活码");
                MobclickAgent.onEvent(mContext, "011", mapType);
                // Only QQ goes through the permission check; both WeChat branches share directly.
                checkAndShare();
                break;
        }
    }

    private void checkAndShare() {
        // When requestPermission returns false, the dialog is dismissed and sharing waits for
        // onPermissionGranted with code 8.
        if (PermissionUtils.requestPermission(getActivity(), 8)) {
            share();
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any dialog still showing when the user returns from the share app's screen.
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 8:
                    // Reuses the ShareAction built by the last completed image load and takes the
                    // platform from share_media.
                    if (clickId == R.id.btn_qq) {
                        mShareAction.setPlatform(share_media).share();
                        logo.show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to PermissionUtils, which reports granted codes through
        // mPermissionGrant.
        PermissionUtils.requestPermissionsResult(getActivity(), requestCode, permissions, grantResults, mPermissionGrant);
    }

    /**
     * Parameter map reused for every analytics event.
     */
    HashMap<String, String> mapType = new HashMap<>();


    /**
     * Returns at once; the share is sent later from target when Glide delivers the bitmap.
     */
    public void share() {
        Glide.with(this)
                .load(shareImageUrl)
                .asBitmap()
                .into(target);
    }

    /**
     * One target field is reused for every load, so Glide replaces any earlier request bound to
     * it.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
            if (resource != null) {
                image = new UMImage(mContext, resource);
                mShareAction = new ShareAction(getActivity())
                        .setCallback(listener).withMedia(image);
                // clickId picks the platform. An id that matches no case sends nothing but still
                // dismisses the dialog.
                switch (clickId) {
                    case R.id.btn_wechat:
                        mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                        break;
                    case R.id.btn_friend:
                        mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                        break;
                    case R.id.btn_qq:
                        mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
                        break;
                    case R.id.btn_qq_zone:
                        mShareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                        break;
                }
            }
            // Runs whether or not a bitmap arrived, so the dialog closes even when nothing is
            // shared.
            dismissLoading();
        }
    };

    private void dismissLoading() {
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    @Override
    public void processLogic() {
        listener = new MyShareListener();
        logo = new LogoProgressDialog(mContext);
        tv_time.setText("活动时间："+SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign","najeibang_time_flag",mContext));
        tv_code.setText(SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign","qiesouquan_share_code_flag",mContext));
        // All three values come from the same preferences file. The URL read here replaces the
        // field's initial value before any share can run.
        shareImageUrl=SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign","najeibang_img_flag",mContext);
    }

    /**
     * Every share outcome, including onStart, only closes the progress dialog.
     */
    class MyShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            dismissLoading();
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
