/*
 * Robolectric tests for the push receiver, the sale alarm, the push list and the app's web
 * screens, run against Backend and checked through started intents, notifications, toasts and
 * views. setUp gives each test the same start: Backend running, Screens' click count reset, and
 * two static fields cleared. Notification tests build an intent with openedIntent, hand it to a
 * new MyReceiver through receive, and read the started screen with nextStarted; opened does all
 * three and also checks the new-task flag. Screen tests launch activities through Screens.open and
 * call the WebViewClient callbacks themselves, because Robolectric loads no real pages.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.click;
import static com.renbezo.shoppingdiary.Screens.frames;
import static com.renbezo.shoppingdiary.Screens.items;
import static com.renbezo.shoppingdiary.Screens.loadMore;
import static com.renbezo.shoppingdiary.Screens.nextStarted;
import static com.renbezo.shoppingdiary.Screens.open;
import static com.renbezo.shoppingdiary.Screens.tapText;
import static com.renbezo.shoppingdiary.Screens.text;
import static com.renbezo.shoppingdiary.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.renbezo.application.MyApplication;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.fagment.A4Fragment;
import com.renbezo.plush.MyReceiver;
import com.renbezo.presenter.PushPresenter;
import com.renbezo.service.AlarmReceive;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.webview.AdvancedWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/**
 * Push notifications and web pages: the JPush receiver's routing of an opened
 * notification, the sale alarm's notification, the push list and push page, the in-app web pages
 * and the update download.
 */
@RunWith(RobolectricTestRunner.class)
public class PushWebJobTest {

    /**
     * Action for a tapped notification; the tests set the package on it so only this app's
     * receivers match.
     */
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /**
     * Key of the JSON payload, which carries a "type" and, for most types, a "map" of arguments.
     */
    private static final String EXTRA = "cn.jpush.android.EXTRA";

