/*
 * Checks how the app starts: where LoadingActivity routes and which stored log-in state it clears,
 * and how MainActivity behaves at start-up. That covers tab switching, the version check, the
 * pop-up ad, the clipboard prompt and leaving with back twice. The activities read process-wide
 * state while setup() runs: the AlibcLogin session, MainActivity's static isExit flag and the
 * "login" preferences. That state is reset in setUp or set by helpers such as storeLogin and noAd
 * before each screen is built. The adObShengji and adObserver observers are fed replies parsed
 * with Gson, so every branch can be reached without new server data. Dialogs are found among
 * ShadowDialog's shown dialogs by a text or a view they contain.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbezo.base.ATanChuang;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.bean.ShengJiBean;
import com.renbezo.fagment.A1Fragment;
import com.renbezo.fagment.A4Fragment;
import com.renbezo.fagment.SortFragment;
import com.renbezo.utils.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import server.Backend;

/**
 * The start: the splash routes and clears stale log-in state, the main screen shows its
 * tabs, checks the version, shows the pop-up ad once and offers copied text for a search.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * Folder of the JSON files the home data is answered from. The tests read the same files to
     * know which names and tags values the screens must show.
     */
    private static final String DATA = "stubs/server/data/www.goods-home.example/";
    /**
     * Title text that marks the update dialog among all shown dialogs.
     */
    private static final String UPDATE_TITLE = "购物日记有新版本可升级";

    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Process-wide state of the shop log-in stand-in and of the back-twice flag.
        AlibcLogin.getInstance().logout(null);
        // Set back to false so the first back press in a test warns instead of leaving straight
        // away.
        ReflectionHelpers.setStaticField(MainActivity.class, "isExit", false);
    }

    /** Launcher start: the splash hands over to the main screen, which shows the Home tab's data. */
    @Test
    public void launcherStartShowsMainScreenWithHomeCategories() throws Exception {
        // setPackage limits the lookup to this app, so the resolved activity is the one its
        // manifest declares as launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        assertEquals(LoadingActivity.class.getName(), app.getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        assertTrue(Screens.texts(splash).contains("正在启动…"));
        // Returns only once the splash has started something and the target is declared in the
        // manifest.
        Intent next = afterSplashDelay(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 1500 ms lets the Home tab's categories load before the texts are read.
        Screens.settle(1500);
        List<String> texts = Screens.texts(main);
        for (String tab : new String[] {"首页", "分类", "社区", "我的"}) {
            assertTrue(tab, texts.contains(tab));
        }
        // Every category name in the file must appear on screen, so adding a category to the data
        // needs no change here.
        JSONArray categories = json("apphome/firstclass.json").getJSONArray("data");
        for (int i = 0; i < categories.length(); i++) {
            String name = categories.getJSONObject(i).getString("name");
            assertTrue(name + " in " + texts, texts.contains(name));
        }
        // After the version check, the stand-in's pop-up ad shows and its tags value is kept.
        assertNotNull(waitForAd());
        // The stored value must equal the file's tags. The default 0 is what getInt returns when
        // nothing was stored.
        assertEquals(json("apphome/popup.json").getJSONObject("data").getInt("tags"),
                main.getSharedPreferences("login", Context.MODE_PRIVATE).getInt("tags_renbezo", 0));
    }

    /** The splash opens the push screen for typeValue "1", else the web push one for a url, after 2 s. */
    @Test
    public void splashRoutesByPushExtras() {
        // typeValue "1" routes to the push screen. gidValue and timeValue are passed on as gid and
        // time, and the url is not used.
        Intent push = new Intent(app, LoadingActivity.class).putExtra("typeValue", "1")
                .putExtra("gidValue", "42").putExtra("timeValue", "1700000000")
                .putExtra("url", "http://www.goods-home.example/a.html");
        Activity splash = Robolectric.buildActivity(LoadingActivity.class, push).setup().get();
        // Nothing starts right after setup; routing waits for the delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Intent next = afterSplashDelay(splash);
        assertEquals(PushActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("gid"));
        assertEquals("1700000000", next.getStringExtra("time"));
        // The bit test accepts any other flags alongside FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A typeValue other than "1" together with a url goes to WebPushActivity, and the url is
        // passed through unchanged.
        Intent web = new Intent(app, LoadingActivity.class).putExtra("typeValue", "2")
                .putExtra("url", "http://www.goods-home.example/a.html");
        splash = Robolectric.buildActivity(LoadingActivity.class, web).setup().get();
        next = afterSplashDelay(splash);
        assertEquals(WebPushActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.goods-home.example/a.html", next.getStringExtra("url"));
    }

    /** Stale log-in state: no phone or code, or an expired first cookie, clears prefs and cookies. */
    @Test
    public void splashClearsStaleLoginState() {
        // A code but no phone: the user prefs and the cookies go.
        storeLogin("", "A1B2", cookie(Long.MAX_VALUE));
        // An empty intent carries no push extras. The result is read right after setup, without
        // moving the clock.
        Robolectric.buildActivity(LoadingActivity.class, new Intent()).setup();
        // uid reads back as empty even though storeLogin set it to "7", so the user prefs were
        // cleared.
        assertEquals("", SharedPreferencesUtils.getSharedPreferences("uid", app));
        assertTrue(new SharedPrefsCookiePersistor(app).loadAll().isEmpty());

        // Phone, code and a live cookie: all kept.
        storeLogin("13800000000", "A1B2", cookie(System.currentTimeMillis() + 3600000));
        // Switching the shop log-in on shows that a valid state keeps it on, as well as keeping
        // prefs and cookies.
        AlibcLogin.getInstance().showLogin(null);
        Robolectric.buildActivity(LoadingActivity.class, new Intent()).setup();
        assertEquals("7", SharedPreferencesUtils.getSharedPreferences("uid", app));
        assertEquals(1, new SharedPrefsCookiePersistor(app).loadAll().size());
        assertTrue(AlibcLogin.getInstance().isLogin());

        // The first cookie expired: prefs and cookies cleared, and the shop log-in ended.
        storeLogin("13800000000", "A1B2", cookie(System.currentTimeMillis() - 1000));
        // The phone and code are present here, so the cookie's past expiry is the only reason for
        // the clearing.
        Robolectric.buildActivity(LoadingActivity.class, new Intent()).setup();
        assertEquals("", SharedPreferencesUtils.getSharedPreferences("uid", app));
        assertTrue(new SharedPrefsCookiePersistor(app).loadAll().isEmpty());
        assertFalse(AlibcLogin.getInstance().isLogin());

        // No cookies while the shop log-in is on: log out, then clear.
        storeLogin("13800000000", "A1B2", null);
        // Switched on again, because the case before ended it. The test then shows that no cookies
        // at all turns it off.
        AlibcLogin.getInstance().showLogin(null);
        Robolectric.buildActivity(LoadingActivity.class, new Intent()).setup();
        assertFalse(AlibcLogin.getInstance().isLogin());
        assertEquals("", SharedPreferencesUtils.getSharedPreferences("uid", app));
    }

    /** A tap switches the tab; Me opens the WeChat log-in when logged out, A4Fragment when logged in. */
    @Test
    public void tabsSwitchOnTapAndMeNeedsLogin() {
        MainActivity main = startMain();
        TextView home = (TextView) main.findViewById(R.id.iv_shouye);
        TextView sort = (TextView) main.findViewById(R.id.iv_fenlei);
        TextView me = (TextView) main.findViewById(R.id.iv_me);
        // Text colours for the selected and unselected tab labels; both are compared as resolved
        // colour ints.
        int hover = main.getResources().getColor(R.color.main_hover);
        int plain = main.getResources().getColor(R.color.black_nohover);
        assertEquals(hover, home.getCurrentTextColor());
        // The Home fragment is shown from the start and its label has the selected colour.
        assertTrue(shown(main) instanceof A1Fragment);

        main.findViewById(R.id.iv_sort2).performClick();
        Screens.settle(300);
        assertTrue(shown(main) instanceof SortFragment);
        assertEquals(hover, sort.getCurrentTextColor());
        assertEquals(plain, home.getCurrentTextColor());
        // The icon's selected state follows the tab as well, and the previous tab's icon is
        // deselected.
        assertTrue(main.findViewById(R.id.iv_sort2).isSelected());
        assertFalse(main.findViewById(R.id.iv_update2).isSelected());

        main.findViewById(R.id.iv_myself2).performClick();
        Screens.settle(300);
        // While logged out, Me starts WeixinActivity and leaves the Sort fragment and its colours
        // where they were.
        assertEquals(WeixinActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown(main) instanceof SortFragment);
        assertEquals(plain, me.getCurrentTextColor());

        // The Me tab reads log-in from the isLogin flag in the "login" prefs. commit() writes it
        // before the next click reads it.
        main.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).commit();
        main.findViewById(R.id.iv_myself2).performClick();
        Screens.settle(300);
        assertTrue(shown(main) instanceof A4Fragment);
        assertEquals(hover, me.getCurrentTextColor());
        assertEquals(plain, sort.getCurrentTextColor());

        // iv_update2 brings back the Home tab's fragment and its label colour.
        main.findViewById(R.id.iv_update2).performClick();
        Screens.settle(300);
        assertTrue(shown(main) instanceof A1Fragment);
        assertEquals(hover, home.getCurrentTextColor());
    }

    /** Only a newer server version (by number, segment by segment) asks to update. */
    @Test
    public void versionCheckOffersUpdateOnlyForNewerVersion() {
        MainActivity main = startMain();
        for (String older : new String[] {"1.0.8", "1.0.7", "0.9.9", "1.0"}) {
            // The observer is called directly, so no server reply is involved.
            main.adObShengji.onNext(version(older, 1));
            Screens.settle(100);
            // A null last request shows that no permission was asked for this version.
            assertNull(older, shadowOf(main).getLastRequestedPermission());
            assertNull(older, updateDialog());
        }
        // Storage is asked for first (request 8); the dialog follows the grant.
        main.adObShengji.onNext(version("1.0.10", 1));
        Screens.settle(100);
        assertEquals(8, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(updateDialog());
        // The grant is delivered by calling the result callback by hand with request code 8.
        main.onRequestPermissionsResult(8, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Dialog dialog = updateDialog();
        assertNotNull(dialog);
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("有新版本"));
        // Update: the download dialog fetches the stand-in's file, saves it to the device's storage
        // and hands it to the installer.
        tapText(dialog.getWindow().getDecorView(), "立即更新");
        Screens.settle(300);
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof android.app.ProgressDialog);
        // The wait covers the download, which the 300 ms settle alone may not finish. It ends once
        // the installer intent is recorded.
        assertTrue(Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A length above 0 shows the file was written, not just created.
        assertTrue(new File("mnt/sdcard/renbezo/renbezo.apk").length() > 0);
        assertFalse(download.isShowing());

        // With the permission held, a newer version shows the dialog at once; catapult 0 hides
        // the log-in hint bar.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so updateDialog cannot find the dialog from the earlier step.
        ShadowDialog.reset();
        main.adObShengji.onNext(version("1.1.0", 0));
        Screens.settle(100);
        assertNotNull(updateDialog());
        assertEquals(View.GONE, main.findViewById(R.id.titile_tishi).getVisibility());

        // The Settings row offers the update that the check found.
        ShadowDialog.reset();
        // A new SettingActivity still finds the version the check stored and offers it from its
        // row.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(settings.findViewById(R.id.update_version_R));
        assertTrue(Screens.texts(updateDialog().getWindow().getDecorView()).contains("有新版本"));
    }

    /** The pop-up ad shows once per tags value greater than the stored one. */
    @Test
    public void adShownOncePerTagsValue() {
        MainActivity main = startMain();
        SharedPreferences login = main.getSharedPreferences("login", Context.MODE_PRIVATE);
        // noAd stored 4, so the start itself shows no ad.
        assertNull(adDialog());
        // Tags 5 is above the stored 4, so the ad shows and 5 replaces 4.
        main.adObserver.onNext(ad("5"));
        assertNotNull(waitForAd());
        assertEquals(5, login.getInt("tags_renbezo", 0));

        // Dismissed and cleared so that adDialog can only find a dialog shown after this point.
        adDialog().dismiss();
        ShadowDialog.reset();
        // 5 equals the stored value and 4 is below it, so neither shows the ad.
        main.adObserver.onNext(ad("5"));
        main.adObserver.onNext(ad("4"));
        // 500 ms gives either reply time to show a dialog, so the null result is meaningful.
        Screens.settle(500);
        assertNull(adDialog());

        // 6 is above the stored 5, so the ad shows again.
        main.adObserver.onNext(ad("6"));
        assertNotNull(waitForAd());
    }

    /** New clipboard text is offered for a search once; the search opens with it. */
    @Test
    public void clipboardPromptOfferedOncePerText() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The spaces around the text are trimmed: the prompt and the search extra both carry the
        // text without them.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "  夏季连衣裙 "));
        // Keeps the ad from showing, so the latest dialog is the prompt.
        noAd();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = controller.setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(prompt.getWindow().getDecorView()).contains("是不是要搜索：夏季连衣裙"));
        tapText(prompt.getWindow().getDecorView(), "搜索");
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("夏季连衣裙", search.getStringExtra("keywords"));
        // The search is tagged with type "search" as well as the keyword.
        assertEquals("search", search.getStringExtra("type"));

        ShadowDialog.reset();
        // Pausing and resuming reads the clipboard again. Text already offered brings up no
        // prompt.
        controller.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());

        clipboard.setPrimaryClip(ClipData.newPlainText("", "T恤"));
        // New clipboard text is offered on the next resume.
        controller.pause().resume();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("是不是要搜索：T恤"));
    }

    /** Back once warns, back again within 2 s closes the main screen. */
    @Test
    public void backTwiceLeaves() {
        MainActivity main = startMain();
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first back press only shows the toast.
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------------------------------

    private static Intent afterSplashDelay(Activity splash) {
        // 1900 ms is just short of the 2 s delay, so nothing may have started yet. Another 200 ms
        // reaches 2100 ms and passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        // A non-null resolve shows the target activity is declared in the manifest.
        assertNotNull("declared", splash.getPackageManager().resolveActivity(next, 0));
        return next;
    }

    private static void pressBack(Activity activity) {
        // Sends a whole key press, down then up, as the system does for one back tap.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // 100 ms lets the toast or the finish take effect before the caller checks.
        Screens.settle(100);
    }

    /** Starts the main screen with the stand-in's pop-up ad already seen. */
    private MainActivity startMain() {
        noAd();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(800);
        return main;
    }

    private void noAd() {
        // A stored tags value of 4 keeps away any ad whose tags is not above 4.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putInt("tags_renbezo", 4).commit();
    }

    /** The fragment in the tab container that is not hidden. */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container count. The assert fails if more than one of them
            // is visible at once.
            if (fragment.getId() == R.id.ViewGroup_r && !fragment.isHidden()) {
                assertNull("one tab shown", visible);
                visible = fragment;
            }
        }
        // Null if every tab fragment is hidden.
        return visible;
    }

    private void storeLogin(String phone, String code, Cookie cookie) {
        // uid is always set to "7", so an empty uid afterwards proves the prefs were cleared.
        SharedPreferencesUtils.setSharedPreferences("uid", "7", app);
        SharedPreferencesUtils.setSharedPreferences("phone", phone, app);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_code_flag", code, app);
        SharedPrefsCookiePersistor persistor = new SharedPrefsCookiePersistor(app);
        // The store is emptied first, so only the given cookie is there afterwards, and none when
        // cookie is null.
        persistor.clear();
        if (cookie != null) {
            persistor.saveAll(Collections.singletonList(cookie));
        }
    }

    private static Cookie cookie(long expiresAt) {
        // Only expiresAt varies between the cases. Long.MAX_VALUE keeps the cookie from expiring
        // during the test.
        return new Cookie.Builder().name("PHPSESSID").value("s1").domain("www.member-api.example")
                .path("/").expiresAt(expiresAt).build();
    }

    private static JsonDataErrorResponse<ShengJiBean> version(String android, int catapult) {
        // Only version.android and catapult vary. The rest is fixed, so the dialog's message is
        // always 有新版本.
        String json = "{\"error_code\":\"200\",\"msg\":\"有新版本\",\"data\":{\"upgrade\":[],"
                + "\"catapult\":" + catapult + ",\"jump\":{\"android\":\"1.0.0\"},"
                + "\"version\":{\"android\":\"" + android + "\"}}}";
        return new Gson().fromJson(json, new TypeToken<JsonDataErrorResponse<ShengJiBean>>() {
        }.getType());
    }

    private static JsonDataErrorResponse<ATanChuang> ad(String tags) {
        // tags varies, as does the picture URL built from it, so each ad value has its own image.
        String json = "{\"error_code\":\"200\",\"msg\":\"ok\",\"data\":{\"type\":\"1\","
                + "\"tags\":\"" + tags + "\",\"img\":\"http://img.goods-home.example/popup/"
                + tags + ".png\",\"title\":\"专题\"}}";
        return new Gson().fromJson(json, new TypeToken<JsonDataErrorResponse<ATanChuang>>() {
        }.getType());
    }

    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing is checked because the shown-dialog list can still hold dialogs that were
            // dismissed.
            if (dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains(UPDATE_TITLE)) {
                return dialog;
            }
        }
        return null;
    }

    private static Dialog adDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The ad dialog is recognised by its iv_ad view, since it has no fixed text to match
            // on.
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_ad) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The ad dialog, once its close button's picture has loaded (within 3 s). */
    private static Dialog waitForAd() {
        // At most 30 waits of 100 ms, 3 s in all, stopping as soon as the dialog appears.
        for (int i = 0; i < 30 && adDialog() == null; i++) {
            Screens.settle(100);
        }
        return adDialog();
    }

    private static JSONObject json(String path) throws Exception {
        // The path is relative to the working directory. The bytes are decoded as UTF-8 so the
        // Chinese names compare equal to the screen texts.
        return new JSONObject(new String(Files.readAllBytes(new File(DATA + path).toPath()),
                StandardCharsets.UTF_8));
    }
}
