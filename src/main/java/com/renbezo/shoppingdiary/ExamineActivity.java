/*
 * Shows a number string and a code image, both read from shared preferences, and lets the user
 * copy the number or save the image to storage. processLogic fills both views from the stored
 * values. save loads the image into the saving target; from Android M it first goes through
 * PermissionUtils with request code 8, and the grant callback then does the same load. The code
 * string is shared state: it is the Glide model for both display and saving, and the input for the
 * saved file's name.
 */
package com.renbezo.shoppingdiary;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

public class ExamineActivity extends BaseMvpActivity<NullView, NullPresenter> implements NullView {

    @Bind(R.id.tv_wechat)
    TextView tv_wechat;
    @Bind(R.id.iv_code)
    ImageView iv_code;
    private String code;
    private String num;
    /**
     * Receives the decoded bitmap of code and passes it to Utils.savePhoto with a name produced by
     * Utils.stringToMD5(code). A null bitmap saves nothing.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            if (bitmap != null) {
                Utils.savePhoto(ExamineActivity.this, bitmap, Utils.stringToMD5(code));
            }
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_examine);
        setStatusBar(R.color.white);
        setAllowFullScreen(true);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void processLogic() {
        code = SharedPreferencesUtils.getSharedPreferences("sign_in", "wechat_code_flag", this);
        num = SharedPreferencesUtils.getSharedPreferences("sign_in", "wechat_flag", this);
        tv_wechat.setText("专属客服微信号：" + num);
        // DiskCacheStrategy.SOURCE keeps the downloaded source data on disk, so the later asBitmap
        // loads in the save path can be served from that cache. The placeholder shows until the
        // load finishes.
        Glide.with(this).load(code).asBitmap().placeholder(R.mipmap.ic_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_code);
    }

    @OnClick(R.id.tv_copy)
    public void copy(View view) {
        DisplayUtil.copyText(this, num);
    }

    /**
     * Forwards the system result to PermissionUtils together with mPermissionGrant, the same
     * callback that save passes when it asks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    /**
     * Initialised when the activity is constructed, so it exists before any click or permission
     * result can use it. Only request code 8, the code save asks for, triggers the load into
     * target; other codes do nothing.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 8:
                    Glide.with(ExamineActivity.this).load(code).asBitmap().into(target);
                    break;
            }
        }
    };

    @OnClick(R.id.btn_save)
    public void save(View view) {
        // Below Android M, permissions are granted at install time, so the image is loaded for
        // saving right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermission(ExamineActivity.this, 8, mPermissionGrant);
        } else {
            Glide.with(this).load(code).asBitmap().into(target);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }
}
