/*
 * Collects a question, two price fields and a radio choice, and submits the question text with the
 * radio value through DataUtils.submit once a stored uid exists. The caller's result defaults to
 * RESULT_FAILED and becomes RESULT_SUCCESS, carrying the returned DemandList, only when
 * demandObserver.onNext runs, which also closes the screen. The submit button stays disabled from
 * postData until the observer reports completion or an error.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renbezo.base.BaseActivity;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.DemandList;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

@Deprecated
public class MyRequestActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Result codes seen by the launching activity; RESULT_FAILED is set up front in processLogic,
     * so leaving by either back path reports it.
     */
    public static final int RESULT_FAILED = 1;
    public static final int RESULT_SUCCESS= 0;

    private Button mBack;
    private EditText mXu;
    private EditText mPriceLow;
    private EditText mPriceHeigh;
    private Button TiWenBtn;
    private String maxPrice;

    private String minPrice;
    private String demands;
    /**
     * Sent with the question; stays "3" until a radio button is checked, then becomes "1" or "2"
     * as set in addListener.
     */
    private String isMale ="3";

    private String deviceToken;

    private RadioGroup mGroup;
    private TextView mTitleTv;
    /**
     * Static text toasted by demandObserver.completed when non-empty; postData clears it before
     * each submit, so only a value written during that request is shown.
     */
    public static String info;

    @Override
    protected void processLogic() {
        // Uses views assigned in findViews, so findViews must already have run or these calls
        // throw NullPointerException.
        mTitleTv.setText("帮帮购");
        TiWenBtn.setText("提问");

        demands = mXu.getText().toString();
        minPrice = mPriceLow.getText().toString();
        maxPrice = mPriceHeigh.getText().toString();
        mPriceLow.setInputType(InputType.TYPE_CLASS_PHONE);
        mPriceHeigh.setInputType(InputType.TYPE_CLASS_PHONE);
        setResult(RESULT_FAILED);
    }

    private ObserverProgress<DemandList> demandObserver=new ObserverProgress<DemandList>() {

        @Override
        protected void completed() {
            if(!TextUtils.isEmpty(info)){
                DisplayUtil.showShortToast(MyRequestActivity.this, info);
            }
            // Re-enables the button that postData disabled so the user can try again.
            TiWenBtn.setEnabled(true);
        }

        @Override
        protected void error(Throwable e) {
            DisplayUtil.showShortToast(MyRequestActivity.this, "提问失败,请稍后重试");
            TiWenBtn.setEnabled(true);
        }

        @Override
        public void onNext(DemandList t) {
            DisplayUtil.showShortToast(MyRequestActivity.this, "提问成功,请等待答复");
            Intent intent =new Intent();
            intent.putExtra("request", t);
            setResult(MyRequestActivity.RESULT_SUCCESS, intent );
            finish();
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.myrequest_activity);
    }

    @Override
    protected void findViews() {
        mTitleTv =(TextView) findViewById(R.id.header_title_tv);
        mBack = (Button)findViewById(R.id.btn_header_left);
        TiWenBtn = (Button)findViewById(R.id.btn_header_right);
        mXu =(EditText)findViewById(R.id.my_request_1);
        mPriceLow =(EditText)findViewById(R.id.re_edt_1);
        mPriceHeigh =(EditText)findViewById(R.id.re_edt_2);
        mGroup =(RadioGroup)findViewById(R.id.re_group);
    }

    @Override
    protected void addListener() {
        TiWenBtn.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.VISIBLE);
        TiWenBtn.setBackgroundColor(getResources().getColor(R.color.red));
        mBack.setOnClickListener(this);
        TiWenBtn.setOnClickListener(this);
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including -1 from a cleared group, leaves the previous
                // value unchanged.
                if(checkedId ==R.id.re_r_btn1){
                    isMale = "1";
                }else if(checkedId ==R.id.re_r_btn2){
                    isMale = "2";
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_header_right:
                // An empty or missing uid sends the user to LoginActivity without submitting; with
                // a uid, an empty question only shows a toast.
                String uid = SharedPreferencesUtils.getSharedPreferences("uid", MyRequestActivity.this);
                if (TextUtils.isEmpty(uid)) {
                    Intent intent0 = new Intent(MyRequestActivity.this, LoginActivity.class);
                    startActivity(intent0);
                }else if(TextUtils.isEmpty(mXu.getText().toString())){
                    Toast.makeText(MyRequestActivity.this, "问题栏不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    postData();
                }
                break;
        }
    }

    private void postData() {
        // Fields are re-read here because the values captured in processLogic may predate the
        // user's input; only demands and isMale are passed to submit.
        demands = mXu.getText().toString();
        minPrice = mPriceLow.getText().toString();
        maxPrice = mPriceHeigh.getText().toString();
        info="";

        DataUtils.submit(this, demands,isMale,demandObserver);
        // Disabling blocks a second tap until demandObserver calls completed or error.
        TiWenBtn.setEnabled(false);

    }
}
