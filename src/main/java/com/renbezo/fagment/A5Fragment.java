/*
 * Shows one category's home feed: a header view holding a banner, a category strip, scrolling
 * headlines, a brand panel, a time-limited panel with countdown, a horizontal hot-sale grid and a
 * short preferred list, above a two-column paged goods list in an XRecyclerView. shangpinID picks
 * the goods source: "0" uses the JingXuan list, getEndGoods and getABanner, any other value uses
 * the NotJingXuan list and getHomeGoods2. processLogic sets up the adapter and then runs
 * initOtherView, initDao and initData, and pull-to-refresh and the retry button run those three
 * again. page and freash are shared between the load listener and the two goods observers, and
 * focusList1 is shared between the two banner observers.
 */
package com.renbezo.fagment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.A1Adapter;
import com.renbezo.adapter.ATRexiaoAdpter;
import com.renbezo.adapter.ATYouxuanAdpter;
import com.renbezo.adapter.BannerAdapter;
import com.renbezo.adapter.ShopJingXuanAdapter;
import com.renbezo.adapter.ShopNotJingXuanAdapter;
import com.renbezo.base.ATanChuang;
import com.renbezo.base.BaseFragment;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataList2Response;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.APinPai;
import com.renbezo.bean.AQiangGou;
import com.renbezo.bean.ARexiao;
import com.renbezo.bean.ATouTiao;
import com.renbezo.bean.AXianshi;
import com.renbezo.bean.AYouxuan;
import com.renbezo.bean.BannerBean;
import com.renbezo.bean.CataBean;
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.bean.HomeGoodsInfoNotJingXuan;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.ShouYeImage2;
import com.renbezo.shoppingdiary.ADetailActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.SortDetailActivity;
import com.renbezo.tools.XListView;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.Tiaozhuan;
import com.renbezo.utils.ui.ScrollTextView;
import com.renbezo.view.Banner;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class A5Fragment extends BaseFragment {
    private View homeView;
    private RelativeLayout loading;

    private RelativeLayout noNetRl; //没网布局
    private XRecyclerView mGenXinLv;
    /**
     * Fixed page value passed to the side-panel requests in initData and goodOb3; unlike page it
     * is never advanced.
     */
    private String page1="1";
    /**
     * Starts as "0" and is set by goodOb to the current slot's position plus one. initData passes
     * it to getQiangGou3 by value, and initDao only requests after a 120 ms sleep, so an initData
     * call uses the key left by an earlier goodOb response.
     */
    private String key="0";
    /**
     * One-based page of the main goods list; reset to 1 by pull-to-refresh and advanced by
     * load-more.
     */
    private int page = 1;
    /**
     * -1 means no last page is known; while it stays -1, load-more always requests the next page.
     */
    private int endpage = -1;
    /**
     * 0 before any refresh, 1 after a pull-to-refresh (responses clear the list before appending),
     * 2 during load-more (a failed request rolls page back).
     */
    private int freash=0;
    /**
     * Must be non-null because equals is called on each: typeID "1" shows the three extra header
     * sections and stops firstOb from touching the banner, and shangpinID "0" selects the JingXuan
     * source.
     */
    private String typeID,typeName,shangpinID;
    private XListView xlist;
    private ListView xListView;
    private List<APinPai> aPinPais;
    private ShopJingXuanAdapter gengxinAdapter;
    private ShopNotJingXuanAdapter gengxinNoAdapter;
    /**
     * Backing list handed to ShopNotJingXuanAdapter; observerNotJingXuan mutates it in place and
     * then notifies the adapter.
     */
    private List<MapDataBean>jingXuanList=new ArrayList<>();
    /**
     * Backing list handed to ShopJingXuanAdapter; goodObJingxuan mutates it in place and then
     * notifies the adapter.
     */
    private List<HomeGoodsInfoJingXuan> jinRiGenXingoodsList=new ArrayList<>();
    private List<CataBean> imageList1=new ArrayList<>();
    /**
     * Banner items, filled by firstOb (when typeID is not "1") and by obser (when shangpinID is
     * "0"); both clear it first, so the later response decides what the banner shows.
     */
    private List<BannerBean> focusList1=new ArrayList<>();
    private TextView homeText;
    private RelativeLayout vp_banner;
    private A1Adapter a1Adapter;
    private SharedPreferences mSharedPreferences;
    private Banner banner1;
    /**
     * Stored "login" level turned into a string, sent with most requests.
     */
    private String level="1";
    private LinearLayout hf_rexiao,hf_qiangou,hf_youxuan,right_line,left_line,toutiao;
    private ScrollTextView wenbobao;
    private GridView mContentGv;
    private CountdownView cv_countdownView;
    private ImageView imagbobao,pingimg1,pingimg2,xianimg1,xianimg2;
    private LinearLayout gengduoListview,gengduoGride;
    /**
     * Time-limited items from goodOb3; when this is empty or failed, the right panel falls back to
     * brand items through goodOb7.
     */
    private List<AXianshi> aXianshis;
    private ShouYeImage2 shouYeImage1;
    /**
     * The non-default constructor needs this lint suppression; the three strings are stored
     * unchanged and select what the fragment loads.
     */
    @SuppressLint("ValidFragment")
    public A5Fragment(String typeID,String typeName,String shangpinID) {
        this.typeID=typeID;
        this.typeName=typeName;
        this.shangpinID=shangpinID;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_first;
    }

    @Override
    public void findViews() {
        loading = (RelativeLayout) findViewById(R.id.ll_loading);
        loading.setVisibility(View.VISIBLE);
        noNetRl = (RelativeLayout) findViewById(R.id.gengxin_rl_no_network);
        mGenXinLv= (XRecyclerView) findViewById(R.id.genxin_lv);
        // AbsListView params give the header full width and its own content height.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The null check keeps a second findViews call from adding the header twice while still
        // refreshing the view references.
        if (homeView==null){
            homeView= View.inflate(getActivity(),R.layout.viewhome,null);
            homeView.setLayoutParams(lp);
            mGenXinLv.addHeaderView(homeView);
        }
        xlist= (XListView) homeView.findViewById(R.id.xlist);
        xListView= (ListView) homeView.findViewById(R.id.xlistview);
        hf_qiangou= (LinearLayout) homeView.findViewById(R.id.hf_qiangou);
        hf_rexiao= (LinearLayout) homeView.findViewById(R.id.hf_rexiao);
        banner1= (Banner) homeView.findViewById(R.id.vp_banner1);
        homeText= (TextView) homeView.findViewById(R.id.homeText);
        vp_banner= (RelativeLayout) homeView.findViewById(R.id.vp_banner);
        hf_youxuan= (LinearLayout) homeView.findViewById(R.id.hf_youxuan);
        wenbobao= (ScrollTextView) homeView.findViewById(R.id.wenbobao);
        imagbobao= (ImageView) homeView.findViewById(R.id.imagbobao);
        pingimg1= (ImageView) homeView.findViewById(R.id.pingimg1);
        pingimg2= (ImageView) homeView.findViewById(R.id.pingimg2);
        xianimg1= (ImageView) homeView.findViewById(R.id.xianimg1);
        xianimg2= (ImageView) homeView.findViewById(R.id.xianimg2);
        cv_countdownView= (CountdownView) homeView.findViewById(R.id.cv_countdownView);
        left_line= (LinearLayout) homeView.findViewById(R.id.left_line);
        right_line= (LinearLayout) homeView.findViewById(R.id.right_line);
        mContentGv= (GridView) homeView.findViewById(R.id.gridview);
        toutiao= (LinearLayout) homeView.findViewById(R.id.toutiao);
        gengduoListview= (LinearLayout) homeView.findViewById(R.id.gengduoListview);
        gengduoGride= (LinearLayout) homeView.findViewById(R.id.gengduoGride);
    }

    @Override
    public void addListener() {
        mGenXinLv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                freash = 1;
                initOtherView();
                initDao();
                //下拉刷新，重新加载数据
                initData();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the check. For example with endpage 3 and page 3, page
                // becomes 4, 4 > 3, so loading stops and page stays at 4.
                page++;
                if(endpage != -1 && page > endpage){
                    mGenXinLv.refreshComplete();
                    mGenXinLv.noMoreLoading();
                }else{
                    // freash 2 lets the observer's error handler roll page back, so the next
                    // load-more asks for the same page again.
                    freash = 2;
                    // Same source choice as initData, so each page is appended to the list its
                    // adapter was built on.
                    if(shangpinID.equals("0")){
                        DataUtils.getEndGoods(getActivity(), page, level, goodObJingxuan);
                    }else{
                        DataUtils.getHomeGoods2(getActivity(), typeID, "", page, level, observerNotJingXuan);
                    }
                }
            }
        });
        // Both brand images open SortDetailActivity with id -4 and the brand title extra, as a new
        // task.
        pingimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context mContext = getActivity();
                Intent intent = new Intent(mContext, SortDetailActivity.class);
                intent.putExtra("id", -4);
                intent.putExtra("title", "品牌闪购");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
        pingimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context mContext = getActivity();
                Intent intent = new Intent(mContext, SortDetailActivity.class);
                intent.putExtra("id", -4);
                intent.putExtra("title", "品牌闪购");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
        // Both time-limited images open ADetailActivity with no extras.
        xianimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context mContext = getActivity();
                Intent intent = new Intent(mContext, ADetailActivity.class);
                startActivity(intent);


            }
        });
        xianimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context mContext = getActivity();
                Intent intent = new Intent(mContext, ADetailActivity.class);
                startActivity(intent);

            }
        });
        // The hot-sale "more" row opens SortDetailActivity with id -3.
        gengduoGride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context mContext = getActivity();
                Intent intent = new Intent(mContext, SortDetailActivity.class);
                intent.putExtra("id", -3);
                intent.putExtra("title", "热销榜单");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The preferred "more" row opens SortDetailActivity with id -2.
        gengduoListview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context mContext = getActivity();
                Intent intent = new Intent(mContext, SortDetailActivity.class);
                intent.putExtra("id", -2);
                intent.putExtra("title", "好货优选");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Shows a dialog built from aTanChuang, which goodOb2 fills from the first headline
        // banner; before that response arrives the field is still null.
        imagbobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tiaozhuan tiaozhuan=new Tiaozhuan();
                tiaozhuan.showDialog(aTanChuang,getActivity());
            }
        });
    }

    @Override
    public void processLogic() {
        // level comes from the "login" preferences, defaulting to 1, which makes level "1".
        mSharedPreferences=mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
        level=mSharedPreferences.getInt("level",1)+"";
        // Two columns for the goods grid below the header.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mGenXinLv.setLayoutManager(mLayoutManager);
        // Only the adapter for the chosen source is created, and only the matching observer
        // notifies it.
        if (shangpinID.equals("0")){
            gengxinAdapter=new ShopJingXuanAdapter(app,jinRiGenXingoodsList);
            mGenXinLv.setAdapter(gengxinAdapter);
        }else{
            gengxinNoAdapter=new ShopNotJingXuanAdapter(app,jingXuanList);
            mGenXinLv.setAdapter(gengxinNoAdapter);
        }
        // Header section visibility is set before the requests so the observers can later hide
        // sections that come back empty.
        initOtherView();
        //请求网络链接数据
        initDao();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initDao();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner's automatic scrolling.
        banner1.stopScroll();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Retry runs the same three steps as the first load; page and freash keep their
            // current values.
            case R.id.btn_retry_net://没网的按钮
                initOtherView();
                initDao();
                initData();
                break;

            default:
                break;
        }
    }

    /**
     * Handles the category header response: the banner from getBanner for categories other than
     * "1", and the category strip from getCata whenever it is non-empty.
     */
    ObserverProgress<JsonDataResponse<ShouYeImage2>> firstOb=new ObserverProgress<JsonDataResponse<ShouYeImage2>>() {
        @Override
        public void onNext(JsonDataResponse<ShouYeImage2> response) {
            shouYeImage1=response.getData();
            if (!typeID.equals("1")){
                // focusList1 is cleared and refilled here, replacing anything obser put there
                // earlier.
                focusList1.clear();
                focusList1.addAll(shouYeImage1.getBanner());
                if(shouYeImage1 != null && focusList1 != null && focusList1.size()!=0){
                    banner1.setVisibility(View.VISIBLE);
                    vp_banner.setVisibility(View.VISIBLE);
                    banner1.addConent(focusList1, BannerAdapter.Type.Focus);
                }else{
                    banner1.setVisibility(View.GONE);
                    vp_banner.setVisibility(View.GONE);
                }
            }
            // Strip shown only for a non-empty category list; otherwise the row is removed from
            // the layout.
            if (shouYeImage1!=null&&shouYeImage1.getCata()!=null&&shouYeImage1.getCata().size()!=0){
                List<CataBean> cata = shouYeImage1.getCata();
                xlist.setVisibility(View.VISIBLE);
                a1Adapter = new A1Adapter(getActivity(),cata);
                xlist.setAdapter(a1Adapter);
            }else{
                xlist.setVisibility(View.GONE);
            }
        }

        @Override
        protected void error(Throwable e) {
        }

        @Override
        protected void completed() {
        }
    };
    /**
     * Receives one page of JingXuan goods: on a refresh the list is cleared, the page is appended,
     * the no-network layout is hidden, and the refresh or load-more indicator is finished.
     */
    ObserverProgress<JsonDataResponse<List<HomeGoodsInfoJingXuan>>>goodObJingxuan = new ObserverProgress<JsonDataResponse<List<HomeGoodsInfoJingXuan>>>() {
        @Override
        public void onNext(JsonDataResponse<List<HomeGoodsInfoJingXuan>> response) {
            loading.setVisibility(View.GONE);
            // On the first load freash is 0, so the page is appended to the still-empty list.
            if (1 == freash) {
                jinRiGenXingoodsList.clear();
            }
            jinRiGenXingoodsList.addAll(response.getData());
            // An empty result after a refresh hides the whole recycler, header included.
            if (jinRiGenXingoodsList!=null&&jinRiGenXingoodsList.size()!=0) {
                gengxinAdapter.notifyDataSetChanged();
                mGenXinLv.setVisibility(View.VISIBLE);
            }else{
                mGenXinLv.setVisibility(View.GONE);
            }
            noNetRl.setVisibility(View.GONE);
            mGenXinLv.refreshComplete();
        }


        // Only a failed load-more undoes the page increment. For example, if page 3 fails, page
        // goes back to 2 and the next load-more requests 3 again.
        @Override
        protected void error(Throwable e) {
            loading.setVisibility(View.GONE);
            if (2 == freash) {
                page--;
            }
            mGenXinLv.refreshComplete();
        }

        @Override
        protected void completed() {
        }
    };
    /**
     * Same flow as goodObJingxuan for the other source; the goods arrive inside getMap_data of the
     * response.
     */
    protected ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>> observerNotJingXuan = new ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>>() {
        @Override
        public void onNext(JsonDataResponse<HomeGoodsInfoNotJingXuan> response) {
            loading.setVisibility(View.GONE);
            if (1 == freash) {
                jingXuanList.clear();
            }
            jingXuanList.addAll(response.getData().getMap_data());
            if (jingXuanList!=null&&jingXuanList.size()!=0) {
                gengxinNoAdapter.notifyDataSetChanged();
                mGenXinLv.setVisibility(View.VISIBLE);
            }else{
                mGenXinLv.setVisibility(View.GONE);
            }
            noNetRl.setVisibility(View.GONE);
            mGenXinLv.refreshComplete();
        }


        @Override
        protected void error(Throwable e) {
            loading.setVisibility(View.GONE);
            if (2 == freash) {
                page--;
            }
            mGenXinLv.refreshComplete();
        }

        @Override
        protected void completed() {
        }
    };
    /**
     * Converts dp to pixels by screen density, adding 0.5 to round to the nearest pixel. For
     * example 150 dp at density 3.0 gives 450.5, cast to 450.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Lays out the hot-sale items as a single row with one fixed-width column per item, so the
     * grid is as wide as all items together. For example 5 items at density 2: column 300 px,
     * spacing 2 px, width 5 * 302 = 1510 px.
     */
    private void changeGridView(int count,List<ARexiao> data) {
        int singleWidht = dip2px(getActivity(), 150);
        int space=dip2px(getActivity(),1);
        int allWidth = (singleWidht+space) * (count) ;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        mContentGv.setLayoutParams(params);
        mContentGv.setColumnWidth(singleWidht);
        mContentGv.setHorizontalSpacing(space);
        // NO_STRETCH keeps each column at exactly singleWidht instead of sharing out spare width.
        mContentGv.setStretchMode(GridView.NO_STRETCH);
        mContentGv.setNumColumns(count);
        ATRexiaoAdpter aTRexiaoAdpter=new ATRexiaoAdpter(getActivity(),data);
        mContentGv.setAdapter(aTRexiaoAdpter);
    }

    /**
     * Sizes the preferred list to show its rows without scrolling of its own, by measuring item
     * views and fixing the height before setting the adapter.
     */
    private void changeListView(List<AYouxuan> data) {
        ATYouxuanAdpter atYouxuanAdpter = new ATYouxuanAdpter(getActivity(), data);
        int totalHeight = 0;
        // Rows 0 to 2 are measured, so the adapter is asked for three rows whatever the data size;
        // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
        for (int i = 0; i < 3; i++) {
            View listItem = atYouxuanAdpter.getView(i, null,xListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = xListView.getLayoutParams();
        // Dividers are counted from getCount() - 1 and 16 dp is removed. For example 3 rows of 200
        // px, 2 px dividers and density 2 give 600 + 4 - 32 = 572 px.
        params.height = totalHeight
                + (xListView.getDividerHeight() * (atYouxuanAdpter.getCount() - 1))-dip2px(getActivity(),16);
        xListView.setLayoutParams(params);
        xListView.setAdapter(atYouxuanAdpter);
        // Returning true consumes every touch, so the list itself neither scrolls nor handles
        // touches.
        xListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
    private void initOtherView() {
        // Category "1" shows the flash-sale, preferred and hot-sale sections; every other category
        // hides them. Observers may hide a section again later.
        if(typeID.equals("1")) {
            hf_qiangou.setVisibility(View.VISIBLE);
            hf_youxuan.setVisibility(View.VISIBLE);
            hf_rexiao.setVisibility(View.VISIBLE);
        }else{
            hf_qiangou.setVisibility(View.GONE);
            hf_rexiao.setVisibility(View.GONE);
            hf_youxuan.setVisibility(View.GONE);
        }
    }
    /**
     * Written by setCurrTime and by its network callback, which runs on another thread.
     */
    private Date currDate;
    //获取网络请求
    private Date setCurrTime() {
        currDate = new Date(System.currentTimeMillis());

        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url("http://time.tianqi.com").get().build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try{
                        String wantedDate = response.header("date");
                        //对网络请求时间进行修改
                        SimpleDateFormat locale = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                        currDate = locale.parse(wantedDate);
                    }catch(ParseException e){
                        currDate = new Date(System.currentTimeMillis());
                    }
                }
            });
        } catch (Exception e) {
            currDate = new Date(System.currentTimeMillis());
        }
        return currDate;
    }
    private void initData() {
        // Header title is a fixed prefix followed by the category name.
        homeText.setText("推荐"+typeName);
        // The main list request uses the current page, which is 1 on the first load and after a
        // refresh.
        if(shangpinID.equals("0")){
            DataUtils.getEndGoods(getActivity(), page, level, goodObJingxuan);
            // Only the shangpinID "0" source loads the separate banner; the other source relies on
            // firstOb for it.
            DataUtils.getABanner(getActivity(), typeID, obser);
        }else{
            DataUtils.getHomeGoods2(getActivity(), typeID, "", page, level, observerNotJingXuan);
        }
        DataUtils.getFirstImg(getActivity(),typeID,firstOb);
        // Each header section has its own request and observer, and they complete independently in
        // any order.
        DataUtils.getQiangGou2(getActivity(), level, goodOb2);
        DataUtils.getQiangGou4(getActivity(), page1, level, goodOb4);
        DataUtils.getQiangGou3(getActivity(), key, page1, level, goodOb3);
        DataUtils.getQiangGou5(getActivity(), page1, level, goodOb5);
        DataUtils.getQiangGou6(getActivity(), page1, level, goodOb6);
    }
    /**
     * Requests the flash-sale schedule from a new background thread after a 120 ms pause; an
     * interrupt only prints the stack trace and skips the request.
     */
    private void initDao() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(120);
                    DataUtils.getQiangGou(getActivity(), goodOb);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Finds the slot whose type is the in-progress status and starts the countdown to the next
     * slot's start time.
     */
    private ObserverProgress<JsonDataListResponse<AQiangGou>> goodOb = new ObserverProgress<JsonDataListResponse<AQiangGou>>() {
            // Milliseconds until the next slot starts, kept in a field so the UI-thread runnable
            // can read it.
            long fix;

            @Override
            public void onNext(JsonDataListResponse<AQiangGou> response) {
                try {
                    // 下面的逻辑是把获取的时间和当前的手机时间做差.并将结果作为秒杀时间传个计时器.同时开始秒杀功能
                    if (response.getError_code().equals("200")) {
                        //请求数据成功
                        List<AQiangGou> data = response.getData();
                        // Each matching entry restarts the countdown, so with several matches the
                        // last one decides.
                        for (int i = 0; i < data.size(); i++) {
                            String type = data.get(i).getType();
                            if (type!=null) {
                                if (type.equals("疯抢中")) {
                                    key=""+(i + 1);
                                    // The next entry's time is parsed as "yyyy-MM-dd HH:mm:ss" in
                                    // the device's default zone and the current time is
                                    // subtracted. For example 14:00:00 minus 13:58:30 gives fix
                                    // 90000, a 1:30 countdown.
                                    final String time = data.get(i + 1).getTime();
                                    fix = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() - setCurrTime().getTime();
                                    // The countdown is started through runOnUiThread so the view
                                    // is changed on the main thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            cv_countdownView.start(fix);
                                        }
                                    });
                                }
                            }
                        }
                    }else{
                        //请求数据失败
                        cv_countdownView.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    // An unparseable time leaves the countdown as it was.
                    e.printStackTrace();
                }
            }

            @Override
            protected void error(Throwable e) {
            }

        @Override
        protected void completed() {
        }
    };
    /**
     * Built by goodOb2 from the first headline banner and shown by the imagbobao click; obser's
     * loop variable shadows this name, so obser never changes it.
     */
    private ATanChuang aTanChuang;
    /**
     * Turns the separate banner response into BannerBean items and shows the banner when any
     * exist; a failed request hides the banner, while a non-200 code leaves it as it was.
     */
    ObserverProgress<JsonDataListResponse<ATanChuang>>obser=new ObserverProgress<JsonDataListResponse<ATanChuang>>() {
        @Override
        public void onNext(JsonDataListResponse<ATanChuang> response) {
            if (response.getError_code().equals("200")){
                focusList1.clear();
                for (ATanChuang aTanChuang:response.getData()){
                    BannerBean bannerBean=new BannerBean();
                    // The same image URL goes into both imgurl and img.
                    bannerBean.setImgurl(aTanChuang.getImgurl());
                    bannerBean.setImg(aTanChuang.getImgurl());
                    bannerBean.setTags(aTanChuang.getTags());
                    bannerBean.setType(aTanChuang.getType());
                    BannerBean.Page page = new BannerBean.Page();
                    page.setTitle(aTanChuang.getTitle());
                    // Link fields are copied only when a map is present; otherwise the page
                    // carries just the title.
                    if (aTanChuang.getMap()!=null){
                        page.setIid(aTanChuang.getMap().getIid());
                        page.setUrl(aTanChuang.getMap().getUrl());
                        page.setId(aTanChuang.getMap().getId());
                        page.setItem_id(aTanChuang.getMap().getItem_id());
                    }
                    bannerBean.setPage(page);
                    focusList1.add(bannerBean);
                }
                if(focusList1 != null&&focusList1.size()!=0){
                    banner1.setVisibility(View.VISIBLE);
                    vp_banner.setVisibility(View.VISIBLE);
                    banner1.addConent(focusList1, BannerAdapter.Type.Focus);
                }else{
                    banner1.setVisibility(View.GONE);
                    vp_banner.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {
            banner1.setVisibility(View.GONE);
            vp_banner.setVisibility(View.GONE);
        }
    };
    /**
     * Handles the headline response: the first banner entry becomes the dialog data and the
     * imagbobao picture, and every headline title feeds the scrolling text.
     */
    private ObserverProgress<JsonDataErrorResponse<JsonDataList2Response<ATouTiao>>> goodOb2 = new ObserverProgress<JsonDataErrorResponse<JsonDataList2Response<ATouTiao>>>() {
            @Override
            public void onNext(JsonDataErrorResponse<JsonDataList2Response<ATouTiao>> response) {
                try {
                    if (response.getError_code().equals("200")) {
                        List<JsonDataList2Response.Banber> banber1 = response.getData().getBanber();
                        if (!banber1.isEmpty()) {
                            String imgurl = banber1.get(0).getImgurl();
                            String title = banber1.get(0).getTitle();
                            String type = banber1.get(0).getType();
                            // A missing map gives null for all four link fields, which are then
                            // turned into empty strings below.
                            String url = banber1.get(0).getMap() == null ? null : banber1.get(0).getMap().getUrl();
                            String mid = banber1.get(0).getMap() == null ? null : banber1.get(0).getMap().getId();
                            String iid = banber1.get(0).getMap() == null ? null : banber1.get(0).getMap().getIid();
                            String item_id = banber1.get(0).getMap() == null ? null : banber1.get(0).getMap().getItem_id();
                            aTanChuang=new ATanChuang();
                            aTanChuang.setImg(imgurl);
                            aTanChuang.setTitle(title);
                            aTanChuang.setType(type);
                            ATanChuang.MapATanChuang mapATanChuang=new ATanChuang.MapATanChuang();
                            if(mid == null)
                                mid = "";
                            if(url == null)
                                url = "";
                            if(iid == null)
                                iid = "";
                            if(item_id == null)
                                item_id = "";
                            mapATanChuang.setId(mid);
                            mapATanChuang.setUrl(url);
                            mapATanChuang.setIid(iid);
                            mapATanChuang.setItem_id(item_id);
                            aTanChuang.setMap(mapATanChuang);
                            // The picture is shown only for a non-empty URL, with a default
                            // placeholder while Glide loads it.
                            if (imgurl!=null&&!imgurl.equals("")){
                                //请求数据成功
                                Glide.with(getActivity()).load(imgurl).placeholder(R.mipmap.ic_default).into(imagbobao);
                                imagbobao.setVisibility(View.VISIBLE);
                            }else{
                                imagbobao.setVisibility(View.GONE);
                            }
                        } else {
                            imagbobao.setVisibility(View.GONE);
                        }
                        List<ATouTiao> data = response.getData().getData();
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            list.add(data.get(i).getTitle());
                        }
                        // No headlines hides the headline row; otherwise the titles are set and
                        // scrolling starts.
                        if (list.size() == 0) {
                            toutiao.setVisibility(View.GONE);
                        } else {
                            toutiao.setVisibility(View.VISIBLE);
                            wenbobao.setList(list);
                            wenbobao.startScroll();
                        }
                    }else{
                        //请求数据失败
                        imagbobao.setVisibility(View.GONE);
                        toutiao.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any exception is only printed, leaving views as they were when it happened.
                    e.printStackTrace();
                }
            }

            @Override
            protected void error(Throwable e) {
                imagbobao.setVisibility(View.GONE);
                toutiao.setVisibility(View.GONE);
            }

        @Override
        protected void completed() {
        }
    };
    /**
     * Fills the right panel with up to two time-limited item images and shows the countdown; an
     * empty list or non-200 code asks for brand items instead through goodOb7.
     */
    private  ObserverProgress<JsonDataListResponse<AXianshi>> goodOb3 = new ObserverProgress<JsonDataListResponse<AXianshi>>() {
            @Override
            public void onNext(JsonDataListResponse<AXianshi> response) {
                try {
                    if (response.getError_code().equals("200")) {
                        //请求数据成功
                        right_line.setVisibility(View.VISIBLE);
                        aXianshis = response.getData();
                        if(aXianshis!=null&&aXianshis.size()>0) {
                            cv_countdownView.setVisibility(View.VISIBLE);
                            // With exactly one item only xianimg1 gets an image.
                            if (aXianshis.size()>=2) {
                                String pict_url = aXianshis.get(0).getPict_url();
                                String pict_url1 = aXianshis.get(1).getPict_url();
                                Glide.with(getActivity()).load(pict_url).placeholder(R.mipmap.ic_default).into(xianimg1);
                                Glide.with(getActivity()).load(pict_url1).placeholder(R.mipmap.ic_default).into(xianimg2);
                            } else {
                                String pict_url = aXianshis.get(0).getPict_url();
                                Glide.with(getActivity()).load(pict_url).placeholder(R.mipmap.ic_default).into(xianimg1);
                            }
                        }else{
                            DataUtils.getQiangGou4(getActivity(), page1, level, goodOb7);
                        }
                    }else{
                        DataUtils.getQiangGou4(getActivity(), page1, level, goodOb7);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void error(Throwable e) {

            }

        @Override
        protected void completed() {
        }
    };
    /**
     * Fills the right panel from the third and fourth brand items, since the first two are shown
     * on the left by goodOb4, and hides the countdown. For example with 3 items only xianimg1 is
     * set from index 2, and with 2 or fewer neither image changes.
     */
    private void saveLook(){
        cv_countdownView.setVisibility(View.GONE);
        right_line.setVisibility(View.VISIBLE);
        // Reads the aPinPais field stored by goodOb4, not goodOb7's own response; if that field is
        // still null the size call throws and goodOb7's catch prints it.
        if (aPinPais.size()>=4){
            Glide.with(getActivity()).load(aPinPais.get(2).getPict_url()).placeholder(R.mipmap.ic_default).into(xianimg1);
            Glide.with(getActivity()).load(aPinPais.get(3).getPict_url()).placeholder(R.mipmap.ic_default).into(xianimg2);
        }else if (aPinPais.size()==3){
            Glide.with(getActivity()).load(aPinPais.get(2).getPict_url()).placeholder(R.mipmap.ic_default).into(xianimg1);
        }
    }
    /**
     * Fallback for the right panel: a 200 code fills it through saveLook, and any other code hides
     * left_line.
     */
    private ObserverProgress<JsonDataListResponse<APinPai>> goodOb7 = new ObserverProgress<JsonDataListResponse<APinPai>>() {
        @Override
        public void onNext(JsonDataListResponse<APinPai> response) {
            try {
                if (response.getError_code().equals("200")) {
                    saveLook();
                }else{
                    left_line.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        protected void completed() {
        }
    };
    /**
     * Handles brand items: shows the left panel, keeps the list in aPinPais for saveLook, and
     * loads up to two images; a non-200 code hides the panel.
     */
    private  ObserverProgress<JsonDataListResponse<APinPai>> goodOb4 = new ObserverProgress<JsonDataListResponse<APinPai>>() {
        @Override
        public void onNext(JsonDataListResponse<APinPai> response) {
            try {
                if (response.getError_code().equals("200")) {
                    //请求数据成功
                    left_line.setVisibility(View.VISIBLE);
                    aPinPais = response.getData();
                    if (aPinPais!=null&&aPinPais.size()>0) {
                        if (aPinPais.size()>=2) {
                            String pict_url = aPinPais.get(0).getPict_url();
                            String pict_url1 = aPinPais.get(1).getPict_url();
                            Glide.with(getActivity()).load(pict_url).placeholder(R.mipmap.ic_default).into(pingimg1);
                            Glide.with(getActivity()).load(pict_url1).placeholder(R.mipmap.ic_default).into(pingimg2);
                        } else {
                            String pict_url = aPinPais.get(0).getPict_url();
                            Glide.with(getActivity()).load(pict_url).placeholder(R.mipmap.ic_default).into(pingimg1);
                        }
                    }
                }else{
                    left_line.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        protected void completed() {

        }
    };
   /**
    * Preferred items are laid out through changeListView; an empty list or failed request hides
    * the section, and other codes leave it as initOtherView set it.
    */
   private   ObserverProgress<JsonDataListResponse<AYouxuan>> goodOb6 = new ObserverProgress<JsonDataListResponse<AYouxuan>>() {
        @Override
        public void onNext(JsonDataListResponse<AYouxuan> response) {
            if (response.getError_code().equals("200")) {
                List<AYouxuan> aRexiaos = response.getData();
                if (aRexiaos != null&&aRexiaos.size()>0) {
                    changeListView(aRexiaos);
                }else{
                    hf_youxuan.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void error(Throwable e) {
            hf_youxuan.setVisibility(View.GONE);
        }

        @Override
        protected void completed() {

        }
    };
   /**
    * Hot-sale items become a one-row grid with one column per item; an empty list or failed
    * request hides the section.
    */
   private   ObserverProgress<JsonDataListResponse<ARexiao>> goodOb5 = new ObserverProgress<JsonDataListResponse<ARexiao>>() {
        @Override
        public void onNext(JsonDataListResponse<ARexiao> response) {
            if (response.getError_code().equals("200")) {
                List<ARexiao> aRexiaos = response.getData();
                if (aRexiaos != null&&aRexiaos.size()>0) {
                    changeGridView(aRexiaos.size(), aRexiaos);
                }else{
                    hf_rexiao.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void error(Throwable e) {
            hf_rexiao.setVisibility(View.GONE);
        }

        @Override
        protected void completed() {
        }
    };
}