    /**
     * Fetched again before each test; preferences written through it are read by the receiver and
     * the screens within that test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Screens and the receiver request goods and pages from Backend, so it must be running
        // before any of them starts.
        Backend.start();
        Screens.resetClicks();
        app = RuntimeEnvironment.getApplication();
        // Static state the code keeps between screens.
        MyApplication.isOpen = false;
        // Set to -1 before every test so paging state from one push list does not carry into the
        // next.
        PushPresenter.endpage = -1;
    }

    /** Tapping a pushed link opens the page Tiaozhuan picks for it, with the user's id added. */
    @Test
    public void openedPushWithALinkOpensThatPage() {
        // The id stored here is what the expected URL below gains as "?user_id=7".
        app.getSharedPreferences("login", 0).edit().putInt("user_id_renbezo", 7).commit();
        // Sent as a real broadcast, unlike receive(), so the manifest route to the receiver is
        // exercised as well; type "3" takes its link from map.url.
        app.sendBroadcast(new Intent(OPENED).setPackage(app.getPackageName())
                .putExtra(EXTRA, "{\"type\":\"3\",\"map\":{\"url\":\"http://www.shop.example/h5/act\"}}"));
        // Lets the looper deliver the broadcast and run the receiver before the started intent is
        // read.
        Screens.settle(200);

        // nextStarted checks that the next started activity is WebActivity and returns its intent.
        Intent page = nextStarted(WebActivity.class);
        WebActivity web = open(WebActivity.class, page, 300);
        // The link had no query, so the id goes after "?", just as relation_id does further down.
        assertEquals("http://www.shop.example/h5/act?user_id=7",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * The receiver is declared for JPush's four actions; only an opened notification leads
     * somewhere, by its type, and a push that lacks a key opens nothing or what its type allows.
     */
    @Test
    public void openedNotificationRoutesByTypeAndToleratesMissingKeys() {
        // For each action, the first receiver registered for it must be MyReceiver; the action
        // name is the failure message.
        for (String action : new String[] {"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED"}) {
            Intent intent = new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName());
            assertEquals(action, MyReceiver.class, shadowOf(app).getReceiversForIntent(intent).get(0).getClass());
        }
        // The three non-open actions carry their usual extras, yet none of them may start a
        // screen.
        receive(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "r1"));
        receive(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "hi"));
        receive(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 3));
        // getNextStartedActivity removes what it returns, so null here covers all three broadcasts
        // above.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Type 2 sends the id as the string "101"; the screen receives it as an int extra.
        Intent category = opened("{\"type\":\"2\",\"map\":{\"id\":\"101\"}}", SortDetailActivity.class);
        assertEquals(101, category.getIntExtra("id", 0));
        assertEquals("分类", category.getStringExtra("title"));
        Intent single = opened("{\"type\":\"18\",\"map\":{\"iid\":\"66\"}}", SortDetailActivity.class);
        // Type 18 opens the same screen, with the fixed id -7 and the iid kept as a string.
        assertEquals(-7, single.getIntExtra("id", 0));
        assertEquals("66", single.getStringExtra("iid"));
        // An empty map is enough for type 11, and type 14 needs no map at all.
        opened("{\"type\":\"11\",\"map\":{}}", TaolijiActivity.class);
        opened("{\"type\":\"14\"}", ADetailActivity.class);
        // Type 17 fetches the goods by iid, then opens their detail.
        receive(openedIntent("{\"type\":\"17\",\"map\":{\"iid\":\"700017\"}}"));
        // The goods request is asynchronous; peek leaves the intent in place so nextStarted can
        // still check it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent goods = nextStarted(AJingxuanActivity.class);
        // The item id matches the iid that was sent, so the detail shows the goods fetched for
        // that iid.
        assertEquals(700017L, ((MapDataBean) goods.getSerializableExtra("good")).getItem_id());

        // Orders and Taobao pages ask for a log-in first.
        receive(openedIntent("{\"type\":\"20\"}"));
        receive(openedIntent("{\"type\":\"8\",\"map\":{\"url\":\"https://s.click.example/x\"}}"));
        // Neither push started anything; the toast checked below is the latest one shown.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        // Logged in but with no relation_id yet, so a type 8 link goes to the authorisation page.
        app.getSharedPreferences("login", 0).edit().putBoolean("isLogin", true).commit();
        opened("{\"type\":\"20\"}", DingdanActivity.class);
        // The link is passed on unchanged as "a_url".
        Intent authorise = opened("{\"type\":\"8\",\"map\":{\"url\":\"https://s.click.example/x\"}}", AWebActivity.class);
        assertEquals("https://s.click.example/x", authorise.getStringExtra("a_url"));
        // A partner (with a relation_id) gets the shop page itself, from the receiver's Context.
        app.getSharedPreferences("login", 0).edit().putString("relation_id", "88").commit();
        receive(openedIntent("{\"type\":\"8\",\"map\":{\"url\":\"https://s.click.example/x\"}}"));
        // The class-free nextStarted, because this ACTION_VIEW intent names no component.
        Intent shop = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://s.click.example/x?relation_id=88", shop.getDataString());
        // A Context that is not an activity can only start a screen in a new task.
        assertTrue((shop.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Without a user id the link stays as sent; without the link the page closes at once.
        assertEquals("http://www.shop.example/n",
                opened("{\"type\":\"3\",\"map\":{\"url\":\"http://www.shop.example/n\"}}", WebActivity.class).getStringExtra("url"));
        // A type 3 push with no map still opens WebActivity, which has no url and so finishes at
        // once with a toast.
        WebActivity blank = open(WebActivity.class, opened("{\"type\":\"3\"}", WebActivity.class), 300);
        assertTrue(blank.isFinishing());
        assertEquals("登录失效，请重新登陆", ShadowToast.getTextOfLatestToast());

        // No type, no or empty EXTRA, an unknown type: nothing opens.
        for (String extra : new String[] {"{\"map\":{\"url\":\"http://www.shop.example/n\"}}", "", "{\"type\":\"99\"}", null}) {
            receive(openedIntent(extra));
            // The extra is the failure message, so a failure shows which payload started a screen.
            assertNull(extra, shadowOf(app).getNextStartedActivity());
        }
    }

    /** A sale alarm posts one notification that opens the coupon page or the shopping page. */
    @Test
    public void saleAlarmNotificationOpensTheCouponOrTheShoppingPage() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // is_speciallink true together with publicCoupons.wapurl sends the tap to the coupon page.
        alarm(1, goods("夏季连衣裙", ",\"is_speciallink\":true,\"publicCoupons\":{\"wapurl\":\"http://coupon.example/5101\"}"));
        // The reminder is posted under notification id 0.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("娜姐帮提醒：您设置的商品即将开卖", shadowOf(shown).getContentTitle());
        assertEquals("夏季连衣裙", shadowOf(shown).getContentText());
        // The saved intent is the one wrapped in the notification's PendingIntent.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(YouHuiActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://coupon.example/5101", tap.getStringExtra("wapurl"));
        assertTrue(tap.getBooleanExtra("is_speciallink", false));
        // clickurl and imgurl come from the goods JSON built by goods(); the image arrives under
        // the key "imagurl".
        assertEquals("http://item.example/5101", tap.getStringExtra("clickurl"));
        assertEquals("http://img.example/5101.jpg", tap.getStringExtra("imagurl"));

        // No extra fields, so is_speciallink is false, there is no coupon, and the tap goes to the
        // shopping page.
        alarm(1, goods("纯棉T恤", ""));
        // Still one notification: the second alarm replaced the first under the same id.
        assertEquals(1, shadowOf(manager).size());
        tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(ShoppingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://item.example/5101", tap.getStringExtra("clickurl"));

        // Any other flag only clears the reminder shown.
        alarm(2, goods("纯棉T恤", ""));
        // The flag-2 alarm left no notification behind.
        assertEquals(0, shadowOf(manager).size());
    }

    /**
     * The push list (opened by the splash for a push with a group id) shows the group's goods,
     * pages up to the last page, reloads on a filter, opens a goods tap, and shows the no-network
     * panel when the request fails.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pushListShowsPagesFiltersAndFailure() {
        // For group "7" Backend returns goods; the first page holds six.
        PushActivity list = open(PushActivity.class, pushList("7"), 300);
        final RecyclerView goods = (RecyclerView) list.findViewById(R.id.hotsale_lv);
        // The list loads asynchronously, so the test waits for the first page before checking the
        // header and loader.
        waitFor(() -> items(goods) == 6);
        assertEquals("精品推荐", text(list, R.id.header_title_tv));
        assertEquals(View.GONE, list.findViewById(R.id.ll_loading).getVisibility());

        // loadMore scrolls the list to its end; the second page brings it to twelve items.
        loadMore(goods);
        waitFor(() -> items(goods) == 12);
        assertEquals(12, items(goods));
        // The second page was the last, so another loadMore adds nothing.
        loadMore(goods);
        assertEquals(12, items(goods));
        // The footer binds its text only once it is scrolled into view and laid out.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        frames();
        assertTrue(Screens.texts(goods).contains("没有更多了"));

        // The iv_baoyou filter reloads from the first page, so the count drops back to six.
        click(list.findViewById(R.id.iv_baoyou));
        waitFor(() -> items(goods) == 6);
        assertEquals(6, items(goods));
        // Scrolling and running frames makes sure position 2 has a bound view holder before it is
        // clicked.
        goods.scrollToPosition(2);
        frames();
        goods.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_shop).performClick();
        Intent detail = nextStarted(GoodsDetailActivity.class);
        // The third item of the reloaded first page carries num_iid 900002.
        assertEquals("900002", ((HomeGoodsInfo) detail.getSerializableExtra("good")).getNum_iid());

        // For group "8" the request fails, which shows the no-network panel and toast instead of a
        // list.
        PushActivity unknown = open(PushActivity.class, pushList("8"), 300);
        waitFor(() -> unknown.findViewById(R.id.hot_rl_no_network).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.hot_rl_no_network).getVisibility());
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        // The loader is hidden on failure as well as on success.
        assertEquals(View.GONE, unknown.findViewById(R.id.ll_loading).getVisibility());
    }

    /**
     * The push page keeps every link in its own view, and its back key opens the main screen
     * when the app was not running.
     */
    @Test
    public void pushPageKeepsLinksInsideAndBackOpensTheAppWhenClosed() {
        String url = "http://www.shop.example/push/1";
        // Started as a push starts it, in a new task; isOpen is still false from setUp.
        WebPushActivity page = open(WebPushActivity.class, new Intent(app, WebPushActivity.class)
                .putExtra("url", url).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 300);
        WebView web = (WebView) page.findViewById(R.id.web_search);
        assertEquals("精品推荐", text(page, R.id.header_title_tv));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The loader stays up until onPageFinished is called.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_loading).getVisibility());
        // Robolectric never finishes a page, so the test drives the client callbacks itself.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url);
        assertEquals(View.GONE, page.findViewById(R.id.ll_loading).getVisibility());
        for (String link : new String[] {"https://www.shop.example/push/2", "taobao://item.taobao.com/item.htm?id=1",
                "http://download.example/app.apk"}) {
            // True with the link loaded means the page loads every link into its own view,
            // whatever its scheme or file type.
            assertTrue(link, client.shouldOverrideUrlLoading(web, link));
            assertEquals(link, shadowOf(web).getLastLoadedUrl());
        }
        // No link handed anything to another screen or app.
        assertNull(shadowOf(app).getNextStartedActivity());

        // With isOpen false, the header back button starts MainActivity and finishes the page.
        click(page.findViewById(R.id.btn_header_left));
        nextStarted(MainActivity.class);
        assertTrue(page.isFinishing());

        // With the app marked as running, back only finishes the page.
        MyApplication.isOpen = true;
        page = open(WebPushActivity.class, new Intent(app, WebPushActivity.class).putExtra("url", url), 300);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The Me tab's rows open their pages in the web screen, which blocks h5 links, lets the web
     * view load any other, steps through its history and closes; the points lottery hides the bar.
     */
    @Test
    public void webPageFromTheMeTabBlocksH5LinksAndStepsBack() {
        // Both keys are needed: isLogin for the logged-in tab and the user id for the row links.
        app.getSharedPreferences("login", 0).edit().putBoolean("isLogin", true).putInt("user_id_renbezo", 7).commit();
        // The Me tab as MainActivity shows it for a logged-in user.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        A4Fragment tab = new A4Fragment(host);
        // commitNow attaches the fragment synchronously, so getView is ready after the settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Screens.settle(300);
        View me = tab.getView();
        click(me.findViewById(R.id.yjfk_click));
        assertEquals("http://www.shop.example/appmy/feedback", nextStarted(WebActivity.class).getStringExtra("url"));
        click(me.findViewById(R.id.gfgg_click));
        assertEquals("http://www.shop.example/appmy/notice", nextStarted(WebActivity.class).getStringExtra("url"));
        click(me.findViewById(R.id.cjwt_click));
        // The FAQ intent is kept so the page can be opened from it.
        Intent faq = nextStarted(WebActivity.class);

        WebActivity page = open(WebActivity.class, faq, 300);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("常见问题", text(page, R.id.header_title_tv));
        assertEquals("http://www.shop.example/appmy/faq", shadowOf(web).getLastLoadedUrl());
        // The bottom bar shows on ordinary pages; the lottery at the end hides it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_buttom_bar).getVisibility());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "http://www.shop.example/appmy/faq");
        assertEquals(View.GONE, page.findViewById(R.id.buy_loading).getVisibility());
        // h5 links return true yet load nothing: the last loaded URL is still the FAQ.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://h5.m.taobao.com/awp/core/detail.htm?id=1"));
        // False hands the link back to the WebView, and the shadow records no load, so the FAQ
        // stays last.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://www.shop.example/appmy/faq2"));
        assertFalse(client.shouldOverrideUrlLoading(web, "taobao://item.taobao.com/item.htm?id=1"));
        assertEquals("http://www.shop.example/appmy/faq", shadowOf(web).getLastLoadedUrl());

        // The back arrow is grey and does nothing until the page has a history.
        assertEquals(R.mipmap.dibu_fanhui_2, shadowOf(page.findViewById(R.id.btn_buy_houtui).getBackground()).getCreatedFromResId());
        click(page.findViewById(R.id.btn_buy_houtui));
        // Without history, a click on the grey arrow never calls goBack.
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        // Two history entries make goBack possible; onPageFinished then sets the arrow again.
        shadowOf(web).pushEntryToHistory("http://www.shop.example/appmy/faq");
        shadowOf(web).pushEntryToHistory("http://www.shop.example/appmy/faq2");
        client.onPageFinished(web, "http://www.shop.example/appmy/faq2");
        assertEquals(R.mipmap.dibu_fanhui_1, shadowOf(page.findViewById(R.id.btn_buy_houtui).getBackground()).getCreatedFromResId());
        click(page.findViewById(R.id.btn_buy_houtui));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // taoBao_fanhui closes the page whatever its history.
        click(page.findViewById(R.id.taoBao_fanhui));
        assertTrue(page.isFinishing());

        // The final true hides the bottom bar; the page is started from the host activity.
        WebActivity.newInstence(host, "http://www.shop.example/lottery", "积分抽奖", true);
        WebActivity lottery = open(WebActivity.class, nextStarted(WebActivity.class), 300);
        assertEquals(View.GONE, lottery.findViewById(R.id.rl_buttom_bar).getVisibility());
    }

    /** The tutorial page loads its two login pages itself and keeps every other link inside. */
    @Test
    public void tutorialPageLetsItsLoginPagesLoadAndKeepsOtherLinksInside() {
        // As the tutorial list (CourseActivity) opens a tutorial.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The title and url passed here are what the page shows and loads.
        WebDataActivity.newInstance(host, "教程", "http://video.member-api.example/c1.mp4");
        WebDataActivity page = open(WebDataActivity.class, nextStarted(WebDataActivity.class), 300);
        AdvancedWebView web = (AdvancedWebView) page.findViewById(R.id.wv_web);
        assertEquals("教程", text(page, R.id.tv_jifen_title));
        assertEquals("http://video.member-api.example/c1.mp4", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "http://video.member-api.example/c1.mp4");
        assertEquals(View.GONE, page.findViewById(R.id.buy_loading).getVisibility());
        // The two login hosts return false, so the WebView loads them and the last loaded URL
        // stays the tutorial.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://m.shopping.example/test.php?id=1"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.qlchat.com/page/login?from=1"));
        assertEquals("http://video.member-api.example/c1.mp4", shadowOf(web).getLastLoadedUrl());
        // Every other link returns true and is loaded into the same view.
        for (String link : new String[] {"http://video.member-api.example/c2.mp4", "taobao://item.taobao.com/item.htm?id=1"}) {
            assertTrue(link, client.shouldOverrideUrlLoading(web, link));
            assertEquals(link, shadowOf(web).getLastLoadedUrl());
        }
        click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    /**
     * With no update stored, Settings says the app is up to date. "立即更新" starts the download
     * under a progress dialog; when the host has no such file (https, or http as a stored
     * update_url), the dialog closes and nothing is installed.
     */
    @Test
    public void updateDownloadThatFailsClosesTheProgressDialog() {
        // Granted first so the download is not held back by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = open(SettingActivity.class, new Intent(app, SettingActivity.class), 300);
        // With no update_url stored, the row only shows a toast and opens no dialog.
        click(settings.findViewById(R.id.update_version_R));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Shows the update offer straight away, with its message and an https file link.
        DisplayUtil.showdialog(settings, "修复问题", "https://www.download.example/missing.apk");
        assertFailedDownload(settings);

        // A stored update_url and newVersion make the Settings row open the offer instead of the
        // toast.
        app.getSharedPreferences("config", 0).edit().putString("update_url", "http://www.download.example/missing.apk")
                .putString("newVersion", "1.0.9").commit();
        click(settings.findViewById(R.id.update_version_R));
        assertFailedDownload(settings);
    }

    /**
     * Expects the offer as the latest dialog, taps its update text, and checks that the progress
     * dialog it opens closes and that no installer starts.
     */
    private void assertFailedDownload(Activity host) {
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(offer.getWindow().getDecorView()).contains("购物日记有新版本可升级"));
        assertTrue(tapText(offer.getWindow().getDecorView(), "立即更新"));
        // Tapping update makes the progress dialog the latest one.
        ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Gives the failing request time to end and close the dialog.
        Screens.settle(500);
        assertFalse(download.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
        // Cleared so the next call reads the next offer, not this one.
        ShadowDialog.reset();
    }

    /**
     * Every intent carries NOTIFICATION_ID 1; a null extra leaves EXTRA out altogether, which
     * differs from an empty one.
     */
    private Intent openedIntent(String extra) {
        Intent intent = new Intent(OPENED).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
        return extra == null ? intent : intent.putExtra(EXTRA, extra);
    }

    /** Delivers the broadcast to a new receiver, as Android makes one for each broadcast. */
    private void receive(Intent intent) {
        // A direct call runs the routing at once; only type 17, which fetches goods, needs the
        // wait.
        new MyReceiver().onReceive(app, intent);
    }

    /** Opens a notification with that EXTRA; it must start the screen, as a new task. */
    private Intent opened(String extra, Class<? extends Activity> screen) {
        receive(openedIntent(extra));
        Intent started = nextStarted(screen);
        // The payload is the failure message, so a missing flag names the push.
        assertTrue(extra, (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    /**
     * Flag 1 posts the reminder and any other flag clears it; settle lets the broadcast be
     * delivered.
     */
    private void alarm(int flag, HomeGoodsInfo goods) {
        app.sendBroadcast(new Intent(app, AlarmReceive.class).putExtra("flag", flag).putExtra("goods", goods));
        Screens.settle(100);
    }

    /** Goods as the lists read them from the server, with more fields in JSON. */
    private static HomeGoodsInfo goods(String title, String more) {
        // The title is pasted into the JSON as is, so it must not contain a quote; a non-empty
        // "more" must start with a comma.
        return new Gson().fromJson("{\"title\":\"" + title + "\",\"clickurl\":\"http://item.example/5101\","
                + "\"imgurl\":\"http://img.example/5101.jpg\"" + more + "}", HomeGoodsInfo.class);
    }

    /** The intent the splash builds for a push of type "1". */
    private Intent pushList(String gid) {
        // Group id and time are strings, as the splash passes them; the new-task flag matches a
        // launch from a push.
        return new Intent(app, PushActivity.class).putExtra("gid", gid).putExtra("time", "1000")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
