/*
 * Shows one product's detail screen. processLogic turns the item passed in the launching intent
 * into an AJingxuanBean; which of four bean types it reads depends on the typechange extra. It
 * fills prices, sales and the share and upgrade labels from that bean, then requests the full item
 * details. The goodOb callback fills the banner, title and shop name, then starts two more
 * requests: a related-goods search paged into a two-column list through obt, and shop ratings
 * through obt2. Favourite state, coupon links and sharing run through further observers and
 * helpers reached from onClick, and most of them check the isLogin flag in the "login"
 * preferences.
 */
package com.renbezo.shoppingdiary;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.bumptech.glide.Glide;
import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.AJingXuanAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ADianpu;
import com.renbezo.bean.AGoodsInfo;
import com.renbezo.bean.AJingxuanBean;
import com.renbezo.bean.Focus;
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.bean.HomeGoodsInfoNotJingXuan;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.ShopInfo;
import com.renbezo.bean.SortMapDataBean;
import com.renbezo.bean.Status;
import com.renbezo.bean.TljInfo;
import com.renbezo.utils.DataUtils;
import com.renbezo.view.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Layout and views come from activity_goods_detail through ButterKnife. goods, goodsInfo, keyword
 * and page are state that the observers read and write across requests.
 */
public class AJingxuanActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tv_price)
    TextView priceTv;
    @Bind(R.id.tv_coupon_data)
    TextView couponDataTv;
    @Bind(R.id.tv_coupon_price)
    TextView couponPriceTv;
    @Bind(R.id.tv_sales)
    TextView salesTv;
    @Bind(R.id.icon_tmail)
    ImageView icon_tmail;
    @Bind(R.id.youhui)
    TextView youhui;
    @Bind(R.id.imagechang)
    ImageView imagechang;
    @Bind(R.id.qushengji)
    TextView qushengji;
    @Bind(R.id.quan_youhui)
    LinearLayout quan_youhui;
    @Bind(R.id.tv_danpin)
    TextView danpinTv;
    @Bind(R.id.yugu_income)
    TextView yugu_income;
    @Bind(R.id.tv_price_buy)
    TextView tv_price_buy;

    @Bind(R.id.tv_buy_type)
    TextView tv_buy_type;
    @Bind(R.id.paoma)
    RelativeLayout paoma;
    @Bind(R.id.paomadeng)
    TextView paomadeng;
    @Bind(R.id.dianpu)
    TextView dianpu;
    @Bind(R.id.center_shengji)
    TextView center_shengji;
    @Bind(R.id.left_shengji)
    TextView left_shengji;
    @Bind(R.id.left_fenxiang)
    TextView left_fenxiang;
    @Bind(R.id.dianpu_linear)
    LinearLayout dianpu_linear;
    @Bind(R.id.quan_zhi)
    TextView quan_zhi;
    @Bind(R.id.shengji)
    LinearLayout shengji;
    @Bind(R.id.miaoshu1)
    TextView miaoshu1;
    @Bind(R.id.miaoshu2)
    TextView miaoshu2;
    @Bind(R.id.maijia1)
    TextView maijia1;
    @Bind(R.id.maijia2)
    TextView maijia2;
    @Bind(R.id.wuliu1)
    TextView wuliu1;
    @Bind(R.id.wuliu2)
    TextView wuliu2;
    @Bind(R.id.shouye)
    LinearLayout shouye;
    @Bind(R.id.dianpuimg)
    ImageView dianpuimg;

    @Bind(R.id.shoucang)
    LinearLayout shoucang;
    @Bind(R.id.shoucang_icon)
    ImageView shoucang_icon;

    /**
     * First element of the item-details response. It stays null until goodOb.onNext runs, so the
     * share and coupon paths can run without it.
     */
    private AGoodsInfo goodsInfo;

    @Bind(R.id.wv_detail2)
    LinearLayout detily;

    @Bind(R.id.vp_banner)
    Banner banner;

    /**
     * Copied from goods in initView2Line and forwarded as an extra by fenShare.
     */
    private String coupon_share_url;
    /**
     * Starts as "1". It is sent with every search request and matched with contains() against
     * upgrade_list entries in initView2Line.
     */
    private String level = "1";
    /**
     * Sort value sent with each search; it starts empty.
     */
    private String sort = "";
    /**
     * Set from goods in initView2Line. It is used by the coupon, share, detail web page and
     * detaily paths.
     */
    private String itemid;
    /**
     * Rows of the related-goods list. It is handed to AJingXuanAdapter in initView2Line, and obt
     * replaces or extends it depending on page.
     */
    private ArrayList<MapDataBean> searchResultNotJingXuanList = new ArrayList<>();
    /**
     * Search page number. Page 1 means the next result replaces the list; higher pages append to
     * it.
     */
    private int page = 1;
    private SharedPreferences mSharedPreferences;
    /**
     * 0 when no user_id_renbezo is stored. That hides yugu_income, and the value is still sent as
     * "0" in requests.
     */
    private int userId;
    /**
     * Search term chosen in goodOb; onRefresh and onLoadMore reuse it.
     */
    private String keyword;

    /**
     * Same id as goods.getGoodId(), used for the favourite-state requests.
     */
    private String iid;

    @Bind(R.id.genxin_lv)
    XRecyclerView mListView;
    /**
     * Built in processLogic from the intent extra. It stays null for an unknown typechange value,
     * and then nothing is loaded.
     */
    private AJingxuanBean goods;
    /**
     * Banner items; goodOb appends to this list without clearing it first.
     */
    private List<Focus> focusList = new ArrayList<>();

    /**
     * Loading overlay inside the inflated web layout. detality assigns it before getWebInfo uses
     * it.
     */
    private RelativeLayout loading ;
    private WebView webView;
    /**
     * These price strings are copied from goods in initView2Line and passed as extras by fenShare.
     */
    private String yuanprice;
    private String quanprice;
    private String xianprice;

    /**
     * At most one decimal place and at least one integer digit, so 1.2345 formats as "1.2" and 3.0
     * as "3".
     */
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    /**
     * Receives the full item details requested in processLogic; errors and completion are ignored.
     */
    private ObserverProgress<JsonDataListResponse<AGoodsInfo>> goodOb
            = new ObserverProgress<JsonDataListResponse<AGoodsInfo>>() {
        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }
        @Override
        public void onNext(JsonDataListResponse<AGoodsInfo> t) {
            // Only the first entry of the data list is read.
            goodsInfo = t.getData().get(0);

            Drawable drawable = null;
            // The store icon is chosen from the intent-built goods, not from goodsInfo. "1" picks
            // one mipmap; any other value, including null, picks the other.
            String isTmail = goods.getIsTmail();
            if (isTmail != null && "1".equals(isTmail)) {
                drawable = getResources().getDrawable(R.mipmap.tmall);
            } else {
                drawable = getResources().getDrawable(R.mipmap.tao);
            }
            icon_tmail.setImageDrawable(drawable);

            // Two full-width spaces (U+3000) are put in front of the title text.
            titleTv.setText("\u3000\u3000"+goodsInfo.getTitle());

            // The banner uses the small_images list when present, otherwise the single pict_url.
            ArrayList<String> arrayList = new ArrayList<>();
            if( goodsInfo.getSmall_images()==null){
                arrayList.add(goodsInfo.getPict_url());
            } else {
                arrayList.addAll(goodsInfo.getSmall_images().getString());
            }
            for (String temp : arrayList) {
                Focus mFocus = new Focus();
                mFocus.setImages(temp);
                focusList.add(mFocus);
            }
            banner.addConent(focusList);
            // A null or empty nick shows the placeholder text instead.
            String nick = goodsInfo.getNick();
            if (nick != null && !nick.equals("")) {
                dianpu.setText(""+goodsInfo.getNick());
            } else {
                dianpu.setText("暂未提供");
            }
            // pick a keyword for the related-goods search from the first available field
            String cat_leaf_name = goodsInfo.getCat_leaf_name();
            String cat_name = goodsInfo.getCat_name();
            String nick1 = goodsInfo.getNick();
            String title = goodsInfo.getTitle();
            String provcity = goodsInfo.getProvcity();
            // Fallback order is leaf category, category, shop nick, the first three characters of
            // the title, then province/city. For example, with both category names empty and nick
            // "abc", keyword becomes "abc". If every field is empty, keyword keeps its earlier
            // value.
            if (cat_leaf_name != null && !cat_leaf_name.equals("")) {
                keyword = cat_leaf_name;
            } else if (cat_name != null && !cat_name.equals("")) {
                keyword = cat_name;
            } else if (nick1 != null && !nick1.equals("")) {
                keyword = nick1;
            } else if (title != null && !title.equals("")) {
                keyword = title.substring(0, 3);
            } else if (provcity != null && !provcity.equals("")) {
                keyword = provcity;
            }
            // Both follow-up requests start only after the details arrive: the first page of
            // related goods goes through obt, and the shop ratings, keyed by the nick, go through
            // obt2.
            DataUtils.getSearchResult(AJingxuanActivity.this, false, sort, keyword, page, level, obt);
           DataUtils.getDianpu(AJingxuanActivity.this,goodsInfo.getNick(),obt2);

        }
    };


    /**
     * Handles related-goods search pages requested from goodOb, onRefresh and onLoadMore.
     */
    private ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>> obt
            = new ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>>() {
        @Override
        protected void completed() {
            // refreshComplete ends the pull-to-refresh or load-more indicator. The try block keeps
            // a failure there from escaping the callback.
            try {
                mListView.refreshComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void error(Throwable e) {
            // A failed search hides the whole list.
            mListView.setVisibility(View.GONE);
        }

        @Override
        public void onNext(JsonDataResponse<HomeGoodsInfoNotJingXuan> t) {
            if(t!=null){
                // Page 1 replaces the rows and later pages append. A refresh sets page to 1, then
                // each load-more raises it to 2, 3 and so on, adding rows after the existing ones.
                if (page == 1) {
                    searchResultNotJingXuanList.clear();
                }
                searchResultNotJingXuanList.addAll(t.getData().getMap_data());
                // shopAdapter is already set here because initView2Line runs before the item
                // request whose callback issues the first search.
                shopAdapter.notifyDataSetChanged();
            }
            try {
                mListView.refreshComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fills the shop panel from the nested response. Any failure along the way hides
     * dianpu_linear.
     */
    private ObserverProgress<JsonDataResponse<JsonDataResponse<ADianpu>>> obt2
            =new ObserverProgress<JsonDataResponse<JsonDataResponse<ADianpu>>>() {
        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {
            try {
                dianpu_linear.setVisibility(View.GONE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onNext(JsonDataResponse<JsonDataResponse<ADianpu>> t) {
            if(t!=null){

                try {
                    ADianpu data = t.getData().getData();
                    String pic_url = data.getPic_url();
                    data.getName();
                    List<ADianpu.Score> score = data.getScore();
                    String miaoshu=null;
                    String miaoshuLevel=null;
                    String maijia=null;
                    String maijiaLevel=null;
                    String wuliu=null;
                    String wuliuLevel=null;
                    // Scores are read by position: index 0 is the item description rating, 1 is
                    // seller service and 2 is logistics; further entries are ignored. Tags "1",
                    // "2" and "3" map to the low, average and high labels. Any other tag leaves
                    // the level null, and it later shows as "无".
                    for (int i = 0; i < score.size(); i++) {
                        if(i==0){
                            ADianpu.Score score1 = score.get(i);
                            miaoshu = score1.getRate();
                            String tags = score1.getTags();
                            if(tags.equals("1")){
                                miaoshuLevel = "低";
                            }else  if(tags.equals("2")){
                                miaoshuLevel = "平";
                            }else  if(tags.equals("3")){
                                miaoshuLevel = "高";
                            }
                        }else if(i==1){
                            ADianpu.Score score1 = score.get(i);
                            maijia = score1.getRate();
                            String tags = score1.getTags();
                            if(tags.equals("1")){
                                maijiaLevel = "低";
                            }else  if(tags.equals("2")){
                                maijiaLevel = "平";
                            }else  if(tags.equals("3")){
                                maijiaLevel = "高";
                            }
                        }else if(i==2){
                            ADianpu.Score score1 = score.get(i);
                            wuliu = score1.getRate();
                            String tags = score1.getTags();
                            if(tags.equals("1")){
                                wuliuLevel = "低";
                            }else  if(tags.equals("2")){
                                wuliuLevel = "平";
                            }else  if(tags.equals("3")){
                                wuliuLevel = "高";
                            }
                        }
                    }

                    // The shop image loads only for a non-empty pic_url; otherwise dianpuimg keeps
                    // its current content.
                    if(pic_url!=null&&!pic_url.equals("")){
                        Glide.with(AJingxuanActivity.this).load(data.getPic_url()).into(dianpuimg);
                    }
                    // Each rating and level falls back to "无" when missing. For example, a score
                    // list with one entry fills the description row and shows "无" for the seller
                    // and logistics rows.
                    if(miaoshu!=null&&!miaoshu.equals("")){
                        miaoshu1.setText("宝贝描述："+miaoshu);
                    }else {
                        miaoshu1.setText("宝贝描述：无");
                    }
                    if(miaoshuLevel!=null&&!miaoshuLevel.equals("")){
                        miaoshu2.setText(miaoshuLevel);
                    }else {
                        miaoshu2.setText("无");
                    }
                    if(maijia!=null&&!maijia.equals("")){
                        maijia1.setText("卖家服务："+maijia);
                    }else {
                        maijia1.setText("卖家服务：无");
                    }
                    if(maijiaLevel!=null&&!maijiaLevel.equals("")){
                        maijia2.setText(maijiaLevel);
                    }else {
                        maijia2.setText("无");
                    }
                    if(wuliu!=null&&!wuliu.equals("")){
                        wuliu1.setText("物流服务："+wuliu);
                    }else {
                        wuliu1.setText("物流服务：无");
                    }
                    if(wuliuLevel!=null&&!wuliuLevel.equals("")){
                        wuliu2.setText(wuliuLevel);
                    }else {
                        wuliu2.setText("无");
                    }
                    // If binding has left the field null, it is looked up again before the panel
                    // is shown.
                    if(dianpu_linear==null){
                        dianpu_linear = (LinearLayout) findViewById(R.id.dianpu_linear);
                    }
                    dianpu_linear.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // Any exception while reading or showing the data, such as a null nested
                    // response, hides the panel instead of leaving it half filled.
                    try {
                        if(dianpu_linear==null){
                            dianpu_linear = (LinearLayout) findViewById(R.id.dianpu_linear);
                        }
                        dianpu_linear.setVisibility(View.GONE);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }

            }else {
                // A null response also hides the panel.
                try {
                    if(dianpu_linear==null){
                        dianpu_linear = (LinearLayout) findViewById(R.id.dianpu_linear);
                    }
                    dianpu_linear.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * Receives favourite-state replies both from the request in processLogic and from shoucang,
     * and sets shoucang_icon the same way for each.
     */
    private ObserverProgress<JsonDataErrorResponse<Status>> obt3
            = new ObserverProgress<JsonDataErrorResponse<Status>>() {
        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
        }

        @Override
        public void onNext(JsonDataErrorResponse<Status> t) {
            String error_code = t.getError_code();
            String data = t.getData().getStatus();
            // Only error code "200" changes the icon. Status "1" shows the selected drawable and
            // "0" the unselected one; any other value leaves the icon as it is.
            if(error_code.equals("200")){
                if(data.equals("1")){
                    Glide.with(AJingxuanActivity.this).load(R.mipmap.xiang_select).into(shoucang_icon);
                }else if(data.equals("0")){
                    Glide.with(AJingxuanActivity.this).load(R.mipmap.xiang_unselect).into(shoucang_icon);
                }
            }
        }
    };

    /**
     * Handles the coupon-link response that lingJuan requests for users who have a relation id.
     */
    private ObserverProgress<JsonDataErrorResponse<ShopInfo>> goodOb2
            = new ObserverProgress<JsonDataErrorResponse<ShopInfo>>() {
        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void onNext(JsonDataErrorResponse<ShopInfo> t) {
            // On "200", the coupon_url opens in AliWebActivity together with the item id; other
            // codes do nothing.
            if(t.getError_code().equals("200")){
                String coupon_url = t.getData().getCoupon_url();
                Intent intent = new Intent(AJingxuanActivity.this, AliWebActivity.class);
                intent.putExtra("url_open", coupon_url);
                intent.putExtra("itemId", itemid);
                startActivity(intent);
            }
        }
    };
    /**
     * Created in initView2Line. obt relies on it being set before the first search result arrives.
     */
    private AJingXuanAdapter shopAdapter;

    @Override
    protected void loadViewLayout() {
        // The @Bind fields and the onClick ids all refer to views in this layout.
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void addListener() {
        // Pull-to-refresh and load-more both resend the search with the current keyword, sort and
        // level; only page differs between them.
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                DataUtils.getSearchResult(AJingxuanActivity.this, false, sort, keyword, page, level, obt);
            }

            @Override
            public void onLoadMore() {
                page++;
                DataUtils.getSearchResult(AJingxuanActivity.this, false, sort, keyword, page, level, obt);
            }
        });

    }


    /**
     * Reads the login state and turns the intent's "good" extra into goods according to
     * typechange. It then lays out the page and starts the item-details and favourite-state
     * requests.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void processLogic() {
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        userId = mSharedPreferences.getInt("user_id_renbezo", 0);

        // A TextView set to marquee only scrolls while it is selected.
        paomadeng.setSelected(true);

        Intent intent = getIntent();
        if (intent != null) {
            // typechange says which bean class is stored under "good": 0 is HomeGoodsInfoJingXuan,
            // 1 MapDataBean, 2 SortMapDataBean and 3 TljInfo. A missing extra reads as 0, and any
            // other value leaves goods null.
            int type = intent.getIntExtra("typechange", 0);
            switch (type) {
                case 0:
                {
                    HomeGoodsInfoJingXuan t = (HomeGoodsInfoJingXuan) intent.getSerializableExtra("good");
                    goods = new AJingxuanBean();
                    goods.setTitle(t.getTitle());
                    goods.setJuanPrice(t.getQuan_price());
                    goods.setYuanPrice(t.getOrg_Price());
                    goods.setXianPrice(t.getPrice());
                    goods.setSeeLiang(t.getSales_num());
                    goods.setYongMoney(t.getCommission() );
                    goods.setGoodId(t.getGoodsID());
                    goods.setCoupon_share_url(t.getCoupon_share_url());
                    goods.setContent(t.getContent());
                    goods.setIsTmail(t.getIsTmall());
                    goods.setGuShouyi(t.getUser_com());
                    goods.setCut(t.getCut());
                    goods.setNext_user_com(t.getNext_user_com());
                    goods.setSupreme(t.getSupreme());
                    goods.setUnlisted(t.getUnlisted());
                    break;
                }
                case 1:
                {
                    MapDataBean t = (MapDataBean) intent.getSerializableExtra("good");
                    goods = new AJingxuanBean();
                    goods.setTitle(t.getTitle());
                    goods.setJuanPrice(t.getCoupon_amount());
                    goods.setYuanPrice(t.getZk_final_price());
                    goods.setXianPrice(t.getQhj());
                    // Concatenating with "" turns volume and item id into strings for the bean.
                    goods.setSeeLiang("" + t.getVolume());
                    goods.setYongMoney(t.getCommission_rate() );
                    goods.setGoodId(t.getItem_id() + "");
                    goods.setCoupon_share_url(t.getCoupon_share_url());
                    goods.setIsTmail(t.getIs_tmall());
                    goods.setGuShouyi(t.getUser_com());
                    goods.setCut(t.getCut());
                    goods.setNext_user_com(t.getNext_user_com());
                    goods.setSupreme(t.getSupreme());
                    goods.setUnlisted(t.getUnlisted());
                    break;
                }
                case 2:
                {
                    // Same mapping as case 1, except the current price comes from getLastPrice and
                    // no commission is copied.
                    SortMapDataBean t = (SortMapDataBean) intent.getSerializableExtra("good");
                    goods = new AJingxuanBean();
                    goods.setTitle(t.getTitle());
                    goods.setJuanPrice(t.getCoupon_amount());
                    goods.setYuanPrice(t.getZk_final_price());
                    goods.setXianPrice(t.getLastPrice());
                    goods.setSeeLiang("" + t.getVolume());
                    goods.setGoodId(t.getItem_id() + "");
                    goods.setCoupon_share_url(t.getCoupon_share_url());
                    goods.setIsTmail(t.getIs_tmall());
                    goods.setGuShouyi(t.getUser_com());
                    goods.setCut(t.getCut());
                    goods.setNext_user_com(t.getNext_user_com());
                    goods.setSupreme(t.getSupreme());
                    goods.setUnlisted(t.getUnlisted());
                    break;
                }
                case 3:
                {
                    // Only the title, prices, id and share URL are copied for this type; sales,
                    // earnings, cut and the upgrade texts are left unset on the bean.
                    TljInfo t = (TljInfo) intent.getSerializableExtra("good");
                    goods = new AJingxuanBean();
                    goods.setTitle(t.getTitle());
                    goods.setJuanPrice(t.getCoupon());
                    goods.setYuanPrice(t.getReserve_price());
                    goods.setXianPrice(t.getZk_final_price());
                    goods.setGoodId(t.getIid());
                    goods.setCoupon_share_url(t.getCoupon_share_url());
                    break;
                }
                default:
                    break;
            }

            // Order matters here. initView2Line creates shopAdapter and sets itemid before
            // getGoods, and getGoods' callback triggers the search that fills the adapter.
            if (goods != null) {
               iid = goods.getGoodId();
                initView2Line();
                DataUtils.getGoods(AJingxuanActivity.this, goods.getGoodId(), goodOb);
                DataUtils.getQiangGou10(AJingxuanActivity.this, userId + "", iid + "", obt3);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initView2Line() {
        //双行展示商品
        int span = 2;
        GridLayoutManager manager = new GridLayoutManager(this, span);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        shopAdapter = new AJingXuanAdapter(AJingxuanActivity.this, searchResultNotJingXuanList, true);
        mListView.setAdapter(shopAdapter);
        if (goods != null) {
            itemid = goods.getGoodId();
            coupon_share_url = goods.getCoupon_share_url();
            quanprice =  goods.getJuanPrice();
            // A null or zero coupon amount hides the coupon strip. A nonzero amount such as "5"
            // shows "5元优惠卷" in both coupon views.
            if (quanprice != null && Double.valueOf(quanprice) != 0) {
                youhui.setText(quanprice + "元优惠卷");
                quan_zhi.setText(quanprice + "元优惠卷");
                quan_youhui.setVisibility(View.VISIBLE);
            } else{
                quan_youhui.setVisibility(View.GONE);
                // This youhui text is replaced further down by the cut-based buy label.
                youhui.setText("0元优惠卷");
            }
            try {
                // Sales of 10000 or more are shown in units of 万 (ten thousand): 12345 becomes
                // 1.2345, formatted as "1.2万". Smaller or unparsable values are shown as given.
                float v = Float.parseFloat(goods.getSeeLiang()+"");
                if(v>=10000){
                    String format = fnumData.format(v / 10000f);
                    salesTv.setText(format+"万");
                }else {
                    salesTv.setText(goods.getSeeLiang()+"");
                }
            } catch (Exception e) {
                salesTv.setText(goods.getSeeLiang()+"");
            }
            String guShouyi = goods.getGuShouyi();
            // The estimate text is always set, but it is shown only when the stored user id is not
            // 0.
            if (userId == 0) {
                yugu_income.setText("预估收益 ¥ "  + guShouyi);
                yugu_income.setVisibility(View.GONE);
            }else {
                yugu_income.setText("预估收益 ¥ "  + guShouyi);
                yugu_income.setVisibility(View.VISIBLE);
            }
            String juanPrice = goods.getJuanPrice();
            xianprice = goods.getXianPrice();
            couponPriceTv.setText(xianprice);
            couponDataTv.setText("¥ " + juanPrice);
            tv_price_buy.setText("¥ " + xianprice);
            yuanprice = goods.getYuanPrice();
            priceTv.setVisibility(View.VISIBLE);
            // The original price is drawn struck through next to the coupon price.
            priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceTv.setText("¥ " + yuanprice);
            danpinTv.setVisibility(View.GONE);
            tv_buy_type.setText(R.string.quan_buy);
            // Logged-in users with a positive estimated earning see it in left_shengji, with the
            // supreme text and the first pair of backgrounds. Every other case (logged out, empty
            // or zero earning) shows the unlisted text, the second pair of backgrounds and the
            // upgrade prompt. A value of "2.5" parses to 2.5 and displays as 收益2.5元.
            if (mSharedPreferences.getBoolean("isLogin", false)) {
                String guShouyi1 = goods.getGuShouyi();
                if( guShouyi1!=null&&!guShouyi1.equals("")){
                   double v = Double.valueOf(guShouyi1);
                   if(v>0){
                       left_shengji.setText("收益"+v+"元");
                       center_shengji.setText(goods.getSupreme());
                       left_shengji.setBackground(getResources().getDrawable(R.mipmap.left_shengji));
                       shengji.setBackground(getResources().getDrawable(R.mipmap.right_shengji));
                   }else  {
                       center_shengji.setText(goods.getUnlisted());
                       left_shengji.setBackground(getResources().getDrawable(R.mipmap.left_shengji2));
                       shengji.setBackground(getResources().getDrawable(R.mipmap.right_shengji2));
                       left_shengji.setText("升级VIP");
                   }
               }else  {
                   center_shengji.setText(goods.getUnlisted());
                   left_shengji.setBackground(getResources().getDrawable(R.mipmap.left_shengji2));
                   shengji.setBackground(getResources().getDrawable(R.mipmap.right_shengji2));
                   left_shengji.setText("升级VIP");
               }

           } else {
                center_shengji.setText(goods.getUnlisted());
                left_shengji.setBackground(getResources().getDrawable(R.mipmap.left_shengji2));
                shengji.setBackground(getResources().getDrawable(R.mipmap.right_shengji2));
                left_shengji.setText("升级VIP");
            }
            String guShouyi1 = goods.getGuShouyi();
            // The share label includes the earning only when it is positive; otherwise it reads
            // 立即分享.
            if( guShouyi1!=null&&!guShouyi1.equals("")){
                double v = Double.valueOf(guShouyi1);
                if(v>0){
                    left_fenxiang.setText("分享\n（收益"+v+"元）");
                }else  {
                    left_fenxiang.setText("立即分享");
                }
            }else {
                left_fenxiang.setText("立即分享");
            }
            // The buy label names the saving from cut when it is positive. For example, cut "3"
            // parses to 3.0 and shows 省3.0元; otherwise the label is just 立即购买.
            String cut = goods.getCut();
            if(cut!=null&&!cut.equals("")){
                double v = Double.valueOf(cut);
                if(v>0){
                    youhui.setText("立即购买\n（省"+v+"元）");
                }else {
                    youhui.setText("立即购买");
                }
            }else {
                youhui.setText("立即购买");
            }

            // upgrade_list is a JSON array string in the login preferences and defaults to an
            // empty array. Any entry containing level makes qushengji visible; otherwise it keeps
            // its layout visibility. Malformed JSON is only logged.
            String upgrade_list = mSharedPreferences.getString("upgrade_list","[]");
            org.json.JSONArray jsonArray = null;
            try {
                jsonArray = new org.json.JSONArray(upgrade_list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String s = jsonArray.getString(i);
                    if(s.contains(level)){
                        qushengji.setVisibility(View.VISIBLE);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Logged-in users whose relation_id is empty or "0" go to AWebActivity with type_id 0, and
     * those with another relation_id go to AFenxiangActivity. Logged-out users go to
     * WeixinActivity with fenxianglogin set.
     */
    private void fenShare() {
        if (mSharedPreferences.getBoolean("isLogin",false)) {
            String relation_id = mSharedPreferences.getString("relation_id", "") + "";
            if(relation_id==null||relation_id.equals("")||relation_id.equals("0")){
                Intent intent = new Intent(AJingxuanActivity.this, AWebActivity.class);
                intent.putExtra("type_id",0);
                intent.putExtra("juanprice",quanprice);
                intent.putExtra("yuanprice",yuanprice);
                intent.putExtra("price",xianprice);
                intent.putExtra("itemid",itemid);
                intent.putExtra("coupon_share_url", coupon_share_url);
                // goodsInfo is null until the detail response arrives, and it is put into the
                // extra as it stands.
                intent.putExtra("fenxiang_image", goodsInfo);
                intent.putExtra("fenxiang_goods", goods);
                startActivity(intent);
            }else{
                Intent intent = new Intent(AJingxuanActivity.this, AFenxiangActivity.class);
                intent.putExtra("type",0);
                intent.putExtra("juanprice",quanprice);
                intent.putExtra("yuanprice",yuanprice);
                intent.putExtra("price",xianprice);
                intent.putExtra("itemid",itemid);
                intent.putExtra("coupon_share_url", coupon_share_url);
                intent.putExtra("fenxiang_image", goodsInfo);
                intent.putExtra("fenxiang_goods", goods);
                startActivity(intent);
            }

        } else {
            Intent intent = new Intent(AJingxuanActivity.this, WeixinActivity.class);
            intent.putExtra("fenxianglogin", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the banner scrolling once the screen is destroyed.
        super.onDestroy();
        if( banner!=null){
            banner.stopScroll();
        }
    }

    /**
     * Uses the same login and relation_id branching as fenShare. With a relation id, the coupon
     * URL is fetched and goodOb2 opens it. The AWebActivity branch takes the item id from goodsInfo,
     * or from the intent's itemid before the details have arrived.
     */
    private void lingJuan() {
        if (mSharedPreferences.getBoolean("isLogin",false)) {
            String relation_id = mSharedPreferences.getString("relation_id", "") + "";
            if(relation_id==null||relation_id.equals("")||relation_id.equals("0")){

                Intent intent = new Intent(AJingxuanActivity.this, AWebActivity.class);
                intent.putExtra("type_id",1);
                intent.putExtra("itemid", goodsInfo != null ? goodsInfo.getNum_iid() : itemid);
                startActivity(intent);
            }else {
                DataUtils.getFenxiang3(AJingxuanActivity.this, "" + userId, itemid, goodOb2);
            }

        } else {

            Intent intent = new Intent(AJingxuanActivity.this, WeixinActivity.class);
            intent.putExtra("fenxianglogin", true);
            startActivity(intent);
        }
    }

    /**
     * Opens the detail page for the given item id through the Alibc trade SDK in native mode, with
     * an isv_code parameter. The success and failure callbacks do nothing.
     */
    private void detaily(String itemid) {
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("isv_code", "appisvcode");
        AlibcBasePage detailPage = new AlibcDetailPage(itemid);
        AlibcTrade.show(AJingxuanActivity.this, detailPage, new AlibcShowParams(OpenType.Native, false), null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {


            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Shows an Alibc base page carrying the given value under ybhpss. Only after it reports
     * success does detaily open the detail page for itemid.
     */
    private void opentaobao(String ybhpss) {
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("ybhpss", ybhpss);
        AlibcBasePage basePage = new AlibcBasePage();
        AlibcTrade.show(AJingxuanActivity.this, basePage, null, null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                detaily(itemid);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Toggles the embedded description page by imagechang's tag. "uncheck" inflates a fresh web
     * layout, loads the detail URL for itemid and shows it; "check" removes it again. Any other
     * tag does nothing.
     */
    private void detality() {
        String url = "http://www.app-host.example/appgoodsinfo/detail?item_id=" + itemid;

         String tag = imagechang.getTag().toString();
            if (tag.equals("uncheck")) {
            View loadLayout = LayoutInflater.from(AJingxuanActivity.this).inflate(R.layout.activity_ali_web, null);
                webView =(WebView) loadLayout.findViewById(R.id.webview);
            loading = (RelativeLayout) loadLayout.findViewById(R.id.loading);
            // Flipping the tag in each branch makes the next tap take the opposite branch, so only
            // one web layout is ever added at a time.
            imagechang.setTag("check");
            imagechang.setImageDrawable(getResources().getDrawable(R.mipmap.xiangxia));
            getWebInfo( url);
            detily.addView(loadLayout);
            detily.setVisibility(View.VISIBLE);
        }
        else if (tag.equals("check")) {
            imagechang.setTag("uncheck");
            imagechang.setImageDrawable(getResources().getDrawable(R.mipmap.xiangshang));
            // Removing the views drops the inflated WebView, so each expand loads the page again
            // from scratch.
            detily.removeAllViews();
            detily.setVisibility(View.GONE);
        }
    }

    /**
     * Needs webView and loading already taken from the inflated layout. It configures the WebView,
     * keeps link navigation inside it through a plain WebViewClient, and loads url.
     */
    private void getWebInfo(String url) {
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 支持js
        webView.getSettings().setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);
        // 支持文件读取
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        settings.setDefaultTextEncodingName("UTF -8");
        settings.setLoadsImagesAutomatically(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebViewClient(new WebViewClient());
        // hide the loading overlay once the page has fully loaded
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    loading.setVisibility(View.GONE);
                }
            }
        });
        WebView mBrowser = webView;
        mBrowser.loadUrl(url);
    }

    /**
     * Logged-in users send the favourite request, and obt3 turns the reply into the icon state.
     * Other users are sent to WeixinActivity with fenxianglogin set.
     */
    private void shoucang() {
        if (mSharedPreferences.getBoolean("isLogin",false)) {
            DataUtils.getQiangGou11(AJingxuanActivity.this,userId+"",iid+"",obt3);
        }else {
            Intent intent = new Intent(this,WeixinActivity.class);
            intent.putExtra("fenxianglogin",true);
            startActivity(intent);
        }
    }

    /**
     * Starts MainActivity as the root of a new, cleared task, so this screen and everything behind
     * it are removed.
     */
    private void shouye() {
        Intent intent = new Intent(AJingxuanActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    /**
     * Logged-in users open H5WebviewActivity. Others go to WeixinActivity, here without the
     * fenxianglogin extra.
     */
    private void shengji() {
        if (mSharedPreferences.getBoolean("isLogin",false)) {
            Intent intent = new Intent(AJingxuanActivity.this,H5WebviewActivity.class);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(AJingxuanActivity.this,WeixinActivity.class);
            startActivity(intent);
        }
    }
    @Override
    @OnClick({2131755199, 2131755528, 2131755540, 2131755522, 2131755525, 2131755536, 2131755538, 2131755273,
            2131755533, 2131755504, 2131755516, 2131755529, 2131755530, 2131755489})
    public void onClick(View view) {
        // ButterKnife routes taps of the listed views here, and the switch tells them apart by
        // view id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                getWindow().addFlags(WindowManager.LayoutParams
                        .FLAG_LAYOUT_IN_SCREEN);
                getWindow().addFlags(WindowManager.LayoutParams
                        .FLAG_LAYOUT_NO_LIMITS);
                finish();
                break;

            // The share and coupon pairs each map two different views to the same action.
            case R.id.fenxiang:
            case R.id.btn_share:
                fenShare();
                break;
            case R.id.shengji:
                shengji();
                break;
            case R.id.quan_youhui:
            case R.id.lingjuan:
                lingJuan();
                break;
            case R.id.ondetaliy:
                detality();
                break;

            // Closing the marquee bar only hides it on this screen.
            case R.id.paomadengguanbi:
                paoma.setVisibility(View.GONE);
                break;
            case R.id.shouye:
                shouye();
                break;
            case R.id.shoucang:
                shoucang();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the window is forced out of full-screen before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the onClick handler; the bound views are not usable before
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
