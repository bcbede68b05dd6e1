/*
 * Shows a full-width bottom sheet with four share targets that sends the OneShare's images to
 * another app. Each tile first checks that its target package is installed. If it is missing, the
 * tile shows a toast and leaves the sheet open. Otherwise it calls shareMultipleImage with an
 * explicit activity in that package. That method notifies the CallBack, copies the recommended
 * text to the clipboard and collects file URIs for every image under external storage. It then
 * starts an ACTION_SEND_MULTIPLE chooser and closes the sheet. The constructor shows the sheet
 * right away.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.renbezo.bean.ImageBean;
import com.renbezo.bean.OneShare;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ShareDialog {

    private Dialog mDialog;
    private Context mContext;
    private RelativeLayout rl_wechat;
    private RelativeLayout rl_wechat_quan;
    private RelativeLayout rl_qq;
    private RelativeLayout rl_weibo;
    /**
     * Supplies the recommended text and the image list, both read again on every share.
     */
    private OneShare oneShare;
    /**
     * Notified once at the start of every share, before any clipboard or intent work.
     */
    private CallBack call;

    /**
     * Single hook that lets the caller react when a share begins.
     */
    public interface CallBack{
        void logo();
    }
    public ShareDialog(Context context, OneShare share, CallBack callback) {
        this.call = callback;
        this.oneShare = share;
        this.mContext = context;
          // initView ends with mDialog.show(), so constructing the object displays it.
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
                // When the app is missing, the sheet stays open so the user can pick another
                // target.
                if (!IsAvilibleUtils.isAvilible(mContext, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(mContext, "请先下载微信");
                    return;
                }

                // Names an explicit activity, so the intent goes to that screen rather than any
                // app that accepts images.
                shareMultipleImage("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI");
            }
        });

        rl_wechat_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsAvilibleUtils.isAvilible(mContext, "com.tencent.mm")) {
                    DisplayUtil.showShortToast(mContext, "请先下载微信");
                    return;
                }

                // Same package as the tile above but a different activity, which gives a separate
                // target inside the same app.
                shareMultipleImage("com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI");
            }
        });

        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsAvilibleUtils.isAvilible(mContext, "com.tencent.mobileqq")) {
                    DisplayUtil.showShortToast(mContext, "请先下载qq");
                    return;
                }
                // QQ is reached through its JumpActivity entry point.
                shareMultipleImage("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity");
            }
        });

        rl_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsAvilibleUtils.isAvilible(mContext, "com.sina.weibo")) {
                    DisplayUtil.showShortToast(mContext, "请先下载微博");
                    return;
                }
                shareMultipleImage("com.sina.weibo", "com.sina.weibo.EditActivity");
            }
        });
        // The listeners are attached before the view becomes the dialog's content, so the tiles
        // work as soon as the sheet appears.
        mDialog = new Dialog(mContext, R.style.Sweet_Alert_Dialog);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        // Clearing the decor padding and using FILL_PARENT width with BOTTOM gravity makes the
        // sheet span the full screen width at the bottom.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        mDialog.show();
    }



    /**
     * @param pack_name (目标应用包名 如：com.tencent.mm)
     * @param class_name (目标应用包名下具体页面activity名 如：com.tencent.mm.ui.tools.ShareImgUI)
     */
    public void shareMultipleImage(String pack_name,String class_name) {
        // Called before oneShare is touched, so the callback runs even if building the share fails
        // later.
        call.logo();
        // The intent carries only image streams and no text extra, so the recommended text reaches
        // the target app only through the clipboard.
        DisplayUtil.copyText(mContext,oneShare.getRecommendedlanguage());
         ArrayList<Uri> uriArrayList = new ArrayList<>();
        // Each entry is cast to ImageBean; an entry of another type throws ClassCastException.
        for (int i = 0;i<oneShare.getImagelist().size();i++){
            try {
                // Each image is expected under the external storage root, e.g. root + "/renbezo/"
                // + "a.jpg". The files are not checked for existence here.
                String  file = Environment.getExternalStorageDirectory().getCanonicalPath()+"/renbezo/"+((ImageBean) oneShare.getImagelist().get(i)).getFilename();
                uriArrayList.add(Uri.fromFile(new File(file)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent();
        ComponentName comp = new ComponentName(pack_name, class_name);
        // With the component set, only the named activity can receive the intent.
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
        intent.setType("image/*");
        mContext.startActivity(Intent.createChooser(intent, "分享到"));

        // Dismisses after the chooser starts; the isShowing check skips a sheet that is already
        // closed.
        if(mDialog!=null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

}
