/*
 * Shows a paged, pull-to-refresh list of OneShare items fetched through OneSharePresenter, and
 * lets the user share an item. processLogic issues the first-page request, and the presenter
 * answers through the OnShareView callbacks: reFreshSuccess replaces the list, addSuccess appends
 * to it, endLoad stops paging, and onNetworkFail rolls the page back. The page counter is state
 * shared by the loading listener, retry and the failure callback. Sharing stores the chosen item
 * in a field and, on Android M and later, opens the share dialog only after the permission grant
 * callback fires.
 */
package com.renbezo.shoppingdiary;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.OnShareAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.OneShare;
import com.renbezo.callback.OnShareView;
import com.renbezo.presenter.OneSharePresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.view.ui.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class OneShareActivity extends BaseMvpActivity<OnShareView, OneSharePresenter> implements OnShareView {
    @Bind(R.id.rv_data)
    XRecyclerView rv_data;
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.gengxin_rl_no_network)
    RelativeLayout unNetwork;
    /**
     * Page number of the most recent request, where 1 is the first page. It is rewound on failure
     * so a failed load-more is retried with the same number.
     */
    private int page = 1;
    List<OneShare> shares = new ArrayList<>();
    private OnShareAdapter adapter;
    /**
     * The item picked for sharing is kept in a field because, on Android M and later, the dialog
     * is opened later from the permission callback rather than from onShare.
     */
    private OneShare share;
    /**
     * The ShareDialog callback shows this progress dialog and onRestart dismisses it. It is
     * created in processLogic, so the callbacks that call show rely on that having run.
     */
    private LogoProgressDialog logo;

    /**
     * 权限回调监听
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // 8 is the request code passed to requestPermission in onShare. Any other code opens
            // nothing here.
            if (requestCode == 8) {
                new ShareDialog(OneShareActivity.this, share, new ShareDialog.CallBack() {
                    @Override
                    public void logo() {
                        logo.show();
                    }
                });
            }
        }
    };

    /**
     * 响应授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils receives the results and, on a grant, calls mPermissionGrant, which is
        // how the share dialog opens after the system prompt.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    public OneSharePresenter createPresenter() {
        return new OneSharePresenter();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_one_share);
        setShownTitle("每日分享");
        setStatusBar();
    }

    @OnClick(R.id.btn_header_left)
    @Override
    public void left_finish(View view) {
        finish();
    }

    @Override
    protected void addListener() {
        // The adapter is built here but only attached in processLogic, so this must run first. Its
        // Call fires when a row's share action is used.
        adapter = new OnShareAdapter(this, shares, new OnShareAdapter.Call() {
            @Override
            public void onShare(OneShare share) {
                OneShareActivity.this.share = share;
                // Runtime permissions exist from Android M onward, so older devices skip the
                // request and open the dialog at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.requestPermission(OneShareActivity.this, 8, mPermissionGrant);
                } else {
                    new ShareDialog(OneShareActivity.this, share, new ShareDialog.CallBack() {
                        @Override
                        public void logo() {
                            logo.show();
                        }
                    });

                }
            }
        });
        rv_data.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets to page 1 and passes 1, the same value that the first
                // load and retry use. Load-more passes 2.
                page = 1;
                getPresenter().getBrandsList(OneShareActivity.this, 1, page);
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request. If the request fails, onNetworkFail
                // steps it back: for example, page 3 fails and becomes 2, so the next load-more
                // asks for 3 again.
                page++;
                getPresenter().getBrandsList(OneShareActivity.this, 2, page);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back to the foreground, the progress dialog is closed if it is
        // still showing.
        if (null != logo && logo.isShowing()) {
            logo.dismiss();
        }
    }

    @Override
    protected void processLogic() {
        logo = new LogoProgressDialog(this);
        rv_data.setAdapter(adapter);
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        loading.setVisibility(View.VISIBLE);
        getPresenter().getBrandsList(this, 1, page);
    }

    @OnClick(R.id.btn_retry_net)
    public void retry(View view) {
        page = 1;
        getPresenter().getBrandsList(OneShareActivity.this, 1, page);
        loading.setVisibility(View.VISIBLE);
        unNetwork.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, R.string.no_network);
        rv_data.refreshComplete();
        // The counter never goes below 1, so a failed first page leaves page at 1.
        if (page > 1) {
            page--;
        }
        // When items are already shown, the failure only produces the toast and the list stays.
        // The no-network panel appears only when the list is empty.
        if (shares != null && shares.size() > 0) {
            return;
        }
        unNetwork.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void endLoad() {
        loading.setVisibility(View.GONE);
        // Marks that no further pages remain, so load-more stops, and ends any refresh that is in
        // progress.
        rv_data.noMoreLoading();
        rv_data.refreshComplete();
    }

    @Override
    public void reFreshSuccess(List<OneShare> list) {
        loading.setVisibility(View.GONE);
        // The list object given to the adapter is cleared and refilled in place rather than
        // reassigned, and then the adapter is told to redraw.
        this.shares.clear();
        this.shares.addAll(list);
        adapter.notifyDataSetChanged();
        rv_data.refreshComplete();
    }

    @Override
    public void addSuccess(List<OneShare> list) {
        loading.setVisibility(View.GONE);
        // Appends a later page after the existing items without clearing them.
        this.shares.addAll(list);
        adapter.notifyDataSetChanged();
        rv_data.refreshComplete();
    }
}
