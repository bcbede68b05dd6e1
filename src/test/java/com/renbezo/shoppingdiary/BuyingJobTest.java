/*
 * Robolectric tests that drive the goods detail, coupon, buy, favourite and shopping screens
 * against the backend that setUp starts, then read back views, toasts, WebView loads and the
 * intents each screen starts. Log-in is faked in logIn and logOut by writing the "login"
 * SharedPreferences and SharedPreferencesUtils' "isLogin" flag; the relation id written there
 * picks which path a button takes. Goods beans come from mapGoods, homeGoods or are built inline,
 * and reach a page through DisplayUtil or an explicit intent. Screens helpers open activities,
 * click, consume the next started intent, and poll with waitFor while requests answer
 * asynchronously.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.click;
import static com.renbezo.shoppingdiary.Screens.glideModel;
import static com.renbezo.shoppingdiary.Screens.next;
import static com.renbezo.shoppingdiary.Screens.nextStarted;
import static com.renbezo.shoppingdiary.Screens.open;
import static com.renbezo.shoppingdiary.Screens.text;
import static com.renbezo.shoppingdiary.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.SortMapDataBean;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Backend;

/**
 * Goods detail and buying: the detail pages with the stand-in's item, shop and related
 * goods, the coupon and buy buttons that hand the page to Taobao, the favourites and their
 * delete, and the log-in each button asks for first.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyingJobTest {

    /**
     * The coupon link the favourite's detail must end up with: first as the "url_open" extra
     * handed to AliWebActivity, then as the URL that activity's WebView last loads. Its itemId
     * 5101 is the item the tests in this class use.
     */
    private static final String COUPON_URL =
            "https://uland.taobao.com/coupon/edetail?itemId=5101&activityId=c5101";

    /**
     * Taken afresh in setUp, since Robolectric gives each test its own Application; used as the
     * context for intents and preferences.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started before any page opens, because the detail pages send their requests as they are
        // created.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Screens.resetClicks();
    }

    /**
     * The favourites (Me, 我的收藏) open the detail of a favourite, which shows the stand-in's item,
     * shop and related goods; 领券 fetches the coupon URL and opens it through Baichuan.
     */
    @Test
    public void favouriteOpensDetailAndCouponPage() {
        // Relation "88" is a non-"0" value, so the coupon goes straight to its page; with "0" it
        // goes to AWebActivity instead (see buttonsAskForLogInFirst).
        logIn("88");
        ShouActivity favourites = open(ShouActivity.class, new Intent(app, ShouActivity.class));
        final ListView list = (ListView) favourites.findViewById(R.id.shoucang_list);
        // The adapter fills only when the favourites request answers, so the count is polled until
        // it reaches 2.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(Screens.texts(favourites).contains("1.2万人已购买"));

        // row() also works when the list has not laid this row out yet.
        click(row(list, 0).findViewById(R.id.linearO));
        Intent detail = next(favourites, AJingxuanActivity.class);
        assertEquals(1, detail.getIntExtra("typechange", -1));
        AJingxuanActivity page = open(AJingxuanActivity.class, detail);
        // Both the related goods and the shop name must be on screen before the snapshot on the
        // next line is taken.
        waitFor(() -> Screens.texts(page).contains("雪纺长款连衣裙") && Screens.texts(page).contains("花间小铺"));
        List<String> texts = Screens.texts(page);
        // The title is expected with two leading U+3000 ideographic spaces, unlike the same title
        // on JingXuanGoodsDetailActivity below.
        assertEquals("\u3000\u3000夏季碎花连衣裙", text(page, R.id.tv_title));
        assertTrue(texts.contains("40元优惠卷"));
        assertTrue(texts.contains("1.2万"));
        assertTrue(texts.contains("宝贝描述：4.9"));
        // The banner view holds its ViewPager as its first child; the pager's adapter counts the
        // item's pictures.
        ViewPager pictures = (ViewPager) ((ViewGroup) page.findViewById(R.id.vp_banner)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());

        click(page.findViewById(R.id.lingjuan));
        // The coupon URL is fetched before anything starts, so the test polls until a start is
        // queued; next() would find nothing earlier.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent coupon = next(page, AliWebActivity.class);
        assertEquals(COUPON_URL, coupon.getStringExtra("url_open"));
        assertEquals("5101", coupon.getStringExtra("itemId"));
        AliWebActivity taobao = open(AliWebActivity.class, coupon);
        WebView web = (WebView) taobao.findViewById(R.id.webview);
        assertEquals(COUPON_URL, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Without log-in the coupon, favourite and share buttons open the log-in screen the code
     * names; logged in without a Taobao relation the coupon asks for Taobao authorisation first.
     */
    @Test
    public void buttonsAskForLogInFirst() {
        HomeGoodsInfoJingXuan featured = new HomeGoodsInfoJingXuan();
        featured.setGoodsID("5101");
        featured.setTitle("夏季碎花连衣裙");
        featured.setQuan_price("40");
        featured.setPrice("89.00");
        featured.setOrg_Price("129.00");
        featured.setSales_num("860");
        // gotoDetailJingXuan starts the detail from the application context, which is why
        // nextStarted(...) rather than next(page, ...) picks up its intent.
        DisplayUtil.gotoDetailJingXuan(app, featured);
        AJingxuanActivity page = open(AJingxuanActivity.class, nextStarted(AJingxuanActivity.class));
        // Logged out, the estimated income is hidden and the left button offers the VIP upgrade.
        assertEquals(View.GONE, page.findViewById(R.id.yugu_income).getVisibility());
        assertEquals("升级VIP", text(page, R.id.left_shengji));
        // Each of the three buttons, still logged out, must start WeixinActivity with
        // "fenxianglogin" true; next() consumes each intent so the following click is checked on
        // its own.
        for (int button : new int[] {R.id.lingjuan, R.id.shoucang, R.id.fenxiang}) {
            click(page.findViewById(button));
            assertTrue(next(page, WeixinActivity.class).getBooleanExtra("fenxianglogin", false));
        }

        logIn("0");
        // Reopened from the same intent so the page reads the new log-in state; relation "0" sends
        // the coupon to AWebActivity with type_id 1 and the item id.
        page = open(AJingxuanActivity.class, page.getIntent());
        click(page.findViewById(R.id.lingjuan));
        Intent authorise = next(page, AWebActivity.class);
        assertEquals(1, authorise.getIntExtra("type_id", -1));
        assertEquals("5101", authorise.getStringExtra("itemid"));
        // Before its details have come, the coupon asks with the page's own item.
        featured.setGoodsID("5999");
        // Item 5999 is the one whose detail request fails (see failedDetailRequest), so the page
        // never has fetched details and the item id can only come from the bean.
        DisplayUtil.gotoDetailJingXuan(app, featured);
        AJingxuanActivity bare = open(AJingxuanActivity.class, nextStarted(AJingxuanActivity.class));
        click(bare.findViewById(R.id.lingjuan));
        assertEquals("5999", next(bare, AWebActivity.class).getStringExtra("itemid"));
        // Restored because the same bean is opened again in JingXuanGoodsDetailActivity further
        // down.
        featured.setGoodsID("5101");

        logIn("88");
        page = open(AJingxuanActivity.class, page.getIntent());
        click(page.findViewById(R.id.fenxiang));
        // Logged in, share passes the bean's own goods id and coupon amount on as "itemid" and
        // "juanprice".
        Intent share = next(page, AFenxiangActivity.class);
        assertEquals("5101", share.getStringExtra("itemid"));
        assertEquals("40", share.getStringExtra("juanprice"));

        // After logOut both stores read as logged out; the older pages send share to LoginActivity
        // and LoginActivity1, not to WeixinActivity.
        logOut();
        GoodsDetailActivity older = open(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("good", homeGoods("5101", "")));
        click(older.findViewById(R.id.btn_share));
        next(older, LoginActivity.class);
        JingXuanGoodsDetailActivity jingXuan = open(JingXuanGoodsDetailActivity.class,
                new Intent(app, JingXuanGoodsDetailActivity.class).putExtra("good", featured));
        click(jingXuan.findViewById(R.id.fenxiang));
        next(jingXuan, LoginActivity1.class);
    }

    /** The favourite button shows the state the stand-in reports, and a tap collects the item. */
    @Test
    public void collectTogglesFavouriteState() {
        logIn("88");
        DisplayUtil.gotoDetailNotJingXuan(app, mapGoods(5101));
        AJingxuanActivity page = open(AJingxuanActivity.class, nextStarted(AJingxuanActivity.class));
        ImageView icon = (ImageView) page.findViewById(R.id.shoucang_icon);
        // The icon's Glide model is set only when the favourite state arrives, so the test polls
        // for it before reading the unselected image.
        waitFor(() -> glideModel(icon) != null);
        assertEquals(R.mipmap.xiang_unselect, glideModel(icon));

        click(page.findViewById(R.id.shoucang));
        // Collecting answers asynchronously; the test waits until the model differs from the
        // unselected image, then checks it is the selected one.
        waitFor(() -> !Integer.valueOf(R.mipmap.xiang_unselect).equals(glideModel(icon)));
        assertEquals(R.mipmap.xiang_select, glideModel(icon));
    }

    /** A favourite is removed from both favourite lists; a failed delete keeps the row and says so. */
    @Test
    public void deleteFromFavourites() {
        logIn("88");
        ShouActivity favourites = open(ShouActivity.class, new Intent(app, ShouActivity.class));
        ListView list = (ListView) favourites.findViewById(R.id.shoucang_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The row's delete control opens an AlertDialog; its positive button confirms.
        click(row(list, 0).findViewById(R.id.shoucang_onclick));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Checked straight after the click, with no wait: the row is already gone from the
        // adapter.
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(Screens.texts(favourites).contains("夏季碎花连衣裙"));

        ShouCangActivity older = open(ShouCangActivity.class, new Intent(app, ShouCangActivity.class));
        ListView rows = ((PullToRefreshListView) older.findViewById(R.id.lpv_collect)).getRefreshableView();
        // The older favourites list holds three rows, unlike the two of ShouActivity above.
        waitFor(() -> rows.getAdapter().getCount() == 3);
        longPressAndConfirm(rows, 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(older).contains("夏季碎花连衣裙"));

        // The same position now holds another favourite, and its delete is refused: the toast
        // changes and that row's text stays.
        longPressAndConfirm(rows, 1);
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(older).contains("纯棉短袖T恤"));
    }

    /** A detail answered with an error keeps the list's prices and shows no title, shop or related goods. */
    @Test
    public void failedDetailRequest() {
        logIn("88");
        DisplayUtil.gotoDetailNotJingXuan(app, mapGoods(5999));
        AJingxuanActivity page = open(AJingxuanActivity.class, nextStarted(AJingxuanActivity.class));
        // There is nothing to poll for on a failed request, so time is simply run forward before
        // the checks.
        Screens.settle(1000);
        assertEquals("", text(page, R.id.tv_title));
        // With no details fetched, the prices stay as mapGoods put them: "89.00" from its qhj and
        // "40元优惠卷" from its coupon amount "40".
        assertEquals("89.00", text(page, R.id.tv_coupon_price));
        assertEquals("40元优惠卷", text(page, R.id.quan_zhi));
        List<String> texts = Screens.texts(page);
        assertFalse(texts.contains("花间小铺"));
        assertFalse(texts.contains("雪纺长款连衣裙"));
    }

    /** The picture description opens under the detail and closes again. */
    @Test
    public void detailPicturesOpenAndClose() {
        DisplayUtil.gotoDetailNotJingXuan(app, mapGoods(5101));
        AJingxuanActivity page = open(AJingxuanActivity.class, nextStarted(AJingxuanActivity.class));
        ViewGroup holder = (ViewGroup) page.findViewById(R.id.wv_detail2);
        // The first click shows the holder and adds a WebView on the item's detail URL; the second
        // hides it again and empties it, so no child is left.
        click(page.findViewById(R.id.ondetaliy));
        assertEquals(View.VISIBLE, holder.getVisibility());
        WebView pictures = (WebView) holder.findViewById(R.id.webview);
        assertEquals("http://www.app-host.example/appgoodsinfo/detail?item_id=5101",
                shadowOf(pictures).getLastLoadedUrl());
        click(page.findViewById(R.id.ondetaliy));
        assertEquals(View.GONE, holder.getVisibility());
        assertEquals(0, holder.getChildCount());

        HomeGoodsInfo goods = homeGoods("5101", "");
        goods.setDetailimglink("https://img.example/goods/5101-detail.html");
        GoodsDetailActivity older = open(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("good", goods));
        WebView detail = (WebView) older.findViewById(R.id.wv_detail);
        // The older page toggles the visibility of its own WebView, which loads the bean's
        // detailimglink.
        click(older.findViewById(R.id.rl_expand));
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("https://img.example/goods/5101-detail.html", shadowOf(detail).getLastLoadedUrl());
        click(older.findViewById(R.id.rl_expand));
        assertEquals(View.GONE, detail.getVisibility());
        // Without a coupon or an old price, the price shows alone.
        goods.setOldprice("");
        older = open(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class).putExtra("good", goods));
        assertEquals("爆款单品", text(older, R.id.tv_danpin));
        assertEquals("89.00", text(older, R.id.tv_coupon_price));
    }

    /**
     * Buy hands the goods to Taobao as a VIEW intent: the click URL with the share code and the
     * affiliate id, or else the item page; a presale item only says it has not started.
     */
    @Test
    public void buyHandsGoodsToTaobao() {
        SharedPreferencesUtils.setSharedPreferences(SIGN, "qiesouquan_share_code_flag", "ab", app);
        SharedPreferencesUtils.setSharedPreferences(SIGN, "qiesouquan_pid_flag", "mm_1_2_3", app);
        GoodsDetailActivity page = open(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class)
                .putExtra("good", homeGoods("5101", "https://s.click.taobao.com/t?e=5101")));
        click(page.findViewById(R.id.rl_buy));
        // WebTaoActivity starts the VIEW intent as it opens and finishes at once, which the next
        // lines check.
        WebTaoActivity tao = open(WebTaoActivity.class, next(page, WebTaoActivity.class));
        Intent view = shadowOf(tao).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://s.click.taobao.com/t?e=5101&code=ab", view.getDataString());
        assertEquals("mm_1_2_3", view.getStringExtra(AlibcTrade.EXTRA_TAOKE_PID));
        assertTrue(tao.isFinishing());

        HomeGoodsInfo presale = homeGoods("5101", "https://s.click.taobao.com/t?e=5101");
        // With presellstatus "2" the buy button starts nothing and only shows the qita_toast
        // string.
        presale.setPresellstatus("2");
        page = open(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class).putExtra("good", presale));
        click(page.findViewById(R.id.rl_buy));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(app.getString(R.string.qita_toast), ShadowToast.getTextOfLatestToast());

        ShouCangActivity favourites = open(ShouCangActivity.class, new Intent(app, ShouCangActivity.class));
        ListView rows = ((PullToRefreshListView) favourites.findViewById(R.id.lpv_collect)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getCount() == 3);
        // The third favourite (position 2) leads to the plain item page for id 5102, not to a
        // click URL.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        tao = open(WebTaoActivity.class, next(favourites, WebTaoActivity.class));
        assertEquals("https://item.taobao.com/item.htm?id=5102", shadowOf(tao).getNextStartedActivity().getDataString());

        // Opened with no goods at all, WebTaoActivity finishes and shows the net_error string.
        tao = open(WebTaoActivity.class, new Intent(app, WebTaoActivity.class));
        assertTrue(tao.isFinishing());
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The older detail page earns browse points, reports a coupon problem and shows a partner the
     * commission the stand-in gives.
     */
    @Test
    public void browsePointsReportAndCommission() {
        // The partner flag makes the page show the estimated income from singlecommission,
        // "预估收益¥6.5".
        new SpUtils(app).setValue("partner", true);
        HomeGoodsInfo goods = homeGoods("5101", "");
        goods.setSinglecommission("6.5");
        GoodsDetailActivity page = open(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("good", goods));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The points toast uses its own view, so its text is read from tv_info and not from the
        // toast text.
        TextView points = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_info);
        assertEquals("浏览商品 +2 积分", points.getText().toString());
        assertEquals("102", SharedPreferencesUtils.getSharedPreferences("credit", app));
        assertEquals("预估收益¥6.5", text(page, R.id.yugu_income));

        click(page.findViewById(R.id.rl_find));
        // The report dialog is a list; clicking item 0 sends the report.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.rl_yongjin));
        // The commission dialog gets its message only when the request answers, so the test polls
        // until the message view exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sweet_message_tv) != null);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("本商品预估佣金 ¥ 6.5", ((TextView) answer.findViewById(R.id.sweet_message_tv)).getText().toString());
    }

    /**
     * The featured and category detail pages load the item from the stand-in and pass their own
     * goods on to their Taobao step.
     */
    @Test
    public void featuredAndCategoryDetailPages() {
        HomeGoodsInfoJingXuan featured = new HomeGoodsInfoJingXuan();
        featured.setGoodsID("5101");
        featured.setQuan_price("40");
        featured.setPrice("89.00");
        featured.setOrg_Price("129.00");
        // Sales of 12345 are shown as "1.2万": 12345 in units of ten thousand is 1.2345, kept to
        // one decimal.
        featured.setSales_num("12345");
        JingXuanGoodsDetailActivity jingXuan = open(JingXuanGoodsDetailActivity.class,
                new Intent(app, JingXuanGoodsDetailActivity.class).putExtra("good", featured));
        waitFor(() -> Screens.texts(jingXuan).contains("雪纺长款连衣裙") && Screens.texts(jingXuan).contains("花间小铺"));
        List<String> texts = Screens.texts(jingXuan);
        // Here the title has no leading spaces, unlike AJingxuanActivity's.
        assertEquals("夏季碎花连衣裙", text(jingXuan, R.id.tv_title));
        assertTrue(texts.contains("花间小铺"));
        assertTrue(texts.contains("雪纺长款连衣裙"));
        assertTrue(texts.contains("1.2万"));
        click(jingXuan.findViewById(R.id.rl_buy));
        Intent take = next(jingXuan, WebTaoJingXuanActivity.class);
        // The buy button passes the page's own bean on, and its Taobao step turns the goods id
        // into the item page URL.
        assertEquals("5101", ((HomeGoodsInfoJingXuan) take.getSerializableExtra("good")).getGoodsID());
        // Its Taobao step opens the item's page.
        assertEquals("https://item.taobao.com/item.htm?id=5101",
                shadowOf(open(WebTaoJingXuanActivity.class, take)).getNextStartedActivity().getDataString());

        SortMapDataBean sorted = new SortMapDataBean();
        sorted.setNum_iid(5101);
        sorted.setTitle("碎花裙");
        sorted.setPict_url("https://img.example/goods/5101.jpg");
        sorted.setZk_final_price("129");
        sorted.setCoupon_amount("40");
        sorted.setVolume(860);
        NotJingXuanGoodsDetailActivity category = open(NotJingXuanGoodsDetailActivity.class,
                new Intent(app, NotJingXuanGoodsDetailActivity.class).putExtra("goodsort", sorted));
        // The title here comes from the fetched details, not from the bean's "碎花裙", so the test
        // waits for it.
        waitFor(() -> "夏季碎花连衣裙".equals(text(category, R.id.tv_title)));
        assertEquals("夏季碎花连衣裙", text(category, R.id.tv_title));
        assertEquals("89.0", text(category, R.id.tv_coupon_price));
        ViewPager pictures = (ViewPager) ((ViewGroup) category.findViewById(R.id.vp_banner)).getChildAt(0);
        // The category page shows three pictures for the same item, against two on
        // AJingxuanActivity.
        assertEquals(3, pictures.getAdapter().getCount());
        click(category.findViewById(R.id.rl_buy));
        Intent buy = next(category, WebTaoNotJingXuanActivity.class);
        assertEquals(5101, ((SortMapDataBean) buy.getSerializableExtra("good")).getNum_iid());
        WebTaoNotJingXuanActivity taobao = open(WebTaoNotJingXuanActivity.class, buy);
        // Like WebTaoActivity, the category Taobao step finishes as it starts the item page.
        assertTrue(taobao.isFinishing());
        assertEquals("https://item.taobao.com/item.htm?id=5101", shadowOf(taobao).getNextStartedActivity().getDataString());
        // Share, logged in, hands the category item on.
        logIn("88");
        // No reopening is needed: the share button reads the log-in state at click time.
        click(category.findViewById(R.id.btn_share));
        assertEquals("5101", next(category, AFenxiangActivity.class).getStringExtra("iid"));
    }

    /**
     * The coupon page loads the coupon and orders through the shopping page, which hands downloads
     * on and swallows app links.
     */
    @Test
    public void couponAndShoppingPages() {
        String wapurl = "https://uland.taobao.com/coupon/edetail?itemId=5101";
        String clickurl = "https://s.click.taobao.com/t?e=5101";
        YouHuiActivity coupon = open(YouHuiActivity.class, new Intent(app, YouHuiActivity.class)
                .putExtra("wapurl", wapurl).putExtra("clickurl", clickurl));
        assertEquals("领取优惠券", text(coupon, R.id.header_title_tv));
        assertEquals(wapurl, shadowOf((WebView) coupon.findViewById(R.id.yh_webview)).getLastLoadedUrl());
        click(coupon.findViewById(R.id.yh_Btn_xiadan));
        Intent order = next(coupon, ShoppingActivity.class);
        assertEquals(clickurl, order.getStringExtra("clickurl"));

        ShoppingActivity shopping = open(ShoppingActivity.class, order);
        assertEquals("购买商品", text(shopping, R.id.header_title_tv));
        WebView web = (WebView) shopping.findViewById(R.id.yh_webview);
        assertEquals(clickurl, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An app link returns true, starts nothing and leaves the last loaded URL unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web, "taobao://item.taobao.com/item.htm?id=5101"));
        assertNull(shadowOf(shopping).getNextStartedActivity());
        assertEquals(clickurl, shadowOf(web).getLastLoadedUrl());
        // An .apk link is handed on as a VIEW intent with the same URL.
        client.shouldOverrideUrlLoading(web, "http://download.example/taobao.apk");
        Intent download = shadowOf(shopping).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.example/taobao.apk", download.getDataString());

        coupon = open(YouHuiActivity.class, new Intent(app, YouHuiActivity.class)
                .putExtra("wapurl", wapurl).putExtra("is_speciallink", true));
        assertEquals("购买商品", text(coupon, R.id.header_title_tv));
        assertEquals(View.GONE, coupon.findViewById(R.id.rl_button).getVisibility());
    }

    /** Footprints and sale reminders, which nothing fills, open empty and close with back. */
    @Test
    public void footprintsAndRemindersOpenEmpty() {
        ZuJiActivity footprints = open(ZuJiActivity.class, new Intent(app, ZuJiActivity.class));
        assertEquals("我的足迹", text(footprints, R.id.header_title_tv));
        click(footprints.findViewById(R.id.btn_header_left));
        assertTrue(footprints.isFinishing());

        KaiMaiActivity reminders = open(KaiMaiActivity.class, new Intent(app, KaiMaiActivity.class));
        assertEquals("开卖提醒", text(reminders, R.id.header_title_tv));
        // The empty view shows because no reminders are filled in.
        assertEquals(View.VISIBLE, reminders.findViewById(R.id.kai_rl_no_msg).getVisibility());
        click(reminders.findViewById(R.id.kai_bt_selectall));
        // Tapping select-all flips the button's text to "全不选".
        assertEquals("全不选", text(reminders, R.id.kai_bt_selectall));
        click(reminders.findViewById(R.id.btn_header_left));
        assertTrue(reminders.isFinishing());
    }

    /**
     * Name of the SharedPreferencesUtils file that holds the share code and affiliate id read by
     * WebTaoActivity.
     */
    private static final String SIGN = "www.qiesouquan.code.sign";

    /**
     * Returns the laid-out child if there is one; else asks the adapter for a detached view of
     * that position, so a click can still be made on it.
     */
    private static View row(ListView list, int index) {
        View row = list.getChildAt(index);
        return row != null ? row : list.getAdapter().getView(index, null, list);
    }

    /**
     * Calls the long-click listener directly, then confirms through the dialog's positive view.
     * The latest toast is saved first and compared by identity, so a second toast with the same
     * text as the last still ends the wait.
     */
    private static void longPressAndConfirm(ListView rows, int position) {
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(position), position, position);
        Object before = ShadowToast.getLatestToast();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sweet_positive_tv));
        waitFor(() -> ShadowToast.getLatestToast() != before);
    }

    /** A goods bean as the home lists (A5Adpter, AJingXuanAdapter) pass it to the detail. */
    private static MapDataBean mapGoods(long itemId) {
        MapDataBean goods = new MapDataBean();
        goods.setItem_id(itemId);
        goods.setTitle("列表里的商品");
        goods.setQhj("89.00");
        goods.setZk_final_price("129.00");
        goods.setCoupon_amount("40");
        goods.setUser_com("6.5");
        goods.setVolume(12345);
        return goods;
    }

    /** A goods bean as the older lists (ShopAdapter, SpecialAdapter) pass it to GoodsDetailActivity. */
    private static HomeGoodsInfo homeGoods(String numIid, String clickurl) {
        // An empty clickurl leaves the bean without a click URL; havevideos false keeps the video
        // banner off the page.
        HomeGoodsInfo goods = new HomeGoodsInfo();
        goods.setNum_iid(numIid);
        goods.setTitle("夏季碎花连衣裙");
        goods.setPrice("89.00");
        goods.setOldprice("129.00");
        goods.setImgurl("https://img.example/goods/" + numIid + ".jpg");
        goods.setDay_volume("12345");
        goods.setClickurl(clickurl);
        goods.setHavevideos(false);
        goods.setUsesdk(false);
        return goods;
    }

    /**
     * Log-in is written to two stores because the screens read one or the other: the "login"
     * preferences get the flag, user id 7 and the relation id, and SharedPreferencesUtils gets
     * "isLogin" as "true". commit() writes at once, so the next page opened sees it.
     */
    private static void logIn(String relation) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
                .putInt("user_id_renbezo", 7).putString("relation_id", relation).commit();
        SharedPreferencesUtils.setSharedPreferences("isLogin", "true", c);
    }

    /**
     * Clears every "login" preference, the relation id included, and empties the
     * SharedPreferencesUtils flag.
     */
    private static void logOut() {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
        SharedPreferencesUtils.setSharedPreferences("isLogin", "", c);
    }
}
