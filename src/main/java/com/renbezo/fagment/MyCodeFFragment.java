/*
 * Shows a paged list of FrendsBean rows in an XRecyclerView, with two count labels and an
 * empty-state image. processLogic attaches the adapter over the shared list and requests page 1.
 * Pull-to-refresh resets page to 1 and load-more increments it; both then go through
 * getShoppingList, which records the mode in isRefresh and starts DataUtils.getHistory with the
 * shared observer. The observer's onNext stores endpage, fills the labels and either replaces or
 * appends rows, and error rolls back a load-more increment. onDestroy cancels the latest
 * subscription.
 */
package com.renbezo.fagment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.FrendsAdapter;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.FrendsBean;
import com.renbezo.bean.InvitationBean;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 我的粉丝
 */

public class MyCodeFFragment extends BaseMvpFragment<NullView,NullPresenter> implements NullView{

    @Bind(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Page number of the next request, starting at 1. Load-more advances it before the request and
     * error() rolls it back.
     */
    private int page = 1;

    /**
     * Last page reported by the server. While it is -1 no end-of-list check is made.
     */
    public int endpage = -1;

    private FrendsAdapter adapter;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.iv_default)
    ImageView iv_default;

    @Bind(R.id.tv_super)
    TextView tv_super;

    /**
     * Backing list shared with the adapter. It is changed in place, so the adapter sees the new
     * rows after notifyDataSetChanged.
     */
    List<FrendsBean> list=new ArrayList<>();

    public static MyCodeFFragment newInstance() {
        Bundle args = new Bundle();
        MyCodeFFragment fragment = new MyCodeFFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_code_frends;
    }

    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    @Override
    public void addListener() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        xrv.setLayoutManager(manager);
        xrv.setNestedScrollingEnabled(false);
        xrv.setHasFixedSize(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getShoppingList(1);
            }

            @Override
            public void onLoadMore() {
                page = page + 1;
                getShoppingList(2);
            }
        });
    }

   /**
    * refresh is 1 for a reset and 2 for an append; it is kept so the asynchronous onNext can
    * choose. Example: with endpage 3 and page advanced to 4, no request is made and the list shows
    * no-more-loading instead.
    */
   public void getShoppingList(int refresh){
       isRefresh=refresh;
       if (endpage!=-1&&page>endpage){
           endPage();
           return;
       }
       observer.setContext(mContext);
       // Each call overwrites subscription, so onDestroy only cancels the most recent request.
       subscription = DataUtils.getHistory(mContext,page,observer);
   }

    /**
     * Clearing first makes a refresh replace the old rows instead of stacking them. The
     * placeholder is hidden because rows are arriving.
     */
    public void reFreshSuccess(List<FrendsBean> loginBean) {
        list.clear();
        iv_default.setVisibility(View.GONE);
        saveData(loginBean);
    }

    public void addSuccess(List<FrendsBean> loginBean) {
        saveData(loginBean);
    }

    private void saveData(List<FrendsBean> loginBean){
        list.addAll(loginBean);
        adapter.notifyDataSetChanged();
        // Ends the pull or load-more indicator in both modes.
        xrv.refreshComplete();
    }

    public void endPage(){
        xrv.noMoreLoading();
    }

    /**
     * Mode of the request in flight: 1 replaces the list, any other value appends.
     */
    private int isRefresh;
    protected Subscription subscription;
    protected ObserverProgress<JsonDataResponse<InvitationBean>> observer=new ObserverProgress<JsonDataResponse<InvitationBean>>() {
        @Override
        public void onNext(JsonDataResponse<InvitationBean> shoppingBeanJsonDataResponse) {
            if (shoppingBeanJsonDataResponse.isOk()){
                if (shoppingBeanJsonDataResponse.getData()!=null){
                    // A missing or empty endpage keeps the previous value. A non-numeric string
                    // makes parseInt throw NumberFormatException.
                    if (shoppingBeanJsonDataResponse.getData().getEndpage()!=null&&shoppingBeanJsonDataResponse.getData().getEndpage().length()>0){
                        endpage=Integer.parseInt(shoppingBeanJsonDataResponse.getData().getEndpage());
                    }
                    if (shoppingBeanJsonDataResponse.getData().getList()!=null&&shoppingBeanJsonDataResponse.getData().getList().size()>0){
                        tv_title.setText(shoppingBeanJsonDataResponse.getData().getFanscount());
                        tv_super.setText(shoppingBeanJsonDataResponse.getData().getVipcount());
                        if (isRefresh==1){
                            reFreshSuccess(shoppingBeanJsonDataResponse.getData().getList());
                        }else{
                            addSuccess(shoppingBeanJsonDataResponse.getData().getList());
                        }
                    }else{
                        // An empty later page leaves the current rows untouched; only an empty
                        // first page shows the placeholder.
                        if (page == 1) {
                            iv_default.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    DisplayUtil.showLongToast(mContext,shoppingBeanJsonDataResponse.getInfo());
                }
            }else{
                DisplayUtil.showLongToast(mContext,shoppingBeanJsonDataResponse.getInfo());
            }
        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {
            // A failed load-more undoes its increment so the next attempt asks for the same page.
            // A failed refresh leaves page at 1.
            if (isRefresh != 1) {
                page = page - 1;
            }
            xrv.refreshComplete();
        }
    };

    @Override
    public void processLogic() {
        adapter=new FrendsAdapter(mContext,list);
        xrv.setAdapter(adapter);
        getShoppingList(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onNext from running against this fragment's views after it is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
