/*
 * Shows the signed-in user's earnings summary and explains each figure on request. processLogic
 * reads the stored user id and, when it is non-zero, asks DataUtils to query the earnings data,
 * which arrives in the queryUserInfoOb observer. The observer copies balance, monthly, today and
 * yesterday figures into the bound text views, skipping any value that is null or exactly "0" so
 * the layout's default text stays. Taps on the help views reach onclick, which picks a title and
 * message by view id and shows them through showDialog.
 */
package com.renbezo.shoppingdiary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ASyUserBean;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DataUtils;

public class ShouYiActivity extends BaseMvpActivity<NullView, NullPresenter> implements NullView {
    @Bind(R.id.iv_back)
    LinearLayout ivBack;//返回键
 @Bind(R.id.balance)
 TextView balance;//账户余额
 @Bind(R.id.done_last)
 TextView doneLast;//成交上月结算
 @Bind(R.id.paid_this)
 TextView paidThis;//本月收益
 @Bind(R.id.paid_last)
 TextView paidLast;//上月结算
 @Bind(R.id.count_today)
 TextView countToday;//今日付款
 @Bind(R.id.paid_today)
 TextView paidToday;//今日预估收入
 @Bind(R.id.others_today)
 TextView othersToday;//今日结算预估收入
 @Bind(R.id.count_yestday)
 TextView countYestday;//昨日付款
 @Bind(R.id.paid_yestday)
 TextView paidYestday;//昨日预估收入
 @Bind(R.id.others_yestday)
 TextView othersYestday;//昨日结算预估收入
 @Bind(R.id.benyuejiesuan)
 TextView benyuejiesuan;//本月结算
 @Bind(R.id.guizeshuoming)
 TextView guizeshuoming;//规则说明
    //数据
    private SharedPreferences mSharedPreferences;
    /**
     * Read from the "login" preferences, where a missing key yields 0; 0 is treated as no user and
     * no query is made.
     */
    private int userid;
 @Override
 protected void loadViewLayout() {
  setContentView(R.layout.activity_shou_yi);
  // Status bar colour, background colour and full-screen mode are applied through the base
  // activity after the layout is set.
  setStatusBar(R.color.main_color);
  setBaseBackgroundColor(getResources().getColor(R.color.beijing));
  setAllowFullScreen(true);
 }

    @Override
    protected void addListener() {
        // The back view gets its listener here instead of through the binder, which only binds it
        // as a field.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // 下划线
        guizeshuoming.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        userid = mSharedPreferences.getInt("user_id_renbezo",0);
        // With no stored user the screen keeps the layout's default figures.
        if (userid != 0) {
            // The result is delivered to queryUserInfoOb, which fills the views.
            DataUtils.queryUserSyInfo(this,userid,queryUserInfoOb);
        }
    }

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    /**
     * These nine ids match the listeners the generated binder attaches; an id added here needs a
     * case below to show anything.
     */
    @OnClick({R.id.ributton, R.id.yuebutton, R.id.fukuanwen, R.id.yuguwen,R.id.fukuanwen2,R.id.yuguwen3,R.id.yuguwen4,R.id.jiesuanwen,R.id.guizeshuoming})
    public void onclick(View view){
        // Each case only opens an explanatory dialog; an id without a case is ignored.
        switch (view.getId()){
            case R.id.guizeshuoming:
                showDialog("规则说明","1、下单支付后会在预估收入中查看（会有不定期的延迟）。\n" +
                        "2、订单再确认收货（结算）后才会呈现在结算预估收入里。\n" +
                        "3、当申请售后（维权）成功后会在预估收入及结算预估收入中剔除。\n" +
                        "4、取消订单、退款退货、申请售后维权都会产生预估收入和结算收入的数据变动。");
                break;
            case R.id.ributton:
                showDialog("日预估收入说明","1、付款笔数：今/昨当日付款笔数\n" +
                        "2、成交预估收入：今/昨订单还没有确定收货的佣金\n" +
                        "3、结算预估收入：今/昨确定收获的订单，包括上月的订单在今/昨确定");
                break;
            case R.id.fukuanwen:
                showDialog("今日付款笔数","所有付款的订单数量，包含有效订单和失效订单；");
                break;
            case R.id.yuguwen3:
                showDialog("今日预估收益","今日所有订单预估收益；");
                break;
            case R.id.fukuanwen2:
                showDialog("昨日付款笔数","所有付款的订单数量，包含有效订单和失效订单；");
                break;
            case R.id.yuguwen4:
                showDialog("昨日预估收益","昨日所有订单预估收益；");
                break;
            case R.id.yuebutton:
                showDialog("月预估收入说明","1、月消费预估收入：本月/上月卖出去的所有佣金\n" +
                        "2、本月消费结算预估收入：在本月内确认收货的订单，包括上月的订单在本月内确认的\n" +
                        "3、上月消费结算预估收入：本月25号可体现金额。（如果该数据为0，即本月不可体现）");
                break;
            case R.id.yuguwen:
                showDialog("预估收入","本月内创建的所有订单预估收益；");
                break;
            case R.id.jiesuanwen:
                showDialog("结算收入","上个月内确认收货的订单收益，每月25日结算后，将累计到余额中；");
                break;
        }
    }
    /**
     * completed and error are empty, so a failed query leaves every figure at the layout default
     * without telling the user.
     */
    private ObserverProgress<JsonDataResponse<ASyUserBean>> queryUserInfoOb = new ObserverProgress<JsonDataResponse<ASyUserBean>>() {
        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
        }

