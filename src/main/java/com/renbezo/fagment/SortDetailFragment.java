/*
 * Shows one category's goods in a three-column grid. newInstance stores a category string in the
 * arguments. processLogic reads that string, parses it as an integer index, attaches a SortAdapter
 * over sortDetailList and starts a request with mode 1. The response handler takes the element at
 * that index from the returned list and either replaces or appends to the shown items, depending
 * on the mode recorded by getShoppingList. It then refreshes the adapter and shows the list. The
 * HomeGoodsInfoView overrides in this class have empty bodies.
 */
package com.renbezo.fagment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.SortAdapter;
import com.renbezo.base.BaseFragment;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.SortDataDetailBean;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class SortDetailFragment extends BaseFragment implements HomeGoodsInfoView {


    private XRecyclerView recyclerView;


    private SortAdapter sortAdapter;




    /**
     * Argument key under which newInstance stores the category string.
     */
    private static final String TYPE_NAME = "type_name";


    protected Subscription subscription;
    /**
     * Mode of the latest request. With 1, onNext clears the shown items before adding; any other
     * value appends.
     */
    private int                     isRefresh;

    /**
     * Position in the response list whose items are shown. It is parsed from typename, so "2"
     * selects the third element. It stays 0 when there are no arguments.
     */
    int index = 0;


    /**
     * Used both as the request parameter and, once parsed, as index. A non-numeric value makes
     * Integer.valueOf throw NumberFormatException in processLogic.
     */
    private String typename;

    private List<SortDataDetailBean.DataBean> sortDetailList = new ArrayList<>();
    private String type;
    private SortDataDetailBean detailBean;

    public SortDetailFragment() {
        // Required empty public constructor
    }


    public static SortDetailFragment newInstance(String typeName) {

        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME, typeName);

        SortDetailFragment fragment = new SortDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * getData().get(index) needs the response list to have more than index elements. Only that one
     * element's items reach the adapter.
     */
    protected ObserverProgress<JsonDataResponse<List<SortDataDetailBean>>> observerSort = new ObserverProgress<JsonDataResponse<List<SortDataDetailBean>>>() {


        @Override
        public void onNext(JsonDataResponse<List<SortDataDetailBean>> sortDataDetailBeanJsonDataResponse) {

            if (isRefresh == 1) {

                reFreshSuccess2(sortDataDetailBeanJsonDataResponse.getData().get(index).getData());
            } else {
                addSuccess2(sortDataDetailBeanJsonDataResponse.getData().get(index).getData());
            }
        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }
    };

    @Override
    public int getContentView() {
        return R.layout.sort_detail_fragment;
    }

    @Override
    public void findViews() {
        recyclerView = (XRecyclerView) findViewById(R.id.recycleview);
    }

    @Override
    public void addListener() {
        // Three items per row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(mGridLayoutManager);
        // Nested scrolling is turned off so the list does not take part in a parent's nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);




    }

    @Override
    public void processLogic() {
        Bundle bundle = getArguments();


        if (bundle != null) {

            typename = bundle.getString(TYPE_NAME);
            index = Integer.valueOf(typename);

        }

        Log.e("david", "index = " + index);


        // The adapter wraps sortDetailList itself, so the later clear and addAll calls change what
        // it shows once it is notified.
        sortAdapter = new SortAdapter(mContext.getApplicationContext(), sortDetailList);


        recyclerView.setAdapter(sortAdapter);

        // The first load uses mode 1, which clears sortDetailList before adding the response
        // items.
        initData(1);

    }

    private void initData(int mLoadMode) {

        getShoppingList(mContext, mLoadMode);


    }

    /**
     * 获取购物信息列表
     *
     * @param context  活动上下文
     * @param never    刷新模式  1:刷新 其他:追加
     */
    public void getShoppingList(Context context, int never) {
        // The mode is stored before the request starts so that onNext can read it when the
        // response arrives.
        isRefresh = never;
        observerSort.setContext(context);
        // The returned Subscription is kept in the protected field.
        subscription = DataUtils.getSortGoods(context,typename, observerSort);

    }


    @Override
    public void addSuccess(List<HomeGoodsInfo> goodsalesflashlist) {

    }

    @Override
    public void addSuccess1(List<MapDataBean> shicailist) {

    }

    public void reFreshSuccess2(List<SortDataDetailBean.DataBean> goodsalesflashlist) {
        // Clearing first makes a refresh replace the shown items instead of adding to them.
        sortDetailList.clear();
        saveData(goodsalesflashlist);
    }




    /**
     * Appends without clearing, for any mode other than 1.
     */
    public void addSuccess2(List<SortDataDetailBean.DataBean> goodsalesflashlist) {
        saveData(goodsalesflashlist);
    }

    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> goodsalesflashlist) {

    }

    @Override
    public void reFreshSuccess1(List<MapDataBean> shicailist) {

    }

    /**
     * Adds the items, tells the adapter the data changed, ends XRecyclerView's refresh indicator,
     * and makes the list visible.
     */
    private void saveData(List<SortDataDetailBean.DataBean> goodsalesflashlist) {

        sortDetailList.addAll(goodsalesflashlist);
        sortAdapter.notifyDataSetChanged();

        recyclerView.refreshComplete();

        recyclerView.setVisibility(View.VISIBLE);


    }

    @Override
    public void noData() {

    }




    @Override
    public void endPage() {

    }

    @Override
    public void onNetworkFail() {

    }

    @Override
    public void completed() {

    }


    @Override
    public void goneHead(boolean isGone, String isUp) {

    }



}
