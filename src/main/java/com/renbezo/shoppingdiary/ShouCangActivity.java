/*
 * Shows the user's saved goods in a pull-to-refresh list that pages through the presenter. page
 * starts at 1. The first load, a pull down and retry request page 1 with mode 1, while a pull up
 * requests the next page with mode 2. Results come back through the CollectionView callbacks
 * refreshList, addList, onNetWorkFail and endLoad. A long press confirms and then deletes by item
 * id, with removeIndex remembering which row deleteSuccess should drop, and a tap opens the item
 * in WebTaoActivity.
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.CollectAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.callback.CollectionView;
import com.renbezo.presenter.CollectionPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ShouCangActivity extends BaseMvpActivity<CollectionView, CollectionPresenter> implements CollectionView {
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.collect_rl_no_network)
    RelativeLayout noNetRl;
    @Bind(R.id.lpv_collect)
    PullToRefreshListView lpv_collect;
    @Bind(R.id.iv_empty) ImageView iv_empty;
    private   ArrayList<HomeGoodsInfo> collectList = new ArrayList<>();
    private CollectAdapter adapter;

    /**
     * Both values go to the presenter unchanged: type2 with each delete, and status with every
     * fetch and delete.
     */
    private String type2 = "2";

    private String status = "collect";

    private int removeIndex = -1;//删除收藏的下标

    @OnClick(R.id.btn_retry_net)
    public void  retryNet(View v){
        // Retry starts over from the first page, using the same mode as a pull down.
        page = 1;
        getPresenter().getCollect(this,status,page,1);
    }
    @Override
    @OnClick(R.id.btn_header_left)
    public void left_finish(View v){
        finish();
    }

    private  int page = 1;//第几页数据
    private boolean loadingMore = false;
    private void showDeleteDialog(final int index) {
        new  SweetAlertDialog.Builder(ShouCangActivity.this)
                .setTitle("删除收藏")
                .setMessage("确定删除该收藏吗？")
                .setCancelable(true)
                .setPositiveButton("确认", new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        // The index is stored before the request because deleteSuccess receives
                        // only a message and needs it to know which row to remove.
                        ShouCangActivity.this.removeIndex = index;
                        HomeGoodsInfo info =  collectList.get(index);
                        getPresenter().deleteCollect(ShouCangActivity.this,type2,info.getNum_iid(),status);
                    }
                })
                .show();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_shoucang);
        setShownTitle("我的收藏");
    }

    @Override
    protected void addListener() {
        /**
         *  设置PullRefreshListView监听事件监听事件
         */
        lpv_collect.setMode(PullToRefreshBase.Mode.BOTH);
        lpv_collect.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                  // A pull down resets paging and clears loadingMore, so a failure of this request
                  // does not roll page back.
                  page = 1;
                loadingMore = false;
                //下拉刷新
                getPresenter().getCollect(ShouCangActivity.this,status,page,1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is advanced before the request, and loadingMore marks the advance so
                // onNetWorkFail can undo it.
                page++;
                loadingMore = true;
                //上拉加载更多
                getPresenter().getCollect(ShouCangActivity.this,status,page,2);
            }
        });

        lpv_collect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from this list are one higher than indexes into collectList, so
                // position 1 is the first item; long presses apply the same offset.
                HomeGoodsInfo info = collectList.get(position-1);
                Intent intent = new Intent(ShouCangActivity.this, WebTaoActivity.class);
                intent.putExtra("good", info);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        lpv_collect.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showDeleteDialog(position-1);
                return true;
            }
        });
    }

    @Override
    protected void processLogic() {
        adapter = new CollectAdapter(this,collectList);
        loading.setVisibility(View.VISIBLE);
        lpv_collect.setAdapter(adapter);
        getPresenter().getCollect(this,status,page,1);
    }

    @NonNull
    @Override
    public CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void refreshList(List<HomeGoodsInfo> list) {
        // A refresh replaces the list: old items are cleared first, and an empty reply shows the
        // empty image.
        collectList.clear();
        if(list.size() == 0)iv_empty.setVisibility(View.VISIBLE);
        success(list);
    }

    @Override
    public void addList(List<HomeGoodsInfo> list) {
        // For appended pages, the empty image shows only when nothing is held and nothing arrived,
        // so an empty last page below existing items changes nothing.
        if ((collectList.size() == 0) && (list.size() == 0)) {
            loading.setVisibility(View.GONE);
            iv_empty.setVisibility(View.VISIBLE);
        }
        success(list);
    }
    /**
     * Both result paths end here: items are appended, the list replaces the no-network panel and
     * overlay, and the pull gesture is closed.
     */
    private void success(List<HomeGoodsInfo> list) {
        loadingMore = false;
        collectList.addAll(list);
        adapter.notifyDataSetChanged();

        lpv_collect.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        lpv_collect.onRefreshComplete();

    }

    @Override
    public void onNetWorkFail() {
        DisplayUtil.showShortToast(this,R.string.no_network);
        // When the list is empty, the retry panel takes the list's place. When items are shown,
        // only the spinner is hidden.
        if (loadingMore) {
            // Undoes the advance from a failed pull up. For example, a failed request for page 3
            // sets page back to 2, so the next pull up asks for 3 again.
            page--;
            loadingMore = false;
        }
        lpv_collect.onRefreshComplete();
        if(collectList == null || collectList.size() == 0) {
            lpv_collect.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
        }
        loading.setVisibility(View.GONE);
    }

    @Override
    public void endLoad() {
        loading.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lpv_collect.onRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void deleteSuccess(String msg) {
        // Nothing is removed while removeIndex is -1, so a success before any confirmed delete
        // only runs the empty check below.
        if(removeIndex != -1){
            collectList.remove(removeIndex);
            adapter.notifyDataSetChanged();
            DisplayUtil.showShortToast(this,msg);
        }

        if(collectList.size() == 0){
            // When the last visible item is gone and the presenter's endpage is above the current
            // page, the same page is fetched again in refresh mode; otherwise the empty image is
            // shown. For example, with page 1 and endpage 3, page 1 is reloaded.
            if(page < getPresenter().endpage){
                loading.setVisibility(View.VISIBLE);
                getPresenter().getCollect(ShouCangActivity.this,status,page,1);
            }else {
                iv_empty.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void deleteFail() {
        DisplayUtil.showShortToast(this,"删除失败");
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity runs its own teardown.
        getPresenter().destory();
        super.onDestroy();
    }
}
