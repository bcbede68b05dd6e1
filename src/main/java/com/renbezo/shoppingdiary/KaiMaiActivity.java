/*
 * Shows a list of goods sale reminders, with select-all, batch delete and long-press delete, and
 * opens a goods page only once the item's sale start time has passed. The goods list is created
 * empty and handed to KaiMaiAdapter in processLogic. The click handlers and the delete dialog then
 * change that list through the adapter or directly, and refresh the adapter afterwards. The
 * empty-state panel is shown whenever the list, or the adapter's check map, ends up empty. A
 * network status query can be started through DataUtils, and its result comes back to a Handler as
 * a toast.
 */
package com.renbezo.shoppingdiary;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.adapter.KaiMaiAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.RemindBean;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.ui.MyDialog1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Description: 开卖提醒
 */
public class KaiMaiActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTv;
    private Button backBtn;
    private ListView mLv;
    /**
     * Holds the start date string of the last clicked item; it is reused in the "not on sale yet"
     * toast.
     */
    private String time;
    /**
     * Kept across clicks: if parsing the start date fails, the value from the previous click is
     * used, which is false before any click.
     */
    private boolean isPlay;
    /**
     * The list starts empty and nothing in this class adds to it; it is given to the adapter in
     * processLogic.
     */
    private ArrayList<HomeGoodsInfo> mListGoods = new ArrayList<HomeGoodsInfo>();
    private KaiMaiAdapter mAdapter;
    private RelativeLayout noMsgRl;
    private Button but_selectall, but_delete;

    /**
     * Called once from processLogic, after the adapter is set, to choose between the list and the
     * empty-state panel.
     */
    private void initData() {
       if (mListGoods.size() == 0) {
            noMsgRl.setVisibility(View.VISIBLE);
        }else {
            noMsgRl.setVisibility(View.GONE);
        }
    }
    /**
     * index is a list position taken from the long-pressed row; the item is removed from the list
     * by object reference, and the adapter is refreshed before the dialog closes.
     */
    private void showDeleDialog(final int index) {
        MyDialog1.Builder builder = new MyDialog1.Builder(this);
        builder.setTitle("删除提醒").setMessage("确定删除该提醒吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        HomeGoodsInfo tempGood = mListGoods.get(index);
                        mListGoods.remove(tempGood);
                        mAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                        // After the last removal, the list is hidden and the empty-state panel is
                        // shown in its place.
                        if (mListGoods == null || mListGoods.size() <= 0) {
                            mLv.setVisibility(View.GONE);
                            noMsgRl.setVisibility(View.VISIBLE);
                        }
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 创建对话框
        builder.create().show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.kai_bt_selectall:
                // The button's own label is the mode flag: "全选" checks every row and relabels the
                // button, and the other label unchecks every row and restores "全选".
                if (but_selectall.getText().toString().trim().equals("全选")) {
                    mAdapter.configCheckMap(true);
                    mAdapter.notifyDataSetChanged();
                    but_selectall.setText("全不选");
                } else {
                    mAdapter.configCheckMap(false);
                    mAdapter.notifyDataSetChanged();
                    but_selectall.setText("全选");
                }
                break;

            case R.id.kai_bt_delete:
                Map<Integer, Boolean> m = mAdapter.getCheckMap();
                // mcount is taken before any removal, so the loop walks the original check-map
                // keys even though the adapter shrinks along the way.
                int mcount = mAdapter.getCount();
                for (int i = 0; i < mcount; i++) {
                    // 已删除的条目数会让后面的位置前移
                    int temp = i - (mcount - mAdapter.getCount());
                    int isNeedRemove = -1;
                    // A null entry means the row was never toggled, so it is treated as unchecked.
                    if (m.get(i) == null || !m.get(i)) {
                        continue;
                    } else {
                        HomeGoodsInfo tempGood = mListGoods.get(temp);
                        if (tempGood.isCanRemove()) {
                            isNeedRemove = i;
                        } else {
                            // A checked item that reports it cannot be removed is unchecked
                            // instead of deleted.
                            m.put(temp, false);
                        }
                    }
                    if (isNeedRemove != -1) {
                        // The check entry is dropped under its original key i, while the row
                        // itself is removed at its shifted position temp.
                        mAdapter.getCheckMap().remove(i);
                        mAdapter.remove(temp);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The empty-state panel is shown based on the check map becoming empty, not on the
                // list size.
                if (m == null || m.size() <= 0) {
                    noMsgRl.setVisibility(View.VISIBLE);

                }
                break;

            case R.id.btn_header_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * This delegates the query to DataUtils; the result comes back asynchronously through the
     * given handler.
     */
    public void queryGoodsStatus(String url, Handler handlerForGoodStatus) {
        DataUtils.queryGoodsStatus(this, url, handlerForGoodStatus);
    }

    /**
     * Only what==0 is handled: its obj is a RemindBean whose info text is shown as a toast. Other
     * message codes are ignored.
     */
    Handler handlerForGoodStatus = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    RemindBean mRemindBean = (RemindBean) msg.obj;
                    DisplayUtil.showShortToast(KaiMaiActivity.this, mRemindBean.getInfo());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_kaimaitixing);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        mLv = (ListView) findViewById(R.id.kaimai_lv);
        but_selectall = (Button) findViewById(R.id.kai_bt_selectall);
        but_delete = (Button) findViewById(R.id.kai_bt_delete);
        noMsgRl = (RelativeLayout) findViewById(R.id.kai_rl_no_msg);
        // The back button is hidden in the shared header by default, so it is made visible here.
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(this);
        but_selectall.setOnClickListener(this);
        but_delete.setOnClickListener(this);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Tapping a row also toggles its checkbox through the view holder stored in the
                // row's tag, so a tap both selects the row and tries to open it.
                if(view.getTag() instanceof KaiMaiAdapter.ViewHold) {
                    ((KaiMaiAdapter.ViewHold)view.getTag()).cbCheck.toggle();
                }

                HomeGoodsInfo mTempInfo = mListGoods.get(position);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    time = mTempInfo.getStartdate();
                    Date start = sdf.parse(time); // 获取开始时间
                    long startTime = start.getTime();
                    long curTime = System.currentTimeMillis(); // 获取当前时间
                    // c is now minus the start time, in milliseconds. For example, a start at
                    // 10:00:00 checked at 10:05:00 gives c=300000, which is greater than 0, so
                    // isPlay is true; a start time in the future gives c ≤ 0, so isPlay is false.
                    long c = curTime - startTime;
                    // 开卖时间早于当前时间
                    isPlay = c - 0 <= 0 ? false : true;

                } catch (Exception e) {
                }
                if (isPlay) {
                    Intent mIntent;
                    // 判断是否需要打开优惠券webview

                    if (mTempInfo.getPublicCoupons() != null  ) {
                        mIntent = new Intent(KaiMaiActivity.this, YouHuiActivity.class);
                        mIntent.putExtra("wapurl", mTempInfo.getPublicCoupons().getWapurl());
                        mIntent.putExtra("is_speciallink", mTempInfo.getIs_speciallink());
                    } else {
                        mIntent = new Intent(KaiMaiActivity.this, ShoppingActivity.class);
                    }

                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.putExtra("clickurl", mTempInfo.getClickurl());
                    mIntent.putExtra("imagurl", mTempInfo.getImgurl());
                    startActivity(mIntent);
                } else {
                    // Before the start time, a toast such as "2024-… 开卖" shows the raw start date
                    // string instead of opening a page.
                    DisplayUtil.showShortToast(KaiMaiActivity.this, time+"开卖");
                }
            }
        });
        mLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning true consumes the long press, so the item click listener does not also
                // fire for it.
                showDeleDialog(position);
                return true;
            }

        });
    }

    @Override
    protected void processLogic() {
        titleTv.setText("开卖提醒");
        // The adapter is created here, so the click handlers above depend on processLogic having
        // run before the first click.
        mAdapter = new KaiMaiAdapter(this, mListGoods);
        mLv.setAdapter(mAdapter);

        initData();
    }
}
