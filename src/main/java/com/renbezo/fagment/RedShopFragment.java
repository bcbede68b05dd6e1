/*
 * Lists goods that can be exchanged, below a top_jifen header, in points mode (type 1) or
 * red-packet mode (type 2) chosen by the isRed argument. addListener creates the adapter and its
 * click handling, and processLogic attaches that adapter, so addListener must run first.
 * processLogic then builds the header, wires its lucky-draw and record buttons, and requests the
 * goods with jifenGoodObserver. Tapping a good opens DisplayUtil.showExchange, except for type "7"
 * goods: those are confirmed, checked for a bound payment account, signed, and sent through
 * DataUtils.redExchange, whose reply ob handles.
 */
package com.renbezo.fagment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.ShopExAdapter;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.bean.JifenExchangeResult;
import com.renbezo.bean.JifenGood;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.shoppingdiary.BindPayActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.RecordActivity;
import com.renbezo.shoppingdiary.WebActivity;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class RedShopFragment extends BaseMvpFragment<NullView, NullPresenter> implements NullView {
    @Bind(R.id.xv_base)
    XRecyclerView xv_base;
    private View topView;
    private LinearLayout ll_jifen;
    private RelativeLayout rl_exchange;
    private LogoProgressDialog logo;


    private List<JifenGood> list = new ArrayList<>();
    private ShopExAdapter adapter;
    /**
     * isRed comes from the arguments and decides type, which is sent to the goods request and to
     * the record screen. page stays 1 because refresh and load-more are both turned off.
     */
    private Boolean isRed = false;
    private int type = 1;
    private ImageView iv_luck;
    private int page = 1;

    public static RedShopFragment newInstance(Boolean isRed) {
        RedShopFragment fragment = new RedShopFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRed", isRed);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void addListener() {
        // Created here, before processLogic attaches it to xv_base.
        adapter = new ShopExAdapter(mContext, list);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The reported position is two above the matching index in list, because the
                // recycler view also holds the top_jifen header ahead of the goods, so two is
                // subtracted.
                JifenGood good = list.get(position-2);
                final String id = good.getId();
                final String type = good.getType();
                // Only type "7" goods take the payment-account path; every other type is handed to
                // showExchange with its id and type.
                if ("7".equals(type)) {
                    DisplayUtil.showiOSCallBackDialog(mContext, "提示", "确认兑换此产品", "兑换", new SweetAlertDialog.OnDialogClickListener() {

                        @Override
                        public void onClick(Dialog sweetAlertDialog, int which) {
                            // The saved "pay" value is the bound account. If it is missing or
                            // empty, no exchange is sent and the user is offered BindPayActivity
                            // instead.
                            String shopName = SharedPreferencesUtils.getSharedPreferences("pay", mContext);
                            if (shopName == null || shopName.length() <= 0) {
                                DisplayUtil.showiOSCallBackDialog(mContext, "提示", "请绑定支付宝后提现", "去绑定", new SweetAlertDialog.OnDialogClickListener() {

                                    @Override
                                    public void onClick(Dialog sweetAlertDialog, int which) {
                                        Intent intent = new Intent(mContext, BindPayActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                return;
                            }
                            // The request signature is the MD5 of the good id, the account and a
                            // fixed suffix, joined by underscores; for id 12 and account a, the
                            // input starts with "12_a_".
                            String str = Utils.stringToMD5(id + "_" + shopName + "_YOUR_EXCHANGE_SALT");
                            // The dialog shown here is closed by the callbacks of ob.
                            logo.show();
                            String name = SharedPreferencesUtils.getSharedPreferences("name", mContext);
                            DataUtils.redExchange(mContext, id, shopName, str, name, ob);
                        }
                    });
                } else {
                    DisplayUtil.showExchange(mContext, id, type);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        // Only the first page is ever fetched, since pull-to-refresh and load-more are both turned
        // off.
        xv_base.setPullRefreshEnabled(false);
        xv_base.setLoadingMoreEnabled(false);
    }

    @Override
    public void processLogic() {
        logo = new LogoProgressDialog(mContext);
        Bundle bundle = getArguments();
        isRed = bundle.getBoolean("isRed");
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The null check makes sure the header and its listeners are added only once, even if
        // processLogic runs again on the same instance.
        if (topView == null) {
            topView = View.inflate(mContext, R.layout.top_jifen, null);
            topView.setLayoutParams(layoutParams);
            xv_base.addHeaderView(topView);
            ll_jifen = (LinearLayout) topView.findViewById(R.id.ll_jifen);
            iv_luck = (ImageView) topView.findViewById(R.id.iv_luck);
            rl_exchange = (RelativeLayout) topView.findViewById(R.id.rl_exchange);
            iv_luck.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The lucky-draw page URL is read from preferences. If it is absent, a toast
                    // asks the user to log in again; otherwise the URL opens in WebActivity.
                    String jifenWeburl = SharedPreferencesUtils.getSharedPreferences("jifenzhuanpan", mContext);
                    if (jifenWeburl == null || jifenWeburl.length() <= 0) {
                        DisplayUtil.showLongToast(mContext, "请重新登录后再打开积分转盘");
                    } else {
                        WebActivity.newInstence(getActivity(), jifenWeburl, "积分抽奖", true);
                    }
                }
            });
            // Red-packet mode hides the points section and switches type to 2 for both the goods
            // list and the record screen.
            if (isRed) {
                ll_jifen.setVisibility(View.GONE);
                type = 2;
            } else {
                ll_jifen.setVisibility(View.VISIBLE);
                type = 1;
            }
            rl_exchange.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // type is passed as a string, matching the String type that RecordFragment
                    // expects.
                    RecordActivity.newInstance(mContext, type + "");
                }
            });
        }
        xv_base.setLayoutManager(new LinearLayoutManager(mContext));
        xv_base.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        jifenGoodObserver.setContext(mContext);
        subscription = DataUtils.getJifenGoodList(mContext, page, type, jifenGoodObserver);
    }

    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    /**
     * Handles the exchange reply: it shows the server's info text as a toast whether or not the
     * exchange succeeded, and every outcome closes the progress dialog.
     */
    private ObserverProgress<JsonDataResponse<JifenExchangeResult>> ob = new ObserverProgress<JsonDataResponse<JifenExchangeResult>>() {

        @Override
        public void onNext(JsonDataResponse<JifenExchangeResult> response) {
            String info = response.getInfo();
            DisplayUtil.showLongToast(mContext, info);
            response.isOk();

            if (logo != null && logo.isShowing()) {
                logo.dismiss();
            }
        }

        @Override
        protected void completed() {
            if (logo != null && logo.isShowing()) {
                logo.dismiss();
            }
        }

        @Override
        protected void error(Throwable e) {
            if (logo != null && logo.isShowing()) {
                logo.dismiss();
            }
        }
    };

    protected Subscription subscription;

    /**
     * Handles the goods-list reply; on failure it shows a no-network toast and leaves the current
     * rows.
     */
    protected ObserverProgress<JsonDataResponse<JsonListResponse<JifenGood>>> jifenGoodObserver = new ObserverProgress<JsonDataResponse<JsonListResponse<JifenGood>>>() {

        @Override
        protected void completed() {
            if (logo != null && logo.isShowing()) {
                logo.dismiss();
            }
        }

        @Override
        protected void error(Throwable e) {
            DisplayUtil.showShortToast(mContext, R.string.no_network);
            if (logo != null && logo.isShowing()) {
                logo.dismiss();
            }
        }

        @Override
        public void onNext(JsonDataResponse<JsonListResponse<JifenGood>> response) {
            JsonListResponse<JifenGood> data = response.getData();
            if (logo != null && logo.isShowing()) {
                logo.dismiss();
            }
            // Only an ok response with a non-empty list changes the rows, and on page one it
            // replaces them. Empty or failed responses leave the list as it was.
            if (response.isOk()) {
                if (data != null) {
                    List<JifenGood> lists = data.getLists();
                    if (lists != null && lists.size() > 0) {
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(lists);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }
    };
}
