/*
 * Shows the user's invitation code and opens the invite, friends and new-code screens.
 * processLogic reads the "invitecode" preference and uses it to build the displayed label, the
 * share link and the code passed on. onClick hands the share text, link and code to
 * InviteFriendActivity as extras. findViews must fill the fields before addListener and
 * processLogic use them.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;
import com.renbezo.utils.SharedPreferencesUtils;

/**
 * 邀请好友
 */
@Deprecated
public class YaoQingActivity extends BaseActivity {
    private Button mLeftBtn;
    private Button mYaoBtn;
    private Button mNewBtn;
    // 邀请码
    private TextView mCode;
    private String mInviteContent;
    private String ShareUrl;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_yaoqing);
    }

    @Override
    protected void findViews() {
        mLeftBtn = (Button) findViewById(R.id.yao_header_left);
        yao_header_right = (TextView) findViewById(R.id.yao_header_right);
        mYaoBtn = (Button) findViewById(R.id.yao_btn_yao);
        mNewBtn = (Button) findViewById(R.id.yao_btn_new);
        mCode = (TextView) findViewById(R.id.yao_code);
    }

    @Override
    protected void addListener() {
        mLeftBtn.setOnClickListener(this);
        yao_header_right.setOnClickListener(this);
        mYaoBtn.setOnClickListener(this);
        mNewBtn.setOnClickListener(this);
    }

    private String yaoqingma;
    private TextView yao_header_right;

    @Override
    protected void processLogic() {
        //邀请码
        mCode.setText("邀请码：" + SharedPreferencesUtils.getSharedPreferences("invitecode", this));
        // This fixed share text is passed on unchanged as the mInviteContent extra.
        mInviteContent = "最近我都在乐购街网购物，超级便宜，9块9元还包邮，淘到了不少好宝贝呢！不多说了，亲们懂得，赶紧来注册吧~~~";
        // The code is added to the link as it is, without URL encoding, so the link is only as
        // well-formed as the stored code.
        ShareUrl = "http://m.invite-share.example/fenxiang.php?inv=" +
                SharedPreferencesUtils.getSharedPreferences("invitecode", this);
        yaoqingma =
                SharedPreferencesUtils.getSharedPreferences("invitecode", this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yao_header_left:
                //返回
                finish();
                break;
            case R.id.yao_header_right:
                //好友提成
                startActivity(new Intent(this, FriendsActivity.class));
                break;
            case R.id.yao_btn_yao:
                //立即邀请
                Intent intent = new Intent(this, InviteFriendActivity.class);
                // The receiving activity must read the extras under these exact keys:
                // "mInviteContent", "ShareUrl" and "yaoqingma".
                intent.putExtra("mInviteContent", mInviteContent);
                intent.putExtra("ShareUrl", ShareUrl);
                intent.putExtra("yaoqingma", yaoqingma);
                startActivity(intent);
                break;
            case R.id.yao_btn_new:
                //用新码
                startActivity(new Intent(YaoQingActivity.this, InviteCodeActivity.class));
                break;
        }
    }

}
