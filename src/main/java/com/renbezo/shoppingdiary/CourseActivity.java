/*
 * Shows a paged list of tutorials under a fixed header view. processLogic adds the header,
 * attaches the adapter over the shared list and loads page 1. Pull-to-refresh resets page to 1 and
 * load-more increments it, and both go through getShoppingList. That method records whether the
 * call is a refresh and stops once page passes the server's last page. The observer then replaces
 * or extends the list, notifies the adapter and ends the spinner, and tapping an item opens its
 * video link in WebDataActivity.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.CourseAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.bean.CourseBean;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CourseActivity extends BaseMvpActivity<NullView,NullPresenter> implements NullView{

    @Bind(R.id.xrv) XRecyclerView xrv;
    @Bind(R.id.tv_jifen_title) TextView tv_jifen_title;
    private CourseAdapter adapter;
    protected Subscription subscription;

    private List<CourseBean> list = new ArrayList<>();
    /**
     * The page to fetch next, starting at 1; onLoadMore raises it before the request goes out.
     */
    private int page=1;
    /**
     * Set by getShoppingList for the observer to read: 1 means the pending request is a refresh
     * and replaces the list, and any other value appends to it.
     */
    private int isRefresh;
    private View homeView;
    /**
     * The last page reported by the server, or -1 until a reply carries one. With endpage 3, a
     * load-more that raises page to 4 shows no-more-loading and sends no request.
     */
    public int endpage = -1;
    @OnClick(R.id.iv_back) public void back(View v){
        finish();
    }

    protected ObserverProgress<JsonDataResponse<JsonListResponse<CourseBean>>> observer =new  ObserverProgress<JsonDataResponse<JsonListResponse<CourseBean>>>() {
        @Override
        public void onNext(JsonDataResponse<JsonListResponse<CourseBean>> response) {
            if (response.isOk()) {
                if (response.getData() != null) {
                    // A missing or empty endpage keeps the previous value, so paging stays
                    // open-ended until the server sends one.
                    if (response.getData().getEndpage() != null && response.getData().getEndpage().length() > 0) {
                        endpage = Integer.parseInt(response.getData().getEndpage());
                    }
                    if (response.getData().getLists() != null && response.getData().getLists().size() > 0) {
                        if(isRefresh==1) {
                            reFreshSuccess(response.getData().getLists());
                        }else {
                            addSuccess(response.getData().getLists());
                        }
                    } else {
                        // An ok reply with no rows ends the spinner and leaves the list untouched.
                        xrv.refreshComplete();
                    }
                } else {
                    DisplayUtil.showLongToast(CourseActivity.this, response.getInfo());
                    xrv.refreshComplete();
                }
            } else {
                DisplayUtil.showLongToast(CourseActivity.this, response.getInfo());
                xrv.refreshComplete();
            }
        }

        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
            // Failures only stop the spinner. page is not rolled back, so after a failed load-more
            // the next load-more asks for the following page.
            xrv.refreshComplete();
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_base_white);
        setAllowFullScreen(true);
        setStatusBar(R.color.white);
    }

    @Override
    protected void addListener() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrv.setLayoutManager(manager);
        xrv.setNestedScrollingEnabled(false);
        xrv.setHasFixedSize(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                getShoppingList(1);
            }
            @Override
            public void onLoadMore() {
                page++;
                getShoppingList(2);
            }
        });
    }
    @Override
    protected void processLogic() {


        tv_jifen_title.setText("新手教程");
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        // The header is added only once: homeView stays set, so running this again would not add a
        // second header.
        if (homeView == null) {
            homeView = View.inflate(this, R.layout.home_course, null);
            homeView.setLayoutParams(params);
            xrv.addHeaderView(homeView);
        }
        adapter = new CourseAdapter(this,list);
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // Positions are offset by 2 from indices into list, so the first tutorial is
                // expected at position 2.
                WebDataActivity.newInstance(CourseActivity.this, "教程", list.get(position-2).getVideohref());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
        getShoppingList(1);
    }

    /**
     * Records the mode before the end-page check so the observer sees it. When page has passed a
     * known endpage, the list shows no-more-loading and no request is made.
     */
    public void getShoppingList(int isRefresh) {
        this.isRefresh = isRefresh;
        if (endpage != -1 && page > endpage) {
            endPage();
            return;
        }
        // One observer serves both refresh and load-more, so only isRefresh tells their replies
        // apart.
        observer.setContext(this);
        subscription = DataUtils.getCourse(this, page, observer);
    }

    /**
     * Clears the list before adding, so a refresh replaces every row instead of appending
     * duplicates.
     */
    public void reFreshSuccess(List<CourseBean> list) {
        this.list.clear();
        saveData(list);
    }

    public void addSuccess(List<CourseBean> list) {
        saveData(list);
    }

    /**
     * Shared tail for both modes: append the rows, redraw the whole adapter, then stop whichever
     * spinner is running.
     */
    private void saveData(List<CourseBean> list){
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        xrv.refreshComplete();
    }
    public void endPage(){
        xrv.noMoreLoading();
    }


    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }
}
