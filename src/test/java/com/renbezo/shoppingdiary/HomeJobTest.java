/*
 * Robolectric tests that drive the app's Home-tab screens against the data `Backend` serves, which
 * `setUp` starts before each test. A test builds an activity, or hosts a fragment through
 * `Screens.host`, then polls with `until` for expected text, since the screens load
 * asynchronously. It then clicks a view and checks the next started intent's component and extras,
 * or the latest toast. `drainStarted` is called before the click under test. That way
 * `nextStarted` returns the click's intent and not one queued while the screen loaded.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.drainStarted;
import static com.renbezo.shoppingdiary.Screens.frames;
import static com.renbezo.shoppingdiary.Screens.host;
import static com.renbezo.shoppingdiary.Screens.loadMore;
import static com.renbezo.shoppingdiary.Screens.nextStarted;
import static com.renbezo.shoppingdiary.Screens.pullToRefresh;
import static com.renbezo.shoppingdiary.Screens.row;
import static com.renbezo.shoppingdiary.Screens.rowTexts;
import static com.renbezo.shoppingdiary.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renbezo.base.ATanChuang;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.bean.MapDataBean;
import com.renbezo.fagment.A5Fragment;
import com.renbezo.fagment.BlankFragment;
import com.renbezo.fagment.BuyTimeFragment;
import com.renbezo.fagment.JingXuanFragment;
import com.renbezo.fagment.ShoppingFragment;
import com.renbezo.presenter.TDetailPresenter;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Tiaozhuan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;
import server.Backend;

/**
 * Browsing goods on the Home tab. The tab's category pages, their banners, headline, tiles,
 * flash sale and goods feeds, the lists they open and the older home pages, against the backend
 * stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class HomeJobTest {

    @Before
    public void setUp() throws Exception {
        // Started before any activity or fragment is built, so their first requests find the
        // server up.
        Backend.start();
        // Paging limits that the code keeps in static fields would leak from one test to the next.
        BuyTimeFragment.endpage = -1;
        ShoppingFragment.endpage = -1;
        TDetailPresenter.endpage = -1;
        // Cleared together with the `endpage` values, for the same reason.
        TDetailPresenter.isOK = false;
    }

    @Test
    public void homeTabShowsEachCategorysGoodsAndAGoodsTapOpensItsDetail() {
        // `setup()` runs create, start and resume, so the pager and its category fragments exist
        // and begin loading.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the picks page and the women's page load on their own, so the wait covers one goods
        // title from each.
        until(() -> Screens.texts(main).contains("精选好物二号") && Screens.texts(main).contains("女装衬衫"));
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("精选", "女装")));
        // One page per category: the first shows the picks, the second its category's goods.
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter)
                ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter();
        // Reads the texts of each page's own view, so the checks below can show that each
        // category's goods appear only on its page.
        List<String> first = Screens.texts(tabs.getItem(0).getView());
        assertTrue(first.toString(), first.containsAll(Arrays.asList(
                "推荐精选", "今日头条一", "热销好货一", "优选好货一", "精选好物一号", "精选好物二号")));
        List<String> second = Screens.texts(tabs.getItem(1).getView());
        assertTrue(second.toString(), second.containsAll(Arrays.asList("推荐女装", "女装连衣裙", "女装衬衫")));
        // Fails if either page shows a goods title that belongs to the other page.
        assertFalse(second.toString(), second.contains("精选好物一号") || first.contains("女装衬衫"));

        // Discards intents started while the pages loaded, so the next intent is the one from the
        // tap.
        drainStarted();
        tap(main.getWindow().getDecorView(), "精选好物二号", R.id.ll_shop);
        Intent detail = nextStarted();
        assertEquals(AJingxuanActivity.class.getName(), detail.getComponent().getClassName());
        // Goods opened from the home feed carry `typechange` 0; -1 would mean the extra is
        // missing.
        assertEquals(0, detail.getIntExtra("typechange", -1));
        assertEquals("500002", ((HomeGoodsInfoJingXuan) detail.getSerializableExtra("good")).getGoodsID());
    }

    /** 分享 on a feed row, logged in as a partner (relation_id), opens the share screen for its goods. */
    @Test
    public void shareOnAFeedRowOpensTheShareScreenForThatGoods() {
        // Same arguments as the picks page in the other tests.
        A5Fragment page = new A5Fragment("1", "精选", "0");
        AppCompatActivity host = host(page);
        // The login flag is written through `SharedPreferencesUtils`, and then through the `login`
        // preferences file along with `relation_id`. Both are in place before the feed is read.
        SharedPreferencesUtils.setSharedPreferences("isLogin", "true", host);
        host.getSharedPreferences("login", 0).edit().putBoolean("isLogin", true).putString("relation_id", "88").commit();
        final View root = page.getView();
        until(() -> Screens.texts(root).contains("精选好物二号"));
        drainStarted();
        // Clicks the share view inside the row, not the row itself, which would open the goods
        // detail instead.
        row(root, "精选好物二号", R.id.ll_shop).findViewById(R.id.rl_share).performClick();
        Intent share = nextStarted();
        assertEquals(AFenxiangActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("500002", share.getStringExtra("iid"));
        // The share screen receives a one-item image list holding only this goods' picture.
        assertEquals(Arrays.asList("http://img.goods-home.example/p2.jpg"), share.getStringArrayListExtra("fenxiang_image"));
    }

    /**
     * Overrides the class-wide 2600dp height with 640dp for this test only.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void categoryFeedAppendsTheNextPageAndARefreshReplacesTheList() {
        A5Fragment page = new A5Fragment("2", "女装", "1");
        host(page);
        final RecyclerView feed = (RecyclerView) page.getView().findViewById(R.id.genxin_lv);
        // The adapter count includes rows other than goods, such as the pull header at row 0. More
        // than 3 items therefore means the goods rows have arrived.
        until(() -> feed.getAdapter().getItemCount() > 3);
        assertEquals(Arrays.asList("女装连衣裙", "女装衬衫"), rowTexts(feed, R.id.tv_title));

        // Asks for page 2, which adds one row after the two from page 1.
        loadMore(feed);
        assertEquals(Arrays.asList("女装连衣裙", "女装衬衫", "女装短裙"), rowTexts(feed, R.id.tv_title));
        // Page 3 is empty: nothing is added.
        loadMore(feed);
        assertEquals(Arrays.asList("女装连衣裙", "女装衬衫", "女装短裙"), rowTexts(feed, R.id.tv_title));

        // The refresh reloads page 1 and drops the appended row, leaving the first two titles.
        pullToRefresh(feed);
        assertEquals(Arrays.asList("女装连衣裙", "女装衬衫"), rowTexts(feed, R.id.tv_title));
    }

    @Test
    public void bannersHeadlinesAndTilesOpenTheListTheirTypeNames() {
        A5Fragment page = new A5Fragment("1", "精选", "0");
        AppCompatActivity host = host(page);
        final View root = page.getView();
        // The banner, headline and category tiles load separately, so the wait needs all three.
        until(() -> root.findViewById(R.id.iv_focus) != null && root.findViewById(R.id.imagbobao).isShown()
                && Screens.texts(root).contains("连衣裙"));
        drainStarted();

        // `iv_focus` is searched inside `vp_banner1`, so the banner's image is clicked and not
        // another view with that id.
        root.findViewById(R.id.vp_banner1).findViewById(R.id.iv_focus).performClick();
        // Each entry opens `SortDetailActivity` with a type id and title: here -4 with 品牌闪购. The
        // headline gives -2, the "more" view -3 and a category tile its own id, 101 for 连衣裙.
        assertSortList(nextStarted(), -4, "品牌闪购");
        root.findViewById(R.id.imagbobao).performClick();
        assertSortList(nextStarted(), -2, "好货优选");
        // The 限时抢购 image opens `ADetailActivity`, the flash-sale screen tested below.
        row(root, "限时抢购", R.id.line1).findViewById(R.id.img1).performClick();
        assertEquals(ADetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(root, "连衣裙", R.id.line2).findViewById(R.id.img2).performClick();
        assertSortList(nextStarted(), 101, "连衣裙");
        root.findViewById(R.id.pingimg2).performClick();
        assertSortList(nextStarted(), -4, "品牌闪购");
        root.findViewById(R.id.gengduoGride).performClick();
        assertSortList(nextStarted(), -3, "热销榜单");
        root.findViewById(R.id.xianimg1).performClick();
        assertEquals(ADetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The other banner types, as a banner or push message hands them to Tiaozhuan.
        host.getSharedPreferences("login", 0).edit().putInt("user_id_renbezo", 7).commit();
        new Tiaozhuan().showDialog(banner("3", "http://www.goods-home.example/h5/act", null), host);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.goods-home.example/h5/act?user_id=7", web.getStringExtra("url"));
        // Type 18 opens a sort list with id -7, the banner's title 活动 and the map's iid 66.
        new Tiaozhuan().showDialog(banner("18", null, "66"), host);
        Intent banner = nextStarted();
        assertSortList(banner, -7, "活动");
        assertEquals("66", banner.getStringExtra("iid"));
        new Tiaozhuan().showDialog(banner("11", null, null), host);
        assertEquals(TaolijiActivity.class.getName(), nextStarted().getComponent().getClassName());
        // No `isLogin` is set in this test, so a type 8 link starts nothing and shows 未登录.
        new Tiaozhuan().showDialog(banner("8", "https://s.click.example/x", null), host);
        assertNull(nextStarted());
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flashSaleCountsDownToTheNextSlotAndOpensOnlyGoodsOfStartedSlots() throws Exception {
        A5Fragment page = new A5Fragment("1", "精选", "0");
        host(page);
        final CountdownView countdown = (CountdownView) page.getView().findViewById(R.id.cv_countdownView);
        // A remaining time above zero shows the countdown has been given its target slot.
        until(() -> countdown.getRemainTime() > 0);
        // The next slot's start time from the served data, parsed in the default time zone. The
        // one-minute tolerance covers the time between the app's calculation and this one.
        long nextSlot = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2099-01-01 20:00:00").getTime();
        long remain = countdown.getRemainTime();
        long expected = nextSlot - System.currentTimeMillis();
        assertTrue(remain + " vs " + expected, Math.abs(remain - expected) < 60000);

        // Opens the flash-sale screen directly, without going through the home tab.
        final ADetailActivity sale = Robolectric.buildActivity(ADetailActivity.class).setup().get();
        until(() -> Screens.texts(sale).contains("疯抢好货一") && Screens.texts(sale).contains("预告好货一"));
        // It opens on the slot selling now (疯抢中), whose page shows that slot's goods.
        ViewPager slots = (ViewPager) sale.findViewById(R.id.viewPager);
        // Page 1 is the slot selling now. The seckill goods (秒杀好货一) must not appear on it.
        assertEquals(1, slots.getCurrentItem());
        List<String> selling = Screens.texts(
                ((FragmentStatePagerAdapter) slots.getAdapter()).getItem(1).getView());
        assertTrue(selling.toString(), selling.contains("疯抢好货一") && !selling.contains("秒杀好货一"));
        drainStarted();
        // A goods item in a slot that has not started starts nothing and only shows a toast.
        tap(sale.getWindow().getDecorView(), "预告好货一", R.id.relativ);
        assertNull(nextStarted());
        assertEquals("商品抢购还未开始", ShadowToast.getTextOfLatestToast());
        tap(sale.getWindow().getDecorView(), "疯抢好货一", R.id.relativ);
        Intent detail = nextStarted();
        assertEquals(AJingxuanActivity.class.getName(), detail.getComponent().getClassName());
        // The started slot's goods open the detail screen carrying its `MapDataBean`, item 700013.
        assertEquals(700013L, ((MapDataBean) detail.getSerializableExtra("good")).getItem_id());
    }

    @Test
    @Config(qualifiers = "w360dp-h360dp")
    public void timeSlotSaleOpensOnTheMarkedSlotAndStopsPagingAfterTheLastPage() {
        // The slot time and id travel inside a nested bundle under the key `bundle`.
        Bundle extras = new Bundle();
        extras.putString("time", "1200");
        extras.putString("id", "5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyLimitActivity.class)
                .putExtra("bundle", extras);
        BuyLimitActivity sale = Robolectric.buildActivity(BuyLimitActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) sale.findViewById(R.id.view_pager);
        // Waits until the pager has all three slot pages.
        until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The screen opens on page 1, the slot given by the extras.
        assertEquals(1, pager.getCurrentItem());
        Fragment slot = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        final RecyclerView list = (RecyclerView) slot.getView().findViewById(R.id.hotsale_lv);
        // More than 2 items means goods rows are present besides the header row.
        until(() -> list.getAdapter().getItemCount() > 2);
        assertEquals(Arrays.asList("预售好货一", "预售好货二"), rowTexts(list, R.id.tv_title));

        // Page 2 adds the third goods item.
        loadMore(list);
        assertEquals(Arrays.asList("预售好货一", "预售好货二", "预售好货三"), rowTexts(list, R.id.tv_title));
        // endpage is 2: a third page is not asked for.
        loadMore(list);
        assertEquals(Arrays.asList("预售好货一", "预售好货二", "预售好货三"), rowTexts(list, R.id.tv_title));

        // The go-to-top button brings the list back to its first row (row 0 is the closed pull
        // header).
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // After the two loads the list has scrolled past row 1, so the go-to-top check below is
        // meaningful.
        assertTrue(rows.findFirstVisibleItemPosition() > 1);
        slot.getView().findViewById(R.id.btn_gotop).performClick();
        // Lets the scroll run before the position is read.
        frames();
        assertEquals(1, rows.findFirstVisibleItemPosition());

        drainStarted();
        // A sold-out goods item starts nothing and shows the sold-out toast.
        tapRow(list, "预售好货二", R.id.rl_shop);
        assertNull(nextStarted());
        assertEquals("该商品已被抢光，去看看其他商品吧", ShadowToast.getTextOfLatestToast());
        tapRow(list, "预售好货一", R.id.rl_shop);
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // An available goods item opens `GoodsDetailActivity` with its `HomeGoodsInfo`, `num_iid`
        // 800001.
        assertEquals("800001", ((HomeGoodsInfo) detail.getSerializableExtra("good")).getNum_iid());
    }

    @Test
    public void aFailedGoodsRequestShowsTheNetworkMessage() {
        // No data for this category: the stand-in answers 404.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortDetailActivity.class)
                .putExtra("id", 40404).putExtra("title", "空分类");
        SortDetailActivity list = Robolectric.buildActivity(SortDetailActivity.class, intent).setup().get();
        // Waits for any toast, because the failure is reported only through one.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(list.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        // On failure the list is hidden and the no-data image is shown.
        assertEquals(View.GONE, list.findViewById(R.id.hotsale_lv).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_nodata).getVisibility());
    }

    @Test
    public void olderHomePagesShowThePickFeedAndRouteTheirBanner() {
        final BlankFragment blank = new BlankFragment();
        host(blank);
        // Waits for both the feed and the banner, since they load separately.
        until(() -> Screens.texts(blank.getView()).contains("精选好物二号") && blank.getView().findViewById(R.id.iv_focus) != null);
        List<String> texts = Screens.texts(blank.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("项目", "生活", "精选好物一号", "精选好物二号")));
        drainStarted();
        // This page's banner opens the -3 list (热销榜单), unlike the -4 banner of the category page.
        blank.getView().findViewById(R.id.vp_banner1).findViewById(R.id.iv_focus).performClick();
        assertSortList(nextStarted(), -3, "热销榜单");

        final JingXuanFragment featured = new JingXuanFragment();
        host(featured);
        until(() -> Screens.texts(featured.getView()).contains("精选好物二号"));
        texts = Screens.texts(featured.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("精选好物一号", "精选好物二号")));
    }

    // ---- helpers

    @Test
    public void homeEntriesListTheGoodsOfTheirType() {
        // FirstFragment's "zhuantiA" and "zhuanti" images open these lists with their type.
        android.app.Activity home = Robolectric.buildActivity(ZxingActivity.class).setup().get();
        // A plain `ZxingActivity` serves as the context that `newInstance` starts from. Its
        // recorded intent is then used to build the list screen with the same extras.
        ShopActivity.newInstance(home, "专题", "zhuantiA", "专题好物");
        final android.app.Activity shop = Robolectric.buildActivity(ShopActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> Screens.texts(shop).contains("专题好物三"));
        assertTrue(Screens.texts(shop).containsAll(Arrays.asList("专题好物一", "专题好物二")));

        SpecialActivity.newInstance(home, "专题", "zhuanti", "专题特卖");
        final android.app.Activity special = Robolectric.buildActivity(SpecialActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> Screens.texts(special).contains("专题特卖二"));
        // The special list shows its own type's goods, not the shop list's.
        assertFalse(Screens.texts(special).contains("专题好物一"));

        // 价格从低到高 in the sort menu asks for its own order, not the one 综合排序 sends.
        SpecialActivity.newInstance(home, "专题", "jiage", "低价好物");
        final android.app.Activity sorted = Robolectric.buildActivity(SpecialActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets the first load finish before the sort menu is opened.
        Screens.settle(500);
        sorted.findViewById(R.id.tv_all).performClick();
        // The menu is a popup window, so its option is found in the latest popup's content view.
        Screens.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "价格从低到高");
        until(() -> Screens.texts(sorted).contains("低价好物一"));
        assertTrue(Screens.texts(sorted).contains("低价好物一"));
    }

    @Test
    public void taolijinShareCopiesTheTappedRowsCode() {
        TaolijiActivity tlj = Robolectric.buildActivity(TaolijiActivity.class).setup().get();
        until(() -> Screens.texts(tlj).contains("淘礼金新品"));
        // Clicks the share view of the 淘礼金好货 row, not the row itself.
        Screens.row(tlj.findViewById(R.id.hotsale_lv), "淘礼金好货", R.id.relativ).findViewById(R.id.fenxiang).performClick();
        // The clipboard holds that row's code.
        assertEquals("abc", Screens.clipboard());
    }

    /**
     * Builds a banner with the given type and a fixed title 活动. A null url or iid stays null in
     * its map.
     */
    private static ATanChuang banner(String type, String url, String iid) {
        ATanChuang chuang = new ATanChuang();
        chuang.setType(type);
        chuang.setTitle("活动");
        ATanChuang.MapATanChuang map = new ATanChuang.MapATanChuang();
        map.setUrl(url);
        map.setIid(iid);
        chuang.setMap(map);
        return chuang;
    }

    /**
     * A missing `id` extra reads as 0, so it fails for every expected id used here.
     */
    private static void assertSortList(Intent intent, int id, String title) {
        assertEquals(SortDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("id", 0));
        assertEquals(title, intent.getStringExtra("title"));
    }

    /** Taps the row (the view with rowId) that holds the text. */
    private static void tap(View root, String text, int rowId) {
        row(root, text, rowId).performClick();
        // Gives the click's work time to run before the started intent or toast is read.
        Screens.settle(200);
    }

    /** Scrolls the list to the goods row with that title and taps its view with rowId. */
    private static void tapRow(RecyclerView list, String title, int rowId) {
        // Each position is scrolled into view first, because an off-screen row has no view holder
        // to search.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows without a title view, such as the pull header, are skipped.
            TextView text = holder == null ? null : (TextView) holder.itemView.findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) {
                holder.itemView.findViewById(rowId).performClick();
                Screens.settle(200);
                return;
            }
        }
        // Reached only when no row in the adapter has that title.
        throw new AssertionError("no row " + title);
    }
}
