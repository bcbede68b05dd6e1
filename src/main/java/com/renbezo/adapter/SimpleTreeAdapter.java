/*
 * Renders the rows of a two-level task tree in a ListView, where nodes with pId 0 are section
 * headers and the others are tasks. getConvertView inflates item_tree only when no view is given
 * to recycle, caching its children in a ViewHolder stored as the view's tag. Every bind resets
 * visibility, colours and button state from the node, so no state leaks between recycled rows.
 * Each task button's label and greyed state come from the node's pId together with flags read from
 * SharedPreferences. The pId is also stored as the button's tag, and one click handler reads it
 * back, re-checks the same flags and either shows a toast, starts an activity or broadcasts and
 * finishes the host activity.
 */
package com.renbezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.base.TreeListViewAdapter;
import com.renbezo.bean.Node;
import com.renbezo.shoppingdiary.AnswerActivity;
import com.renbezo.shoppingdiary.BindPayActivity;
import com.renbezo.shoppingdiary.BindPhoneActivity;
import com.renbezo.shoppingdiary.CodeActivity;
import com.renbezo.shoppingdiary.MyCodeActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.List;

public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {
    /**
     * The host screen, which the click handler finishes after sending the broadcast for tasks 1, 6
     * and 7.
     */
    private Activity activity;


    /**
     * The exceptions are declared for the superclass constructor, which receives the tree view,
     * data and default expand level.
     */
    public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel, Activity activity)
            throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
        this.activity = activity;
    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no row is being recycled, so the layout is inflated and its
        // children are looked up once; otherwise the cached holder is taken from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_tree, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.id_treenode_icon);
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.id_treenode_label);
            viewHolder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            viewHolder.ll_root = (LinearLayout) convertView
                    .findViewById(R.id.ll_root);
            viewHolder.ll_top = (LinearLayout) convertView
                    .findViewById(R.id.ll_top);
            viewHolder.tv_btn = (TextView) convertView.findViewById(R.id.tv_btn);
            viewHolder.iv_title = (ImageView) convertView.findViewById(R.id.iv_title);
            viewHolder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            viewHolder.ll_reward = (LinearLayout) convertView.findViewById(R.id.ll_reward);
            viewHolder.tv_redbag = (TextView) convertView.findViewById(R.id.tv_redbag);
            viewHolder.tv_integral = (TextView) convertView.findViewById(R.id.tv_integral);
            viewHolder.iv_down = (ImageView) convertView.findViewById(R.id.iv_down);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty or null title hides the whole top header section, not just the title text.
        if (TextUtils.isEmpty(node.getTitle())) {
            viewHolder.ll_top.setVisibility(View.GONE);
        } else {
            viewHolder.ll_top.setVisibility(View.VISIBLE);
            viewHolder.tv_title.setText(node.getTitle());
        }
        // A non-empty red bag value takes precedence: if both red bag and integral are set, only
        // the red bag is shown.
        if (node.getRedBag() != null && node.getRedBag().length() > 0) {
            viewHolder.ll_reward.setVisibility(View.VISIBLE);
            viewHolder.tv_integral.setVisibility(View.GONE);
            viewHolder.tv_redbag.setVisibility(View.VISIBLE);
            viewHolder.tv_redbag.setText(node.getRedBag());
        } else if (node.getIntegral() != null && node.getIntegral().length() > 0) {
            viewHolder.ll_reward.setVisibility(View.VISIBLE);
            viewHolder.tv_integral.setVisibility(View.VISIBLE);
            viewHolder.tv_redbag.setVisibility(View.GONE);
            viewHolder.tv_integral.setText(node.getIntegral());
        } else {
            viewHolder.ll_reward.setVisibility(View.GONE);
        }
        // Headers (pId 0) get a white background, the circle icon and no button, while child rows
        // get the line colour and a visible button.
        if (node.getpId() == 0) {
            viewHolder.ll_root.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.icon.setImageResource(R.mipmap.ic_write_circle);
            viewHolder.tv_btn.setVisibility(View.GONE);
        } else {
            viewHolder.ll_root.setBackgroundColor(mContext.getResources().getColor(R.color.line));
            viewHolder.icon.setImageResource(R.drawable.ic_write);
            viewHolder.tv_btn.setVisibility(View.VISIBLE);
        }
        // Only the node with id 5 gets the daily-task title image; every other id gets the reward
        // image.
        if (node.getId() == 5) {
            viewHolder.iv_title.setImageResource(R.mipmap.ic_task_daily);
        } else {
            viewHolder.iv_title.setImageResource(R.mipmap.ic_reward);
        }
        if (node.getFoot() != null) {
            viewHolder.rl_foot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rl_foot.setVisibility(View.GONE);
        }
        // -1 means the node has no down icon, so iv_down keeps whatever image it already shows.
        if (node.getIcon() != -1) {
            viewHolder.iv_down.setImageResource(node.getIcon());
        }
        // The background is reset to the active button first, so pIds 5, 6, 7 and unknown values
        // never keep a greyed button from a recycled row.
        viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task);
        switch (node.getpId()) {
            case 1:
                viewHolder.tv_btn.setText("去下单");
                String newwork = SharedPreferencesUtils.getSharedPreferences("newwork", mContext);
                // For pId 1, a stored "newwork" value of exactly "2" marks the task done, greying
                // the button and changing its label.
                if (newwork != null && "2".equals(newwork)) {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task_gary);
                    viewHolder.tv_btn.setText("已完成");
                } else {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task);
                }
                break;
            case 2:
                viewHolder.tv_btn.setText("去答题");
                String answer = SharedPreferencesUtils.getSharedPreferences("answer", mContext);
                // This check is inverted compared with the other tasks: an "answer" value of "1"
                // means the quiz is still open and the button active, and any other value,
                // including none stored, greys it.
                if (answer != null && "1".equals(answer)) {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task);
                } else {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task_gary);
                }
                break;
            case 3:
                viewHolder.tv_btn.setText("去绑定");
                String phone = SharedPreferencesUtils.getSharedPreferences("phone", mContext);
                // For pId 3, any non-empty stored phone greys the button; the click handler
                // applies the same test before opening BindPhoneActivity.
                if (phone != null && phone.length() > 0) {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task_gary);
                } else {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task);
                }
                break;
            case 4:
                viewHolder.tv_btn.setText("立即输入");
                // This flag is read through the two-argument lookup with a named preferences file,
                // unlike the other flags.
                String qq = SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_code_flag", mContext);
                if (qq != null && qq.length() > 0) {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task_gary);
                } else {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task);
                }
                break;
            case 5:
                viewHolder.tv_btn.setText("立即邀请");
                break;
            case 6:
                viewHolder.tv_btn.setText("去分享");
                break;
            case 7:
                viewHolder.tv_btn.setText("去逛逛");
                break;
            case 8:
                viewHolder.tv_btn.setText("去绑定");
                String pay = SharedPreferencesUtils.getSharedPreferences("pay", mContext);
                // For pId 8, any non-empty stored pay value greys the button, matching the test in
                // the click branch for 8.
                if (pay != null && pay.length() > 0) {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task_gary);
                } else {
                    viewHolder.tv_btn.setBackgroundResource(R.mipmap.btn_task);
                }
                break;
            default:
                viewHolder.tv_btn.setText("");
        }
        // The listener is shared in shape but reads pId from the tag at click time, so a recycled
        // button acts on its current node. The flags are read again on click, so a change since
        // the bind is respected.
        viewHolder.tv_btn.setTag(node.getpId());
        viewHolder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was set as an Integer, so the cast unboxes it; case values with no
                // branch, such as 0, do nothing.
                int pid = (int) v.getTag();
                switch (pid) {
                    case 1:
                    case 6:
                    case 7:
                        // Tasks 1, 6 and 7 send a broadcast with this action string and close the
                        // host activity rather than open a new screen.
                        Intent intent = new Intent("www.qiesouquan.myself");
                        mContext.sendBroadcast(intent);
                        activity.finish();
                        break;
                    case 2:
                        String answer = SharedPreferencesUtils.getSharedPreferences("answer", mContext);
                        // The "1" check matches the button state, so only an open quiz launches
                        // AnswerActivity; otherwise a toast says the quiz was already completed.
                        if (answer != null && "1".equals(answer)) {
                            AnswerActivity.newInstence(mContext, "http://app.shop.example/api/html/xinshoudati/");
                        } else {
                            DisplayUtil.showLongToast(mContext, "您已答题成功");
                        }
                        break;
                    case 3:
                        String phone = SharedPreferencesUtils.getSharedPreferences("phone", mContext);
                        if (phone != null && phone.length() > 0) {
                            DisplayUtil.showLongToast(mContext, "您已绑定手机号");
                            // Returning here skips opening BindPhoneActivity when a phone is
                            // already stored.
                            return;
                        }
                        Intent intentPhone = new Intent(mContext, BindPhoneActivity.class);
                        mContext.startActivity(intentPhone);
                        break;
                    case 4:
                        String qq = SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_code_flag", mContext);
                        if (qq != null && qq.length() > 0) {
                            DisplayUtil.showLongToast(mContext, "您已绑定激活码");
                            // An existing code flag shows a toast and stops before CodeActivity is
                            // started.
                            return;
                        }
                        Intent intent1 = new Intent(mContext, CodeActivity.class);
                        mContext.startActivity(intent1);
                        break;
                    case 5:
                        Intent intent5 = new Intent(mContext, MyCodeActivity.class);
                        mContext.startActivity(intent5);
                        break;
                    case 8:
                        String pay = SharedPreferencesUtils.getSharedPreferences("pay", mContext);
                        if (pay != null && pay.length() > 0) {
                            DisplayUtil.showLongToast(mContext, "您已绑定支付宝");
                        } else {
                            Intent intent4 = new Intent(mContext, BindPayActivity.class);
                            mContext.startActivity(intent4);
                        }
                        break;
                }
            }
        });
        // The label is the node's name, separate from the header title handled above.
        viewHolder.label.setText(node.getName());

        viewHolder.ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once at inflation so later binds reuse them without calling
     * findViewById again.
     */
    private final class ViewHolder {
        ImageView icon;
        TextView label;
        TextView tv_title;
        LinearLayout ll_root;
        LinearLayout ll_top;
        TextView tv_btn;
        ImageView iv_title;
        RelativeLayout rl_foot;
        LinearLayout ll_reward;
        TextView tv_redbag;
        TextView tv_integral;
        ImageView iv_down;
    }
}
