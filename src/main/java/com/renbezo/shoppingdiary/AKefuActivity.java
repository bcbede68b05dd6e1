/*
 * Shows the user's support WeChat contact. processLogic reads the stored user id and, if there is
 * one, asks DataUtils.getKefu for the contact info. The observer ob then turns that info into an
 * image in weixiner and text in kefuwei. The WeChat number from the response is kept in num so the
 * copy button can put it on the clipboard, and the save button hands weixiner to FenxiangUtil.
 * Until a successful response arrives, num is null and copying reports failure.
 */
package com.renbezo.shoppingdiary;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.KefuInfo;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.FenxiangUtil;

public class AKefuActivity extends BaseActivity{

    @Bind(R.id.btn_back)
    RelativeLayout btn_back;

    @Bind(R.id.weixiner)
    ImageView weixiner;
    @Bind(R.id.btn_login)
    Button btn_login;

    @Bind(R.id.kefuwei)
    TextView kefuwei;

    @Bind(R.id.btn_get_verification)
    Button btn_get_verification;

    /**
     * Set only by ob.onNext on a "200" response. It may stay null, which onclick treats the same
     * as an empty string.
     */
    private String num;

    private SharedPreferences mSharedPreferences;

    private int userId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_akefu);
        setStatusBar(R.color.main_color);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void processLogic() {
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);


        // 0 is both the default and the no-user marker, so a missing or cleared login skips the
        // request and leaves kefuwei and weixiner as the layout defines them.
        userId = mSharedPreferences.getInt("user_id_renbezo", 0);

        if (userId != 0) {
            DataUtils.getKefu(this, userId + "", ob);
        }
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.btn_back,R.id.btn_login,R.id.btn_get_verification})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_login:
                FenxiangUtil.saveBitmapForString(this,weixiner);
                break;
            case R.id.btn_get_verification:
                if (num != null&&!num.equals("")) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(num); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                    DisplayUtil.showLongToast(this, "复制成功");
                }else {
                    DisplayUtil.showLongToast(this, "复制失败");
                }
                break;
        }
    }

    /**
     * Created in a field initializer, so it already exists when processLogic passes it to getKefu.
     * completed and error are left empty, so a failed request changes nothing on screen.
     */
    private ObserverProgress<JsonDataErrorResponse<KefuInfo>> ob = new ObserverProgress<JsonDataErrorResponse<KefuInfo>>() {

        @Override
        protected void completed() {
        }
        @Override
        public void onNext(JsonDataErrorResponse<KefuInfo> mJsonData) {
            // Any error code other than "200" is ignored, leaving num and both views untouched.
            if (mJsonData.getError_code().equals("200")){
                String img_url = mJsonData.getData().getWx_pic();
                num = mJsonData.getData().getWeixin();
                if (img_url != null&&!img_url.equals("")) {
                    Glide.with(AKefuActivity.this).load(img_url).into(weixiner);
                }

                if (num != null&&!num.equals("")) {
                    kefuwei.setText("专属客服微信："+num);

                }else {

                    kefuwei.setText("专属客服微信："+"无");
                }

            }
        }

        @Override
        protected void error(Throwable e) {
        }
    };


}
