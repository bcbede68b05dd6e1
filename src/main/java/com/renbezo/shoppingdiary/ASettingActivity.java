/*
 * Settings screen backed by the "login" shared preferences. onResume refreshes the phone, pay and
 * tao labels from those preferences each time the screen returns. The rows open the bind screens,
 * re-check authorization, clear Glide's memory cache or log out. onResume depends on processLogic
 * having assigned mSharedPreferences first, since processLogic is the only place that sets it.
 * Logging out revokes the WeChat authorization through UMShareAPI, wipes the preferences and
 * restarts at WeixinActivity in a fresh task.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renbezo.base.BaseActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.parem.LoginParem;

import java.io.File;
import java.util.Map;

public class ASettingActivity extends BaseActivity {

    private RelativeLayout iv_back;

    private RelativeLayout rl_pay;

    private RelativeLayout rl_phone;

    private RelativeLayout rl_tao;

    private RelativeLayout rl_shoucang;

    private RelativeLayout rl_clear;

    private TextView tv_tao;

    private TextView tv_phone;

    private TextView tv_pay;

    private Button button_logout1;

    /**
     * Shared by onResume and the logout listener, and null until processLogic runs.
     */
    private SharedPreferences mSharedPreferences;

    private String phone;
    private String pay;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_asetting);
        setStatusBar(R.color.main_color);
    }

    @Override
    protected void findViews() {

        iv_back = (RelativeLayout) findViewById(R.id.iv_back);
        rl_pay = (RelativeLayout) findViewById(R.id.rl_pay);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
        rl_tao = (RelativeLayout) findViewById(R.id.rl_tao);
        rl_clear = (RelativeLayout) findViewById(R.id.rl_clear);
        tv_tao = (TextView) findViewById(R.id.tv_tao);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        button_logout1 = (Button) findViewById(R.id.button_logout1);
        rl_shoucang = (RelativeLayout) findViewById(R.id.rl_shoucang);
    }

    @Override
    protected void addListener() {


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        rl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ASettingActivity.this,BindPayActivity.class);
                startActivity(intent);
            }
        });

        rl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ASettingActivity.this,BindPhoneActivity.class);
                startActivity(intent);
            }
        });

        rl_tao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a true result updates the label. False leaves whatever onResume last
                // showed, so this row never switches the label back to the unauthorized state.
                boolean isParaml = new LoginParem(ASettingActivity.this).getParem();

                if (isParaml){
                    tv_tao.setText("已授权");
                }


            }
        });

        rl_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toast is shown before clearing, and clearMemory empties only Glide's
                // in-memory cache; files on disk are untouched by this row.
                DisplayUtil.showLongToast(ASettingActivity.this,"清除成功");
                Glide.get(ASettingActivity.this).clearMemory();
            }
        });

        button_logout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout(SHARE_MEDIA.WEIXIN);

                // commit writes synchronously, so the cleared preferences are saved before the
                // next activity starts. deleteOauth above is asynchronous, so its success toast
                // may appear after this screen is gone.
                mSharedPreferences.edit().clear().commit();
                Intent intent1 = new Intent(ASettingActivity.this,WeixinActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the old task, so Back
                // from WeixinActivity cannot return to this logged-out screen.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
            }
        });

        rl_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASettingActivity.this,ShouActivity.class);
                startActivity(intent);
            }
        });
    }


    private void logout(SHARE_MEDIA share_media) {

        UMShareAPI.get(this).deleteOauth(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                // Only the completion callback reports anything. Errors and cancellations are
                // silent, and the local logout in the button handler proceeds regardless.
                DisplayUtil.showLongToast(ASettingActivity.this,"注销成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    public void deleteCache(File[] file){

        // listFiles() returns null for plain files and unreadable directories
        if (file == null){
            return;
        }

        // A failed delete, as on a non-empty directory, leads into that entry's children through
        // listFiles. The entry itself gets no second delete attempt in this pass.
        for (int i = 0; i < file.length ; i++){
            boolean isD = file[i].delete();
            if (!isD){
                deleteCache(file[i].listFiles());
            }

        }



    }


    @Override
    protected void processLogic() {

        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);

    }

    /**
     * Re-reads the preferences on every return, so changes written under these keys while another
     * screen was on top appear here.
     */
    @Override
    public void onResume() {
        super.onResume();

        phone = mSharedPreferences.getString("phone","");

        // With the "" default, a missing "phone" key takes the else branch and shows the unbound
        // label.
        if (phone!=null&&phone.length()>0){

            tv_phone.setText(phone);
        }else {

            tv_phone.setText("未绑定");
        }

        pay = mSharedPreferences.getString("zfbnumber","");

        if (pay!=null&&pay.length()>0){

            tv_pay.setText(pay);
        }else{

            tv_pay.setText("未绑定");
        }


        String relation_id = mSharedPreferences.getString("relation_id","")+"";
        // There is no else branch, so an empty relation_id leaves tv_tao with whatever text it
        // already had, including "已授权" set by the rl_tao listener.
        if (relation_id!=null&&!relation_id.equals("")){

            tv_tao.setText("已授权");
        }
    }

}
