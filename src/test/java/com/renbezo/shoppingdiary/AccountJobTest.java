/*
 * Drives each account screen under Robolectric: it opens activities with intents, types into
 * fields, taps views, and checks toasts, started intents and the login preferences file.
 * Backend.start runs once for the class, and setUp resets Screens' click record and fetches the
 * application before each test. The phone numbers, codes and QQ numbers typed in are chosen so the
 * server takes each reply path the screens handle. The helpers at the end wrap the shadows so each
 * step can wait for an asynchronous answer before asserting.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.click;
import static com.renbezo.shoppingdiary.Screens.install;
import static com.renbezo.shoppingdiary.Screens.later;
import static com.renbezo.shoppingdiary.Screens.nextStarted;
import static com.renbezo.shoppingdiary.Screens.open;
import static com.renbezo.shoppingdiary.Screens.text;
import static com.renbezo.shoppingdiary.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renbezo.fagment.A4Fragment;
import com.renbezo.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import server.Backend;

/**
 * The account: log in with WeChat, phone and password, SMS code, QQ or Taobao, register,
 * reset the password, invite code, bind phone / Alipay / e-mail / QQ, and log out. The backend
 * stand-in answers the requests.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /**
     * Fetched fresh in setUp; used for intents, the clipboard and the login preferences.
     */
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the whole class, because the screens' requests need answers.
        Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        // Reset before each test so that clicks from an earlier test cannot carry over into this
        // one.
        Screens.resetClicks();
        app = RuntimeEnvironment.getApplication();
    }

    /** Logged out, the Me tab asks for WeChat; WeChat's user binds a phone by SMS; then the Me tab opens. */
    @Test
    public void weChatLogInFromTheMeTabBindsThePhoneAndOpensTheMeTab() {
        // WeChat is installed so WeixinActivity gets past its app check;
        // weChatLogInNeedsTheAppAndLoginActivity1FollowsIsType shows the failure without it.
        install("com.tencent.mm");
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        tap(main, R.id.iv_myself2);
        // While logged out, the Me tab must stay hidden and the tap must start WeixinActivity
        // instead.
        assertNull(meTab(main));
        Intent weixin = nextStarted();
        assertEquals(WeixinActivity.class.getName(), weixin.getComponent().getClassName());

        WeixinActivity wx = open(WeixinActivity.class, weixin);
        tap(wx, R.id.btn_login);
        Intent bind = waitForStart(wx);
        assertEquals(LoginActivity1.class.getName(), bind.getComponent().getClassName());
        // isType -2 is the value that makes LoginActivity1 show its bind-phone form, as the button
        // label checked next confirms.
        assertEquals(-2, bind.getIntExtra("isType", 0));

        LoginActivity1 login = open(LoginActivity1.class, bind);
        assertEquals("绑定手机号", text(login, R.id.btn_login));
        type(login, R.id.et_phone, "13800138000");
        tap(login, R.id.btn_get_verification);
        assertToast("验证码发送成功");
        type(login, R.id.et_code, "123456");
        tap(login, R.id.btn_login);
        Intent home = waitForStart(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Success writes isLogin and the user id into the login preferences; 7 is the id the
        // server returns for this number.
        assertTrue(loginPrefs().getBoolean("isLogin", false));
        assertEquals(7, loginPrefs().getInt("user_id_renbezo", 0));

        MainActivity again = open(MainActivity.class, home);
        tap(again, R.id.iv_myself2);
        // Now that the user is logged in, the tap starts nothing and shows the Me tab itself.
        assertNull(nextStarted());
        assertNotNull(meTab(again));
    }

    /** LoginActivity: the button needs both fields; wrong password, failed request, Taobao user type, success. */
    @Test
    public void passwordLogInChecksTheAnswerAndIsSeenByTheMeTab() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        View button = login.findViewById(R.id.btn_login);
        type(login, R.id.et_phone, "13800138000");
        // Blanks alone do not count as a password, so the button stays disabled until real text is
        // typed.
        type(login, R.id.et_password, "   ");
        assertFalse(button.isEnabled());
        type(login, R.id.et_password, "secret1");
        assertTrue(button.isEnabled());

        // Each of these numbers draws a different server reply, one a wrong password and one a
        // failed request, and neither may set isLogin.
        type(login, R.id.et_phone, "13800000009");
        tap(login, R.id.btn_login);
        assertToast("密码错误");
        type(login, R.id.et_phone, "13700000000");
        tap(login, R.id.btn_login);
        assertToast("登录失败");
        assertFalse(loginPrefs().getBoolean("isLogin", false));

        // A Taobao user the server marks with type 2 goes on to bind a phone, without invite code.
        tap(login, R.id.btn_taobao);
        Intent bind = waitForStart(login);
        assertEquals(LoginPhoneActivity.class.getName(), bind.getComponent().getClassName());
        LoginPhoneActivity phone = open(LoginPhoneActivity.class, bind);
        assertEquals(View.GONE, phone.findViewById(R.id.rl_code).getVisibility());
        // Binding is still pending, so the log-in must not be recorded yet.
        assertFalse(loginPrefs().getBoolean("isLogin", false));

        // Back on the same LoginActivity, which was never finished, the known number now succeeds.
        type(login, R.id.et_phone, "13800138000");
        tap(login, R.id.btn_login);
        assertToast("登录成功");
        assertTrue(login.isFinishing());
        assertTrue(loginPrefs().getBoolean("isLogin", false));
        assertEquals(7, loginPrefs().getInt("user_id_renbezo", 0));

        // A fresh MainActivity reads the same preferences and so shows the Me tab directly.
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        tap(main, R.id.iv_myself2);
        assertNull(nextStarted());
        assertNotNull(meTab(main));
    }

    /** LoginPhoneActivity's code button: phone checks, a refusal re-enables it, the countdown ends. */
    @Test
    public void registerCodeButtonChecksThePhoneAndCountsDown() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        tap(login, R.id.tv_register);
        LoginPhoneActivity reg = open(LoginPhoneActivity.class, nextStarted());
        assertEquals("注册", text(reg, R.id.tv_type_title));
        TextView code = (TextView) reg.findViewById(R.id.tv_reg);

        // The phone checks run before any request: an empty field first, then an eleven-digit
        // number the format check rejects.
        tap(reg, R.id.tv_reg);
        assertToast("手机号不能为空");
        type(reg, R.id.et_phone, "12345678901");
        tap(reg, R.id.tv_reg);
        assertToast("请输入正确的手机号");

        type(reg, R.id.et_phone, "13900000009");
        tap(reg, R.id.tv_reg);
        // A refused request must give the button back at once with its retry label and no
        // countdown running.
        assertToast("发送过于频繁，请稍后再试");
        assertTrue(code.isEnabled());
        assertEquals("重新获取", code.getText().toString());
        later(2000);

        type(reg, R.id.et_phone, "13800000002");
        tap(reg, R.id.tv_reg);
        assertFalse(code.isEnabled());
        // Countdown example: it starts at 120 s; after 100 s the button is still locked with a
        // seconds label, and after 30 s more, past 120, it unlocks with its original text.
        assertEquals("120秒", code.getText().toString());
        assertToast("验证码已发送，请注意查收");
        later(100000);
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().endsWith(" 秒"));
        later(30000);
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
    }

    /** LoginPhoneActivity's form: agreement, field checks, a taken number, success; the reset form needs no invite code. */
    @Test
    public void registerFormChecksItsFieldsAndLogsIn() {
        // phoneIntent("5") opens the register form; "6" below opens the forgot-password form, as
        // its title check shows.
        LoginPhoneActivity reg = open(LoginPhoneActivity.class, phoneIntent("5"));
        // The validation order under test is agreement checkbox, phone, code, password presence,
        // password length, then invite code; each tap reveals only the first check that fails.
        tap(reg, R.id.phone_btn_commit);
        assertToast("请同意娜姐帮APP协议");
        ((CheckBox) reg.findViewById(R.id.cb)).setChecked(true);
        tap(reg, R.id.phone_btn_commit);
        assertToast("请输入手机号");
        type(reg, R.id.et_phone, "13800000002");
        tap(reg, R.id.phone_btn_commit);
        assertToast("验证码不能为空");
        type(reg, R.id.et_verify, "123456");
        tap(reg, R.id.phone_btn_commit);
        assertToast("密码不能为空");
        // 12345 has five characters and fails the length rule, while secret1 has seven and passes.
        type(reg, R.id.et_password, "12345");
        tap(reg, R.id.phone_btn_commit);
        assertToast("密码应大于6位");
        type(reg, R.id.et_password, "secret1");
        tap(reg, R.id.phone_btn_commit);
        assertToast("邀请码不能为空，请咨询邀请您的好友");

        type(reg, R.id.et_code, "K7Q2M9");
        // A number the server reports as registered raises a confirm dialog instead of finishing;
        // dismissing it leaves the form ready for the next try.
        type(reg, R.id.et_phone, "13900000002");
        tap(reg, R.id.phone_btn_commit);
        assertTrue(waitFor(() -> dialogTexts().contains("此号已被注册，确认后将替换绑定")));
        assertFalse(reg.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        type(reg, R.id.et_phone, "13800000002");
        tap(reg, R.id.phone_btn_commit);
        assertTrue(waitFor(reg::isFinishing));
        assertTrue(loginPrefs().getBoolean("isLogin", false));
        // 1002 is the id the server gives this new registration.
        assertEquals(1002, loginPrefs().getInt("user_id_renbezo", 0));

        // The reset form is submitted without an invite code and still finishes, so that check
        // applies only to registration.
        LoginPhoneActivity forget = open(LoginPhoneActivity.class, phoneIntent("6"));
        assertEquals("忘记密码", text(forget, R.id.tv_type_title));
        type(forget, R.id.et_phone, "13800000002");
        type(forget, R.id.et_verify, "123456");
        type(forget, R.id.et_password, "secret2");
        tap(forget, R.id.phone_btn_commit);
        assertTrue(waitFor(forget::isFinishing));
    }

    /** LoginActivity1: code and log-in checks, the SMS limit, and a user without inviter binds an invite code. */
    @Test
    public void smsLogInChecksItsInputAndAsksANewUserForTheInviteCode() {
        // The fenxianglogin extra is what makes this screen return, instead of opening
        // MainActivity, once the invite code binds at the end.
        Intent intent = new Intent(app, LoginActivity1.class).putExtra("fenxianglogin", true);
        LoginActivity1 login = open(LoginActivity1.class, intent);
        TextView get = login.findViewById(R.id.btn_get_verification);
        tap(login, R.id.btn_get_verification);
        assertToast("手机号不能为空");
        type(login, R.id.et_phone, "13900000009");
        tap(login, R.id.btn_get_verification);
        // A refused SMS request leaves the button enabled with its first label, unlike
        // LoginPhoneActivity's retry label.
        assertToast("号码接收验证码次数受限，请稍后再试");
        assertTrue(get.isEnabled());
        assertEquals("获取验证码", get.getText().toString());

        tap(login, R.id.btn_login);
        assertToast("验证码不能为空");
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_code, "000000");
        tap(login, R.id.btn_login);
        assertToast("验证码错误");

        // A correct code for a user with no inviter swaps the login panel for the invite-code
        // panel and records nothing yet.
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_code, "123456");
        tap(login, R.id.btn_login);
        assertTrue(waitFor(() -> login.findViewById(R.id.rl_invite_code_bind).isShown()));
        assertEquals(View.GONE, login.findViewById(R.id.r_denglu).getVisibility());
        assertFalse(loginPrefs().getBoolean("isLogin", false));

        tap(login, R.id.btn_bind_invite);
        assertToast("邀请码不能为空");
        type(login, R.id.et_invite_code, "000000");
        tap(login, R.id.btn_bind_invite);
        assertToast("邀请码不存在");
        type(login, R.id.et_invite_code, "K7Q2M9");
        tap(login, R.id.btn_bind_invite);
        assertTrue(waitFor(login::isFinishing));
        assertTrue(loginPrefs().getBoolean("isLogin", false));
        // 1004 is the id saved once the invite code binds.
        assertEquals(1004, loginPrefs().getInt("user_id_renbezo", 0));
        // Opened from a goods detail, it goes back there instead of opening the main screen.
        assertNull(nextStarted());
    }

    /** Without the WeChat app the log-in fails; LoginActivity1 follows the isType WeixinActivity hands on. */
    @Test
    public void weChatLogInNeedsTheAppAndLoginActivity1FollowsIsType() {
        // There is no install call here, so WeChat is absent and the authorisation fails without
        // starting anything.
        WeixinActivity wx = open(WeixinActivity.class, new Intent(app, WeixinActivity.class));
        tap(wx, R.id.btn_login);
        assertToast("授权失败");
        assertNull(nextStarted());
        // The failure sets catapult_is to -1; reading with a default of 1 means the key must
        // really have been written.
        assertEquals(-1, loginPrefs().getInt("catapult_is", 1));

        // isType -1 opens LoginActivity1 straight on the invite-code panel.
        LoginActivity1 invite = open(LoginActivity1.class,
                new Intent(app, LoginActivity1.class).putExtra("wxType", "").putExtra("isType", -1));
        assertTrue(invite.findViewById(R.id.rl_invite_code_bind).isShown());
        assertFalse(invite.findViewById(R.id.r_denglu).isShown());

        // With a saved log-in and phone, isType -3 needs nothing more: the screen finishes and
        // starts MainActivity.
        loginPrefs().edit().putBoolean("isLogin", true).putString("phone_u", "13800138000").commit();
        LoginActivity1 done = open(LoginActivity1.class,
                new Intent(app, LoginActivity1.class).putExtra("wxType", "").putExtra("isType", -3));
        assertTrue(done.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** ResetActivity: field checks in order, mismatched passwords, a refused code, success. */
    @Test
    public void resetPasswordChecksTheFormAndShowsTheAnswer() {
        ResetActivity reset = open(ResetActivity.class, new Intent(app, ResetActivity.class));
        // Each tap shows only the first failing check, so the fields are filled one per step in
        // the order the screen validates them.
        tap(reset, R.id.btn_reset_verify);
        assertToast("请输入手机号");
        type(reset, R.id.et_reset_phone, "13800138000");
        tap(reset, R.id.btn_reset_verify);
        assertToast("验证码已发送，请注意查收");
        assertFalse(reset.findViewById(R.id.btn_reset_verify).isEnabled());

        tap(reset, R.id.btn_reg2);
        assertToast("验证码不能为空");
        type(reset, R.id.et_reset_verify, "000000");
        tap(reset, R.id.btn_reg2);
        assertToast("请输入新密码");
        type(reset, R.id.et_reset_password, "12345");
        tap(reset, R.id.btn_reg2);
        assertToast("密码长度不能少于6位数");
        type(reset, R.id.et_reset_password, "secret1");
        tap(reset, R.id.btn_reg2);
        assertToast("请再次输入新密码");
        type(reset, R.id.et_reset_ensure, "secret2");
        tap(reset, R.id.btn_reg2);
        assertToast("两次输入的密码不一致");
        type(reset, R.id.et_reset_ensure, "secret1");
        tap(reset, R.id.btn_reg2);
        // The form is now valid, but the server refuses code 000000, and the screen stays open
        // until 123456 succeeds.
        assertToast("验证码错误");
        assertFalse(reset.isFinishing());
        type(reset, R.id.et_reset_verify, "123456");
        tap(reset, R.id.btn_reg2);
        assertToast("密码重置成功");
        assertTrue(reset.isFinishing());
    }

    /** RegisterActivity's phone check and paste, and InviteCodeActivity's answers. */
    @Test
    public void registerAndInviteCodeFormsCheckTheirInput() {
        RegisterActivity reg = open(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        // Ten digits get the same message as an empty field.
        type(reg, R.id.et_phone, "1380013800");
        tap(reg, R.id.tv_reg);
        assertToast("手机号不能为空");
        type(reg, R.id.et_phone, "12345678901");
        tap(reg, R.id.tv_reg);
        assertToast("请输入正确的手机号");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has spaces around the code, and the paste button must trim them.
        clip.setPrimaryClip(ClipData.newPlainText("code", " K7Q2M9 "));
        tap(reg, R.id.tv_copy);
        assertEquals("K7Q2M9", text(reg, R.id.et_code));

        InviteCodeActivity invite = open(InviteCodeActivity.class, new Intent(app, InviteCodeActivity.class));
        tap(invite, R.id.invitecode_com);
        assertToast("邀请码不能为空");
        type(invite, R.id.invitecode_edt, "000000");
        tap(invite, R.id.invitecode_com);
        assertToast("邀请码不存在");
        type(invite, R.id.invitecode_edt, "K7Q2M9");
        tap(invite, R.id.invitecode_com);
        assertToast("邀请码提交成功");
    }

    /** From the settings: the bound phone and Alipay show, re-binding checks the form and reports the answer. */
    @Test
    public void bindPhoneAndAlipayFromTheSettings() {
        // A logged-in user 7 is placed in the preferences so that settings and the bind screens
        // load that user's data.
        loginPrefs().edit().putBoolean("isLogin", true).putInt("user_id_renbezo", 7).commit();
        ASettingActivity settings = open(ASettingActivity.class, new Intent(app, ASettingActivity.class));

        tap(settings, R.id.rl_phone);
        BindPhoneActivity phone = open(BindPhoneActivity.class, nextStarted());
        // The bound state loads asynchronously, so the test waits for the button's bound-state
        // label before checking the shown number.
        assertTrue(waitFor(() -> "重新绑定".equals(text(phone, R.id.phone_btn_commit))));
        assertEquals("13800138000", text(phone, R.id.tv_phone));
        // In the bound state the button only switches to the bind form; nothing is sent.
        tap(phone, R.id.phone_btn_commit);
        assertEquals("绑定手机号", text(phone, R.id.phone_btn_commit));
        assertTrue(phone.findViewById(R.id.ll_unbind).isShown());
        type(phone, R.id.bp_reg_phone, "");
        tap(phone, R.id.btn_get_verification);
        assertToast("手机号不能为空");
        type(phone, R.id.bp_reg_phone, "13800138000");
        tap(phone, R.id.btn_get_verification);
        assertToast("验证码发送成功");
        // A sent code locks the code button for its countdown.
        assertFalse(phone.findViewById(R.id.btn_get_verification).isEnabled());
        tap(phone, R.id.phone_btn_commit);
        assertToast("验证码不能为空");
        type(phone, R.id.bp_reg_verify, "000000");
        tap(phone, R.id.phone_btn_commit);
        // Code 000000 is refused and the form stays in bind mode; 123456 binds, and the button
        // returns to its bound label.
        assertToast("绑定失败");
        type(phone, R.id.bp_reg_verify, "123456");
        tap(phone, R.id.phone_btn_commit);
        assertTrue(waitFor(() -> "重新绑定".equals(text(phone, R.id.phone_btn_commit))));

        tap(settings, R.id.rl_pay);
        BindPayActivity pay = open(BindPayActivity.class, nextStarted());
        assertTrue(waitFor(() -> "重新绑定".equals(text(pay, R.id.btn_commit))));
        assertEquals("pay@mail.example", text(pay, R.id.tv_pay));
        assertEquals("王小明", text(pay, R.id.tv_name));
        // As with the phone, the first tap only opens the form; later taps check account, name and
        // code in that order.
        tap(pay, R.id.btn_commit);
        assertEquals("绑定支付宝", text(pay, R.id.btn_commit));
        tap(pay, R.id.btn_commit);
        assertToast("支付宝账号不能为空");
        type(pay, R.id.et_pay, "new@mail.example");
        tap(pay, R.id.btn_commit);
        assertToast("真实姓名不能为空");
        type(pay, R.id.et_name, "王小明");
        tap(pay, R.id.btn_commit);
        assertToast("验证码不能为空");
        tap(pay, R.id.btn_get_verification);
        assertToast("验证码发送成功");
        type(pay, R.id.et_code, "000000");
        tap(pay, R.id.btn_commit);
        assertToast("绑定失败");
        type(pay, R.id.et_code, "123456");
        tap(pay, R.id.btn_commit);
        assertTrue(waitFor(() -> "重新绑定".equals(text(pay, R.id.btn_commit))));
    }

    /** BindQQActivity routes the answer's status to TiShiActicity, which copies the QQ and opens the chat. */
    @Test
    public void bindQqRoutesTheAnswerToTheTip() {
        BindQQActivity qq = open(BindQQActivity.class, new Intent(app, BindQQActivity.class));
        // Empty, taken and accepted numbers each draw a different answer: a taken number stays on
        // this screen, while statuses 2, 3 and 1 each start TiShiActicity.
        type(qq, R.id.et_bind, "");
        tap(qq, R.id.qq_btn_commit);
        assertToast("QQ号不能为空");
        type(qq, R.id.et_bind, "00000000");
        tap(qq, R.id.qq_btn_commit);
        assertToast("该QQ号已被绑定");
        assertNull(nextStarted());

        type(qq, R.id.et_bind, "22222222");
        tap(qq, R.id.qq_btn_commit);
        // Status 2 starts the tip screen and also shows the failure toast.
        assertEquals("2", waitForStart(qq).getStringExtra("status"));
        assertToast("绑定失败");
        type(qq, R.id.et_bind, "33333333");
        tap(qq, R.id.qq_btn_commit);
        Intent group = waitForStart(qq);
        assertEquals("3", group.getStringExtra("status"));
        // Status 3 carries a group link, and status 1 carries a chat link.
        assertEquals("http://qun.qq.example/join/600012345", group.getStringExtra("url"));

        type(qq, R.id.et_bind, "12345678");
        tap(qq, R.id.qq_btn_commit);
        Intent chat = waitForStart(qq);
        assertEquals("1", chat.getStringExtra("status"));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", chat.getStringExtra("url"));

        TiShiActicity tip = open(TiShiActicity.class, chat);
        // The tip shows, and copies to the clipboard, the same number that appears in the chat
        // link.
        assertEquals("请添加客服QQ(800012345)领取奖励", text(tip, R.id.tishi_content));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clip.getText().toString());
        tap(tip, R.id.tishi_btn_right);
        // Without the QQ app the tip stays open; once the app is installed, the same tap opens the
        // chat link and closes the tip.
        assertToast("请先下载qq");
        assertFalse(tip.isFinishing());
        install("com.tencent.mobileqq");
        tap(tip, R.id.tishi_btn_right);
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", open.getDataString());
        assertTrue(tip.isFinishing());
    }

    /** BindEmailActivity's submit checks its fields; its code button sends the code and counts down. */
    @Test
    public void bindEmailChecksItsFields() {
        BindEmailActivity email = open(BindEmailActivity.class, new Intent(app, BindEmailActivity.class));
        // Submit checks the phone, then the e-mail; once a phone is typed, the code button sends
        // the code and locks itself without needing the e-mail.
        tap(email, R.id.email_btn_commit);
        assertToast("请输入手机号");
        type(email, R.id.email_et_reg_phone, "13800138000");
        tap(email, R.id.email_btn_commit);
        assertToast("邮箱不能为空");
        tap(email, R.id.email_btn_reg_verify);
        assertToast("验证码已发送，请注意查收");
        assertFalse(email.findViewById(R.id.email_btn_reg_verify).isEnabled());
    }

    /** AWebActivity: the Taobao authorisation callback saves the user's relation id and hands the page on. */
    @Test
    public void taobaoAuthorisationHandsTheActivityPageOn() {
        loginPrefs().edit().putBoolean("isLogin", true).putInt("user_id_renbezo", 7).commit();
        // type_id 2 together with a page url sets up the authorisation flow; the loaded url must
        // end with state=7, the logged-in user's id.
        Intent intent = new Intent(app, AWebActivity.class).putExtra("type_id", 2)
                .putExtra("a_url", "https://www.tmall.example/act/618");
        AWebActivity web = open(AWebActivity.class, intent);
        WebView view = web.findViewById(R.id.webview);
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("state=7"));
        // Calling the client's override directly replays the callback; true means the WebView
        // itself does not load that url.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "gwrj://auth?result=1"));
        assertToast("授权成功");
        assertTrue(web.isFinishing());
        Intent page = waitForStart(web);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // On success the page reopens outside the app with the saved relation id appended as a
        // query parameter; result=0 finishes with nothing started.
        assertEquals("https://www.tmall.example/act/618?relation_id=2088", page.getDataString());
        assertEquals("2088", loginPrefs().getString("relation_id", ""));

        AWebActivity refused = open(AWebActivity.class, intent);
        WebView view2 = refused.findViewById(R.id.webview);
        shadowOf(view2).getWebViewClient().shouldOverrideUrlLoading(view2, "gwrj://auth?result=0");
        assertToast("授权失败");
        assertTrue(refused.isFinishing());
        assertNull(nextStarted());
    }

    /** QQLoginActivity routes by the detection page's type; both web log-ins go back to LoginActivity. */
    @Test
    public void qqAndTaobaoWebLogIns() {
        QQLoginActivity bind = open(QQLoginActivity.class, new Intent(app, QQLoginActivity.class));
        WebView view = (WebView) bind.findViewById(R.id.webview);
        // The screen starts on the QQ login page; passing a detection url to onPageFinished
        // replays the server's verdict.
        assertEquals("http://app.example/api/v1/qq_union.php", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://app.example/api/v1/third_detection.php?state=bind");
        // state=bind sends the user to BindPhoneActivity, while state=ok stores the uid and just
        // finishes.
        assertEquals(BindPhoneActivity.class.getName(), waitForStart(bind).getComponent().getClassName());
        assertTrue(bind.isFinishing());

        QQLoginActivity known = open(QQLoginActivity.class, new Intent(app, QQLoginActivity.class));
        WebView view2 = (WebView) known.findViewById(R.id.webview);
        shadowOf(view2).getWebViewClient().onPageFinished(view2, "http://app.example/api/v1/third_detection.php?state=ok");
        assertTrue(waitFor(known::isFinishing));
        assertEquals("10001", SharedPreferencesUtils.getSharedPreferences("uid", app));
        assertNull(nextStarted());

        TaoBaoLoginActivity taobao = open(TaoBaoLoginActivity.class, new Intent(app, TaoBaoLoginActivity.class));
        assertEquals("淘宝登录", text(taobao, R.id.header_title_tv));
        tap(taobao, R.id.btn_header_left);
        // The header back button goes to LoginActivity rather than only closing the screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(taobao.isFinishing());
    }

    /** Logging out in the settings clears the log-in the Me tab reads and opens the WeChat log-in alone. */
    @Test
    public void logOutClearsTheLogIn() {
        // The user is logged in with a phone so that settings shows the number before logging out.
        loginPrefs().edit().putBoolean("isLogin", true).putInt("user_id_renbezo", 7)
                .putString("phone", "13800138000").commit();
        ASettingActivity settings = open(ASettingActivity.class, new Intent(app, ASettingActivity.class));
        assertEquals("13800138000", text(settings, R.id.tv_phone));
        tap(settings, R.id.button_logout1);
        assertToast("注销成功");
        Intent out = nextStarted();
        assertEquals(WeixinActivity.class.getName(), out.getComponent().getClassName());
        // CLEAR_TASK makes the WeChat log-in the only screen left in the task.
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging out removes these keys rather than setting them to false.
        assertFalse(loginPrefs().contains("isLogin"));
        assertFalse(loginPrefs().contains("user_id_renbezo"));
    }

    // ---- helpers ----

    private Intent phoneIntent(String type) {
        // LoginPhoneActivity reads its mode from the string type inside the Bundle extra b.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        return new Intent(app, LoginPhoneActivity.class).putExtra("b", bundle);
    }

    /**
     * The preferences file named login holds isLogin, the user id and the other keys the tests
     * read.
     */
    private SharedPreferences loginPrefs() {
        return app.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    /** Clicks the view (toasts shown before are forgotten) and runs what the click posted. */
    private static void tap(Activity activity, int id) {
        // Without this reset, a message repeated from the previous step would already count as
        // shown before the tap's own toast appears.
        ShadowToast.reset();
        assertTrue(click(activity, id));
    }

    /**
     * Sets the text directly, so text watchers run as they do for typing, but no key events are
     * sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Fragment meTab(MainActivity main) {
        // The Me tab counts as open only when an A4Fragment is attached and visible; null means it
        // is not.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof A4Fragment && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, none when it is closed. */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list when the latest dialog is closed, so a wait on its text fails
        // instead of matching a dismissed dialog.
        return dialog != null && dialog.isShowing() ? Screens.texts(dialog.getWindow().getDecorView())
                : Collections.<String>emptyList();
    }

    private static void assertToast(String text) {
        // Waits until the text has been shown, then also requires it to be the latest toast, so a
        // later, different toast fails the check.
        waitFor(() -> ShadowToast.showedToast(text));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static Intent waitForStart(Activity activity) {
        // Polls until the activity has started something, for answers that arrive after the click
        // returns, then takes that intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertNotNull(intent);
        return intent;
    }
}
