/*
 * Robolectric tests that drive the invite and share screens end to end against the local backend
 * started before each test. Each test puts login or share state into shared preferences, opens a
 * screen, taps its views through the Screens helpers, and then checks toasts, clipboard text,
 * started intents, dialogs and list sizes. Replies from the backend arrive asynchronously, so a
 * test either polls a condition with waitFor or settles the main looper before it asserts. Share
 * apps count as present only after install() registers their package, so every screen gives its
 * download prompt until a test installs one.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.click;
import static com.renbezo.shoppingdiary.Screens.clipboard;
import static com.renbezo.shoppingdiary.Screens.drainStarted;
import static com.renbezo.shoppingdiary.Screens.glideModel;
import static com.renbezo.shoppingdiary.Screens.install;
import static com.renbezo.shoppingdiary.Screens.items;
import static com.renbezo.shoppingdiary.Screens.loadMore;
import static com.renbezo.shoppingdiary.Screens.meTab;
import static com.renbezo.shoppingdiary.Screens.next;
import static com.renbezo.shoppingdiary.Screens.open;
import static com.renbezo.shoppingdiary.Screens.pull;
import static com.renbezo.shoppingdiary.Screens.rows;
import static com.renbezo.shoppingdiary.Screens.text;
import static com.renbezo.shoppingdiary.Screens.toast;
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
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.bean.AFenxiangBean;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.fagment.A4Fragment;
import com.renbezo.fagment.MyCodeFFragment;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.FenxiangUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.tordator.zxinglib.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import server.Backend;

/**
 * Invite and share: the invitation screens (invite code, QR poster, scanner), the friends
 * and fans lists, and the share screens that hand a share to the Umeng stand-in (WeChat, Moments,
 * QQ) or to the share apps by explicit intents, against the backend stand-in (share text with the
 * Taobao code ￥Ab3dEf9Gh1￥, a share credit of +5, fans, friends and daily posts of two pages,
 * the invite code EXPIRED refused). No share app is installed unless a test installs it.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteShareJobTest {

    /**
     * The full share text the backend returns for goods 5101. The poster test expects it both in
     * the wenan view and on the clipboard, while 复制淘口令 copies only the ￥ code inside it.
     */
    private static final String SHARE_TEXT =
            "【夏季碎花连衣裙】原价129元，券后89元\n复制这条信息(￥Ab3dEf9Gh1￥)，打开手机淘宝即可领券购买";
    /**
     * Package names that install() registers so the share screens find WeChat or QQ. Until a test
     * installs one, those screens answer with their download prompts.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend starts in setUp so it is up before any screen in a test sends its first
        // request.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Screens.resetClicks();
    }

    /**
     * The older goods detail's 分享 opens the share sheet; 复制淘口令 copies the stand-in's Taobao
     * code, and a WeChat card share (WeChat installed) goes to the share stand-in, whose start
     * earns the share credit once the user is back on the sheet.
     */
    @Test
    public void goodsDetailShareCopiesTheCodeAndAWeChatShareEarnsTheShareCredit() {
        // Both values go to the config store that SharedPreferencesUtils writes. usecard set to
        // "true" selects the card form of the WeChat share that this test follows.
        SharedPreferencesUtils.setSharedPreferences("isLogin", "true", app);
        SharedPreferencesUtils.setSharedPreferences("usecard", "true", app);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("good", goods()));
        click(detail.findViewById(R.id.btn_share));
        // The sheet is built through an ActivityController rather than open(). This lets the test
        // later drive it through pause, stop, restart and resume, the round trip that leaving for
        // a share app causes.
        ActivityController<ShareActivity> sheet = Robolectric.buildActivity(ShareActivity.class,
                next(detail, ShareActivity.class)).setup();
        ShareActivity share = sheet.get();
        // et_text holds the bean's sharetext, passed from the detail under the "good" extra.
        assertEquals("碎花连衣裙，夏天就穿它", text(share, R.id.et_text));

        click(share.findViewById(R.id.btn_copy_tao));
        // waitFor polls until the clipboard has content, so the assertion cannot run before the
        // copy has happened.
        waitFor(() -> clipboard() != null);
        assertEquals("复制这条信息(￥Ab3dEf9Gh1￥)，打开手机淘宝即可领券购买", clipboard());
        assertEquals("分享内容已复制", toast());

        install(WECHAT);
        click(share.findViewById(R.id.btn_wechat));
        // The WeChat tap alone leaves the sheet open. The credit and the close come only after the
        // sheet returns to the foreground.
        assertFalse(share.isFinishing());
        // Stopping and then restarting the sheet mimics leaving for the share app and coming back.
        // Only after this does the sheet finish and show the credit toast.
        sheet.pause().stop();
        sheet.restart().resume();
        waitFor(() -> share.isFinishing());
        // The credit toast uses its own layout, so its message is read from the tv_info view
        // inside it.
        Toast credit = ShadowToast.getLatestToast();
        assertEquals("分享成功 +5 积分", ((TextView) credit.getView().findViewById(R.id.tv_info)).getText().toString());
        assertTrue(share.isFinishing());
        // The new credit total is also written to the config store under "credit".
        assertEquals("107", SharedPreferencesUtils.getSharedPreferences("credit", app));
    }

    /**
     * The share sheet asks for the platform's app, then for the storage permission before a QQ
     * share; an image share whose picture cannot be loaded says so; 复制文案 copies the link text.
     * The orphan sheet for a share bean (AShareActivity) shows its text and closes without one.
     */
    @Test
    public void shareSheetChecksTheAppAndThePermissionAndReportsAFailedPicture() {
        // Here the bean goes in under the "data" key that ShareActivity reads; the detail screen
        // passed it under "good".
        ShareActivity share = open(ShareActivity.class, new Intent(app, ShareActivity.class).putExtra("data", goods()));
        click(share.findViewById(R.id.btn_wechat));
        assertEquals("请先下载微信", toast());
        click(share.findViewById(R.id.btn_qq));
        assertEquals("请先下载qq", toast());

        install(QQ);
        ShadowToast.reset();
        click(share.findViewById(R.id.btn_qq));
        // Once QQ is installed, the sheet requests WRITE_EXTERNAL_STORAGE with request code 8
        // before sharing. It shows no toast until the answer arrives.
        ShadowActivity.PermissionsRequest asked = shadowOf(share).getLastRequestedPermission();
        assertEquals(8, asked.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        assertNull(toast());
        // The user allows it: the share goes on, with the goods picture, which the stand-in lacks.
        share.onRequestPermissionsResult(8, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> toast() != null);
        assertEquals("网络开小差了，请稍后再试~", toast());
        // Qzone goes on the same way once it is allowed.
        ShadowToast.reset();
        click(share.findViewById(R.id.btn_qq_zone));
        // The result is answered with the same code 8 and the same permission array captured from
        // the QQ request.
        share.onRequestPermissionsResult(8, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> toast() != null);
        assertEquals("网络开小差了，请稍后再试~", toast());

        click(share.findViewById(R.id.btn_copy));
        waitFor(() -> clipboard() != null);
        // The copied text begins with the bean's stitle and stitletwo, joined by a comma, followed
        // by a link for item 5101.
        assertEquals("夏季碎花连衣裙，券后89元 https://s.click.example/5101", clipboard());

        // Without the "data" extra the sheet has nothing to share and finishes at once.
        assertTrue(open(ShareActivity.class, new Intent(app, ShareActivity.class)).isFinishing());

        // The bean is parsed with Gson from its JSON field names. wa is the text the orphan sheet
        // puts in et_text, and an intent without the fenxinagcontent extra finishes it.
        AFenxiangBean bean = new Gson().fromJson(
                "{\"num_iid\":\"5101\",\"title\":\"夏季碎花连衣裙\",\"wa\":\"好看不贵的连衣裙\"}", AFenxiangBean.class);
        AShareActivity orphan = open(AShareActivity.class,
                new Intent(app, AShareActivity.class).putExtra("fenxinagcontent", bean));
        assertEquals("好看不贵的连衣裙", text(orphan, R.id.et_text));
        assertTrue(open(AShareActivity.class, new Intent(app, AShareActivity.class)).isFinishing());
    }

    /**
     * The main goods detail's 分享 (logged in, Taobao relation set) opens the poster screen, which
     * shows the stand-in's share text and puts it on the clipboard; 复制淘口令 copies the code inside
     * it. Without WeChat the share stops with the code's message, and a poster needs a picture.
     * The detail's 升级 page hands its JS share call on to the invitation with the member's code.
     * A community post's share (iid -1) copies its own text and hides the copy panel.
     */
    @Test
    public void detailShareShowsTheShareTextAndCopiesItsTaobaoCode() throws Exception {
        logIn();
        HomeGoodsInfoJingXuan featured = new HomeGoodsInfoJingXuan();
        featured.setGoodsID("5101");
        featured.setTitle("夏季碎花连衣裙");
        featured.setQuan_price("40");
        featured.setPrice("89.00");
        featured.setOrg_Price("129.00");
        featured.setSales_num("860");
        // gotoDetailJingXuan starts the page from the application context, so its intent is read
        // from the application's shadow rather than from an activity's.
        DisplayUtil.gotoDetailJingXuan(app, featured);
        final AJingxuanActivity page = open(AJingxuanActivity.class, shadowOf(app).getNextStartedActivity());
        // The shop name 花间小铺 comes from the backend's detail reply. Its arrival shows the page has
        // loaded before 分享 is tapped.
        waitFor(() -> Screens.texts(page).contains("花间小铺"));
        click(page.findViewById(R.id.fenxiang));
        AFenxiangActivity poster = open(AFenxiangActivity.class, next(page, AFenxiangActivity.class));
        // The poster screen fetches the share text asynchronously. Waiting for wenan to be
        // non-empty makes sure both the view and the clipboard have been filled.
        waitFor(() -> text(poster, R.id.wenan).length() > 0);
        assertEquals(SHARE_TEXT, text(poster, R.id.wenan));
        assertEquals(SHARE_TEXT, clipboard());

        click(poster.findViewById(R.id.fuzhi));
        // fuzhi copies only the code with its ￥ marks, replacing the full share text on the
        // clipboard.
        assertEquals("￥Ab3dEf9Gh1￥", clipboard());
        assertEquals("复制成功", toast());

        click(poster.findViewById(R.id.rl_wechat));
        assertEquals("请先下载微信", toast());

        // linefenxinag is tapped before fenxiang. With no picture chosen, the share is refused
        // with the picture prompt.
        click(poster.findViewById(R.id.linefenxinag));
        click(poster.findViewById(R.id.fenxiang));
        assertEquals("请选择一张图片为海报", toast());

        click(page.findViewById(R.id.shengji));
        H5WebviewActivity upgrade = open(H5WebviewActivity.class, next(page, H5WebviewActivity.class));
        WebView web = (WebView) upgrade.findViewById(R.id.webview);
        // The page URL carries user_id 7, the member id that logIn stored in the "login" prefs.
        assertEquals("https://www.shopping-app.example/apphome/promotion?user_id=7", shadowOf(web).getLastLoadedUrl());
        // The page's JS calls android.fenxiang(): the invitation opens with the member's code.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // getDeclaredMethod with setAccessible reaches fenxiang whatever its Java visibility. The
        // test then calls it just as the page's script would through the "android" bridge.
        Method share = bridge.getClass().getDeclaredMethod("fenxiang");
        share.setAccessible(true);
        share.invoke(bridge);
        // The invitation intent carries yqcode K7Q2M9, the yqm that logIn wrote.
        assertEquals("K7Q2M9", next(upgrade, AYaoqingActivity.class).getStringExtra("yqcode"));

        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("https://img.example/share/2-1.jpg"));
        // fenShare2 takes the calling activity, the picture URLs, the iid and the text, and starts
        // AFenxiangActivity from that activity.
        FenxiangUtil.fenShare2(page, pictures, "-1", "保温杯买一送一");
        AFenxiangActivity post = open(AFenxiangActivity.class, next(page, AFenxiangActivity.class));
        // The clipboard already holds earlier text, so no waitFor condition on it would show the
        // new copy. The looper is instead settled for a fixed 500 ms.
        Screens.settle(500);
        assertEquals("保温杯买一送一", clipboard());
        assertEquals(View.GONE, post.findViewById(R.id.wenan_overview).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.fenxiang).getVisibility());
    }

    /**
     * Me → 粉丝 opens the fans; Me → 发展员工 opens the invitation with the member's code and asks
     * the stand-in for its QR picture; the code is copied, the poster's share sheet asks for
     * WeChat, and the scanner opens for a result that is shown. A code the stand-in refuses, and
     * no code at all, get their messages.
     */
    @Test
    public void meTabInvitationShowsTheCodeAndQrAndItsButtonsWork() throws Exception {
        logIn();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        A4Fragment me = meTab(main);
        // Activities already started while the main screen and Me tab came up are drained. The
        // intents checked below are then the ones these taps start.
        drainStarted();
        click(me.getView().findViewById(R.id.fensi));
        // next only checks that 粉丝 starts FensiActivity; that screen is not opened here.
        next(main, FensiActivity.class);
        click(me.getView().findViewById(R.id.yaoqing));
        Intent intent = next(main, AYaoqingActivity.class);
        assertEquals("K7Q2M9", intent.getStringExtra("yqcode"));
        AYaoqingActivity invite = open(AYaoqingActivity.class, intent);
        // Glide keeps its request in the ImageView's tag. A non-null tag therefore shows the QR
        // load has begun and glideModel can read its URL.
        waitFor(() -> invite.findViewById(R.id.image_view).getTag() != null);
        assertEquals("K7Q2M9", text(invite, R.id.txt_yaoqing));
        assertEquals("https://img.example/invite/K7Q2M9-qr.png", glideModel((ImageView) invite.findViewById(R.id.image_view)));

        click(invite.findViewById(R.id.fuzhi));
        assertEquals("K7Q2M9", clipboard());
        assertEquals("复制成功", toast());

        click(invite.findViewById(R.id.fenxiang));
        // 分享 shows a dialog sheet rather than a new screen. Tapping WeChat without the app closes
        // the sheet before the download prompt appears.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.btn_wechat));
        assertFalse(sheet.isShowing());
        assertEquals("请先下载微信", toast());

        click(invite.findViewById(R.id.iv_saoma));
        // The scanner is started for a result with request code 1001. The test answers through
        // receiveResult, with the scanned text under CaptureActivity.KEY_DATA, and the screen
        // shows that text in a toast.
        ShadowActivity.IntentForResult scan = shadowOf(invite).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1001, scan.requestCode);
        shadowOf(invite).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.KEY_DATA, "https://m.invite-share.example/reg?inv=R5T8Y1"));
        assertEquals("扫描到的数据为：https://m.invite-share.example/reg?inv=R5T8Y1", toast());
        // The backend refuses the code EXPIRED. The error toast comes only after that request
        // fails, so the test awaits it.
        open(AYaoqingActivity.class, new Intent(app, AYaoqingActivity.class).putExtra("yqcode", "EXPIRED"));
        waitFor(() -> "邀请二维码获取失败".equals(toast()));
        assertEquals("邀请二维码获取失败", toast());
        // With no yqcode extra there is no code to copy, so fuzhi shows 无注册口令 instead of copying.
        AYaoqingActivity none = open(AYaoqingActivity.class, new Intent(app, AYaoqingActivity.class));
        click(none.findViewById(R.id.fuzhi));
        assertEquals("无注册口令", toast());
    }

    /**
     * The fans list shows the stand-in's fans and their count; scrolling to the end appends page
     * 2; each tab asks for its fan type from page 1 again (全部 after paging shows page 1).
     */
    @Test
    public void fansPageAndTheirTabsAskForTheirType() {
        logIn();
        FensiActivity fans = open(FensiActivity.class, new Intent(app, FensiActivity.class));
        XRecyclerView list = (XRecyclerView) fans.findViewById(R.id.hotsale_lv);
        waitFor(() -> items(list) > 0);
        // Page 1 holds 8 fans while the count reads 9, the total across both pages. One more row
        // is therefore expected from page 2.
        assertEquals(8, items(list));
        assertEquals("粉丝总数：9", text(fans, R.id.count));
        assertTrue(Screens.texts(fans).containsAll(Arrays.asList("小红", "超级会员", "138****0001", "2024-05-01")));

        loadMore(list);
        // Waiting for the size to move off 8 keeps the assertion from running before page 2 is
        // appended: 8 + 1 = 9.
        waitFor(() -> items(list) != 8);
        assertEquals(9, items(list));

        // tv_price is one fan-type tab. Switching tabs replaces the list rather than appending to
        // it, so the 9 rows become that type's single fan and the total reads 1.
        click(fans.findViewById(R.id.tv_price));
        waitFor(() -> items(list) != 9);
        assertEquals(1, items(list));
        assertEquals("粉丝总数：1", text(fans, R.id.count));
        assertTrue(Screens.texts(fans).contains("王五"));

        // 全部 reloads from page 1, giving 8 rows rather than the 9 seen after paging earlier.
        click(fans.findViewById(R.id.tv_all));
        waitFor(() -> items(list) != 1);
        assertEquals(8, items(list));
        assertEquals("粉丝总数：9", text(fans, R.id.count));
    }

    /**
     * The invited friends: the fans page (MyFrendsActivity) shows the counts and rows and appends
     * page 2; the older list (FriendsActivity, from 好友提成) shows its title row,
     * appends page 2, tells the bottom after the last page and starts again on a pull down.
     */
    @Test
    public void friendsListsPageUntilTheLastPage() {
        MyFrendsActivity frends = open(MyFrendsActivity.class, new Intent(app, MyFrendsActivity.class));
        XRecyclerView rows = (XRecyclerView) frends.findViewById(R.id.xrv);
        waitFor(() -> items(rows) > 0);
        assertEquals(8, items(rows));
        // tv_title and tv_super show the two counts from the backend's friends reply.
        assertEquals("9", text(frends, R.id.tv_title));
        assertEquals("1", text(frends, R.id.tv_super));
        assertTrue(Screens.texts(frends).containsAll(Arrays.asList("小红", "邀请码：R5T8Y1", "推荐2人")));
        loadMore(rows);
        waitFor(() -> items(rows) != 8);
        assertEquals(9, items(rows));

        YaoQingActivity invite = open(YaoQingActivity.class, new Intent(app, YaoQingActivity.class));
        click(invite.findViewById(R.id.yao_header_right));
        FriendsActivity friends = open(FriendsActivity.class, next(invite, FriendsActivity.class));
        PullToRefreshListView list = (PullToRefreshListView) friends.findViewById(R.id.friends_lv_1);
        waitFor(() -> rows(list) > 0);
        assertEquals(9, rows(list));
        // ll_loading is hidden once the first page is shown.
        assertEquals(View.GONE, friends.findViewById(R.id.ll_loading).getVisibility());
        assertTrue(Screens.texts(friends).containsAll(Arrays.asList("好友昵称", "获得积分", "小红", "+10", "2024-05-01")));
        // pull(list, false) pulls up at the end and asks for the next page, so the row count moves
        // from 9 to 10.
        pull(list, false);
        waitFor(() -> rows(list) != 9);
        assertEquals(10, rows(list));
        // Toasts are reset so the bottom message can only come from this second pull. That pull
        // finds no further page and leaves the count at 10.
        ShadowToast.reset();
        pull(list, false);
        assertEquals(app.getString(R.string.bottom), toast());
        assertEquals(10, rows(list));
        // pull(list, true) refreshes from the top. It reloads page 1 and drops page 2, so the list
        // goes back to 9 rows.
        pull(list, true);
        waitFor(() -> rows(list) != 10);
        assertEquals(9, rows(list));

        // Rebuilt after a rotation, the friends screen keeps one list.
        ActivityController<MyFrendsActivity> turned = Robolectric.buildActivity(MyFrendsActivity.class).setup();
        // recreate() mimics a configuration change. A screen that added its fragment again on
        // re-creation would then hold two MyCodeFFragment instances, and the count of 1 rules that
        // out.
        turned.recreate();
        assertEquals(1L, turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyCodeFFragment).count());
    }

    /**
     * The invite screens: YaoQingActivity shows the code and hands the invite link to the share
     * sheet, which checks WeChat and Weibo and saves the invite picture (the stand-in has none);
     * MyCodeActivity shows the code and its dates and checks WeChat and QQ before sharing.
     */
    @Test
    public void inviteScreensShowTheCodeAndCheckTheAppsBeforeSharing() {
        // The invite code goes to the default config store, and the poster image, share code and
        // activity period go to the named store. The two screens below read them from there.
        SharedPreferencesUtils.setSharedPreferences("invitecode", "K7Q2M9", app);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "najeibang_img_flag", "https://img.example/invite/poster.png", app);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_share_code_flag", "K7Q2M9", app);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "najeibang_time_flag", "2024-05-01至2024-06-30", app);

        YaoQingActivity invite = open(YaoQingActivity.class, new Intent(app, YaoQingActivity.class));
        assertEquals("邀请码：K7Q2M9", text(invite, R.id.yao_code));
        click(invite.findViewById(R.id.yao_btn_new));
        // Only the target of the intent that 新 starts is checked.
        next(invite, InviteCodeActivity.class);
        click(invite.findViewById(R.id.yao_btn_yao));
        Intent link = next(invite, InviteFriendActivity.class);
        // The share URL that goes to the sheet is built from the stored invite code.
        assertEquals("http://m.invite-share.example/fenxiang.php?inv=K7Q2M9", link.getStringExtra("ShareUrl"));
        InviteFriendActivity sheet = open(InviteFriendActivity.class, link);
        click(sheet.findViewById(R.id.btn_wechat));
        assertEquals("请先下载微信", toast());
        click(sheet.findViewById(R.id.btn_sina));
        assertEquals("请先下载微博", toast());
        click(sheet.findViewById(R.id.btn_save_pic));
        // Saving the picture loads it first. Waiting until the toast differs from the Weibo prompt
        // catches the message from the failed load.
        waitFor(() -> !"请先下载微博".equals(toast()));
        assertEquals("网络开小差了，请稍后再试~", toast());
        click(sheet.findViewById(R.id.button_cancel));
        // The cancel button finishes the sheet.
        assertTrue(sheet.isFinishing());

        MyCodeActivity code = open(MyCodeActivity.class, new Intent(app, MyCodeActivity.class));
        // Idling the main looper runs the work MyCodeActivity posted while starting, which fills
        // its code and period texts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(code).containsAll(Arrays.asList("K7Q2M9", "活动时间：2024-05-01至2024-06-30")));
        click(code.findViewById(R.id.rl_wechat));
        assertEquals("请先下载微信", toast());
        click(code.findViewById(R.id.rl_qq));
        assertEquals("请先下载qq", toast());
    }

    /**
     * 每日分享 lists the stand-in's posts and pages to its last page. 一键分享 asks for the storage
     * permission; with it, the share sheet checks WeChat, and sends QQ the post's pictures by an
     * explicit intent, with the post's text on the clipboard.
     */
    @Test
    public void dailySharePagesAndSharesAPostToQq() {
        OneShareActivity daily = open(OneShareActivity.class, new Intent(app, OneShareActivity.class));
        XRecyclerView list = (XRecyclerView) daily.findViewById(R.id.rv_data);
        waitFor(() -> items(list) > 0);
        // Page 1 has 4 posts and page 2 adds 1. A further loadMore finds no more pages, shows the
        // bottom message and leaves 5 rows.
        assertEquals(4, items(list));
        assertTrue(Screens.texts(daily).contains("夏季碎花连衣裙，券后只要89元"));
        loadMore(list);
        waitFor(() -> items(list) != 4);
        assertEquals(5, items(list));
        loadMore(list);
        assertEquals(app.getString(R.string.bottom), toast());
        assertEquals(5, items(list));

        list.scrollToPosition(0);
        Screens.settle(100);
        // The row at layout position 1 is the one whose share button is tapped. Scrolling to the
        // top and settling first makes sure that row is laid out, so findViewByPosition does not
        // return null.
        View first = list.getLayoutManager().findViewByPosition(1);
        click(first.findViewById(R.id.tv_share));
        // Without the storage permission, the tap only requests it with code 8 and shows no share
        // sheet.
        assertEquals(8, shadowOf(daily).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        // Granting the permission through the application's shadow lets the next tap pass the
        // permission check directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(first.findViewById(R.id.tv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.rl_wechat));
        assertEquals("请先下载微信", toast());
        // Without WeChat this sheet stays open after the prompt, unlike the invitation's sheet,
        // which closes.
        assertTrue(sheet.isShowing());

        install(QQ);
        click(sheet.findViewById(R.id.rl_qq));
        // With QQ installed, the sheet closes and a chooser starts. Its EXTRA_INTENT is an
        // explicit ACTION_SEND_MULTIPLE to QQ's JumpActivity carrying 2 stream entries.
        assertFalse(sheet.isShowing());
        Intent chooser = shadowOf(daily).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(QQ, send.getComponent().getPackageName());
        assertEquals("com.tencent.mobileqq.activity.JumpActivity", send.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("夏季碎花连衣裙，券后只要89元", clipboard());
    }

    // ---------------------------------------------------------------------------------------

    /** The goods bean the older goods lists hand to the detail and on to the share sheet. */
    private static HomeGoodsInfo goods() {
        // A new bean is built on each call, so changes one screen makes to it cannot reach another
        // test.
        HomeGoodsInfo goods = new HomeGoodsInfo();
        goods.setNum_iid("5101");
        goods.setTitle("夏季碎花连衣裙");
        goods.setPrice("89.00");
        goods.setOldprice("129.00");
        goods.setImgurl("https://img.example/goods/5101.jpg");
        goods.setDay_volume("12345");
        goods.setClickurl("");
        goods.setHavevideos(false);
        goods.setUsesdk(false);
        goods.setStitle("夏季碎花连衣裙");
        goods.setStitletwo("券后89元");
        goods.setSharetext("碎花连衣裙，夏天就穿它");
        goods.setShareurl("https://m.invite-share.example/goods.php?id=5101");
        goods.setShareimg("https://img.example/share/5101.png?size=800");
        return goods;
    }

    /** The "login" prefs of a logged-in member 7 with a Taobao relation, as the Me tab stores them. */
    private void logIn() {
        // commit() writes synchronously, so the screens opened next see member 7, invite code
        // K7Q2M9 and relation 88 at once. The string isLogin also goes to the config store for the
        // screens that read it there.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
                .putInt("user_id_renbezo", 7).putString("yqm", "K7Q2M9").putString("relation_id", "88").commit();
        SharedPreferencesUtils.setSharedPreferences("isLogin", "true", app);
    }
}
