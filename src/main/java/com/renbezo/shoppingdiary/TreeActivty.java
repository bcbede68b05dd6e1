/*
 * Shows a fixed two-level task list as an expandable tree. processLogic fills mDatas with
 * hard-coded header and detail rows, wraps them in a SimpleTreeAdapter on the lv_tree list, and
 * adds a top_tree header view above the rows. The activity uses the no-op presenter and view
 * types. The header's left button closes the screen, and coming back to it redraws the list.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.adapter.SimpleTreeAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.TreeListViewAdapter;
import com.renbezo.bean.Node;
import com.renbezo.bean.TreeBean;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;

import java.util.ArrayList;
import java.util.List;

public class TreeActivty extends BaseMvpActivity<NullView, NullPresenter> implements NullView {
    /**
     * Filled once by initDatas before the adapter is built, and handed to the adapter as its
     * source rows.
     */
    private List<TreeBean> mDatas = new ArrayList<TreeBean>();
    @Bind(R.id.lv_tree)
    ListView lv;
    private SimpleTreeAdapter mAdapter;
    /**
     * Looked up again by id in processLogic, so it refers to the same list that ButterKnife binds
     * into lv.
     */
    private ListView mTree;
    @Override
    protected void addListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_tree);
        setShownTitle("新手任务");
        setStatusBar();
    }

    @Override
    @OnClick(R.id.btn_header_left)
    public void left_finish(View v) {
        finish();
    }

    @Override
    protected void processLogic() {
        initDatas();
        mTree = (ListView) findViewById(R.id.lv_tree);
        try {
            // If the adapter constructor throws, the exception is only printed. mAdapter then
            // stays null when it is passed to setAdapter, and onRestart skips the refresh.
            mAdapter = new SimpleTreeAdapter<>(mTree, TreeActivty.this, mDatas, 10,this);
            mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener()
            {
                @Override
                public void onClick(Node node, int position)
                {
                    if (node.isLeaf())
                    {
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTree.setAdapter(mAdapter);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        // The null check makes sure the top_tree header is inflated and added at most once per
        // activity instance.
        if (homeView == null){
            homeView = View.inflate(this, R.layout.top_tree, null);
            homeView.setLayoutParams(layoutParams);
            mTree.addHeaderView(homeView);
        }

    }

    private View homeView;


    /**
     * Rows come in pairs: each header row has 0 as its second number, and the detail row that
     * follows has the header's first number as its second. For example, header (5, 0) is followed
     * by detail (10, 5).
     */
    private void initDatas()
    {
        mDatas.add(new TreeBean(1, 0, "新手下单", "新人红包","","6000"));
        mDatas.add(new TreeBean(10, 1, "付款金额大于6元的3个有效订单，每单奖励2000积分","" ));

        mDatas.add(new TreeBean(2, 0, "新手答题", "","","200"));
        mDatas.add(new TreeBean(10, 2, "新手答题奖励200积分","" ));

        mDatas.add(new TreeBean(8, 0, "绑定支付宝", "","","200"));
        mDatas.add(new TreeBean(10, 8, "首次绑定支付宝后，奖励200积分","" ));

        mDatas.add(new TreeBean(5, 0, "邀请好友", "日常任务","","2000"));
        mDatas.add(new TreeBean(10, 5, "邀请好友成为直属会员，直属会员成为超级会员后您将获得1000积分，直属会员登录一月内成功下单奖励1000积分",""));

        mDatas.add(new TreeBean(6, 0, "每日分享", "","","100"));
        mDatas.add(new TreeBean(10, 6, "给朋友分享商品，每分享一个商品奖励10积分，每日最高封顶100积分","" ));


        mDatas.add(new TreeBean(7, 0, "浏览送积分", "","","100"));
        // Unlike the other detail rows, only this last row passes the extra boolean argument.
        mDatas.add(new TreeBean(10, 7, "浏览商品时，点击商品浏览商品详情页，随机奖励10积分，每日最高100积分封顶","",true));
    }

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    /**
     * Refreshes the tree's rows when the activity comes back from the stopped state, but only if
     * the adapter was created.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }
}
