/*
 * Shows one request's details from intent extras, loads its reply data through
 * DataUtils.helpDetails, and lets the user accept the reply or send a follow-up question. Replies
 * arrive on three Handlers. mhandler fills in the times, the goods grid and the latest follow-up,
 * while caiNaHandler and zhuijiaHandler show the server's text for accept and follow-up. The
 * activity result starts as RESULT_FAILED and becomes RESULT_SUCCESS when an accept or a follow-up
 * succeeds.
 */
package com.renbezo.shoppingdiary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.adapter.BangGouChildAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.bean.BangGouXiangBean;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 帮购详情页
 *
 */
@Deprecated
public class BangGouActivity extends BaseActivity {

    private EditText commentEdit;
    private Button commentButton;
    private String deviceToken;
    private String comment;
    private LinearLayout commentLinear;
    // 帮购详情
    private RelativeLayout bgRll;
    private TextView mTitleTv;
    private Button mBack, mTiWen;
    // 内容
    private TextView mInsertTime, mReplyTime;
    private Button cainaBtn, zhuiWenBtn;
    /**
     * demid is the request id from the "id" extra; a status of "4" blanks the accept button and
     * blocks follow-up questions.
     */
    private String demid, status;
    private int type = 2;
    private int page = 1;
    private TextView mEdit_1, mEdit_2, mEdit_3;
    private TextView mUserName, mWuShuJu;
    private ImageView useImg;
    private MyGridView myGrid;
    /**
     * time and strs are scratch values that mhandler reuses for both the insert and reply
     * timestamps.
     */
    private long time;
    private String type2;
    private String strs = "";
    private BangGouChildAdapter childAdapter;
    private BangGouXiangBean bangBean;
    private RelativeLayout mCaiR;
    private LinearLayout mGoodsL;

    /**
     * Formats to minute precision in the device's default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public String message;
    /**
     * RESULT_FAILED is set in processLogic as the default result; RESULT_SUCCESS replaces it after
     * a successful accept or follow-up.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = 1;

    /**
     * Posts the keyboard change 100 ms later on this thread's looper; true calls
     * DisplayUtil.isInputMethodShowing and false calls hideInputMethod.
     */
    private void onFocusChange(final boolean b) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (b)
                    DisplayUtil.isInputMethodShowing(BangGouActivity.this);
                else
                    DisplayUtil.hideInputMethod(BangGouActivity.this);
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // 追问框打开时先关闭追问框
        if (commentLinear.getVisibility() == View.VISIBLE) {
            commentLinear.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Loads detail type 2, page 1, 10 items for demid. The reply arrives on mhandler: what 0
     * carries data, what 1 means no network.
     */
    private void initData() {
        DataUtils.helpDetails(this, type, page, 10, demid, mhandler);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_banggou_head);
    }

    @Override
    protected void findViews() {
        // bgRll takes focus so the comment EditText does not hold it at start; mhandler requests
        // focus for it again after each load.
        bgRll = (RelativeLayout) findViewById(R.id.bg_rl1);
        // 设置焦点
        bgRll.setFocusable(true);
        bgRll.setFocusableInTouchMode(true);
        bgRll.requestFocus();
        mTitleTv = (TextView) findViewById(R.id.header_title_tv);
        mBack = (Button) findViewById(R.id.btn_header_left);
        mTiWen = (Button) findViewById(R.id.btn_header_right);
        mTiWen.setBackgroundColor(getResources().getColor(R.color.red));
        mInsertTime = (TextView) findViewById(R.id.bg_item_usertime);
        mReplyTime = (TextView) findViewById(R.id.bg_na_time);

        mBack = (Button) findViewById(R.id.btn_header_left);
        mBack.setVisibility(View.VISIBLE);
        mTiWen = (Button) findViewById(R.id.btn_header_right);

        mEdit_1 = (TextView) findViewById(R.id.bg_edt_1);
        mEdit_2 = (TextView) findViewById(R.id.bg_edt_2);
        mEdit_3 = (TextView) findViewById(R.id.bg_edt_3);
        // 用户信息区
        useImg = (ImageView) findViewById(R.id.bg_user_img);
        // 评论View
        commentLinear = (LinearLayout) findViewById(R.id.bg_commentLinear);
        commentEdit = (EditText) findViewById(R.id.bg_commentEdit);
        commentButton = (Button) findViewById(R.id.bg_commentButton);
        // Only the submit button is wired here; the accept, follow-up and header buttons are wired
        // in addListener, and all of them route to onClick.
        commentButton.setOnClickListener(this);
        // This reads the box's initial text; onClick reads it again when the user submits.
        comment = commentEdit.getText().toString().trim();

        mUserName = (TextView) findViewById(R.id.bg_item_username);
        // 帮购内容区
        myGrid = (MyGridView) findViewById(R.id.bg_child_gv);
        // 采纳按钮
        cainaBtn = (Button) findViewById(R.id.bg_ad_cai);
        zhuiWenBtn = (Button) findViewById(R.id.bg_ad_zhui);
        mWuShuJu = (TextView) findViewById(R.id.bg_na_wu);
        // The no-data label starts hidden and is shown only when the loaded request has no goods.
        mWuShuJu.setVisibility(View.GONE);
        // 商品外面区域
        mGoodsL = (LinearLayout) findViewById(R.id.bg_child_l);

        // 采纳区域
        mCaiR = (RelativeLayout) findViewById(R.id.bg_ad_r_4);

    }

