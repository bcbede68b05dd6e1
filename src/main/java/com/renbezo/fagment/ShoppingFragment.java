/*
 * Shows a paged two-column grid of goods fetched through DataUtils. The feed is chosen by id_sort
 * from the arguments: -2 to -7 each call their own endpoint, any other value except -1 loads a
 * category, and -1 loads goods by type. processLogic reads the user level and arguments, binds the
 * matching adapter and sends the first request. Pull-to-refresh, load-more, the sort bar, the
 * filter icons and the top-right menu all lead back into getShoppingList. Each endpoint has its
 * own observer, which converts the reply into list items and either replaces the bound list
 * (isRefresh 1) or appends to it, while the shared page counter is advanced before a load-more and
 * stepped back by failure handlers.
 */
package com.renbezo.fagment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.renbezo.adapter.ShopAdapter;
import com.renbezo.adapter.ShopNotJingXuanAdapter;
import com.renbezo.adapter.SortDetailGoodsAdapter;
import com.renbezo.base.BaseFragment;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataList3Response;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ABaicai;
import com.renbezo.bean.ABanList;
import com.renbezo.bean.APinPai;
import com.renbezo.bean.ARexiao;
import com.renbezo.bean.AYouxuan;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.HomeGoodsInfoNotJingXuan;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.SortDetailGoodsBean;
import com.renbezo.bean.SortMapDataBean;
import com.renbezo.bean.ZTiBean;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.util.Shopping;
import com.renbezo.view.ui.TopWindows.MenuItem;
import com.renbezo.view.ui.TopWindows.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Implements HomeGoodsInfoView, so the observers report results through the reFreshSuccess and
 * addSuccess variants, onNetworkFail, endPage and completed; getContentView, findViews,
 * addListener and processLogic override BaseFragment hooks, and mContext comes from the base
 * class.
 */
public class ShoppingFragment extends BaseFragment implements HomeGoodsInfoView {

    /**
     * Argument keys. processLogic takes the id_sort path when the ID key is present at all,
     * whatever its value; otherwise it reads TYPE_NAME and id_sort stays -1.
     */
    private static final String ID = "id";
    private static final String TYPE_NAME = "type_name";
    private static final String TYPE_ID = "type_id";
    private static final String TYPE = "type";
    private static final String SORTING = "sorting";
    /**
     * 结束页码
     */
    public static int endpage = -1;
    /**
     * noNetRl, loading and the two separate no-data images (iv_no_data and iv_nodata) are toggled
     * by the save and failure methods; every save method hides all of them.
     */
    @Bind(R.id.hot_rl_no_network)
    RelativeLayout noNetRl;
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;

    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    /**
     * Pull-to-refresh list; its layout manager and loading listener are set in addListener and its
     * adapter in processLogic.
     */
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;

