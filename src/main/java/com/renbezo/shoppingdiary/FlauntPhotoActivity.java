/*
 * Lets the user submit a purchase: an order number, a text and the statically held photo list are
 * passed to the presenter for upload, and the outcome comes back through the FlauntPhotoView
 * callbacks. The base MVP activity drives setup through loadViewLayout, addListener and
 * processLogic. Commit calls setRightEnable(false), and numNull, numError and completed call
 * setRightEnable(true) again. A watcher on the text field shows the delete icon only while the
 * field has text. The header right button opens the user's list of past submissions.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.renbezo.adapter.FlauntPhotoAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.callback.FlauntPhotoView;
import com.renbezo.presenter.FlauntPhotoPresenter;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

public class FlauntPhotoActivity extends BaseMvpActivity<FlauntPhotoView, FlauntPhotoPresenter> implements FlauntPhotoView {

    @Bind(R.id.header_title_tv)
    TextView tvTitle;
    @Bind(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @Bind(R.id.btn_header_right)
    Button btnHeaderRight;
    @Bind(R.id.et_indentnum)
    EditText etIndentnum;
    @Bind(R.id.et_taste)
    EditText etTaste;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;

    private static final int REQUEST_CODE_GALLERY = 0;
    private FlauntPhotoAdapter mFlauntPhotoAdapter;
    /**
     * Static, so all instances share it and it survives the activity being recreated. It stays
     * null until some code assigns it, and it is handed to uploadPhoto exactly as it is.
     */
    public static List<PhotoInfo> resultList;

    /**
     * One handler serves the four ids the binder wires up, branching on the clicked view's id.
     */
    @OnClick({R.id.iv_delete, R.id.btn_commit, R.id.tv_header_left, R.id.btn_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged with an empty Editable, and that hides
                // this icon again.
                etTaste.setText("");
                break;
            case R.id.btn_commit:
                // Turned back on by numNull, numError or completed, depending on how the upload
                // attempt ends.
                setRightEnable(false);
                // Trimming turns input made only of spaces into an empty string; for example "
                // 123 " becomes "123".
                String indentNum = etIndentnum.getText().toString().trim();
                String taste = etTaste.getText().toString().trim();
                // The result does not come back from this call. It arrives through the callback
                // methods below.
                getPresenter().uploadPhoto(this, indentNum, taste, resultList);
                break;
            case R.id.tv_header_left:
                finish();
                break;
            case R.id.btn_header_right:
                startActivity(new Intent(this, FlauntDetailActivity.class));
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_flaunt_photo);
        setStatusBar(R.color.white);
        setBackIconVisibility(false);
        setBaseBackgroundColor(getResources().getColor(R.color.beijing));
        setShownTitle("晒好物");
        setHeaderColors(R.color.white);
        setRightText("我的晒单");
        // Starts enabled; commit is the only place in this class that disables it.
        setRightEnable(true);
        setRightIconVisiblity(true);
    }

    @Override
    protected void addListener() {
        etTaste.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null or zero-length Editable hides the icon; any character makes it visible.
                if (s != null && s.length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        btnHeaderRight.setTextColor(getResources().getColor(R.color.fabu));
        tvHeaderLeft.setBackgroundResource(R.mipmap.back2);
        tvHeaderLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public FlauntPhotoPresenter createPresenter() {
        return new FlauntPhotoPresenter(this);
    }

    /**
     * Called for an empty order number. It re-enables the header control so the user can correct
     * the input and commit again.
     */
    @Override
    public void numNull() {
        DisplayUtil.showShortToast(this, "订单编号不能为空");
        setRightEnable(true);
    }

    /**
     * Called for an invalid order number; it recovers the same way as numNull.
     */
    @Override
    public void numError() {
        DisplayUtil.showShortToast(this, "订单编号错误");
        setRightEnable(true);
    }

    @Override
    public void picNull() {

    }

    @Override
    public void uploadSucceed(String message) {
        DisplayUtil.showShortToast(this, message);

    }

    @Override
    public void uploadFault(String message) {
        DisplayUtil.showiOSDialog(this, "提示", message);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, R.string.post_error);
    }

    /**
     * Re-enables the header control after the upload request has finished.
     */
    @Override
    public void completed() {
        setRightEnable(true);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base activity's own teardown runs.
        getPresenter().destory();
        super.onDestroy();
    }
}