    @Override
    protected void addListener() {
        cainaBtn.setOnClickListener(this);
        zhuiWenBtn.setOnClickListener(this);
        mTiWen.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mTiWen.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what 0 message with a null obj still refocuses bgRll. Message codes other than 0
            // and 1 are ignored.
            if (msg.what == 0) {
                if (msg.obj != null) {
                    bangBean = (BangGouXiangBean) msg.obj;
                    if (bangBean.getData() != null) {
                        // Server times are multiplied by 1000 because Date takes milliseconds, so
                        // a value of 60 becomes 60000 ms.
                        time = Long.valueOf(bangBean.getData().getList().getInsertTime());
                        strs = sdf.format(new Date(time * 1000));
                        mInsertTime.setText(strs);
                        // 商品区
                        if (bangBean.getData().getList().getGoods() != null) {
                            // With goods present, the grid gets a fresh adapter over the whole
                            // bean and the reply time is shown. Without goods, the no-data label
                            // replaces the goods and accept areas and the reply time is cleared.
                            childAdapter = new BangGouChildAdapter(BangGouActivity.this, bangBean);
                            myGrid.setAdapter(childAdapter);
                            childAdapter.notifyDataSetChanged();
                            // 帮购回复时间
                            time = Long.valueOf(bangBean.getData().getList().getLastTime());
                            strs = sdf.format(new Date(time * 1000));
                            mReplyTime.setText(strs);
                        } else {
                            mWuShuJu.setVisibility(View.VISIBLE);
                            mGoodsL.setVisibility(View.GONE);
                            mCaiR.setVisibility(View.GONE);
                            mReplyTime.setText("");
                        }
                        // 追问内容
                        if (bangBean.getData().getList().getAppend() != null
                                && bangBean.getData().getList().getAppend().size() > 0) {
                            // Only the newest follow-up is shown: with three appended entries,
                            // size is 3 and index 2 is displayed.
                            int size = bangBean.getData().getList().getAppend().size();
                            mEdit_3.setText(bangBean.getData().getList().getAppend().get(size - 1).getAppendDemands());
                        }
                    } else {
                        // A bean without data shows its info text as a short toast.
                        DisplayUtil.showShortToast(BangGouActivity.this, bangBean.getInfo());
                    }
                }
                // 设置焦点
                bgRll.requestFocus();
            } else if (1 == msg.what) {
                // what 1 shows the no-network string as a short toast and leaves the views as they
                // were.
                DisplayUtil.showShortToast(BangGouActivity.this, R.string.no_network);
            }
        }
    };

    @Override
    protected void processLogic() {
        // The avatar URL ("logo_big") and nick come from shared preferences; each is skipped when
        // absent, leaving the layout's default.
        String appTitle = SharedPreferencesUtils.getSharedPreferences("logo_big", BangGouActivity.this);
        if (appTitle != null) {

            // DiskCacheStrategy.SOURCE keeps the original downloaded image on disk rather than the
            // resized result.
            Glide.with(this)
                    .load(appTitle)

                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)

                    .into(useImg);
        }
        String nick = SharedPreferencesUtils.getSharedPreferences("nick", this);
        if (nick != null) {
            mUserName.setText(nick);
        }

        String demands = getIntent().getStringExtra("demands");
        String maxPrice = getIntent().getStringExtra("maxPrice");
        String minPrice = getIntent().getStringExtra("minPrice");
        status = getIntent().getStringExtra("status");
        // A status of "4" blanks and disables the accept button here, and onClick refuses
        // follow-ups for the same status.
        if ("4".equals(status)) {
            cainaBtn.setText(" ");
            cainaBtn.setClickable(false);
        }
        demid = getIntent().getStringExtra("id");

        mEdit_1.setText(demands);
        // Joins the two price extras: minPrice "10" and maxPrice "50" show as "10-50元", and a
        // missing extra shows as "null".
        mEdit_2.setText(minPrice + "-" + maxPrice + "元");
        mTiWen.setBackgroundColor(getResources().getColor(R.color.red));
        mTiWen.setVisibility(View.VISIBLE);
        mTiWen.setText("我要找款");
        mBack.setVisibility(View.VISIBLE);
        mTitleTv.setText("帮购详情");

        initData();
        // The result stays RESULT_FAILED unless caiNaHandler or zhuijiaHandler later replaces it.
        setResult(RESULT_FAILED);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 帮购记录
            case R.id.btn_header_right:
                // FLAG_ACTIVITY_NEW_TASK makes MyRequestActivity start as a new task.
                Intent mIntent = new Intent(BangGouActivity.this, MyRequestActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                break;
            case R.id.btn_header_left:
                finish();
                break;
            // 网络错误后重新加载
            case R.id.btn_retry_net:
                initData();
                break;
            // 采纳
            case R.id.bg_ad_cai:
                // Accept re-reads "id" from the intent and sends type "accept"; the button text is
                // blanked at once, before caiNaHandler reports the outcome.
                cainaBtn.setText(" ");
                type2 = "accept";
                demid = getIntent().getStringExtra("id");
                DataUtils.agreedHelp(BangGouActivity.this, demid, type2, caiNaHandler);
                break;
            // 追问
            case R.id.bg_ad_zhui:
                if ("4".equals(status)) {
                    DisplayUtil.showShortToast(this, "已采纳,无法追问");
                } else {
                    // Shows the comment box and asks for the keyboard through onFocusChange's
                    // delayed post.
                    commentLinear.setVisibility(View.VISIBLE);
                    onFocusChange(true);
                }

                break;
            // 提交追问
            case R.id.bg_commentButton:
                comment = commentEdit.getText().toString().trim();
                // The trim rejects a blank or whitespace-only entry before any request is sent.
                // Otherwise the box closes and the keyboard hides right after the request starts,
                // without waiting for zhuijiaHandler.
                if (comment.equals("")) {
                    DisplayUtil.showShortToast(this, R.string.content_cannot_empty);
                    return;
                } else {
                    comment = commentEdit.getText().toString().trim();
                    type2 = "question";
                    demid = getIntent().getStringExtra("id");
                    DataUtils.addHelp(BangGouActivity.this, demid, type2, comment, zhuijiaHandler);
                    commentLinear.setVisibility(View.GONE);
                    onFocusChange(false);
                }
                break;
            default:
                break;
        }
    }

    private Handler caiNaHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Success is judged from the message text: text containing "成功" sets RESULT_SUCCESS
            // with no extra, and any other text only shows the toast.
            if (msg.what == 0) {
                String str = (String) msg.obj;
                DisplayUtil.showShortToast(BangGouActivity.this, str);
                if (str.indexOf("成功") >= 0) {
                    setResult(RESULT_SUCCESS);
                }
            }
        }
    };

    private Handler zhuijiaHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                String str = (String) msg.obj;
                DisplayUtil.showShortToast(BangGouActivity.this, str);

                // Here success is any text that does not contain "失败"; it returns RESULT_SUCCESS
                // with "zhuiwen" set to true in the result intent.
                if (str.indexOf("失败") >= 0) {
                } else {
                    // 追问成功
                    Intent mIntent = new Intent();
                    mIntent.putExtra("zhuiwen", true);
                    setResult(RESULT_SUCCESS, mIntent);
                }
            }
        }
    };
}
