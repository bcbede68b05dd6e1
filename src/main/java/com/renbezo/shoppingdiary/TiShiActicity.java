/*
 * Shows a prompt screen whose text and right-button action depend on the status, url, info and
 * url_contents extras of the launching intent. The activity handles clicks for both buttons, and
 * the left button just finishes. processLogic gives the right button its own handler for statuses
 * "1" to "3", replacing the activity's handler. For any other status the right button does
 * nothing.
 */
package com.renbezo.shoppingdiary;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;

/**
 * 提示界面
 */
@Deprecated
public class TiShiActicity extends BaseActivity {
    private Button mLeftBtn;
    private Button mRightBtn;
    private TextView mContent;
    //提示的类型
    private String status;
    //跳转的页面
    private String url;
    //提示信息
    private String info;
    //提示内容前缀
    private String url_contents;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_tishi);
        setTranslucentBar();
    }

    @Override
    protected void findViews() {
        mLeftBtn= (Button) findViewById(R.id.tishi_btn_left);
        mRightBtn= (Button) findViewById(R.id.tishi_btn_right);
        mContent= (TextView) findViewById(R.id.tishi_content);
    }

    @Override
    protected void addListener() {
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    protected void processLogic() {
        mLeftBtn.setText("取消");
        mRightBtn.setText("确定");
        status=getIntent().getStringExtra("status");
        url=getIntent().getStringExtra("url");
        info=getIntent().getStringExtra("info");
        url_contents=getIntent().getStringExtra("url_contents");
        if("1".equals(status)){
            mContent.setText(info);
            // Copies the text between the first "(" and the first ")" of info to the clipboard.
            // For "Code(123)", start is 4 and end is 8, so "123" is copied. info must be non-null
            // and contain ")" no earlier than "(", or substring throws. If "(" is absent, start+1
            // is 0 and the copy begins at the first character.
            int start = info.indexOf("(");
            int end = info.indexOf(")");
            final String copy=info.substring(start+1,end);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(copy);
            mRightBtn.setText("开始会话");
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens url with ACTION_VIEW only when the checked package is installed.
                    // Otherwise a toast asks the user to install the app, and this screen stays
                    // open.
                    boolean isAvi= IsAvilibleUtils.isAvilible(TiShiActicity.this,"com.tencent.mobileqq");
                    if(!isAvi){
                        DisplayUtil.showShortToast(TiShiActicity.this,"请先下载qq");
                    }else{
                        Intent intent= new Intent(Intent.ACTION_VIEW , Uri.parse(url));
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }else if("2".equals(status)){
            mContent.setText(getString(R.string.app_bindqq2));
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });//现在没有判断是否安装QQ
        }else if("3".equals(status)){
            // Shows url_contents, then "!", then info in parentheses on a new line.
            mContent.setText(url_contents+"!\n("+info+")");
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isAvi= IsAvilibleUtils.isAvilible(TiShiActicity.this,"com.tencent.mobileqq");
                    // Unlike status "1", a missing app here closes the screen after the toast.
                    if(!isAvi){
                        DisplayUtil.showShortToast(TiShiActicity.this,"请先下载qq");
                        finish();
                    }else{
                        Intent intent= new Intent(Intent.ACTION_VIEW , Uri.parse(url));
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tishi_btn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
