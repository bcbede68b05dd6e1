/*
 * Shows a full-width bottom sheet with four platform tiles that shares a web link card through the
 * Umeng share library. Each tile checks that its target package is installed and shows a toast if
 * it is not. Otherwise it stores the matching SHARE_MEDIA in shareMedia and calls createShareCard.
 * createShareCard builds a UMWeb from the URL, title, description and thumbnail passed to the
 * constructor and shares it from the Activity. Unlike constructing a ShareDialog, constructing
 * this class does not display anything, so callers must call show(). The sheet also stays open
 * after a share.
 */
package com.renbezo.view.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;

public class ShopDialog {

    private Dialog mDialog;
    private Context mContext;
    /**
     * Same object as mContext, kept as an Activity because ShareAction is built from an Activity.
     */
    private Activity shareActivity;
    private RelativeLayout rl_wechat;
    private RelativeLayout rl_wechat_quan;
    private RelativeLayout rl_qq;
    private RelativeLayout rl_weibo;

    /**
     * Link that the card opens; imgUrl is its thumbnail, title its heading and titleTwo its
     * description.
     */
    String shareUrl;
    String imgUrl;
    String title;
    String titleTwo;
    /**
     * Both listener and web are replaced with new objects on every share.
     */
    private UMShareListener listener;
    private UMWeb web;

    /**
     * Written by the tapped tile just before createShareCard reads it to choose the platform.
     */
    private volatile  SHARE_MEDIA shareMedia;

    public ShopDialog(Activity context,String shareUrl,String imgUrl,String title,String titleTwo) {
        this.mContext = context;
        this.shareActivity = context;
        this.shareUrl=shareUrl;
        this.imgUrl=imgUrl;
        this.title=title;
        this.titleTwo=titleTwo;
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        rl_wechat = (RelativeLayout) view.findViewById(R.id.rl_wechat);
        rl_wechat_quan = (RelativeLayout) view.findViewById(R.id.rl_wechat_quan);
        rl_qq = (RelativeLayout) view.findViewById(R.id.rl_qq);
        rl_weibo = (RelativeLayout) view.findViewById(R.id.rl_weibo);

        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsAvilibleUtils.isAvilible(mContext, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(mContext, "请先下载微信");
                    return;
                }
                // Selects a chat share; the next tile uses WEIXIN_CIRCLE for a timeline post in
                // the same app.
                shareMedia=SHARE_MEDIA.WEIXIN;
                createShareCard();

            }
        });

        rl_wechat_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsAvilibleUtils.isAvilible(mContext, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(mContext, "请先下载微信");
                    return;
                }
                shareMedia=SHARE_MEDIA.WEIXIN_CIRCLE;
                createShareCard();

            }
        });

        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsAvilibleUtils.isAvilible(mContext, "com.tencent.mobileqq")) {
                    DisplayUtil.showShortToast(mContext, "请先下载qq");
                    return;
                }
                shareMedia=SHARE_MEDIA.QQ;
                createShareCard();

            }
        });

        rl_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsAvilibleUtils.isAvilible(mContext, "com.sina.weibo")) {
                    DisplayUtil.showShortToast(mContext, "请先下载微博");
                    return;
                }
                shareMedia=SHARE_MEDIA.SINA;
                createShareCard();
            }
        });
        // The dialog is only built here; show() is what displays it.
        mDialog = new Dialog(mContext, R.style.Sweet_Alert_Dialog);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Full width with BOTTOM gravity and no decor padding makes the sheet span the bottom
        // edge.
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    public void show() {
        // Does nothing when mDialog is null.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    //分享功能
    private void createShareCard() {
        //创建sharelistener
        listener = new MyShareListener();
        // A new card each time means every share uses the current field values.
        web =   new UMWeb(shareUrl);
        web.setTitle(title);
        web.setDescription(titleTwo);
        // imgUrl becomes the card's thumbnail through UMImage.
        web.setThumb(new UMImage(mContext, imgUrl));
        // Shares to the platform held in shareMedia and reports the outcome to the listener.
        new ShareAction(shareActivity).setPlatform(shareMedia) .withMedia(web) .setCallback(listener).share();

    }

    /**
     * Only onError reacts; onStart, onResult and onCancel do nothing.
     */
    class MyShareListener implements UMShareListener{

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Shows the library's error message as a long toast on the sharing Activity.
            DisplayUtil.showLongToast(shareActivity,t.getMessage());
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }
    }

}
