/*
 * Shows an invitation screen: the invite code from the launching intent is displayed, used to
 * fetch a QR image through DataUtils, and can be copied to the clipboard. Tapping share snapshots
 * the fenxiangpic layout into a bitmap and opens a bottom sheet. Its buttons share that bitmap
 * through Umeng to WeChat friends or Moments, or save it. Saving writes the bitmap to a file,
 * reloads that path through Glide into target, and saves the decoded result again under the MD5 of
 * the path. onCreate must run processLogic before addListener, because processLogic builds the
 * sheet and the buttons that addListener binds.
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tordator.zxinglib.CaptureActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.YaoqingInfo;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.FenxiangUtil;
import com.renbezo.utils.IsAvilibleUtils;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.Utils;

public class AYaoqingActivity extends AppCompatActivity {

    RelativeLayout btn_back2;
    ImageView imageview;
    TextView txtyaoqing;

    LinearLayout rl_top;

    RelativeLayout fenxiangpic;

    TextView fuzhi;
    TextView fenxiang;
    ImageView iv_saoma;
    private Bitmap bitmap;

    /**
     * Set by the WeChat and Moments buttons just before createShareCard reads it as the platform
     * to share to.
     */
    private volatile SHARE_MEDIA shareMedia;
    private UMShareListener listener;
    private ShareAction shareAction;
    /**
     * Last image handed to a share action; createShareCard reuses it when no snapshot bitmap
     * exists.
     */
    private UMImage image;
    /**
     * Id of the last sheet button pressed; target reads it when a Glide load finishes to choose
     * between sharing and saving. It starts at 0, which matches no case.
     */
    private int clickId = 0;
    private String yqcode;
    /**
     * File path returned by FenxiangUtil for the saved snapshot; it is also the Glide source and,
     * hashed with MD5, the file name for the second save.
     */
    private String urlold;
    private Dialog dialog;
    //微信好友
    private android.widget.Button rl_wechat;
    //朋友圈
    private android.widget.Button lv_friend;
    //保存图片
    private android.widget.Button rl_save_pic;
    //取消
    private android.widget.Button button_cancel;


    /**
     * Receives bitmaps decoded by Glide and acts on them according to clickId. Of the listeners
     * here, only the save button starts a load into it, so the save branch is the one reached; a
     * null resource does nothing.
     */
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

        @Override

        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

            if (resource != null) {
                image = new UMImage(AYaoqingActivity.this, resource);

                // Built fresh for each loaded bitmap with the shared listener, which showDialog
                // must already have created.
                shareAction = new ShareAction(AYaoqingActivity.this)
                        .setCallback(listener).withMedia(image);
                switch (clickId) {
                    case R.id.btn_wechat:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                        break;
                    case R.id.btn_friend:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                        break;
                    case R.id.btn_save_pic:
                        savePic(resource);
                        break;
                }
            }
        }


        // Saves under the MD5 of urlold, so saving the same path twice gives the same file name.
        private void savePic(Bitmap bitmap) {
            Utils.savePhoto(AYaoqingActivity.this, bitmap, Utils.stringToMD5(urlold));
        }

        // A failed load only shows a network-error toast; nothing is saved or shared.
        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            DisplayUtil.showLongToast(AYaoqingActivity.this, "网络开小差了，请稍后再试~");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayaoqing);
        findViews();
        processLogic();
        addListener();
    }

    protected void findViews() {
        btn_back2 = (RelativeLayout) findViewById(R.id.btn_back2);
        imageview = (ImageView) findViewById(R.id.image_view);
        txtyaoqing = (TextView) findViewById(R.id.txt_yaoqing);
        rl_top = (LinearLayout) findViewById(R.id.rl_top);
        fenxiangpic = (RelativeLayout) findViewById(R.id.fenxiangpic);
        fuzhi = (TextView) findViewById(R.id.fuzhi);
        fenxiang = (TextView) findViewById(R.id.fenxiang);
        iv_saoma = (ImageView) findViewById(R.id.iv_saoma);
    }


    /**
     * 将 View 绘制成 Bitmap
     */
    public Bitmap loadBitmapFromView(View v, int width, int height) {

        // Sizes the bitmap from the view's current width and height, so the view must already be
        // laid out; a zero width or height makes Bitmap.createBitmap throw. A 720×1000 view gives
        // a 720×1000 ARGB_8888 bitmap of 2,880,000 bytes.
        int w = v.getWidth();

        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE); /** 如果不设置canvas画布为白色，则生成透明 */

        // The width and height arguments become the left and top edges. With the 0, 0 passed here,
        // the view is laid out at the origin spanning w by h, so all of it draws into the bitmap.
        v.layout(width, height, w, h);

        v.draw(c);

        return bmp;

    }

    protected void addListener() {


        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken before the sheet opens, so every sheet button works on the
                // layout as it looked at that moment.
                bitmap = loadBitmapFromView(fenxiangpic, 0, 0);
                dialog.show();
            }
        });
        fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty code, as when the intent carried no yqcode, gets a toast
                // instead of a clipboard write.
                if (yqcode != null && !yqcode.equals("")) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(yqcode);
                    DisplayUtil.showLongToast(AYaoqingActivity.this, "复制成功");
                } else {
                    DisplayUtil.showLongToast(AYaoqingActivity.this, "无注册口令");
                }
            }
        });
        btn_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareMedia = SHARE_MEDIA.WEIXIN;
                clickId = R.id.btn_wechat;
                // Checks that the WeChat package is installed before sharing. The sheet is already
                // dismissed and clickId already set, even when this returns early.
                if (!IsAvilibleUtils.isAvilible(AYaoqingActivity.this, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(AYaoqingActivity.this, "请先下载微信");
                    return;
                }
                createShareCard();
            }
        });
        lv_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                clickId = R.id.btn_friend;
                if (!IsAvilibleUtils.isAvilible(AYaoqingActivity.this, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(AYaoqingActivity.this, "请先下载微信");
                    return;
                }
                createShareCard();
            }
        });
        rl_save_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clickId = R.id.btn_save_pic;
                // Continues only when the permission check returns true; otherwise this tap saves
                // nothing.
                if (PermissionUtils.requestPermission(AYaoqingActivity.this, 8)) {
                    // Writes the snapshot and keeps the returned path. Glide then decodes that
                    // file into target, which saves it once more under an MD5-based name.
                    urlold = FenxiangUtil.savePhotoForBitmap2(bitmap,AYaoqingActivity.this);
                    Glide.with(AYaoqingActivity.this).load(urlold).asBitmap().into(target);
                }
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_saoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AYaoqingActivity.this, CaptureActivity.class);
                // Request code 1001 ties the scan result to the check in onActivityResult.
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started with 1001 is handled; the scanned text is read from
        // CaptureActivity.KEY_DATA and only shown in a toast.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            DisplayUtil.showLongToast(AYaoqingActivity.this, "扫描到的数据为：" + data.getStringExtra(CaptureActivity.KEY_DATA));
        }
    }

    private void createShareCard() {
        // Without a snapshot, the previous image, possibly still null, is shared unchanged.
        if (bitmap != null) {
            image = new UMImage(this, bitmap);
        }
        // Uses a new ShareAction with the platform chosen by the tapped button and the shared
        // listener.
        new ShareAction(this)
                .setPlatform(shareMedia)
                .withMedia(image)
                .setCallback(listener).share();
    }

    /**
     * Builds the bottom share sheet once, binds its four buttons to fields and creates the share
     * listener; both dialog and listener must exist before addListener or any share runs.
     */
    private void showDialog() {
        AlertDialog.Builder builderCityList = new AlertDialog.Builder(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.item_fenxinag, null);
        rl_wechat = (Button) view.findViewById(R.id.btn_wechat);
        lv_friend = (Button) view.findViewById(R.id.btn_friend);
        rl_save_pic = (Button) view.findViewById(R.id.btn_save_pic);
        button_cancel = (Button) view.findViewById(R.id.button_cancel);
        builderCityList.setView(view);
        dialog = builderCityList.create();

        Window win = dialog.getWindow();
        // Pins the sheet to the bottom at full screen width; with bottom gravity, y = 40 lifts it
        // 40 pixels above the bottom edge.
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.y = 40;
        win.setAttributes(lp);
        listener = new MyShareListener();
    }


    /**
     * Passed to every share action but ignores all four callbacks, so share start, success,
     * failure and cancellation give no feedback here.
     */
    class MyShareListener implements UMShareListener {

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override

        public void onCancel(SHARE_MEDIA platform) {

        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    }


    /**
     * Handles the invitation-info response: a string error code of 200 loads the returned QR image
     * URL into imageview, and any other code shows a failure toast.
     */
    private ObserverProgress<JsonDataErrorResponse<YaoqingInfo>> yaoqingObserver = new ObserverProgress<JsonDataErrorResponse<YaoqingInfo>>() {

        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
        }

        @Override
        public void onNext(JsonDataErrorResponse<YaoqingInfo> response) {
            if (response.getError_code().equals("200")) {
                // Skipping both the memory and disk caches makes Glide fetch the image again on
                // every load instead of reusing an older copy.
                Glide.with(AYaoqingActivity.this).load(response.getData().getUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageview);
            } else {
                DisplayUtil.showShortToast(AYaoqingActivity.this, "邀请二维码获取失败");
            }
        }
    };

    protected void processLogic() {
        Intent mintent = getIntent();
        if (mintent != null) {
            yqcode = mintent.getStringExtra("yqcode");
            // With no code the text stays unset and no request is made, but the share sheet below
            // is still built.
            if (yqcode != null) {
                txtyaoqing.setText((yqcode));
                DataUtils.getYaoqinginfo(AYaoqingActivity.this, yqcode, yaoqingObserver);
            }
        }


        showDialog();

    }

}
