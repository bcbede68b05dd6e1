/*
 * Builds an ad popup whose background and button images are loaded by Glide from URLs in an
 * AdBean, and shows it only once an image has arrived. The constructor inflates the layout and
 * starts both loads right away. Each load callback puts its bitmap in place and sends a message to
 * the handler, which then shows the dialog. The bottom image acts as the close button.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renbezo.bean.AdBean;
import com.renbezo.shoppingdiary.R;

import java.util.concurrent.atomic.AtomicInteger;

public class AdDialog {

    private Context context;
    private Dialog mDialog;
    private ImageView mBtn, mAdView;
    private AdBean adb;

    public AdDialog(Context context, AdBean bean) {
        this.context = context;
        this.adb = bean;
        initView();
    }

    /**
     * Field initializers run before the constructor body, so this handler and the counter already
     * exist when initView starts the image loads. Every message shows the dialog, whatever its
     * what value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int value = msg.what;
            count.get();
            mDialog.show();
        }
    };

    /**
     * Starts at 0 and drops by one for each image that finishes loading, so it reaches -2 once
     * both have arrived.
     */
    private AtomicInteger count = new AtomicInteger(0);

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        mDialog = new Dialog(context, R.style.Sweet_Alert_Dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);

        mBtn = (ImageView) view.findViewById(R.id.dialog_bottom_iv);
        mAdView = (ImageView) view.findViewById(R.id.iv_ad);
        updateDialogUI();
    }

    private void updateDialogUI() {
        if (adb != null) {
            String strBg = adb.getImageBg();
            String strBtn = adb.getImageBtn();
            // Loads the background image as a Bitmap and caches the source data on disk. When it
            // is ready, it fills the ad view and posts message 0 so the dialog appears.
            Glide.with(context).load(strBg).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mAdView.setImageBitmap(resource);
                    count.getAndDecrement();
                    handler.sendEmptyMessage(0);
                }
            });
            // Same flow for the button image. Whichever of the two loads finishes first triggers
            // the first show call.
            Glide.with(context).load(strBtn).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mBtn.setImageBitmap(resource);
                    count.getAndDecrement();
                    handler.sendEmptyMessage(0);
                }
            });

            // The button image doubles as the close control.
            mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
        } else {
            // With no bean, no load starts and no message is ever sent, so the dialog is never
            // shown and this dismiss acts on a dialog that is not showing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    public static class Builder {
        private Context mContext;
        private AdBean mBean;

        public Builder(Context context, AdBean bean) {
            this.mContext = context;
            this.mBean = bean;
        }

        /**
         * Only builds the dialog. It becomes visible later, when the first image load completes.
         */
        public AdDialog show() {
            return new AdDialog(mContext, mBean);
        }
    }
}
