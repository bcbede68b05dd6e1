/*
 * Lets the user submit an invite code. The confirm button reads the text field and, when it is not
 * empty, sends the code through DataUtils.getCommit with type "invite", keeping the returned
 * subscription. The shared observer reports the server's info text or a network error as a toast,
 * and back closes the screen.
 */
package com.renbezo.shoppingdiary;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.InviteCodeBean;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import rx.Subscription;

/**
 *
 * product:注册引导页 补填邀请码
 */
public class InviteCodeActivity extends BaseActivity {

	private Button mBack;
	private TextView mTitleTv;
	private EditText mEdt;
	private Button mComBtn;
	private String code;
	private String type;
    protected Subscription subscription;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_invitecode);
    }

    @Override
    protected void findViews() {
        mTitleTv = (TextView) findViewById(R.id.header_title_tv);
        mBack = (Button) findViewById(R.id.btn_header_left);
        mEdt = (EditText) findViewById(R.id.invitecode_edt);
        mComBtn = (Button) findViewById(R.id.invitecode_com);
        mBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        mBack.setOnClickListener(this);
        mComBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        mTitleTv.setText("邀请码");
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.invitecode_com:
			code = mEdt.getText().toString();
			// An empty field is rejected with a toast before any request is made.
			if (TextUtils.isEmpty(code)) {
				DisplayUtil.showShortToast(this,R.string.invite_empty);
				return;
			}
			type = "invite";
			// Each tap starts a new request with the same observer and overwrites the stored
			// subscription.
			subscription = DataUtils.getCommit(this,type, code, ob);
			break;
		case R.id.btn_header_left:
			finish();
			break;
		case R.id.header_title_tv:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Created together with the activity, so it exists before any submit; completed does nothing,
	 * so the screen stays open after the server replies.
	 */
	private ObserverProgress<InviteCodeBean> ob = new ObserverProgress<InviteCodeBean>(){

        @Override
        protected void error(Throwable e) {
            DisplayUtil.showShortToast(InviteCodeActivity.this,R.string.net_error);
        }

        @Override
		public void onNext(InviteCodeBean inviteCode) {
			DisplayUtil.showShortToast(InviteCodeActivity.this, inviteCode.getInfo());
		}

        @Override
        protected void completed() {}
    };

}
