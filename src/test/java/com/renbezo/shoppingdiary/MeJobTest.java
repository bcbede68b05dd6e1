/*
 * Robolectric tests for the Me tab and for the profile, address, logout, settings,
 * customer-service and about screens, each run against the local backend started in setUp. State
 * is put straight into shared preferences: logIn fills the "login" store and config() returns the
 * store the older screens read and write. Assertions can therefore check what a screen saved as
 * well as what it shows. Screens open from a plain intent and are driven by taps. Async replies
 * are awaited by settling the looper for a fixed time before toasts, texts and stored values are
 * checked.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.click;
import static com.renbezo.shoppingdiary.Screens.clipboard;
import static com.renbezo.shoppingdiary.Screens.drainStarted;
import static com.renbezo.shoppingdiary.Screens.meTab;
import static com.renbezo.shoppingdiary.Screens.openNext;
import static com.renbezo.shoppingdiary.Screens.text;
import static com.renbezo.shoppingdiary.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renbezo.bean.User;
import com.renbezo.fagment.A4Fragment;
import com.renbezo.fagment.MySelfFragment;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import server.Backend;

/**
 * The Me tab, the profile (avatar, nickname, gender, address) and the settings, about and
 * customer-service screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Screens.resetClicks();
    }

    /** The "login" prefs MainActivity, A4Fragment and the settings read: a logged-in user 7. */
    private SharedPreferences logIn() {
        // commit() rather than apply(), so the values are stored before the screen under test
        // reads them. The returned store lets the logout test check what remains afterwards.
        SharedPreferences login = app.getSharedPreferences("login", Context.MODE_PRIVATE);
        login.edit().putBoolean("isLogin", true).putInt("user_id_renbezo", 7).commit();
        return login;
    }

    /** The default prefs of SharedPreferencesUtils, where the older profile screens read. */
    private SharedPreferences config() {
        return app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private <T extends Activity> T open(Class<T> type) {
        // The intent carries no extras, so each screen starts from what the prefs and the backend
        // give it.
        return Screens.open(type, new Intent(app, type));
    }

    /** The names a picker dialog of MyAddressActivity lists. */
    private static List<String> pickerItems(ListView list) {
        // Each row is built with getView and a null convertView, and must hold an
        // android.R.id.text1 TextView. This way every name is read even for rows the list has not
        // laid out.
        String[] names = new String[list.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            View item = list.getAdapter().getView(i, null, list);
            names[i] = ((TextView) item.findViewById(android.R.id.text1)).getText().toString();
        }
        return Arrays.asList(names);
    }

    @Test
    public void meTabShowsMemberInfoCopiesTheInviteCodeAndOpensSettings() {
        logIn();
        MainActivity main = open(MainActivity.class);
        A4Fragment me = meTab(main);

        // Texts are collected from the fragment's own view, so only the Me tab's content is
        // matched. On failure, the message prints every text found.
        List<String> texts = Screens.texts(me.getView());
        assertTrue(texts.toString(), texts.containsAll(
                Arrays.asList("超级会员", "K7Q2M9", "¥12.5", "¥86.30", "¥520.00", "13800138000")));

        click(me.getView().findViewById(R.id.fuzhi));
        assertEquals("K7Q2M9", clipboard());
        assertEquals("邀请码已复制", toast());

        // Activities started earlier are drained, so openNext finds the one the setting tap
        // starts.
        drainStarted();
        click(me.getView().findViewById(R.id.setting));
        ASettingActivity settings = openNext(main, ASettingActivity.class);
        // the phone, Alipay account and authorisation the Me tab wrote into the "login" prefs
        assertTrue(Screens.texts(settings).containsAll(
                Arrays.asList("13800138000", "pay@mail.example", "已授权")));
    }

    @Test
    public void nicknameIsCheckedThenSent() {
        // The current nickname is stored so the change screen can compare the new one with it.
        config().edit().putString("nick", "小明").commit();
        MyInformationActivity info = open(MyInformationActivity.class);
        click(info, R.id.rl_username_r);
        ChangeNameActivity change = openNext(info, ChangeNameActivity.class);
        EditText name = (EditText) change.findViewById(R.id.change_new_name);

        click(change, R.id.chang_name_btn);
        assertEquals("昵称不能为空", toast());

        // The spaces around the name do not count, so " 小明 " is treated as the current nickname.
        name.setText(" 小明 ");
        click(change, R.id.chang_name_btn);
        assertEquals("该昵称与原昵称相同", toast());

        // The backend fails the name 无人应答, so the screen shows net_error and stays open for
        // another try.
        name.setText("无人应答");
        click(change, R.id.chang_name_btn);
        Screens.settle(500);
        assertEquals(app.getString(R.string.net_error), toast());
        assertFalse(change.isFinishing());

        name.setText("购物达人");
        click(change, R.id.chang_name_btn);
        Screens.settle(500);
        // On success the new name is written to config under nick and the screen finishes.
        assertEquals("昵称修改成功", toast());
        assertEquals("购物达人", config().getString("nick", ""));
        assertTrue(change.isFinishing());
    }

    @Test
    public void profilePopupsSendTheGenderAndUploadTheCroppedAvatar() {
        // The uid 10001 reappears in the avatar path that is saved after the upload.
        config().edit().putString("uid", "10001").commit();
        MyInformationActivity info = open(MyInformationActivity.class);

        click(info, R.id.rl_shengfen);
        PopupWindow gender = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gender.isShowing());
        click(gender.getContentView().findViewById(R.id.tv_female));
        Screens.settle(500);
        // Choosing 女 sends the gender, shows the reply and closes the popup.
        assertEquals("性别已设为女", toast());
        assertFalse(gender.isShowing());

        click(info, R.id.rl_photo_r);
        PopupWindow photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(photo.isShowing());
        click(photo.getContentView().findViewById(R.id.tv_select));
        // 选择 closes the popup and starts the gallery for a result with ACTION_GET_CONTENT.
        assertFalse(photo.isShowing());
        ShadowActivity shadow = shadowOf(info);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        Uri picked = Uri.parse("content://media/external/images/1");
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The Uri picked in the gallery is passed on as the data of the crop intent.
        assertEquals(picked, crop.intent.getData());

        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // The crop result carries the bitmap under "data". Once the upload settles, the avatar URL
        // is stored as logo_big.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        Screens.settle(800);
        assertEquals(app.getString(R.string.upate_success), toast());
        assertEquals("http://img.example/avatar/10001.png", config().getString("logo_big", ""));
    }

    @Test
    public void addressOpensOnlyWithAUserAndItsPickerListsTheProvinceCities() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.set_address_R);
        // Without a uid in the config store, the address row refuses with 请先登录 and starts
        // LoginActivity.
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        config().edit().putString("uid", "10001").commit();
        click(settings, R.id.set_address_R);
        MyAddressActivity address = openNext(settings, MyAddressActivity.class);
        // The saved address is fetched asynchronously, so the looper is settled before the fields
        // are read.
        Screens.settle(800);
        assertEquals("王小明", text(address, R.id.et_my_address_name));
        assertEquals("浙江省", text(address, R.id.et_my_address_province));
        assertEquals("杭州市", text(address, R.id.et_my_address_city));

        // The header's right button puts the form into editing before the province picker is
        // opened.
        click(address, R.id.btn_header_right);
        click(address, R.id.et_my_address_province_layout);
        AlertDialog provinces = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) provinces.findViewById(R.id.lv_address);
        assertEquals(Arrays.asList("北京市", "浙江省", "广东省"), pickerItems(list));
        shadowOf(list).clickFirstItemContainingText("广东省");
        assertEquals("广东省", text(address, R.id.et_my_address_province));
        // Picking a new province empties the city field, since the old city belonged to the old
        // province.
        assertEquals("", text(address, R.id.et_my_address_city));

        click(address, R.id.et_my_address_city_layout);
        list = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_address);
        // The city picker now lists only the cities of 广东省.
        assertEquals(Arrays.asList("广州市", "深圳市", "珠海市"), pickerItems(list));
        shadowOf(list).clickFirstItemContainingText("深圳市");
        assertEquals("深圳市", text(address, R.id.et_my_address_city));
    }

    @Test
    public void addressFormIsCheckedSavedAndAFailedSaveCanBeRetried() {
        MyAddressActivity address = open(MyAddressActivity.class);
        Screens.settle(800);
        EditText name = (EditText) address.findViewById(R.id.et_my_address_name);
        EditText phone = (EditText) address.findViewById(R.id.et_my_address_phonenmber);
        EditText zip = (EditText) address.findViewById(R.id.et_my_address_postnumber);
        View save = address.findViewById(R.id.btn_header_right);

        // while editing, leaving asks first
        click(save);
        address.onBackPressed();
        // Back while editing shows a confirm dialog and keeps the screen open. Dismissing the
        // dialog returns to the form.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(address.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        // each check shows its message; the next tap on the button edits again, the one after saves
        name.setText("");
        click(save);
        assertEquals("收货人姓名不能为空", toast());
        name.setText("李雷");
        phone.setText("1380013800");
        click(save);
        click(save);
        // A 10-digit phone number fails the number check.
        assertEquals("手机号码不合法", toast());

        phone.setText("13900139000");
        zip.setText("000000");
        click(save);
        click(save);
        Screens.settle(500);
        // The backend fails the zip code 000000, so net_error is shown. The save button is enabled
        // again so the save can be retried.
        assertEquals(app.getString(R.string.net_error), toast());
        assertTrue(save.isEnabled());

        zip.setText("310012");
        click(save);
        click(save);
        Screens.settle(500);
        assertEquals("保存成功", toast());
        ShadowActivity shadow = shadowOf(address);
        // On success the screen sets result code 311, puts the saved User under "user" and
        // finishes.
        assertEquals(311, shadow.getResultCode());
        User user = (User) shadow.getResultIntent().getSerializableExtra("user");
        assertEquals("李雷", user.getRealname());
        assertEquals("13900139000", user.getMobile());
        assertTrue(address.isFinishing());
    }

    @Test
    public void logOutClearsTheLogInState() {
        SharedPreferences login = logIn();
        ASettingActivity settings = open(ASettingActivity.class);
        click(settings, R.id.button_logout1);
        // Logging out clears isLogin in the "login" store. The user id then reads 0, the same
        // value getInt returns for a missing key.
        assertFalse(login.getBoolean("isLogin", false));
        assertEquals(0, login.getInt("user_id_renbezo", 0));
        Intent weixin = shadowOf(settings).getNextStartedActivity();
        assertEquals(WeixinActivity.class.getName(), weixin.getComponent().getClassName());
        // WeixinActivity is started with FLAG_ACTIVITY_CLEAR_TASK, so the logged-in screens are
        // dropped from the back stack.
        assertTrue((weixin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // the older profile screen clears its own store
        config().edit().putString("uid", "10001").putString("isLogin", "true").commit();
        MyInformationActivity info = open(MyInformationActivity.class);
        click(info, R.id.button_logout1);
        // The uid reads back empty whether it was removed or blanked.
        assertEquals("", config().getString("uid", ""));
        assertTrue(info.isFinishing());
    }

    @Test
    public void olderMePageShowsTheUserCopiesTheCodeAndLogsOut() {
        config().edit().putString("isLogin", "true").putString("nick", "小明")
                .putString("credit", "1200").putString("redbag", "3.50").commit();
        app.getSharedPreferences("www.qiesouquan.code.sign", Context.MODE_PRIVATE).edit()
                .putString("qiesouquan_share_code_flag", "A10001").commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MySelfFragment page = new MySelfFragment();
        // The fragment is hosted in a bare FragmentActivity. commitNow attaches it at once, so its
        // view exists before the looper settles for its load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Screens.settle(800);
        View root = page.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ms_r_logined).getVisibility());
        // The nickname, credit and red packet come from the config store, and A10001 comes from
        // the share code in the named store.
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("小明", "1200", "3.50", "A10001")));

        click(root.findViewById(R.id.tv_copy_income));
        assertEquals("A10001", clipboard());

        ListView rows = (ListView) root.findViewById(R.id.ml_data);
        // The row at index 2, the third one, opens ExamineActivity.
        shadowOf(rows).performItemClick(2);
        assertEquals(ExamineActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        click(root.findViewById(R.id.iv_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The positive button of the confirm dialog clears isLogin and shows the login panel
        // again.
        click(confirm.findViewById(R.id.sweet_positive_tv));
        assertEquals("退出成功", toast());
        assertEquals(View.VISIBLE, root.findViewById(R.id.my_r_login).getVisibility());
        assertEquals("", config().getString("isLogin", ""));
    }

    @Test
    public void customerServiceShowsAndCopiesTheWeChatId() {
        AKefuActivity noUser = open(AKefuActivity.class);
        click(noUser, R.id.btn_get_verification);
        // Before logIn there is no WeChat id to copy, so the button shows 复制失败.
        assertEquals("复制失败", toast());

        logIn();
        AKefuActivity kefu = open(AKefuActivity.class);
        // After logIn the screen fetches the WeChat id from the backend, so the looper is settled
        // first.
        Screens.settle(500);
        assertEquals("专属客服微信：kefu_xiaomei", text(kefu, R.id.kefuwei));
        click(kefu, R.id.btn_get_verification);
        assertEquals("复制成功", toast());
        assertEquals("kefu_xiaomei", clipboard());

        // ExamineActivity reads its WeChat id from wechat_flag in the sign_in store rather than
        // from the backend.
        app.getSharedPreferences("sign_in", Context.MODE_PRIVATE).edit()
                .putString("wechat_flag", "kf_helper").commit();
        ExamineActivity examine = open(ExamineActivity.class);
        assertEquals("专属客服微信号：kf_helper", text(examine, R.id.tv_wechat));
        click(examine, R.id.tv_copy);
        assertEquals("kf_helper", clipboard());
    }

    @Test
    public void settingSwitchesStoreTheirChoice() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.set_btn);
        // The first tap on set_btn stores "0" and the second stores "1".
        assertEquals("0", config().getString("istuisong", ""));
        click(settings, R.id.set_btn);
        assertEquals("1", config().getString("istuisong", ""));
        click(settings, R.id.set_clear_R);
        assertEquals("成功清除缓存", toast());

        ShareSettingActivity share = open(ShareSettingActivity.class);
        SwitchButton picture = (SwitchButton) share.findViewById(R.id.switch_button3);
        SwitchButton card = (SwitchButton) share.findViewById(R.id.switch_button4);
        assertTrue(picture.isChecked());
        card.toggle();
        // Turning the card switch on turns the picture switch off and stores usecard as "true";
        // the picture switch does the reverse. Idling the looper for a second lets the toggle's
        // posted work run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(picture.isChecked());
        assertEquals("true", config().getString("usecard", ""));
        picture.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(card.isChecked());
        assertEquals("false", config().getString("usecard", ""));
    }

    @Test
    public void aboutRowsOpenTheAboutPageAndTheAgreement() {
        AAboutActivity about = open(AAboutActivity.class);
        // The version row shows BuildConfig.VERSION_NAME with a "V" prefix and a trailing " >".
        assertEquals("V" + BuildConfig.VERSION_NAME + " >", text(about, R.id.set_version));
        click(about, R.id.guanyu);
        openNext(about, AboutActivity.class);
        click(about, R.id.yonghu);
        RulesActivity rules = openNext(about, RulesActivity.class);
        // The agreement row opens RulesActivity with the visible title 注册协议.
        assertEquals("注册协议", text(rules, R.id.header_title_tv));
        assertEquals(View.VISIBLE, rules.findViewById(R.id.header_title_tv).getVisibility());

        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.set_deal_R);
        UserDealActivity deal = openNext(settings, UserDealActivity.class);
        assertEquals("用户协议", text(deal, R.id.header_title_tv));
        click(deal, R.id.btn_header_left);
        // The header's left button finishes the agreement screen.
        assertTrue(deal.isFinishing());
    }
}
