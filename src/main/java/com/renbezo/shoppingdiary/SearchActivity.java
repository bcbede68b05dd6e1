/*
 * Shows product search results in a two-column list and lets the user change the keyword, the sort
 * column and the filter toggles. processLogic builds the sort menu and the list, reads the stored
 * level and the incoming keyword, and starts the first fetch. Every later action (search, sort
 * tap, menu choice, toggle, pull to refresh, load more, retry) funnels into the presenter's
 * getData with the shared state typeChoice, sort, keyword, page and level. The presenter answers
 * through the SearchView callbacks, which fill the lists or show the empty and no-network panels
 * and call completed to hide the loading indicators. page goes back to 1 on every path except load
 * more and retry.
 */
package com.renbezo.shoppingdiary;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.ShopNotJingXuanAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.callback.SearchView;
import com.renbezo.presenter.SearchPresenter;
import com.renbezo.utils.ConstantValue;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.view.ui.TopWindows.MenuItem;
import com.renbezo.view.ui.TopWindows.TopRightMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchView, SearchPresenter> implements SearchView {

    @Bind(R.id.btn_back)
    Button mBack;
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.sc_no_network)
    RelativeLayout noNetRl;
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_sale)
    TextView tv_sale;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.iv_baoyou)
    ImageView iv_baoyou;
    @Bind(R.id.iv_tmall)
    ImageView iv_tmall;
    @Bind(R.id.iv_ju)
    ImageView iv_ju;
    @Bind(R.id.iv_tao)
    ImageView iv_tao;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.img_all)
    ImageView img_all;
    @Bind(R.id.img_pirce)
    ImageView img_price;
    @Bind(R.id.img_sale)
    ImageView img_sale;
    @Bind(R.id.yhj_top)
    LinearLayout yhj_top;
    @Bind(R.id.img_choice)
    ImageView img_choice;

    /**
     * There are two result lists. searchResultNotJingXuanList backs the adapter and is filled by
     * the callbacks ending in 1, while searchResultList takes the HomeGoodsInfo callbacks.
     */
    private ArrayList<HomeGoodsInfo> searchResultList;
    private ArrayList<MapDataBean> searchResultNotJingXuanList;
    private ShopNotJingXuanAdapter shopAdapter;
    private LogoProgressDialog logo;
    private SharedPreferences mSharedPreferences;
    /**
     * level holds the stored level as text, and processLogic overwrites this default before the
     * first fetch.
     */
    private String level = "1";
    private String type = "search";
    private TopRightMenu mTopRightMenu;
    private  List<MenuItem> menuItems;
    private String  keyword;
    HashMap<String,String> map =new HashMap<>();
    /**
     * page is the 1-based page number sent with each fetch, and onLoadMore is the only place that
     * raises it.
     */
    private int page=1;
    /**
     * sort is an empty string for the combined order, or one of the four keys set in sortChange.
     */
    private String sort="";
    /**
     * These four flags hold "0" or "1", and onClick flips each one and swaps its icon to match.
     */
    private String baoyou="0";
    private String tao="0";
    private String tmall="0";
    private String ju="0";
    /**
     * typeChoice is sent with every fetch and changes only when yhj_top is tapped.
     */
    private boolean typeChoice=false;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search);
        setStatusBar(R.color.main_color);
        setAllowFullScreen(true);
    }

    @OnClick({R.id.btn_back,R.id.tv_search,R.id.iv_delete,R.id.iv_baoyou,R.id.iv_tmall,R.id.iv_ju,R.id.yhj_top,R.id.iv_tao, R.id.btn_retry_net})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回上一个Activity
                finish();
                break;
            case R.id.tv_search://根据关键词查询
                // Tapping search with the same text as the last query only shows a toast, so an
                // identical request is not re-sent; searching "shoes" twice sends one request.
                if (keyword != null && keyword.equals(et_search.getText().toString())) {
                    DisplayUtil.showShortToast(this, "再找点其他的商品吧~");
                    return;
                }
                // keyword is stored before the empty check. An empty tap therefore leaves keyword
                // as "", and the next non-empty search no longer matches it and goes through.
                keyword = et_search.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                     DisplayUtil.showShortToast(SearchActivity.this, R.string.msg_empty);
                    return;
                }
                iv_no_data.setVisibility(View.GONE);
                DisplayUtil.saveData(SearchActivity.this,keyword);
                DisplayUtil.hideInputMethod(SearchActivity.this);
                // A new keyword restarts from page 1 and shows the loading panel until completed
                // hides it.
                page=1;
                loading.setVisibility(View.VISIBLE);
                getPresenter().getData(SearchActivity.this, typeChoice, sort, keyword, page, level, ConstantValue.REFRESH);
                break;

            case R.id.iv_delete://删除输入框的内容
                et_search.setText("");
                break;

            case R.id.iv_baoyou:
                // "0".endsWith(x) is true when x is "0" or "". The flag starts at "0", so the
                // first tap sets it to "1" and the next tap sets it back to "0".
                if ("0".endsWith(baoyou)){
                    iv_baoyou.setImageResource(R.mipmap.btn_search_baoyou);
                    baoyou="1";
                }else{
                    iv_baoyou.setImageResource(R.mipmap.btn_search_nobaoyou);
                    baoyou="0";
                }
                // The progress dialog shown here is dismissed by completed once the refetch
                // started by sortUpdata gets an answer.
                logo.show();
                sortUpdata();
                break;
                case R.id.iv_tmall:
                    if ("0".endsWith(tmall)){
                        iv_tmall.setImageResource(R.mipmap.btn_search_tmall);
                        tmall="1";
                    }else{
                        iv_tmall.setImageResource(R.mipmap.btn_search_notmall);
                        tmall="0";
                    }
                    logo.show();
                    sortUpdata();
                    break;
                    case R.id.iv_ju:
                        if ("0".endsWith(ju)){
                            iv_ju.setImageResource(R.mipmap.btn_search_ju);
                            ju="1";
                        }else{
                            iv_ju.setImageResource(R.mipmap.btn_search_noju);
                            ju="0";
                        }
                        logo.show();
                        sortUpdata();
                        break;
                    case R.id.iv_tao:
                        if ("0".endsWith(tao)){
                            iv_tao.setImageResource(R.mipmap.btn_search_tao);
                            tao="1";
                        }else{
                            iv_tao.setImageResource(R.mipmap.btn_search_notao);
                            tao="0";
                        }
                        logo.show();
                        sortUpdata();
                        break;
                        case R.id.yhj_top:

                            // The view tag records the toggle state. Finding "choice" switches
                            // typeChoice on and stores "unchoice", the other branch does the
                            // reverse, and both refetch page 1.
                            if(yhj_top.getTag().equals("choice")){
                                yhj_top.setTag("unchoice");
                                Glide.with(SearchActivity.this).load(R.mipmap.choice_yhj).asBitmap().into(img_choice);
                                typeChoice=true;
                                page = 1;
                                getPresenter().getData(SearchActivity.this, typeChoice, sort, keyword, page, level, ConstantValue.REFRESH);
                            }else {
                                yhj_top.setTag("choice");
                                Glide.with(SearchActivity.this).load(R.mipmap.unchoice_yhj).asBitmap().into(img_choice);
                                typeChoice=false;
                                page = 1;
                                getPresenter().getData(SearchActivity.this, typeChoice, sort, keyword, page, level, ConstantValue.REFRESH);
                            }
                            break;
                case R.id.btn_retry_net://重新加载

                    // Retry repeats the last request with page as it stands, so after a failed
                    // load more it asks for that same later page again.
                    getPresenter().getData(SearchActivity.this, typeChoice, sort, keyword, page, level, ConstantValue.REFRESH);
                    break;
        }
    }

    @Override
    protected void addListener() {
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                page = 1;
                // Pull to refresh restarts at page 1 with REFRESH, like the other reset paths.
                getPresenter().getData(SearchActivity.this, typeChoice, sort, keyword, page, level, ConstantValue.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Load more asks for the next page (1 becomes 2 on the first scroll) and is the
                // only request flagged UNREFRESH.
                page++;
                getPresenter().getData(SearchActivity.this, typeChoice, sort, keyword, page, level, ConstantValue.UNREFRESH);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {//搜索时输入框会有个删除按钮

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text, including text set from
                // code as in processLogic.
                if (s != null && s.length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);

                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // The stored int becomes text, so a stored 3 becomes "3", and with nothing stored level is
        // "1".
        mSharedPreferences = getSharedPreferences("login", 0);
        level = mSharedPreferences.getInt("level", 1) + "";
        logo = new LogoProgressDialog(this);
        searchResultList = new ArrayList<HomeGoodsInfo>();
        searchResultNotJingXuanList =new ArrayList<MapDataBean>();
        mTopRightMenu = new TopRightMenu(this);
         menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("综合排序"));
        menuItems.add(new MenuItem("价格从低到高"));
        menuItems.add(new MenuItem("价格从高到低"));
        menuItems.add(new MenuItem("最新时间"));
        mTopRightMenu
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .showIcon(false)     //不显示菜单图标
                .dimBackground(false)           //背景不变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    // Choosing an entry relabels the combined column with that entry's text,
                    // highlights it, dims the sales column and refetches page 1 with the current
                    // sort.
                    @Override
                    public void onMenuItemClick(int position) {
                        tv_all.setText(menuItems.get(position).getText());
                        tv_all.setTextColor(getResources().getColor(R.color.main_color));
                        tv_sale.setTextColor(getResources().getColor(R.color.black));
                        sortUpdata();
                    }
                });
        loading.setVisibility(View.VISIBLE);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        // The adapter is attached to searchResultNotJingXuanList before the first fetch, so
        // refreshList1 fills it in place.
        shopAdapter = new ShopNotJingXuanAdapter(this, searchResultNotJingXuanList, true);
        mListView.setAdapter(shopAdapter);
        // The starting keyword comes from the "keywords" extra. It is shown in the field with the
        // cursor at its end, and a repeat tap on search compares against this value.
        keyword = getIntent().getStringExtra("keywords");
        et_search.setText(keyword);
        et_search. setSelection(et_search.getText().length());
        getPresenter().getData(this, typeChoice, sort, keyword, page, level, ConstantValue.REFRESH);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The price column label is set again on every resume.
        tv_price.setText("佣金比率");
    }
    public void showPopuWindow(View view) {
        // Drops the sort menu below ll_top, shifted horizontally by the fixed offset.
        mTopRightMenu.showAsDropDown(ll_top, -225, 0);
    }

    @OnClick({R.id.lin_all,R.id.lin_sale,R.id.lin_price})
    public void sortChange(View view){
        // setBlack resets all three columns first, so only the tapped one ends up highlighted.
        setBlack();
        switch (view.getId()){
            case R.id.lin_all:
                tv_all.setTextColor(getResources().getColor(R.color.main_color));
                sort="";

                break;
            case R.id.lin_sale:
                // The sales tag alternates: "unselect" gives ascending and stores "select", and
                // "select" gives descending. The first tap sorts up and the second down. The tag
                // survives setBlack, so coming back from another column continues the cycle.
                if(tv_sale.getTag().equals("unselect")){
                    tv_sale.setTag("select");
                    tv_sale.setTextColor(getResources().getColor(R.color.main_color));
                    img_sale.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shang));
                    sort="total_sales_asc";
                }else{
                    tv_sale.setTag("unselect");
                    tv_sale.setTextColor(getResources().getColor(R.color.main_color));
                    img_sale.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xia));
                    sort="total_sales_des";
                }
                break;
            case R.id.lin_price:
                if(tv_price.getTag().equals("unselect")){
                    tv_price.setTag("select");
                    tv_price.setTextColor(getResources().getColor(R.color.main_color));
                    img_price.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shang));
                    sort="tk_rate_asc";
                }else{
                    tv_price.setTag("unselect");
                    tv_price.setTextColor(getResources().getColor(R.color.main_color));
                    img_price.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xia));
                    sort="tk_rate_des";
                }
                break;
        }
        // Shows the full loading panel, then sortUpdata refetches page 1 with the new sort.
        loading.setVisibility(View.VISIBLE);
        sortUpdata();
    }
    /**
     * Resets colours and icons only and leaves the toggle tags untouched.
     */
    public void setBlack(){
        tv_all.setTextColor(getResources().getColor(R.color.black));
        tv_sale.setTextColor(getResources().getColor(R.color.black));
        tv_price.setTextColor(getResources().getColor(R.color.black));
        img_all.setImageDrawable(getResources().getDrawable(R.mipmap.icon_all));
        img_price.setImageDrawable(getResources().getDrawable(R.mipmap.icon_all));
        img_sale.setImageDrawable(getResources().getDrawable(R.mipmap.icon_all));
    }

    /**
     * Clears the list and redraws before refetching page 1 with REFRESH.
     */
    private void sortUpdata(){
        // Every filter toggle, menu choice and sort tap comes through here, so page is back at 1
        // whatever page load more had reached.
        searchResultList.clear();
        shopAdapter.notifyDataSetChanged();
        page = 1;
        getPresenter().getData(SearchActivity.this, typeChoice, sort, keyword, page, level, ConstantValue.REFRESH);
    }
    @NonNull
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void endPage() {
        // Tells the list that no more pages follow, and does not call completed itself.
        mListView.noMoreLoading();
    }

    @Override
    public void addList(List<HomeGoodsInfo> list) {
        // Appends without clearing. A null list leaves the data unchanged but still ends the
        // loading state.
        iv_no_data.setVisibility(View.GONE);
        if(list!=null){
            searchResultList.addAll(list);
            shopAdapter.notifyDataSetChanged();
        }
        completed();
    }

    @Override
    public void refreshList(List<HomeGoodsInfo> list) {
        iv_no_data.setVisibility(View.GONE);
        if(list!=null){
            // Replaces the whole content, unlike addList, which appends.
            searchResultList.clear();
            searchResultList.addAll(list);
            shopAdapter.notifyDataSetChanged();
        }
        completed();
    }
    @Override
    public void addList1(List<MapDataBean> list) {
        iv_no_data.setVisibility(View.GONE);
        if(list!=null){
            searchResultNotJingXuanList.addAll(list);
            shopAdapter.notifyDataSetChanged();
        }
        completed();
    }

    @Override
    public void refreshList1(List<MapDataBean> list) {
        iv_no_data.setVisibility(View.GONE);
        // Hiding noNetRl here means a successful refresh after a failure removes the no-network
        // panel.
        noNetRl.setVisibility(View.GONE);
        if(list!=null){
            searchResultNotJingXuanList.clear();
            searchResultNotJingXuanList.addAll(list);
            shopAdapter.notifyDataSetChanged();
        }
        completed();
    }

    //网络异常，显示图标
    @Override
    public void netWorkFail() {
        iv_no_data.setVisibility(View.GONE);
        // With nothing on screen, the no-network panel covers the list. With results already
        // shown, for example after a failed load more on page 3, only a toast appears and the
        // results stay.
        if (searchResultNotJingXuanList.size() == 0) {
            noNetRl.setVisibility(View.VISIBLE);
        } else {
            DisplayUtil.showLongToast(SearchActivity.this, R.string.no_network);
        }
        completed();
    }

    //刷新完毕
    @Override
    public void completed() {
        loading.setVisibility(View.GONE);
        mListView.refreshComplete();
        // The null and isShowing checks let every callback call this method whether or not a
        // filter tap opened the dialog.
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    @Override
    public void noData() {
        DisplayUtil.showLongToast(this, "没有搜索到您要找的" + keyword);
        // The map field is reused for each event, so it is cleared first and holds only the
        // current keyword when sent.
        map.clear();
        map.put("搜全网无商品", keyword);
        MobclickAgent.onEvent(this, "020", map);
        // completed() ends the loading state and takes away a filter tap's progress dialog.
        completed();
        // The empty-result image appears after completed, and the no-network panel is hidden, so
        // only the empty state remains.
        iv_no_data.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
    }

}