    /**
     * Holds only the most recent request, because each getShoppingList call overwrites it;
     * onDestroy unsubscribes whatever it holds at that time.
     */
    protected Subscription subscription;
    @Bind(R.id.btn_back)
    Button btn_back;
    @Bind(R.id.tv_search)
    Button tv_search;
    @Bind(R.id.zhunti)
    ImageView zhunti;
    /**
     * Back-to-top button, hidden at start by findViews and shown by the scroll listener in
     * processLogic once the estimated scroll distance passes one screen height.
     */
    @Bind(R.id.btn_gotop)
    FloatingActionButton mGoTop;
    /**
     * Backing list for ShopNotJingXuanAdapter, used by feeds -1 to -7; the code changes it only in
     * place with clear and addAll and then notifies the adapter built on it.
     */
    private List<MapDataBean> hotsalegoodsNotJingXuanlist = new ArrayList<>();
    /**
     * Backing list for SortDetailGoodsAdapter, filled by the category feed and by the AYouxuan and
     * ARexiao converters.
     */
    private List<SortMapDataBean> sortDetailGoodsList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. onRefresh and sortUpdata reset it to 1, onLoadMore
     * increments it before the request, and failure handlers decrement it when it is above 1 so
     * the failed page is asked for again.
     */
    private int page = 1;
    /**
     * Copied from getShoppingList's nowPage: 1 makes the observers replace the bound list, any
     * other value (2 from load-more) appends to it.
     */
    private int isRefresh;
    private ShopAdapter hotAdapter;
    private SortDetailGoodsAdapter sortDetailAdapter;
    private ShopNotJingXuanAdapter hotNotJingXuanAdapter;
    private SharedPreferences mSharedPreferences;
    private LogoProgressDialog logo;
    private String sort = "";//综合排序为空，price_asc：按价格升序，price_des：按价格降序，total_sales_asc/total_sales_des：按销量排序
    private String type;
    private String typename;
    private String title;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_sale)
    TextView tv_sale;
    @Bind(R.id.tv_price)
    TextView tv_price;

    @Bind(R.id.img_all)
    ImageView img_all;
    @Bind(R.id.img_sale)
    ImageView img_sale;
    @Bind(R.id.img_price)
    ImageView img_price;
    @Bind(R.id.iv_baoyou)
    ImageView iv_baoyou;
    @Bind(R.id.iv_tao)
    ImageView iv_tao;
    @Bind(R.id.iv_tmall)
    ImageView iv_tmall;
    @Bind(R.id.iv_ju)
    ImageView iv_ju;
    /**
     * Sort bar; getShoppingList shows it only for the feeds whose request sends the sort value.
     */
    @Bind(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Filter flags that change() flips between "0" and "1"; each flip also swaps its icon and
     * reloads from page 1.
     */
    private String baoyou = "0";

    private String tao = "0";
    private String tmall = "0";
    private String ju = "0";
    /**
     * Read from the "iid" argument and sent only by the -7 banner request; stays null when the
     * fragment was built without it.
     */
    private String iid = null;

    /**
     * -1 means no ID argument. processLogic and getShoppingList branch on it with the same ladder
     * of values, so a new feed value needs a case in both to get an adapter and a request.
     */
    public int id_sort=-1;

    private TopRightMenu mTopRightMenu;
    /**
     * Starts as "1"; processLogic replaces it with the stored user level, and every request sends
     * it as text.
     */
    private String level = "1";
    private List<MenuItem> menuItems;
    /**
     * Puts no ID key, so id_sort stays -1 and the fragment loads goods by the given type.
     */
    public static ShoppingFragment newInstance(String typeName,String type){
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME,typeName);
        bundle.putString(TYPE,type);
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        shoppingFragment.setArguments(bundle);
        return shoppingFragment;
    }
    /**
     * Also stores TYPE_ID and SORTING; with no ID key the fragment still takes the by-type path.
     */
    public static ShoppingFragment newInstance(String typeName ,String typeId,String sorting,String type){
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME,typeName);
        bundle.putString(TYPE,type);
        bundle.putString(TYPE_ID,typeId);
        bundle.putString(SORTING,sorting);
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        shoppingFragment.setArguments(bundle);
        return shoppingFragment;
    }
    /**
     * Puts ID, so processLogic sets id_sort from it and the feed follows that value.
     */
    public static ShoppingFragment newInstance(int id,String type){
        Bundle bundle = new Bundle();
        bundle.putInt(ID,id);
        bundle.putString(TYPE,type);
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        shoppingFragment.setArguments(bundle);
        return shoppingFragment;
    }
    /**
     * Adds a title for the header text and the iid sent by the -7 banner feed.
     */
    public static ShoppingFragment newInstance(int id, String title,String iid,String type){
        Bundle bundle = new Bundle();
        bundle.putInt(ID,id);
        bundle.putString("title",title);
        bundle.putString("iid",iid);
        bundle.putString(TYPE,type);
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        shoppingFragment.setArguments(bundle);
        return shoppingFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);

    }
    /**
     * Starts the back-to-top button hidden without animation; the scroll listener set in
     * processLogic shows it later.
     */
    @Override
    public void findViews() {
        mGoTop.hide(false);
    }

    @Override
    public  int getContentView() {
        return R.layout.hotfragment_activity;
    }

    /**
     * Uses a two-column grid and wires pull-to-refresh and load-more to initData; refresh resets
     * page so the reply replaces the list, load-more advances it so the reply is appended.
     */
    @Override
    public void addListener() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);

        mListView.setLayoutManager(gridLayoutManager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData(1);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; if the request fails, onNetworkFail or the -6/-7
                // error handlers step it back.
                page++;
                initData(2);
            }
        });

    }
    /**
     * Takes a plain HomeGoodsInfo list and routes it, by isRefresh, through reFreshSuccess or
     * addSuccess into hotsalegoodslist.
     */
    protected ObserverProgress<List<HomeGoodsInfo>> observer = new ObserverProgress<List<HomeGoodsInfo>>() {
        @Override
        protected void completed() {
            ShoppingFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            onNetworkFail();
        }

        @Override
        public void onNext(List<HomeGoodsInfo> homeGoodsInfos) {

           // The no-data image is set visible on page 1 or an empty reply, and saveData hides it
           // again when it runs.
           if(page==1||homeGoodsInfos==null||homeGoodsInfos.size()<=0) {
                iv_no_data.setVisibility(View.VISIBLE);
           }
            if (isRefresh == 1) {
                reFreshSuccess(homeGoodsInfos);
            } else {
                addSuccess(homeGoodsInfos);
            }
        }
    };
    /**
     * By-type feed (-1): the goods sit in getData().getMap_data(), which reFreshSuccess1 or
     * addSuccess1 put into hotsalegoodsNotJingXuanlist.
     */
    protected ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>> observerNotJingXuan = new ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>>() {
        @Override
        protected void completed() {
            ShoppingFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            onNetworkFail();
        }

        @Override
        public void onNext(JsonDataResponse<HomeGoodsInfoNotJingXuan> homeGoodsInfos) {

            if(page==1||homeGoodsInfos==null||homeGoodsInfos.getData().getMap_data().size()<=0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }
            if (isRefresh == 1) {
                reFreshSuccess1(homeGoodsInfos.getData().getMap_data());
            } else {
                addSuccess1(homeGoodsInfos.getData().getMap_data());
            }
        }
    };
    /**
     * Feed -3: Shopping.to6 converts the ARexiao list to MapDataBean items before they reach the
     * shared list.
     */
    protected ObserverProgress<JsonDataListResponse<ARexiao>> observerRexiao = new ObserverProgress<JsonDataListResponse<ARexiao>>() {
        @Override
        protected void completed() {
            ShoppingFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            onNetworkFail();
        }

        @Override
        public void onNext(JsonDataListResponse<ARexiao> aRexiaoJsonDataListResponse) {
            List<MapDataBean> mapDataBeen = Shopping.to6(aRexiaoJsonDataListResponse.getData());
            if(page==1||aRexiaoJsonDataListResponse==null||aRexiaoJsonDataListResponse.getData().size()<=0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }
            if (isRefresh == 1) {
                reFreshSuccess1(mapDataBeen);
            } else {
                addSuccess1(mapDataBeen);
            }
        }
    };

    /**
     * Feed -4: Shopping.to5 converts the APinPai list to MapDataBean items.
     */
    protected ObserverProgress<JsonDataListResponse<APinPai>> observerShangou = new ObserverProgress<JsonDataListResponse<APinPai>>() {
        @Override
        protected void completed() {
            ShoppingFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            onNetworkFail();
        }

        @Override
        public void onNext(JsonDataListResponse<APinPai> aPinPaiJsonDataListResponse) {
            List<MapDataBean> mapDataBeen = Shopping.to5(aPinPaiJsonDataListResponse.getData());
            if(page==1||aPinPaiJsonDataListResponse==null||aPinPaiJsonDataListResponse.getData().size()<=0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }
            if (isRefresh == 1) {
                reFreshSuccess1(mapDataBeen);
            } else {
                addSuccess1(mapDataBeen);
            }

        }
    };
    /**
     * Feed -7. Errors show no toast but end the refresh and hide the loading view. Only a
     * NullPointerException on page 1 also shows the no-data image.
     */
    protected ObserverProgress<JsonDataListResponse<ABanList>> observerBanner = new ObserverProgress<JsonDataListResponse<ABanList>>() {
        @Override
        protected void completed() {
            ShoppingFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            mListView.refreshComplete();
            loading.setVisibility(View.GONE);
            if (e instanceof NullPointerException) {
                if (page == 1) {
                    noData();
                }
            }
            if (page > 1) {
                page--;
            }
        }

        @Override
        public void onNext(JsonDataListResponse<ABanList> aBanListJsonDataListResponse) {
            List<MapDataBean> mapDataBeen = Shopping.to4(aBanListJsonDataListResponse.getData());

            if(page==1||aBanListJsonDataListResponse==null||aBanListJsonDataListResponse.getData().size()<=0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }
            if (isRefresh == 1) {
                reFreshSuccess1(mapDataBeen);
            } else {
                addSuccess1(mapDataBeen);
            }

        }
    };
    /**
     * Feed -6, converted with Shopping.to1. Its error path matches observerBanner: no toast,
     * refresh ended, loading hidden, and page stepped back when above 1.
     */
    protected ObserverProgress<JsonDataListResponse<ABaicai>> observerBaiCai = new ObserverProgress<JsonDataListResponse<ABaicai>>() {
        @Override
        protected void completed() {
            ShoppingFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            mListView.refreshComplete();
            loading.setVisibility(View.GONE);
            if (e instanceof NullPointerException) {
                if (page == 1) {
                    noData();
                }
            }
            // Stepping back keeps the next load-more on the page that failed: page 3 fails, page
            // becomes 2, and the next onLoadMore raises it to 3 and asks for it again.
            if (page > 1) {
                page--;
            }
        }

        @Override
        public void onNext(JsonDataListResponse<ABaicai> aBaiCaiJsonDataListResponse) {
            List<MapDataBean> mapDataBeen = Shopping.to1(aBaiCaiJsonDataListResponse.getData());
            if(page==1||aBaiCaiJsonDataListResponse==null||aBaiCaiJsonDataListResponse.getData().size()<=0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }
            if (isRefresh == 1) {
                reFreshSuccess1(mapDataBeen);
            } else {
                addSuccess1(mapDataBeen);
            }

        }
    };
    /**
     * Feed -5: besides the goods, the reply carries a title and a header image, which replace the
     * header text and fill the zhunti image.
     */
    protected ObserverProgress<JsonDataErrorResponse<JsonDataList3Response<ZTiBean>>> observerZhuanTi = new ObserverProgress<JsonDataErrorResponse<JsonDataList3Response<ZTiBean>>>() {
        @Override
        protected void completed() {
            ShoppingFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            onNetworkFail();
        }

        @Override
        public void onNext(JsonDataErrorResponse<JsonDataList3Response<ZTiBean>> aZTiBeanJsonDataErrorResponse) {

            // Here the goods list sits one level deeper, in getData().getData(); Shopping.to2
            // converts it below.
            List<ZTiBean> data = aZTiBeanJsonDataErrorResponse.getData().getData();
                tv_search.setText(aZTiBeanJsonDataErrorResponse.getData().getTitle());
                String img = aZTiBeanJsonDataErrorResponse.getData().getImg();

                // Any value without the substring "http" gets "http:" prepended, so a value
                // starting with two slashes becomes a full http address.
                if (img.contains("http")) {
                    // skipMemoryCache(true) makes Glide bypass its memory cache for this load;
                    // ic_default shows until the image arrives.
                    Glide.with(getActivity()).load(img).skipMemoryCache(true).placeholder(R.mipmap.ic_default).into(zhunti);
                } else {
                    String img1 = "http:" + img;
                    Glide.with(getActivity()).load(img1).skipMemoryCache(true).placeholder(R.mipmap.ic_default).into(zhunti);
                }
                // The header image view is made visible here only, once a topic reply arrives.
                zhunti.setVisibility(View.VISIBLE);

            List<MapDataBean> mapDataBeen = Shopping.to2(data);
            if(page==1||aZTiBeanJsonDataErrorResponse==null||aZTiBeanJsonDataErrorResponse.getData().getData().size()<=0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }
            if (isRefresh == 1) {
                reFreshSuccess1(mapDataBeen);
            } else {
                addSuccess1(mapDataBeen);
            }

        }
    };
    /**
     * Feed -2: Shopping.to3 converts the AYouxuan list to MapDataBean items.
     */
    protected ObserverProgress<JsonDataListResponse<AYouxuan>> observerYouxuan = new ObserverProgress<JsonDataListResponse<AYouxuan>>() {
        @Override
        protected void completed() {
            ShoppingFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            onNetworkFail();
        }

        @Override
        public void onNext(JsonDataListResponse<AYouxuan> aYouxuanJsonDataListResponse) {
            List<MapDataBean> mapDataBeen = Shopping.to3(aYouxuanJsonDataListResponse.getData());
            if(page==1||aYouxuanJsonDataListResponse==null||aYouxuanJsonDataListResponse.getData().size()<=0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }
            if (isRefresh == 1) {
                reFreshSuccess1(mapDataBeen);
            } else {
                addSuccess1(mapDataBeen);
            }
        }
    };



    private List<AYouxuan> youxuanList = new ArrayList<>();
    private List<ARexiao> rexiaoList = new ArrayList<>();

    /**
     * Category feed (any id_sort other than -1 to -7): items from getData().getMap_data() go into
     * sortDetailGoodsList through reFreshSuccess2 or addSuccess2.
     */
    protected ObserverProgress<JsonDataResponse<SortDetailGoodsBean>> observerSortDetailGoods = new ObserverProgress<JsonDataResponse<SortDetailGoodsBean>>() {
        @Override
        protected void completed() {
            ShoppingFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            onNetworkFail();

        }

        @Override
        public void onNext(JsonDataResponse<SortDetailGoodsBean> sortDetailGoodsJsonDataResponse) {
            if(page==1||sortDetailGoodsJsonDataResponse==null||sortDetailGoodsJsonDataResponse.getData().getMap_data().size()<=0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }
            if (isRefresh == 1) {
                reFreshSuccess2(sortDetailGoodsJsonDataResponse.getData().getMap_data());
            } else {
                addSuccess2(sortDetailGoodsJsonDataResponse.getData().getMap_data());
            }
        }
    };
    /**
     * Records nowPage as isRefresh, stops paging past endpage, then dispatches on id_sort to one
     * DataUtils call with its matching observer and stores the returned Subscription. Every branch
     * shows the head bar only for type "pinpai" or "draws", and ll_top is shown only for -6, the
     * category and the by-type feeds. Example: id_sort 12, sort "price_asc", pageNo 2 calls
     * getSortDetailGoods(context, 12, "price_asc", 2, level, observerSortDetailGoods).
     */
    public void getShoppingList(Context context, int nowPage  , String sort, int pageNo) {
        isRefresh = nowPage;

        // With endpage 5, a load-more for page 6 calls endPage and sends nothing; while endpage is
        // -1 no cap applies.
        if (endpage != -1 && pageNo > endpage) {
            endPage();
            return;
        }
        if (id_sort == -7) {

            observerShangou.setContext(context);

            if ("pinpai".equals(type)||"draws".equals(type)) {
                goneHead(false,type);
            } else {
                goneHead(true,type);
            }
            // The banner request sends the level and iid but neither the page number nor the sort
            // value.
            subscription = DataUtils.getABannerList(getActivity(), level+"",iid, observerBanner);
            ll_top.setVisibility(View.GONE);
        } else if (id_sort == -6) {

            observerShangou.setContext(context);

            if ("pinpai".equals(type)||"draws".equals(type)) {
                goneHead(false,type);
            } else {
                goneHead(true,type);
            }
            // Argument order here is level, sort, page, unlike the page-first calls for -5 to -2.
            subscription = DataUtils.getQiangGou13(getActivity(), level+"",sort,  pageNo+"",observerBaiCai);
            ll_top.setVisibility(View.VISIBLE);
        } else if (id_sort == -5) {

            observerShangou.setContext(context);

            if ("pinpai".equals(type)||"draws".equals(type)) {
                goneHead(false,type);
            } else {
                goneHead(true,type);
            }
            subscription = DataUtils.getQiangGou7(getActivity(), pageNo + "", level + "", observerZhuanTi);
            ll_top.setVisibility(View.GONE);
        } else if (id_sort == -4) {

            observerShangou.setContext(context);

            if ("pinpai".equals(type)||"draws".equals(type)) {
                goneHead(false,type);
            } else {
                goneHead(true,type);
            }
            subscription = DataUtils.getQiangGou4(getActivity(), pageNo + "", level,  observerShangou);
            ll_top.setVisibility(View.GONE);
        } else if (id_sort == -3) {
            observerRexiao.setContext(context);

            if ("pinpai".equals(type)||"draws".equals(type)) {
                goneHead(false,type);
            } else {
                goneHead(true,type);
            }
            subscription = DataUtils.getQiangGou5(getActivity(), pageNo + "", level,  observerRexiao);
            ll_top.setVisibility(View.GONE);
        } else if (id_sort == -2) {
            observerYouxuan.setContext(context);

            if ("pinpai".equals(type)||"draws".equals(type)) {
                goneHead(false,type);
            } else {
                goneHead(true,type);
            }
            subscription = DataUtils.getQiangGou6(getActivity(), pageNo + "", level,  observerYouxuan);
            ll_top.setVisibility(View.GONE);
        } else if (id_sort != -1) {
            observerSortDetailGoods.setContext(context);

            if ("pinpai".equals(type)||"draws".equals(type)) {
                goneHead(false,type);
            } else {
                goneHead(true,type);
            }
            // id_sort itself is passed as the category value, together with sort, page and level.
            subscription = DataUtils.getSortDetailGoods(context, id_sort, sort, pageNo, level, observerSortDetailGoods);
            ll_top.setVisibility(View.VISIBLE);
        } else {
            observerNotJingXuan.setContext(context);

            if ("pinpai".equals(type)||"draws".equals(type)) {
                goneHead(false,type);
            } else {
                goneHead(true,type);
            }
            // By-type request: sends the type argument read from the bundle along with sort, page
            // and level.
            subscription = DataUtils.getHomeGoods2(context, type, sort, pageNo, level,  observerNotJingXuan);
            ll_top.setVisibility(View.VISIBLE);
        }


    }

    //切换筛选图标状态后刷新列表
    @OnClick({R.id.iv_baoyou, R.id.iv_tmall, R.id.iv_ju, R.id.iv_tao})
    public void change(View view) {
        // Each case flips its flag: "0".endsWith(flag) is true for "0", so a "0" becomes "1" with
        // the active icon and a "1" becomes "0" with the inactive one; sortUpdata then reloads
        // from page 1.
        switch (view.getId()) {
            case R.id.iv_baoyou:
                if ("0".endsWith(baoyou)) {
                    iv_baoyou.setImageResource(R.mipmap.btn_search_baoyou);
                    baoyou = "1";
                } else {
                    iv_baoyou.setImageResource(R.mipmap.btn_search_nobaoyou);
                    baoyou = "0";
                }
                sortUpdata();
                break;
            case R.id.iv_tmall:
                if ("0".endsWith(tmall)) {
                    iv_tmall.setImageResource(R.mipmap.btn_search_tmall);
                    tmall = "1";
                } else {
                    iv_tmall.setImageResource(R.mipmap.btn_search_notmall);
                    tmall = "0";
                }
                sortUpdata();
                break;
            case R.id.iv_ju:
                if ("0".endsWith(ju)) {
                    iv_ju.setImageResource(R.mipmap.btn_search_ju);
                    ju = "1";
                } else {
                    iv_ju.setImageResource(R.mipmap.btn_search_noju);
                    ju = "0";
                }
                sortUpdata();
                break;
            case R.id.iv_tao:
                if ("0".endsWith(tao)) {
                    iv_tao.setImageResource(R.mipmap.btn_search_tao);
                    tao = "1";
                } else {
                    iv_tao.setImageResource(R.mipmap.btn_search_notao);
                    tao = "0";
                }
                sortUpdata();
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three tabs via setBlack, highlights the tapped one and sets sort, then reloads
     * from page 1. Price and sales toggle on the view tag: "unselect" gives ascending with the up
     * icon and stores "select", and the next tap gives descending and stores "unselect". The tags
     * must already be set on those views, since equals is called on them. Each tag is independent,
     * so leaving price for sales does not reset the price tag.
     */
    @OnClick({R.id.lin_all, R.id.lin_price, R.id.lin_sale})
    public void sortChange(View view) {
        setBlack();
        switch (view.getId()) {
            case R.id.lin_all:
                tv_all.setTextColor(getResources().getColor(R.color.main_color));
                sort = "";
                break;
            case R.id.lin_price:
                if (tv_price.getTag().equals("unselect")) {
                    tv_price.setTag("select");
                    tv_price.setTextColor(getResources().getColor(R.color.main_color));
                    img_price.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shang));
                    sort = "price_asc";
                } else {
                    tv_price.setTag("unselect");
                    tv_price.setTextColor(getResources().getColor(R.color.main_color));
                    img_price.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xia));
                    sort = "price_des";
                }


                break;
            case R.id.lin_sale:
                if (tv_sale.getTag().equals("unselect")) {
                    tv_sale.setTag("select");
                    tv_sale.setTextColor(getResources().getColor(R.color.main_color));
                    img_sale.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shang));
                    sort = "total_sales_asc";
                } else {
                    tv_sale.setTag("unselect");
                    tv_sale.setTextColor(getResources().getColor(R.color.main_color));
                    img_sale.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xia));
                    sort = "total_sales_des";
                }
                break;
        }
       loading.setVisibility(View.VISIBLE);
        sortUpdata();


    }

    /**
     * Clears the highlight from all three tabs and sets all three icons to icon_all, so only the
     * tab styled afterwards looks selected.
     */
    public void setBlack() {
        tv_all.setTextColor(getResources().getColor(R.color.black));
        tv_sale.setTextColor(getResources().getColor(R.color.black));
        tv_price.setTextColor(getResources().getColor(R.color.black));
        img_all.setImageDrawable(getResources().getDrawable(R.mipmap.icon_all));
        img_price.setImageDrawable(getResources().getDrawable(R.mipmap.icon_all));
        img_sale.setImageDrawable(getResources().getDrawable(R.mipmap.icon_all));

    }

    /**
     * Clears every list that has an adapter and redraws it, then requests with nowPage 1 so the
     * response replaces the list. The page is reset to 1 first.
     */
    private void sortUpdata() {
        // Null adapters are skipped; processLogic creates either hotNotJingXuanAdapter or
        // sortDetailAdapter, so only the list in use is emptied and redrawn before the new
        // request.
        if (null != hotNotJingXuanAdapter) {
            hotsalegoodsNotJingXuanlist.clear();
            hotNotJingXuanAdapter.notifyDataSetChanged();
        }
        if (null != hotAdapter) {
            hotsalegoodslist.clear();
            hotAdapter.notifyDataSetChanged();
        }
        if (null != sortDetailAdapter) {
            sortDetailGoodsList.clear();
            sortDetailAdapter.notifyDataSetChanged();
        }
        loading.setVisibility(View.VISIBLE);
        page = 1;
        getShoppingList(mContext, 1, sort, page);
    }


    /**
     * Reloads in replace mode but keeps the current page value, which onNetworkFail has already
     * stepped back when it was above 1.
     */
    @OnClick(R.id.hot_tv_no_net)
    public void retry(View view) {
        initData(1);
    }
    /**
     * Backing list for hotAdapter; onNetworkFail also checks it when deciding whether to show the
     * no-data image.
     */
    private List<HomeGoodsInfo> hotsalegoodslist = new ArrayList<>();
    /**
     * Reads the level, unpacks the arguments, sets the header text, binds the adapter that matches
     * id_sort, wires the back-to-top button, sends the first request and builds the top-right
     * menu. id_sort must be set before the adapter ladder, and the adapter bound before initData,
     * because the reply handlers notify it.
     */
    @Override
    public void processLogic() {
        mSharedPreferences = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
        // The level is stored as an int under "level" in the "login" preferences, with 1 if
        // absent, and turned into text; 3 becomes "3".
        level = mSharedPreferences.getInt("level", 1) + "";
        Bundle bundle = getArguments();
        logo = new LogoProgressDialog(mContext);
        if (bundle != null) {
            //有 id 时按分类取数据，否则读取 type_name
            if (bundle.containsKey(ID)) {
                id_sort = bundle.getInt(ID);
            } else {

                typename = bundle.getString(TYPE_NAME);
            }
            iid = bundle.getString("iid");
            type = bundle.getString(TYPE);
            title = bundle.getString("title");
        }
        // A missing or empty title falls back to a fixed text; feed -5 later overwrites it with
        // the topic title.
        if (title != null && !title.equals("")) {
            tv_search.setText(title);
        } else {
            tv_search.setText("标题");
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Screen height in pixels, used as the threshold for showing the back-to-top button.
        final DisplayMetrics dm = getResources().getDisplayMetrics();

        final int height = dm.heightPixels;// 屏幕高度（像素）

        // The first six branches and the final else all bind ShopNotJingXuanAdapter; only the
        // category branch uses SortDetailGoodsAdapter, matching which observer fills which list in
        // getShoppingList.
        if (id_sort == -7) {
            hotNotJingXuanAdapter = new ShopNotJingXuanAdapter(mContext.getApplicationContext(), hotsalegoodsNotJingXuanlist);
            mListView.setAdapter(hotNotJingXuanAdapter);
        } else if (id_sort == -6) {
            hotNotJingXuanAdapter = new ShopNotJingXuanAdapter(mContext.getApplicationContext(), hotsalegoodsNotJingXuanlist);
            mListView.setAdapter(hotNotJingXuanAdapter);
        } else if (id_sort == -5) {
            hotNotJingXuanAdapter = new ShopNotJingXuanAdapter(mContext.getApplicationContext(), hotsalegoodsNotJingXuanlist);
            mListView.setAdapter(hotNotJingXuanAdapter);
        } else if (id_sort == -4) {
            hotNotJingXuanAdapter = new ShopNotJingXuanAdapter(mContext.getApplicationContext(), hotsalegoodsNotJingXuanlist);
            mListView.setAdapter(hotNotJingXuanAdapter);
        } else if (id_sort == -3) {
            hotNotJingXuanAdapter = new ShopNotJingXuanAdapter(mContext.getApplicationContext(), hotsalegoodsNotJingXuanlist);
            mListView.setAdapter(hotNotJingXuanAdapter);
        } else if (id_sort == -2) {
            hotNotJingXuanAdapter = new ShopNotJingXuanAdapter(mContext.getApplicationContext(), hotsalegoodsNotJingXuanlist);
            mListView.setAdapter(hotNotJingXuanAdapter);
        } else if (id_sort != -1) {
            sortDetailAdapter = new SortDetailGoodsAdapter(mContext.getApplicationContext(), sortDetailGoodsList);
            mListView.setAdapter(sortDetailAdapter);
        } else {
            hotNotJingXuanAdapter = new ShopNotJingXuanAdapter(mContext.getApplicationContext(), hotsalegoodsNotJingXuanlist);
            mListView.setAdapter(hotNotJingXuanAdapter);
        }


        // The loading view stays up until a reply's save method or an error handler hides it.
        loading.setVisibility(View.VISIBLE);
        mGoTop.attachToRecyclerView(mListView, new ScrollDirectionListener() {
            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollUp() {

            }
        }, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // GridLayoutManager extends LinearLayoutManager, so this branch also runs for the
                // two-column grid set in addListener.
                RecyclerView.LayoutManager layout = mListView.getLayoutManager();
                if (layout instanceof LinearLayoutManager) {//线性布局
                    View firstChild = mListView.getChildAt(0);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) layout;
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // The scrolled distance is estimated as (first visible position + 1) times the
                    // first child's height, minus that child's decorated bottom. Example: position
                    // 9, height 300 px and bottom 120 px give 10 * 300 - 120 = 2880, above a 1920
                    // px screen, so the button shows.
                    int itemCount = (firstVisibleItemPosition + 1);
                    int childHeight = firstChild.getHeight();
                    int i = itemCount * childHeight;
                    int bottom = layoutManager.getDecoratedBottom(firstChild);
                    if (i - bottom > height) {//滑动距离大于一屏
                        mGoTop.show();
                    } else {
                        mGoTop.hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        // Jumps straight to the first item without smooth scrolling.
        mGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.scrollToPosition(0);
            }
        });

        // First request with nowPage 1 and page 1, so the reply replaces the still empty list.
        initData(1);

        mTopRightMenu = new TopRightMenu(getActivity());

        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("综合排序"));
        menuItems.add(new MenuItem("价格从低到高"));
        menuItems.add(new MenuItem("价格从高到低"));
        menuItems.add(new MenuItem("最新时间"));

        // Full-width, content-high popup without icons or background dimming, animated with
        // TRM_ANIM_STYLE.
        mTopRightMenu.setHeight(WRAP_CONTENT)
                .setWidth(MATCH_PARENT)
                .showIcon(false)
                .dimBackground(false)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    // Shows the chosen label on the all tab and reloads from page 1 using the
                    // current sort value, which this handler leaves unchanged.
                    @Override
                    public void onMenuItemClick(int position) {
                        tv_all.setText(menuItems.get(position).getText());
                        tv_all.setTextColor(getResources().getColor(R.color.main_color));
                        tv_sale.setTextColor(getResources().getColor(R.color.black));
                        sortUpdata();
                    }
                });

    }

    /**
     * Always requests the current page; nowpage only selects replace (1) or append (any other
     * value).
     */
    private void initData(int nowpage) {


        getShoppingList(mContext, nowpage, sort, page);

    }

    /**
     * Redraws any existing adapter from its current list when the fragment starts; onResume does
     * the same.
     */
    @Override
    public void onStart() {

        super.onStart();
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
        if (hotNotJingXuanAdapter != null) {
            hotNotJingXuanAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The reFreshSuccess methods empty their list before saving, while the addSuccess methods only
     * append, which is how isRefresh 1 replaces and other values add.
     */
    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> homeGoodsInfos) {
        hotsalegoodslist.clear();
        saveData(homeGoodsInfos);
    }

    @Override
    public void addSuccess(List<HomeGoodsInfo> homeGoodsInfos) {
        saveData(homeGoodsInfos);
    }

    @Override
    public void reFreshSuccess1(List<MapDataBean> homeGoodsInfos) {
        hotsalegoodsNotJingXuanlist.clear();
        saveData1(homeGoodsInfos);
    }

    @Override
    public void addSuccess1(List<MapDataBean> homeGoodsInfos) {
        saveData1(homeGoodsInfos);
    }

    public void reFreshSuccess2(List<SortMapDataBean> homeGoodsInfos) {
        sortDetailGoodsList.clear();
        saveData2(homeGoodsInfos);
    }

    /**
     * The 3 and 4 variants convert AYouxuan or ARexiao items into sortDetailGoodsList, so they
     * need sortDetailAdapter, which processLogic creates only for an id_sort outside -1 to -7.
     */
    public void addSuccess3(List<AYouxuan> aYouxuanList) {
        saveData3(aYouxuanList);
    }
    public void reFreshSuccess3(List<AYouxuan> aYouxuanList) {
  sortDetailGoodsList.clear();
        saveData3(aYouxuanList);
    }

    public void addSuccess4(List<ARexiao> aRexiaoList) {
        saveData4(aRexiaoList);
    }

    public void reFreshSuccess4(List<ARexiao> aRexiaoList) {
        sortDetailGoodsList.clear();
        saveData4(aRexiaoList);
    }

    public void addSuccess2(List<SortMapDataBean> homeGoodsInfos) {
        saveData2(homeGoodsInfos);
    }

    /**
     * Each save method appends, notifies its adapter, ends any refresh or load-more spinner, shows
     * the list and hides the no-network, both no-data and loading views; the adapter it notifies
     * must be non-null.
     */
    private void saveData(List<HomeGoodsInfo> homeGoodsInfos) {
        iv_no_data.setVisibility(View.GONE);
        hotsalegoodslist.addAll(homeGoodsInfos);
        hotAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        iv_nodata.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

    }
    /**
     * Target of feeds -1 to -7 through reFreshSuccess1 and addSuccess1.
     */
    private void saveData1(List<MapDataBean> homeGoodsInfos) {
        iv_no_data.setVisibility(View.GONE);
        hotsalegoodsNotJingXuanlist.addAll(homeGoodsInfos);
        hotNotJingXuanAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        iv_nodata.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

    }
    private void saveData2(List<SortMapDataBean> homeGoodsInfos) {
        iv_no_data.setVisibility(View.GONE);
        sortDetailGoodsList.addAll(homeGoodsInfos);
        sortDetailAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        iv_nodata.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

    }private void saveData3(List<AYouxuan> aYouxuanList) {
        // Builds one SortMapDataBean per item; the qhj value fills both lastPrice and qhj, and
        // category and item ids go through Integer.valueOf.
        for (AYouxuan aYouxuan : aYouxuanList) {
            SortMapDataBean sortMapDataBean = new SortMapDataBean();
            sortMapDataBean.setCategory_id(Integer.valueOf(aYouxuan.getCategory_id())==null?0:Integer.valueOf(aYouxuan.getCategory_id()));
            sortMapDataBean.setLastPrice(aYouxuan.getQhj());
            sortMapDataBean.setCommission_rate(aYouxuan.getCommission_rate());
            sortMapDataBean.setCoupon_amount(aYouxuan.getCoupon_amount());
            sortMapDataBean.setItem_id(Integer.valueOf(aYouxuan.getItem_id())==null?0L:Integer.valueOf(aYouxuan.getItem_id()).intValue());
            sortMapDataBean.setZk_final_price(aYouxuan.getZk_final_price());
            sortMapDataBean.setQhj(aYouxuan.getQhj());
            sortDetailGoodsList.add(sortMapDataBean);

        }
        iv_no_data.setVisibility(View.GONE);
        sortDetailAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        iv_nodata.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

    }private void saveData4(List<ARexiao> aRexiaoList) {
        // Same conversion for ARexiao: lastPrice fills both lastPrice and qhj, the item id goes
        // through Long.valueOf and the sales volume through Integer.valueOf.
        for (ARexiao aRexiao : aRexiaoList) {
            SortMapDataBean sortMapDataBean = new SortMapDataBean();
            sortMapDataBean.setZk_final_price(aRexiao.getZk_final_price());
            sortMapDataBean.setItem_id(Long.valueOf(aRexiao.getItem_id()));
            sortMapDataBean.setCoupon_amount(aRexiao.getCoupon_amount());
            sortMapDataBean.setVolume(Integer.valueOf(aRexiao.getVolume())==null?0:Integer.valueOf(aRexiao.getVolume()));
            sortMapDataBean.setLastPrice(aRexiao.getLastPrice());
            sortMapDataBean.setQhj(aRexiao.getLastPrice());
            sortDetailGoodsList.add(sortMapDataBean);

        }
        iv_no_data.setVisibility(View.GONE);
        sortDetailAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        iv_nodata.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

    }


    /**
     * Always toasts and ends the refresh. The goods lists are checked: if any holds items the
     * screen is left as is, otherwise the list is hidden and the no-data image shown.
     */
    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(mContext, R.string.no_network);
        mListView.refreshComplete();
        // Rolls back the load-more increment: page 4 fails, page becomes 3, and the next load-more
        // asks for 4 again.
        if (page > 1) {
            page--;
        }
        if ((hotsalegoodslist == null || !(hotsalegoodslist.size() > 0)) && hotsalegoodsNotJingXuanlist.isEmpty() && sortDetailGoodsList.isEmpty()) {

            mListView.setVisibility(View.GONE);
        }else{
            return;
        }
        // Reached only when every goods list is empty; it shows iv_nodata, a different view from
        // the iv_no_data image the observers toggle.
        noNetRl.setVisibility(View.GONE);
        iv_nodata.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    /**
     * With hidden false the header is shown and titled for "pinpai" or "draws", and any other type
     * keeps the current title text; with hidden true the header is set GONE.
     */
    @Override
    public void goneHead(boolean hidden,String type) {

        if (!hidden) {
            rl_head.setVisibility(View.VISIBLE);
            if("pinpai".equals(type)) {
                tv_title.setText("品牌团");
            }else if("draws".equals(type)){
                tv_title.setText("超级人气榜");
            }
        } else {
            rl_head.setVisibility(View.GONE);
        }

    }
    @Bind(R.id.iv_nodata)
    ImageView iv_nodata;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Marks the list as having no more pages through noMoreLoading; getShoppingList calls it
     * instead of sending a request once pageNo passes endpage.
     */
    @Override
    public void endPage() {
        mListView.noMoreLoading();
    }

    /**
     * Every observer's completed calls this; it dismisses the logo progress dialog only if the
     * dialog exists and is showing.
     */
    @Override
    public void completed() {
        if (logo != null && logo.isShowing()) {

            logo.dismiss();

        }
    }

    /**
     * Called from the -6 and -7 error paths when page 1 fails with a NullPointerException.
     */
    @Override
    public void noData() {
        iv_no_data.setVisibility(View.VISIBLE);
    }
    @Override
    public void onResume() {

        super.onResume();
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
        if (hotNotJingXuanAdapter != null) {
            hotNotJingXuanAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Cancels only the latest request, the one stored in subscription; earlier ones were already
     * replaced in that field.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
