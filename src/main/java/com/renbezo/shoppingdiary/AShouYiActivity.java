/*
 * Shows the personal earnings screen with a main-colour status bar. Its only action opens
 * AShouYiMingXiActivity when the shouyimingxi view is clicked; that click is wired through the
 * @OnClick binding, not through addListener.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.renbezo.base.BaseActivity;

/**
 * 个人收益的界面
 */

public class AShouYiActivity extends BaseActivity{
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ashou_yi);
        setStatusBar(R.color.main_color);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.shouyimingxi})
    public void onclick(View v){
        switch (v.getId()) {
            case R.id.shouyimingxi:

                Intent intent = new Intent(this,AShouYiMingXiActivity.class);
                startActivity(intent);
                break;
        }
    }
}
