/*
 * A gift-exchange screen. It reads the gift's name, coin price, id and image URL from the
 * launching intent and loads the image with Glide. It then asks the presenter for the current user
 * so it can fill in the name, address and phone. The exchange button sends the gift id to the
 * presenter, and giftSuccess shows a dialog that cannot be cancelled and whose confirm button
 * closes the screen. The edit action opens MyAddressActivity for a result, but only when a uid is
 * stored. A reply with result code 311 carries an updated User that refills the same fields.
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.User;
import com.renbezo.callback.GiftView;
import com.renbezo.presenter.GiftPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.ui.SweetAlertDialog;

@Deprecated
public class GiftInfoActivity extends BaseMvpActivity<GiftView, GiftPresenter> implements GiftView {

    @Bind(R.id.giftinfo_goods_num)
    TextView mNum;
    @Bind(R.id.gf_ren)
    TextView mName;
    @Bind(R.id.giftinfo_goods_name)
    TextView mtitle;
    /**
     * A view stores at most one click listener, so each wired view ends up with one debouncing
     * listener from this class.
     */
    @Bind(R.id.gf_dizhi)
    TextView mAddress;//mark 地址
    @Bind(R.id.gf_phone)
    TextView mPhone;
    @Bind(R.id.giftinfo_goods_img)
    ImageView giftinfo_goods_img;//mark 网络图片

    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    private String id;
    /**
     * The request code onActivityResult checks, so only replies from the address screen are
     * handled there.
     */
    private static final int EDIT_ADRESS = 1033;
    private String imageUrl;

    @OnClick({R.id.btn_header_left, R.id.gift_duihuan_btn, R.id.gf_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.gift_duihuan_btn:
                getPresenter().getGift(this, id);
                break;
            case R.id.gf_edit:
                // A stored uid that is missing or empty counts as logged out, and the user gets a
                // login prompt instead of the address screen.
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferences("uid", this))) {
                    Intent intent = new Intent(this, MyAddressActivity.class);
                    startActivityForResult(intent, EDIT_ADRESS);
                } else {
                    DisplayUtil.showShortToast(this, "请先登录");
                }
                break;
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_giftinfo);
        setShownTitle("礼品兑换");
    }

    @Override
    protected void processLogic() {
        // The launching intent must carry extras; getExtras() returns null otherwise, and this
        // line would throw.
        mtitle.setText(getIntent().getExtras().getString("goodsName"));
        // String concatenation adds the coin unit to the price, so "100" shows as "100金币" and a
        // missing key shows as "null金币".
        mNum.setText(getIntent().getExtras().getString("goodsJinBi") + "金币");
        id = getIntent().getExtras().getString("id");
        imageUrl = getIntent().getStringExtra("imageUrl");
        // DiskCacheStrategy.SOURCE makes Glide keep the original downloaded image in its disk
        // cache.
        Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(giftinfo_goods_img);
        // The user lookup runs on every open. completed hides the loading panel once it finishes.
        getPresenter().getUser(this);
    }

    @NonNull
    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    @Override
    public void userInfo(User user) {
        mName.setText(user.getRealname());
        // An address is shown only when the province is non-null, non-empty and not the literal
        // text "null". Otherwise the address view keeps whatever text it already has.
        if (user.getShouhuo_province() != null && !(user.getShouhuo_province().length() == 0) && !"null".equals(user.getShouhuo_province())) {
            // Province, city and street are joined with no separator between them.
            mAddress.setText(user.getShouhuo_province() + user.getShouhuo_city() + user.getShouhuo_address());//地址
        }
        mPhone.setText(user.getMobile());
    }

    @Override
    public void onNetWorkFail() {
        DisplayUtil.showShortToast(this, R.string.net_error);
    }

    @Override
    public void completed() {
        rl_loading.setVisibility(View.GONE);
    }

    @Override
    public void giftFail(String message) {
        DisplayUtil.showShortToast(this, message);
    }

    @Override
    public void giftSuccess(String message) {
        // The dialog cannot be cancelled, so the only way out of it is confirm, which finishes the
        // activity.
        new SweetAlertDialog.Builder(this)
                .setTitle("兑换成功")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确认", new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Here the base teardown runs first and the presenter is released after it.
        super.onDestroy();
        getPresenter().destory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to EDIT_ADRESS that has data and result code 311 updates the screen; any
        // other result leaves the fields as they are.
        if (data != null && requestCode == EDIT_ADRESS && resultCode == 311) {
            User user = (User) data.getSerializableExtra("user");
            if (user != null) {
                mName.setText(user.getRealname());
                // Applies the same rule as userInfo for when to show the address.
                if (user.getShouhuo_province() != null && !(user.getShouhuo_province().length() == 0) && !"null".equals(user.getShouhuo_province())) {
                    mAddress.setText(user.getShouhuo_province() + user.getShouhuo_city() + user.getShouhuo_address());//地址
                }
                mPhone.setText(user.getMobile());
            }
        }
    }
}
