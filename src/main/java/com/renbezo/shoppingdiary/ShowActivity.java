/*
 * Shows one image whose URL comes in the "image_url" intent extra and lets the user save it.
 * processLogic stores the URL and has Glide load it into the image view with a placeholder,
 * caching the source data on disk. Tapping the download row makes Glide load the same URL again as
 * a bitmap and hands it to savePic, which writes it through Utils.savePhoto under a name derived
 * from the URL's MD5. The back row finishes the activity.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renbezo.base.BaseActivity;
import com.renbezo.utils.Utils;

public class ShowActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    RelativeLayout btn_back;
    @Bind(R.id.image_show)
    ImageView image_show;
    @Bind(R.id.xiazai)
    ImageView xiazai;
    @Bind(R.id.xianzai_linear)
    LinearLayout xianzai_linear;
    /**
     * Set in processLogic and reused by the save click; it stays null if the extra is absent.
     */
    private String url;
    @Override
    protected void findViews() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_show);
    }

    @Override
    protected void addListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xianzai_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading with the application context keeps the save request from being tied to
                // this activity's lifecycle.
                Glide.with(getApplicationContext())
                        .load(url)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                savePic(bitmap,url);
                            }
                        });
            }
        });
    }
    //保存图片
    private void savePic(Bitmap bitmap,String url) {
        // Hashing the URL gives a name that is the same each time the same image is saved.
        String md5String = Utils.stringToMD5(url);
        Utils.savePhoto(ShowActivity.this,bitmap,md5String);
    }
    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        if (intent!=null){
            url = intent.getStringExtra("image_url");
            // Caching the source data lets the later save load of the same URL be served from
            // disk.
            Glide.with(this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.ic_default).into(image_show);
        }
    }
}
