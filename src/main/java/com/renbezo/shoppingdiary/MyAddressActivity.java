/*
 * Lets the user view, add or edit one delivery address. UserAddressPresenter does the loading, the
 * pickers and the saving, and talks back to this activity through UserAddressView. processLogic
 * shows a loading panel, locks the inputs and asks the presenter for the user; replies arrive
 * through onUserInfo, addUserInfo, networkFinish or onNetworkFail. Taps on the header buttons and
 * on the province and city rows go straight to the presenter, and the remaining UserAddressView
 * methods are the screen's side of that exchange.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.User;
import com.renbezo.callback.UserAddressView;
import com.renbezo.presenter.UserAddressPresenter;
import com.renbezo.utils.DisplayUtil;

@Deprecated
public class MyAddressActivity extends BaseMvpActivity<UserAddressView, UserAddressPresenter> implements UserAddressView {

    @Bind(R.id.et_my_address_name) EditText addressNameEt;//收货人姓名
    @Bind(R.id.et_my_address_province) EditText addressProvinceEt;//省份
    @Bind(R.id.et_my_address_city) EditText addressCityEt;//城市
    @Bind(R.id.et_my_address_detail) EditText addressEt;//地址
    @Bind(R.id.et_my_address_phonenmber) EditText phoneEt;//手机
    @Bind(R.id.et_my_address_postnumber) EditText postEt;//邮政编码
    @Bind(R.id.et_my_address_province_layout) RelativeLayout et_my_address_province_layout;
    @Bind(R.id.et_my_address_city_layout) RelativeLayout et_my_address_city_layout;

    @Bind(R.id.rl_no_address) RelativeLayout mRl_No_address;
    @Bind(R.id.ll_my_address) LinearLayout mRl_Show_address;

    @Bind(R.id.ll_loading) RelativeLayout ll_loading;


    /**
     * Bound to four ids by the view binder. The city row opens its picker only once a province is
     * filled in, and text that is only whitespace counts as empty; this matters because
     * showProvinceName clears the city whenever the province changes.
     */
    @OnClick({ R.id.et_my_address_province_layout, R.id.et_my_address_city_layout, R.id.btn_header_left,
            R.id.btn_header_right }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_my_address_province_layout://地址
                getPresenter().getProvinceDialog();
                break;
            case R.id.et_my_address_city_layout://地址
                if (!TextUtils.isEmpty(addressProvinceEt.getText().toString().trim())) {
                    getPresenter().getCityDialgo();
                } else {
                    DisplayUtil.showShortToast(MyAddressActivity.this, "请先选择省份");
                }
                break;
            case R.id.btn_header_left://返回
                getPresenter().exitView();
                break;
            case R.id.btn_header_right://编辑
                getPresenter().setData();
                break;
        }
    }

    /**
     * The province and city text fields are left out because their values are only set through the
     * picker rows, so those row layouts are toggled instead.
     */
    private void setEnable(Boolean b) {
        addressNameEt.setEnabled(b);
        addressEt.setEnabled(b);
        phoneEt.setEnabled(b);
        postEt.setEnabled(b);
        et_my_address_province_layout.setEnabled(b);
        et_my_address_city_layout.setEnabled(b);
    }


    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_myaddress);
        setShownTitle("收货地址");
        setRightIconVisiblity(true);
        setRightText("编辑");
        setBaseBackgroundColor(this.getResources().getColor(R.color.gary_line));
    }


    @Override
    protected void processLogic() {
        // The inputs stay locked until editView unlocks them; networkFinish or onNetworkFail hides
        // the loading panel.
        ll_loading.setVisibility(View.VISIBLE);
        setEnable(false);
        getPresenter().getUserInfo();
    }

    @Override
    protected void addListener() {

    }

    @NonNull @Override public UserAddressPresenter createPresenter() {

        return new UserAddressPresenter(this);
    }

    @Override public void onNetworkFail() {

        ll_loading.setVisibility(View.GONE);
        // Re-enables the header right button, which judgeData disables when it sends a save.
        this.setRightEnable(true);
        DisplayUtil.showShortToast(this, this.getResources().getString(R.string.net_error));
    }


    /**
     * Fills the inputs from the stored user; they stay disabled until editView.
     */
    @Override public void onUserInfo(User mUser) {
        //有地址

        mRl_No_address.setVisibility(View.GONE);
        mRl_Show_address.setVisibility(View.VISIBLE);
        User user = mUser;
        addressNameEt.setText(user.getRealname());
        addressProvinceEt.setText(user.getShouhuo_province());
        addressCityEt.setText(user.getShouhuo_city());
        addressEt.setText(user.getShouhuo_address());
        phoneEt.setText(user.getMobile());
        postEt.setText(user.getZipcode());
    }

    /**
     * Shows the empty-address panel and changes the right button's label from 编辑 to 增加.
     */
    @Override public void addUserInfo() {

        mRl_No_address.setVisibility(View.VISIBLE);
        mRl_Show_address.setVisibility(View.GONE);
        setRightText("增加");
    }

    @Override public void getCityListFail() {

        DisplayUtil.showShortToast(this, this.getResources().getString(R.string.net_error));
    }

    @Override public void showProvinceName(String name) {

        addressProvinceEt.setText(name);
        // Clearing the city drops a choice made under the previous province.
        addressCityEt.setText("");

    }

    @Override public void showCityName(String name) {

        addressCityEt.setText(name);
    }

    @Override public void updateSuccess() {

        // Builds the user from what is on screen, not from a server reply, and returns it to the
        // calling screen under the "user" extra with result code 311.
        User user = new User();
        user.setRealname(addressNameEt.getText().toString());
        user.setShouhuo_province(addressProvinceEt.getText().toString());
        user.setShouhuo_city(addressCityEt.getText().toString());
        user.setShouhuo_address(addressEt.getText().toString());
        user.setMobile(phoneEt.getText().toString());
        user.setZipcode(postEt.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("user", user);
        DisplayUtil.showShortToast(this, "保存成功");
        setResult(311, intent);
        finish();
    }

    @Override public void editView() {

        mRl_No_address.setVisibility(View.GONE);
        mRl_Show_address.setVisibility(View.VISIBLE);
        setRightText("保存");
        setEnable(true);
        DisplayUtil.displayInputMethod(addressNameEt);

    }

    @Override public void judgeData() {

        // The checks run in order, and only the first failing one shows a toast; nothing is sent
        // until every check passes.
        if (TextUtils.isEmpty(addressNameEt.getText().toString())) {
            DisplayUtil.showShortToast(this, "收货人姓名不能为空");
        } else if (TextUtils.isEmpty(addressProvinceEt.getText().toString())) {
            DisplayUtil.showShortToast(this, "省份不能为空");
        } else if (TextUtils.isEmpty(addressCityEt.getText().toString())) {
            DisplayUtil.showShortToast(this, "城市不能为空");
        } else if (TextUtils.isEmpty(addressEt.getText().toString())) {
            DisplayUtil.showShortToast(this, "详细地址不能为空");
        } else if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            DisplayUtil.showShortToast(this, "手机号码不能为空");
        } else if (!TextUtils.isEmpty(phoneEt.getText().toString()) && !(phoneEt.getText().toString().length() == 11)) {
            DisplayUtil.showShortToast(this, "手机号码不合法");
        } else if (TextUtils.isEmpty(postEt.getText().toString())) {
            DisplayUtil.showShortToast(this, "邮政编码不能为空");
        } else {
            // Province and city are not among these arguments. After the call, the right button
            // and the inputs are locked so a second save cannot be started from this screen.
            getPresenter().getData(addressNameEt.getText().toString(), addressEt.getText().toString(),
                    phoneEt.getText().toString(), postEt.getText().toString());
            setRightEnable(false);
            setEnable(false);
        }
    }

    @Override public void exitDialog() {

        DisplayUtil.showExitDialog(this);
    }

    @Override public void networkFinish() {

        ll_loading.setVisibility(View.GONE);
    }

    /**
     * Back goes through the presenter's exitView, the same as the left header button, instead of
     * the default finish.
     */
    @Override public void onBackPressed() {

        getPresenter().exitView();
    }
}
