/*
 * Builds a bottom-anchored share dialog, turns a view or bitmap into a PNG, and sends a share
 * request to one of three activities depending on the stored login state. Every capture method
 * writes the same file name, img_renbezo.png, in the same image directory, so each capture
 * replaces the previous one and the same path is returned every time. checkPermission gates the
 * view capture on the write-storage permission: it asks for the permission and returns null when
 * it is missing. savePhoto instead names the file after an id and announces the saved file to the
 * media scanner. showDialog must run before the static dialog and button fields are read.
 */
package com.renbezo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renbezo.shoppingdiary.AFenxiangActivity;
import com.renbezo.shoppingdiary.AWebActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.WeixinActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FenxiangUtil {
    /**
     * Set by showDialog together with the four buttons; null before the first call and replaced on
     * each later call. This class neither shows the dialog nor sets click handlers on the buttons.
     */
    public static Dialog dialog;
    public static Button rl_wechat;
    public static Button lv_friend;
    public static Button rl_save_pic;
    public static Button button_cancel;
    private static UMShareListener listener;
    /**
     * Reassigned from the "login" preferences at the start of every fenShare and fenShare2 call.
     */
    private static SharedPreferences mSharedPreferences;

    /**
     * Inflates item_fenxinag, stores its four buttons in the static fields and builds the dialog
     * with ActionSheetDialogStyle.
     */
    public static void showDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R
                .style.ActionSheetDialogStyle);

        View view = LayoutInflater.from(activity).inflate(R.layout
                .item_fenxinag, null);
        rl_wechat = (Button) view
                .findViewById(R.id.btn_wechat);
        lv_friend = (Button) view
                .findViewById(R.id.btn_friend);
        rl_save_pic = (Button) view
                .findViewById(R.id.btn_save_pic);
        button_cancel = (Button) view
                .findViewById(R.id.button_cancel);

        builder.setView(view);
        dialog = builder.create();
        Window w = dialog.getWindow();
        // With Gravity.BOTTOM, lp.y below is measured up from the bottom edge, so the sheet spans
        // the full width and sits 40 units above the bottom.
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 40;
        // Writes the edited parameters back so the window applies them.
        w.setAttributes(lp);
        listener = new MyShareListener();
    }

    /**
     * 截屏操作
     */
    private static String savePhotoForBitmap(View view, Activity activity) {
        view.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        // A null bitmap is replaced by the ic_default resource, so something is still written to
        // the file.
        if (bmp == null || bmp.equals("")) {
            bmp = BitmapFactory.decodeResource(activity
                    .getResources(), R.mipmap.ic_default, null);
        }
        // The file ends up at the image directory plus "img_renbezo.png", overwriting any earlier
        // capture.
        savePhotoToSDCard(bmp, "/data/data/" + "com.renbezo.shoppingdiary" +
                "/image", "img_renbezo");
        view.setDrawingCacheEnabled(false);//释放
        // The same fixed path is returned even when savePhotoToSDCard wrote nothing because
        // external storage was not mounted.
        return "/data/data/" + "com.renbezo.shoppingdiary" + "/image/img_renbezo.png";
    }

    /**
     * 截屏操作
     */
    public static void saveBitmapForString(Activity activity, View rlFenxiangImage) {
        // Captures the view like savePhotoForBitmap, writes it to the fixed file and then also
        // hands the same bitmap to Utils.savePhoto under a name built from the fixed path. It has
        // no ic_default fallback.
        rlFenxiangImage.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(rlFenxiangImage.getDrawingCache());
        savePhotoToSDCard(bmp, "/data/data/" + "com.renbezo.shoppingdiary" +
                "/image", "img_renbezo");
        Utils.savePhoto(activity, bmp, Utils.stringToMD5("/data/data/" + "com.renbezo.shoppingdiary" +
                "/image/img_renbezo.png"));
        rlFenxiangImage.setDrawingCacheEnabled(false);//释放
    }

    /**
     * Takes a ready-made bitmap, for example one from loadBitmapFromView, instead of reading a
     * view's drawing cache, and falls back to ic_default when it is null.
     */
    public static String savePhotoForBitmap2(Bitmap bmp, Activity activity) {
        if (bmp == null || bmp.equals("")) {
            bmp = BitmapFactory.decodeResource(activity
                    .getResources(), R.mipmap.ic_default, null);
        }
        savePhotoToSDCard(bmp, "/data/data/" + "com.renbezo.shoppingdiary" +
                "/image", "img_renbezo");
        return "/data/data/" + "com.renbezo.shoppingdiary" + "/image/img_renbezo.png";
    }

    public static String savePhotoForBitmap3(Bitmap bmp, Activity activity) {
        if (bmp == null || bmp.equals("")) {
            bmp = BitmapFactory.decodeResource(activity
                    .getResources(), R.mipmap.ic_default, null);
        }
        savePhotoToSDCard(bmp, "/data/data/" + "com.renbezo.shoppingdiary" +
                "/image", "img_renbezo");
        return "/data/data/" + "com.renbezo.shoppingdiary" + "/image/img_renbezo.png";
    }

    public static String checkPermission(View view, Activity activity) {

        // Until WRITE_EXTERNAL_STORAGE is granted, no capture happens.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {//表示未授权时

            // The rationale toast appears only when the platform says an explanation should be
            // shown, typically after an earlier denial. The request with code 1 is sent in either
            // case.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE)) {
                DisplayUtil.showLongToast(activity, "请开通相关权限，否则无法正常使用本应用！");
            }
            //进行权限请求
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE}, 1);
            // A null return means nothing was captured; the caller has to try again after the
            // permission result arrives.
            return null;
        }
        else {//已经有权限了
            // With the permission granted, the result is the fixed img_renbezo.png path.
            return savePhotoForBitmap(view, activity);
        }

    }

    /**
     * 删除目录中的分享图片 img_renbezo.png
     *
     * @param dir 图片所在目录
     */
    private static void deleteFile(File dir) {
        // Stops at the first match. Only img_renbezo.png directly inside dir is removed, never
        // files in subdirectories.
        File[] files = dir.listFiles();
        for (File file : files) {
            String name = file.getName();
            if ((file.isFile()) && (name.equals("img_renbezo.png"))) {
                file.delete();
                System.out.println("删除文件成功");
                return;
            }
        }
        // Reached only when no plain file with that name exists directly in dir; nothing is
        // deleted.
        System.out.println("删除文件失败,该文件不存在");
    }

    /**
     * 删除图片目录中的分享图片
     */
    private static void deleteSingle() {
        // Lists the same image directory that the capture methods write to.
        deleteFile(new File("/data/data/" + "com.renbezo.shoppingdiary" +
                "/image/"));
    }

    /**
     * Returns false both when the file is absent and when the deletion fails, so callers cannot
     * tell the two cases apart.
     */
    private static boolean deleteSingleFile() {

        File file = new File("/data/data/" + "com.renbezo.shoppingdiary" +
                "/image/img_renbezo.png");
// 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * 保存方法
     */
    private static void savePhotoToSDCard(Bitmap photoBitmap, String path,
                                          String
                                                  photoName) {


        // When external storage is not mounted, the method returns without writing anything and
        // without reporting it.
        if (checkSDCardAvailable()) {
            File photoFile = new File(path, photoName + ".png");

            if (!photoFile.exists()) {
                // mkdir creates only the final image directory, not any missing parent directory.
                photoFile.getParentFile().mkdir();
                try {
                    // A failure to create the file is only logged; the code still goes on to open
                    // the stream.
                    photoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            FileOutputStream fileOutputStream = null;
            try {
                // Opening the stream truncates an existing file, which is how the previous capture
                // is replaced.
                fileOutputStream = new FileOutputStream(photoFile);
                // With a null bitmap the file stays open but nothing is compressed into it, so it
                // ends up empty.
                if (photoBitmap != null) {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                            fileOutputStream)) {
                        fileOutputStream.flush();
                    }
                }
            } catch (FileNotFoundException e) {
                // A partly written file is removed when opening or writing fails.
                photoFile.delete();
                e.printStackTrace();
            } catch (IOException e) {
                photoFile.delete();
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, whether the write succeeded or failed.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }


    /**
     * 检查是否存在SDCard
     *
     * @return
     */
    public static boolean checkSDCardAvailable() {

        // Only MEDIA_MOUNTED counts; a read-only mount or a missing card both give false.
        return android.os.Environment.getExternalStorageState().equals(android.os
                .Environment
                .MEDIA_MOUNTED);
    }


    /* @param view 需要截屏的视图
     */
    public static Bitmap loadBitmapFromView(View view) {
        // The view must already be laid out; a width or height of 0 makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        int w = view.getWidth();
        int h = view.getHeight();

        //创建新的图片
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config
                .ARGB_8888);

        //创建一个canvas的画布
        Canvas canvas = new Canvas(bitmap);

        //设置背景
        canvas.drawColor(Color.WHITE);

        // Lays the view out at 0,0 with its own size so it draws from the canvas origin; this also
        // moves the view's bounds within its parent until the next layout pass.
        view.layout(0, 0, w, h);
        //把view中的内容绘制在画布上
        view.draw(canvas);

        // ARGB_8888 bitmap filled with white first, so transparent parts of the view come out
        // white.
        return bitmap;
    }

    /**
     * Reads isLogin from the "login" preferences. A user who is not logged in goes to
     * WeixinActivity with fenxianglogin set to true. A logged-in user with a usable relation_id
     * goes to AFenxiangActivity; otherwise the user goes to AWebActivity.
     */
    public static void fenShare(Context mContext, ArrayList<String> fenxiangUrlList, String iid,
                                String goods_title) {
        mSharedPreferences = mContext.getSharedPreferences("login",
                Context.MODE_PRIVATE);
        boolean isLogin = mSharedPreferences.getBoolean("isLogin", false);
        if (isLogin) {
            String relation_id = "" + mSharedPreferences.getString("relation_id", "");
            // An empty value or "0" counts as no relation. For example, relation_id "0" leads to
            // AWebActivity, while "123" leads to AFenxiangActivity.
            if (relation_id != null && !relation_id.equals("") && !relation_id.equals("0")) {
                Intent in = new Intent(mContext, AFenxiangActivity.class);
                in.putExtra("type", 100);
                in.putExtra("iid", iid);
                in.putExtra("wenan", goods_title);
                in.putStringArrayListExtra("fenxiang_image", fenxiangUrlList);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity,
                // such as an application context.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(in);
            } else {
                // Only this branch adds type_id.
                Intent in = new Intent(mContext, AWebActivity.class);
                in.putExtra("type_id", 100);
                in.putExtra("type", 100);
                in.putExtra("iid", iid);
                in.putExtra("wenan", goods_title);
                in.putStringArrayListExtra("fenxiang_image", fenxiangUrlList);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(in);
            }
        } else {//未登录就去登录界面
            Intent in = new Intent(mContext, WeixinActivity.class);
            in.putExtra("fenxianglogin", true);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(in);
        }
    }

    /**
     * 保存图片并通知媒体库扫描
     *
     * @param context
     * @param bmp
     * @param iid
     * @return 保存后的文件路径，失败时为null
     */
    public static String savePhoto(Context context, Bitmap bmp, String iid) {
        // Writes bmp as <iid>.png in the image directory, creating all missing directories. It
        // returns the file path, or null when storage is not mounted or compression failed. A
        // non-null path is also sent to the media scanner.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment
                .MEDIA_MOUNTED);   //判断有没有sd卡
        String fileName = null;
        if (sdCardExist) {//如果有sd卡

            File aFile = new File("/data/data/" + "com.renbezo.shoppingdiary" +
                    "/image");
            if (!aFile.exists()) {
                aFile.mkdirs();
            }
            File file = new File(aFile, iid + ".png");
            // An existing <iid>.png is reused, not rewritten, so a different bitmap saved under
            // the same iid keeps the first image.
            if (!file.exists()) {
                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(file);
                    if (bmp != null) {
                        if (bmp.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                            // fileName is set only after compress reports success, so a null or
                            // failed bitmap leaves it null.
                            fileName = file.getPath();//返回已保存成功后的文件的路径。
                            os.flush();
                        }
                    }
                } catch (FileNotFoundException e) {
                    file.delete();
                    e.printStackTrace();
                } catch (IOException e) {
                    file.delete();
                    e.printStackTrace();
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {//文件存在
                fileName = file.getPath();
            }
        } else {//木有sd卡  禁止保存
            // fileName is still null here, so the caller gets null without any broadcast.
            return fileName;
        }
        if (fileName != null) {
            // Also sent for a file that already existed, so the media scanner indexes it again.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(fileName));
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
        return fileName;
    }

    /**
     * Provides the four share callbacks with empty bodies; showDialog creates the instance stored
     * in listener.
     */
    static class MyShareListener implements UMShareListener {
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

    }

    /**
     * Like fenShare, but with no relation_id check: every logged-in user goes straight to
     * AFenxiangActivity.
     */
    public static void fenShare2(Activity mContext, ArrayList<String> fenxiangUrlList, String iid,
                                 String goods_title) {
        mSharedPreferences = mContext.getSharedPreferences("login",
                Context.MODE_PRIVATE);
        boolean isLogin = mSharedPreferences.getBoolean("isLogin", false);
        if (isLogin) {
            Intent in = new Intent(mContext, AFenxiangActivity.class);
            in.putExtra("type", 100);
            in.putExtra("iid", iid);
            in.putExtra("wenan", goods_title);
            in.putStringArrayListExtra("fenxiang_image", fenxiangUrlList);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(in);
        } else {//未登录就去登录界面
            Intent in = new Intent(mContext, WeixinActivity.class);
            in.putExtra("fenxianglogin", true);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(in);
        }
    }

}