        @Override
        public void onNext(JsonDataResponse<ASyUserBean> result) {
            // Nested month and day objects are read directly, and all values arrive as strings.
            if (result != null) {
                ASyUserBean userInfoBean = result.getData();
                if (userInfoBean != null) {
                    String balance1 = userInfoBean.getBalance();//账户余额
                    String done_last = userInfoBean.getLast_month().getOthers();//上月成交
                    String paid_last = userInfoBean.getLast_month().getPaid();//上月结算
                    String paid_this = userInfoBean.getThis_month().getPaid();//本月收益
                    String count_today = userInfoBean.getToday().getCount();//今日付款
                    String paid_today = userInfoBean.getToday().getPaid();//今日成交
                    String oth_today = userInfoBean.getToday().getOthers();//今日结算
                    String count_yestday = userInfoBean.getYesterday().getCount();//昨日付款
                    String paid_yestday = userInfoBean.getYesterday().getPaid();//昨日成交
                    String others_yestday = userInfoBean.getYesterday().getOthers();//昨日结算
                    String benyuejiesuan = userInfoBean.getThis_month().getOthers();//本月结算
                    // Only the literal string "0" is skipped: "0" keeps the default text, while
                    // "0.00" is shown as "¥0.00".
                    if (balance1 != null && !balance1.equals("0")) {
                        balance.setText("¥" + balance1);//账户余额
                    }
                    if (done_last != null && !done_last.equals("0")) {
                        doneLast.setText("¥" + done_last);//成交上月结算
                    }
                    if (paid_this != null && !paid_this.equals("0")) {
                        paidThis.setText("¥" + paid_this);//本月收益
                    }
                    if (count_today != null && !count_today.equals("0")) {
                        // Counts are shown without the currency prefix that the money values get.
                        countToday.setText(count_today);//今日付款
                    }
                    if (paid_today != null && !paid_today.equals("0")) {
                        paidToday.setText("¥" + paid_today);//今日预估收入
                    }
                        if (oth_today != null && !oth_today.equals("0")) {
                            othersToday.setText("¥" + oth_today);//今日结算预估收入
                        }
                    if (count_yestday != null && !count_yestday.equals("0")) {
                        countYestday.setText(count_yestday);//昨日付款
                    }
                    if (paid_yestday != null && !paid_yestday.equals("0")) {
                        paidYestday.setText("¥" + paid_yestday);//昨日预估收入
                    }
                    if (others_yestday != null && !others_yestday.equals("0")) {
                        othersYestday.setText("¥" + others_yestday);//昨日结算预估收入
                    }
                    if (benyuejiesuan != null && !benyuejiesuan.equals("0")) {
                        // The local string of the same name hides the field, so the text view is
                        // reached through ShouYiActivity.this.
                        ShouYiActivity.this.benyuejiesuan.setText("¥" + benyuejiesuan);//本月结算
                    }
                    if (paid_last != null && !paid_last.equals("0")) {
                        paidLast.setText("¥" + paid_last);// 上月结算
                    }
                }
            }
        }
    };
    /**
     * Builds a dialog with the given title and message and one button labelled "知道了"; each call
     * creates and shows a new dialog.
     */
    private void showDialog(String title,String message){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ShouYiActivity.this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.create().dismiss();
            }
        });
        alertDialog.create().show();
    }
}
