/*
 * Shows the about screen layout with the main-colour status bar; it finds no views, binds no
 * listeners and runs no logic.
 */
package com.renbezo.shoppingdiary;

import com.renbezo.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about);
        setStatusBar(R.color.main_color);
    }
}
