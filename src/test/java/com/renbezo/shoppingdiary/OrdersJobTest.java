/*
 * Robolectric tests that drive the orders list, the income screens, the partner-order pager and
 * its search, and the member web page against a local backend that setUp starts before every test.
 * Each test opens a screen through the Screens helpers and waits a fixed settle time so that
 * responses can arrive. It then checks visible texts, list item counts, view visibility, toasts,
 * dialogs and started intents. A failed request comes from offline(), which marks both the Wi-Fi
 * and mobile NetworkInfo entries of the shadow ConnectivityManager as disconnected. The login flag
 * and user id written to the "login" preferences in setUp make every screen run as a signed-in
 * user.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.click;
import static com.renbezo.shoppingdiary.Screens.drainStarted;
import static com.renbezo.shoppingdiary.Screens.items;
import static com.renbezo.shoppingdiary.Screens.loadMore;
import static com.renbezo.shoppingdiary.Screens.meTab;
import static com.renbezo.shoppingdiary.Screens.openNext;
import static com.renbezo.shoppingdiary.Screens.pullDown;
import static com.renbezo.shoppingdiary.Screens.tap;
import static com.renbezo.shoppingdiary.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.fagment.A4Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Backend;

/**
 * The orders list (DingdanActivity), the income screens, the partner orders with their
 * search, and the super-member page, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {

    /**
     * Application context set in setUp, used by offline() to reach the ConnectivityManager and by
     * tests to read string resources.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        // The backend is started before every test here, while PointsJobTest starts it once per
        // class.
        Backend.start();
        Screens.resetClicks();
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the login state is stored before any activity built
        // later in the test reads it.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("user_id_renbezo", 7).commit();
    }

    @Test
    public void meTabOpensTheOrdersAndTheIncome() {
        // setup() takes the activity through create, start and resume, so the tabs and their
        // fragments exist before meTab looks for one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        A4Fragment me = meTab(main);
        drainStarted();

        click(me.getView().findViewById(R.id.dingdan));
        DingdanActivity orders = openNext(main, DingdanActivity.class);
        Screens.settle(500);
        List<String> texts = Screens.texts(orders);
        // The list of texts is the failure message, so a missing row shows what the screen did
        // show; all four texts belong to the first order of page 1.
        assertTrue(texts.toString(), texts.contains("纯棉短袖T恤") && texts.contains("订单号：2024051801")
                && texts.contains("消费金额：¥39.90") && texts.contains("预估收益：¥3.20"));
        assertEquals(5, items(orders.findViewById(R.id.hotsale_lv)));
        // The loading panel is hidden once the first page has arrived.
        assertEquals(View.GONE, orders.findViewById(R.id.ll_loading).getVisibility());

        click(me.getView().findViewById(R.id.shouyi));
        ShouYiActivity income = openNext(main, ShouYiActivity.class);
        Screens.settle(500);
        // Money figures are shown with the ¥ sign and two decimals.
        assertEquals("¥128.00", text(income, R.id.balance));
        assertEquals("¥86.30", text(income, R.id.paid_this));
        assertEquals("¥58.00", text(income, R.id.done_last));
        assertEquals("¥9.80", text(income, R.id.paid_yestday));
        // The order counts are numbers, not money.
        assertEquals("3", text(income, R.id.count_today));
        assertEquals("2", text(income, R.id.count_yestday));
    }

    /** The status tabs and the month picker each ask for their own orders. */
    @Test
    public void stateTabsAndTheMonthChangeTheRequest() {
        DingdanActivity orders = open(DingdanActivity.class);
        XRecyclerView list = orders.findViewById(R.id.hotsale_lv);

        // Each status tab sends its own request and replaces the list, so the count drops from 5
        // to the 2 orders of that status.
        tap(orders, R.id.tv_sale);
        assertEquals(2, items(list));
        assertTrue(Screens.texts(orders).contains("运动跑鞋"));
        // The selected tab takes main_color and the other tabs go back to black; this is how the
        // test sees which tab is active.
        int main = orders.getResources().getColor(R.color.main_color);
        int black = orders.getResources().getColor(R.color.black);
        assertEquals(main, ((TextView) orders.findViewById(R.id.tv_sale)).getCurrentTextColor());
        assertEquals(black, ((TextView) orders.findViewById(R.id.tv_all)).getCurrentTextColor());

        // The expired tab lists one order, whose estimated income is zero.
        tap(orders, R.id.tv_shixiao);
        assertEquals(1, items(list));
        assertTrue(Screens.texts(orders).contains("预估收益：¥0.00"));
        tap(orders, R.id.tv_price);
        assertEquals(1, items(list));
        assertTrue(Screens.texts(orders).contains("纯棉短袖T恤"));

        // April 2024 goes out as start_time "2024-4".
        click(orders.findViewById(R.id.rili));
        // DatePickerDialog months are zero-based, so month index 3 in updateDate is April.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 3, 20);
        // Only the positive button sends the new request; settle gives the response time to
        // replace the list.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(500);
        assertEquals(1, items(list));
        assertTrue(Screens.texts(orders).contains("春季薄外套"));
    }

    /** Load-more appends the next page, an empty page adds nothing, refresh and tabs start over. */
    @Test
    public void ordersPageAppendsAndRestartsAtPageOne() {
        DingdanActivity orders = open(DingdanActivity.class);
        XRecyclerView list = orders.findViewById(R.id.hotsale_lv);
        // Page 1 holds 5 orders.
        assertEquals(5, items(list));

        // Page 2 holds 2 more orders, appended after the first 5 for 7 in all.
        loadMore(list);
        assertEquals(7, items(list));
        assertTrue(lastRow(list).contains("桌面收纳盒"));
        // Page 3 is empty, so the list keeps its 7 rows and gains no blank ones.
        loadMore(list);
        assertEquals(7, items(list));

        // The list is scrolled to the top first, because a pull only refreshes from the top of the
        // list.
        list.scrollToPosition(0);
        Screens.settle(100);
        pullDown(list);
        Screens.settle(500);
        // The refresh asks for page 1 again and replaces the rows, so 7 falls back to 5.
        assertEquals(5, items(list));

        // A tab asks for page 1 again, not for the page the list had reached.
        loadMore(list);
        assertEquals(7, items(list));
        // Had the tab asked for the page the list had reached, the count would not return to 5.
        tap(orders, R.id.tv_all);
        assertEquals(5, items(list));
    }

    /** Without a network: the empty list shows the no-network panel, a filled one a message. */
    @Test
    public void failedOrderRequests() {
        // Offline before the screen opens, the very first request fails and the list stays empty.
        offline(true);
        DingdanActivity orders = open(DingdanActivity.class);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.sc_no_network).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.ll_loading).getVisibility());
        assertEquals(0, items(orders.findViewById(R.id.hotsale_lv)));

        // The screen opens online first, so page 1 is shown before the network goes down.
        offline(false);
        orders = open(DingdanActivity.class);
        offline(true);
        // Once the list has rows, a failed request only shows the no_network toast: the no-network
        // panel stays hidden and the 5 old rows remain.
        tap(orders, R.id.tv_sale);
        assertEquals(orders.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, orders.findViewById(R.id.sc_no_network).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.ll_loading).getVisibility());
        assertEquals(5, items(orders.findViewById(R.id.hotsale_lv)));
    }

    /** Each "?" of the income screen explains its own figure. */
    @Test
    public void incomeHelpDialogs() {
        ShouYiActivity income = open(ShouYiActivity.class);
        // Each help button opens its own AlertDialog, and helpTitle returns that dialog's title.
        assertEquals("规则说明", helpTitle(income, R.id.guizeshuoming));
        assertEquals("日预估收入说明", helpTitle(income, R.id.ributton));
        assertEquals("今日付款笔数", helpTitle(income, R.id.fukuanwen));
        assertEquals("昨日预估收益", helpTitle(income, R.id.yuguwen4));
        assertEquals("结算收入", helpTitle(income, R.id.jiesuanwen));

        // The latest dialog is the one opened by the last help button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the click posted, so the dismissal has happened
        // before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The back arrow finishes the screen.
        click(income.findViewById(R.id.iv_back));
        assertTrue(income.isFinishing());
    }

    @Test
    public void personalEarningsOpensTheDetail() {
        AShouYiActivity earnings = open(AShouYiActivity.class);
        click(earnings.findViewById(R.id.shouyimingxi));
        AShouYiMingXiActivity detail = openNext(earnings, AShouYiMingXiActivity.class);
        assertTrue(Screens.texts(detail).contains("收益明细"));
    }

    /** The partner orders: totals, one list per tab, paging up to endpage, and the search link. */
    @Test
    public void partnerOrdersShowTotalsTabsAndPages() {
        PartnerOrderActivity partner = open(PartnerOrderActivity.class);
        // The partner totals put a space after the ¥ sign, unlike the income screen.
        assertEquals("¥ 28.50", text(partner, R.id.estimate_income_total));
        assertEquals("¥ 356.80", text(partner, R.id.today_pay_total));

        // Tab indexes follow the order in which the fragment manager lists the pager's fragments.
        XRecyclerView all = orderList(partner, 0);
        assertEquals(4, items(all));
        assertEquals(2, items(orderList(partner, 1)));
        XRecyclerView expired = orderList(partner, 2);
        assertEquals(1, items(expired));
        // Expired orders are labelled as such in their rows.
        assertTrue(Screens.texts(expired).contains("已失效"));

        // Page 2 is the last (endpage 2): a third load-more asks for nothing.
        loadMore(all);
        // Page 2 adds one order, 4 + 1 = 5.
        assertEquals(5, items(all));
        assertTrue(lastRow(all).contains("儿童绘本"));
        loadMore(all);
        assertEquals(5, items(all));
        // Scroll back to the top before pulling, as in the orders list; the refresh reloads page 1
        // and leaves 4 rows.
        all.scrollToPosition(0);
        Screens.settle(100);
        pullDown(all);
        Screens.settle(500);
        assertEquals(4, items(all));

        // Only the started intent is checked here; the search screen is tested on its own below.
        click(partner.findViewById(R.id.tv_goto_order_search));
        assertEquals(SearchPartnerOrderActivity.class.getName(),
                shadowOf(partner).getNextStartedActivity().getComponent().getClassName());
        click(partner.findViewById(R.id.iv_back));
        assertTrue(partner.isFinishing());
    }

    @Test
    public void failedPartnerOrdersShowTheEmptyImage() {
        // With no network the partner orders show the net_error toast, not the no_network text of
        // the orders list.
        offline(true);
        PartnerOrderActivity partner = open(PartnerOrderActivity.class);
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        // The failed first page shows the empty image on tab 0 and hides both the list and the
        // loading panel.
        View page = pageOf(partner, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_empty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.order_lv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_loading).getVisibility());
    }

    /** The search needs a key; a known order is listed, an unknown one explains why; 清空 resets. */
    @Test
    public void partnerOrderSearch() {
        SearchPartnerOrderActivity search = open(SearchPartnerOrderActivity.class);
        XRecyclerView list = (XRecyclerView) search.findViewById(R.id.order_lv);
        View info = search.findViewById(R.id.rl_result_info);

        // An empty key is refused with a toast and the result list stays hidden.
        search(search, "");
        assertEquals("查询内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.getVisibility());

        // An unknown order number shows the info panel that lists the possible reasons, and no
        // list.
        search(search, "1111111111");
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(Screens.texts(search).contains("没有查到这个订单，可能的原因如下："));
        assertEquals(View.GONE, list.getVisibility());

        // A known number shows the list with its single order and hides scrollView.
        search(search, "2024051777");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.scrollView).getVisibility());
        assertEquals(1, items(list));
        assertTrue(Screens.texts(list).contains("无线蓝牙耳机"));

        // The clear button hides the list and the info panel, drops the rows and empties the
        // search box.
        click(search.findViewById(R.id.tv_order_clear));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(0, items(list));
        assertEquals("", text(search, R.id.order_num_tv));
    }

    /** A failed search says so; found rows stay; the keys searched are offered next time. */
    @Test
    public void failedSearchAndSearchHistory() {
        // The controller is kept so this first screen can be taken through pause, stop and destroy
        // before a second one opens.
        ActivityController<SearchPartnerOrderActivity> screen =
                Robolectric.buildActivity(SearchPartnerOrderActivity.class).setup();
        SearchPartnerOrderActivity search = screen.get();
        XRecyclerView list = (XRecyclerView) search.findViewById(R.id.order_lv);
        // The first search fails: toast, list hidden, scrollView still shown, loading panel gone.
        offline(true);
        search(search, "2024051888");
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.scrollView).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_loading).getVisibility());

        offline(false);
        // A successful search fills the list with one row before the network goes down again.
        search(search, "2024051777");
        offline(true);
        // The toast record is reset so that the next assertion sees only the toast of the failed
        // search.
        ShadowToast.reset();
        search(search, "2024051666");
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        // A failed search leaves the row that an earlier search found in place.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, items(list));

        screen.pause().stop().destroy();
        SearchPartnerOrderActivity again = open(SearchPartnerOrderActivity.class);
        AutoCompleteTextView box = (AutoCompleteTextView) again.findViewById(R.id.order_num_tv);
        // Three keys were searched, and two of them failed, so failed searches are remembered too.
        // The middle key sits at index 1, which holds whether the history is kept oldest-first or
        // newest-first.
        assertEquals(3, box.getAdapter().getCount());
        assertEquals("2024051777", box.getAdapter().getItem(1));
    }

    /** Not yet a member: the page, the join row; joining loads the member page and its share. */
    @Test
    public void superMemberPageJoinsAndChecksItsLinks() {
        SuperActivity vip = open(SuperActivity.class);
        WebView web = vip.findViewById(R.id.wv_web);
        // A user who is not yet a member gets the index page and the join row.
        assertEquals("http://www.member-api.example/vip/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.rl_join).getVisibility());
        assertEquals("超级会员", text(vip, R.id.tv_jifen_title));

        // Joining shows a toast, hides the join row, loads the member page and stores the returned
        // pid under qiesouquan_pid_flag.
        click(vip.findViewById(R.id.rl_join));
        Screens.settle(500);
        assertEquals("恭喜您成为超级会员", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, vip.findViewById(R.id.rl_join).getVisibility());
        assertEquals("http://www.member-api.example/vip/member.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("mm_7_8_9", vip.getSharedPreferences("www.qiesouquan.code.sign", Context.MODE_PRIVATE)
                .getString("qiesouquan_pid_flag", null));

        // The WebViewClient's answers are checked directly. An app-scheme link returns false,
        // while a page on the member host returns true and is loaded by the client itself.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "taobao://item.taobao.com/item.htm?id=1"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.member-api.example/vip/rule.html"));
        assertEquals("http://www.member-api.example/vip/rule.html", shadowOf(web).getLastLoadedUrl());
        // A link to an apk file returns true and is handed to an ACTION_VIEW intent instead of
        // being loaded in the page.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://download.example/app.apk"));
        Intent download = shadowOf(vip).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.example/app.apk", download.getDataString());
        // The vendor test link returns true and opens the share dialog.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://m.vendor.example/test.php?id=1"));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertNotNull(share.findViewById(R.id.rl_wechat));
    }

    @Test
    public void superMemberPageFailsThenRetries() {
        // A failed first load shows the no-network panel and hides the loading view.
        offline(true);
        SuperActivity vip = open(SuperActivity.class);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.kai_rl_no_network_r).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.buy_loading).getVisibility());

        offline(false);
        // The retry button sends the request again; once it succeeds the panel hides and the index
        // page is loaded again.
        click(vip.findViewById(R.id.btn_retry_net));
        Screens.settle(500);
        assertEquals(View.GONE, vip.findViewById(R.id.kai_rl_no_network_r).getVisibility());
        assertEquals("http://www.member-api.example/vip/index.html",
                shadowOf((WebView) vip.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    private <T extends Activity> T open(Class<T> type) {
        // Opens the screen with no intent and settles for 500 ms so that the first response can
        // arrive.
        return Screens.open(type, null, 500);
    }

    /** The phone's Wi-Fi and mobile data both down (or back up). */
    private void offline(boolean down) {
        // Both network types are replaced; the fourth argument of newInstance, the availability
        // flag, is !down.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = down ? NetworkInfo.State.DISCONNECTED : NetworkInfo.State.CONNECTED;
        NetworkInfo.DetailedState detail = down ? NetworkInfo.DetailedState.DISCONNECTED
                : NetworkInfo.DetailedState.CONNECTED;
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, !down, state));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_MOBILE, 0, !down, state));
    }

    private static void search(SearchPartnerOrderActivity search, String key) {
        ((AutoCompleteTextView) search.findViewById(R.id.order_num_tv)).setText(key);
        click(search.findViewById(R.id.tv_order_search));
        Screens.settle(500);
    }

    private static String helpTitle(Activity activity, int id) {
        click(activity.findViewById(id));
        // The dialog is read from the shadow registry right after the click, and the test fails if
        // it is not showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getTitle().toString();
    }

    /** The page the partner-order pager shows for a tab. */
    private static View pageOf(PartnerOrderActivity partner, int tab) {
        // The fragment at index tab is taken as that tab's page. A tab beyond the fragments
        // present throws IndexOutOfBoundsException.
        Fragment fragment = partner.getSupportFragmentManager().getFragments().get(tab);
        return fragment.getView();
    }

    private static XRecyclerView orderList(PartnerOrderActivity partner, int tab) {
        return pageOf(partner, tab).findViewById(R.id.order_lv);
    }

    /** The texts shown once the list is scrolled to its end. */
    private static List<String> lastRow(XRecyclerView list) {
        // Scrolling to the last adapter position and settling lays the final rows out. The
        // returned texts cover every row now on screen, not only the last one.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle(100);
        return Screens.texts(list);
    }
}
