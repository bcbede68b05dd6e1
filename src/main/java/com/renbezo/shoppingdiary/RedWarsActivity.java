/*
 * Shows the outcome of a points draw, filling a title, background and message from the Intent
 * extras that newInstance puts in. processLogic runs after the ButterKnife fields are bound. It
 * branches on the "type" extra: 0 shows the success art with the point count highlighted, and any
 * other value shows the failure art and a fixed message. Both buttons end the screen through
 * close.
 */
package com.renbezo.shoppingdiary;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.renbezo.base.BaseActivity;

public class RedWarsActivity extends BaseActivity {

    @Bind(R.id.tv_context)
    TextView tv_context;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private int type;
    private String num;

    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_red_wars);
        StatusBarUtil.setTranslucent(this, 255);
    }

    /**
     * Callers pass type 0 for a successful draw and num as the point count to display; the keys
     * written here must match the ones read in processLogic.
     */
    public static void newInstance(Activity activity,int type,String num) {
        Intent intent = new Intent(activity, RedWarsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("num", num);
        activity.startActivity(intent);

    }

    @Override
    protected void processLogic() {

            // A missing extra yields -1, which falls into the failure branch below.
            type = getIntent().getIntExtra("type", -1);

            if (type == 0) {

                tv_title.setText("恭喜你!");

                rl_bg.setBackgroundResource(R.mipmap.draw_success);

                final String stringExtra = getIntent().getStringExtra("num");

                // The prefix "领取到 " is 4 characters long, so the count always starts at index 4.
                final SpannableString text=new SpannableString("领取到 "+stringExtra+" 个积分");

                text .setSpan(new TextAppearanceSpan(this, R.style.white_text), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // For num "50" the spans are 0–4 white, 4–6 yellow and 6–end white, so only the
                // number stands out.
                text .setSpan(new TextAppearanceSpan(this, R.style.yellow_text), 4, 4+stringExtra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                text .setSpan(new TextAppearanceSpan(this, R.style.white_text), 4+stringExtra.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_context.setText(text, TextView.BufferType.SPANNABLE);

            } else{

                tv_title.setText("来晚一步!");

                rl_bg.setBackgroundResource(R.mipmap.draw_fail);

               // The failure branch never reads num, so it may be absent for any non-zero type.
               tv_context.setText(R.string.wait_next);
            }

    }

    @OnClick({R.id.btn_close, R.id.btn_sure})
    public void close() {

        // Passing 0,0 requests no transition animation for the finish that follows.
        overridePendingTransition(0,0);

        finish();

    }


}
