/*
 * Drives the red-packet and lottery screens under Robolectric against the Backend started before
 * each test, and checks the texts, toasts, dialogs and intents each screen produces. Each test
 * builds its screen with setup(), writes input fields directly, and then runs the main looper
 * through answer, waitFor or later until the asynchronous reply shows. Robolectric only records
 * the screens an activity starts, so each test reads the next intent off the activity's shadow and
 * builds the started screen from it. claim and openWith both go through answer, which counts a
 * reply only if the toast count or the latest dialog changed after the tap, or if a screen was
 * started.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.click;
import static com.renbezo.shoppingdiary.Screens.later;
import static com.renbezo.shoppingdiary.Screens.pull;
import static com.renbezo.shoppingdiary.Screens.rows;
import static com.renbezo.shoppingdiary.Screens.tapText;
import static com.renbezo.shoppingdiary.Screens.text;
import static com.renbezo.shoppingdiary.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.fagment.MyRedFragment;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.ui.RedDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Backend;

/**
 * Red packets and the lottery: a red packet by command (RedPacketActivity, RedWarsActivity),
 * by invite code (CodeActivity and its RedBagDialog), the received packets (MyRedPacketActivity),
 * the red-packet history tab of MyDetaileActivity (MyRedFragment) and the red-packet dialogs,
 * against the backend stand-in (command HB2024 gives 50; NOBIND, USED and LATE are refused with
 * types 1, 2 and 3; code ABC123 gives 5.00 and BAD is refused; anything else is unknown to it).
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

    /**
     * The application context, used to build intents, read string resources and read or write the
     * preferences the screens use.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before any screen is built, because several screens send their first request during
        // setup().
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aCommandOpensARedPacketAndMyRedPacketsListsIt() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be read straight away.
        Activity red = Robolectric.buildActivity(RedPacketActivity.class,
                new Intent(app, RedPacketActivity.class)).setup().get();
        assertTrue(Screens.texts(red).contains("我的红包"));

        // For HB2024 the reply starts RedWarsActivity, so claim returns that intent rather than
        // null.
        Intent opened = claim(red, "HB2024");
        assertEquals(RedWarsActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the started intent so the amount in its extras reaches the packet screen,
        // which shows 50 in its context line.
        Activity wars = Robolectric.buildActivity(RedWarsActivity.class, opened).setup().get();
        assertEquals("恭喜你!", text(wars, R.id.tv_title));
        assertEquals("领取到 50 个积分", text(wars, R.id.tv_context));
        // The confirm button only closes the packet screen; the command screen stays open
        // underneath.
        assertTrue(click(wars.findViewById(R.id.btn_sure)));
        assertTrue(wars.isFinishing());

        // The header's right button is the way into the received-packets list.
        assertTrue(click(red.findViewById(R.id.btn_header_right)));
        Intent mine = shadowOf(red).getNextStartedActivity();
        assertEquals(MyRedPacketActivity.class.getName(), mine.getComponent().getClassName());
        // The list's heading is checked against the nick stored in preferences, so the nick is
        // written before the screen is built.
        SharedPreferencesUtils.setSharedPreferences("nick", "小明", app);
        final Activity packets = Robolectric.buildActivity(MyRedPacketActivity.class, mine).setup().get();
        // The packets arrive asynchronously, so the looper runs until a row's type text appears,
        // not just until the screen is laid out.
        waitFor(() -> Screens.texts(packets).contains("口令红包"));
        List<String> texts = Screens.texts(packets);
        // The whole text list is the failure message, so a missing entry shows what the screen
        // showed instead.
        assertTrue(texts.toString(), texts.contains("小明共收到") && texts.contains("0.45")
                && texts.contains("口令红包") && texts.contains("30集分宝"));
    }

    @Test
    public void aCommandIsCheckedAndEachRefusalIsAnswered() {
        Activity red = Robolectric.buildActivity(RedPacketActivity.class,
                new Intent(app, RedPacketActivity.class)).setup().get();

        // Blank: a prompt, no request, nothing opens.
        assertNull(claim(red, "  "));
        // Two spaces count as blank, so the input is trimmed or checked for whitespace before any
        // request is sent.
        assertEquals("请输入红包口令", ShadowToast.getTextOfLatestToast());

        // Type 1: the message with a way to bind Alipay.
        assertNull(claim(red, "NOBIND"));
        // Dialog content lives in its own window, so it is read from the dialog's decor view
        // rather than the activity's.
        View bind = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(bind).contains("请先绑定支付宝再领取红包"));
        // tapText needs a view whose whole text is exactly the label, so any change to the button
        // wording breaks this step.
        assertTrue(tapText(bind, "去绑定"));
        assertEquals(BindPayActivity.class.getName(),
                shadowOf(red).getNextStartedActivity().getComponent().getClassName());

        // Type 2: the message only.
        assertNull(claim(red, "USED"));
        View used = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(used).contains("该口令已领取过"));

        // Type 3: the red packet opens empty.
        Intent late = claim(red, "LATE");
        // A type-3 refusal still starts RedWarsActivity, unlike types 1 and 2, so claim returns an
        // intent here.
        Activity wars = Robolectric.buildActivity(RedWarsActivity.class, late).setup().get();
        assertEquals("来晚一步!", text(wars, R.id.tv_title));
        // The empty packet shows the wait_next resource rather than an amount.
        assertEquals(app.getString(R.string.wait_next), text(wars, R.id.tv_context));

        // A failed request; the button takes a command again.
        assertNull(claim(red, "NOPE"));
        // The Backend knows no command NOPE, so the request fails and only the network toast
        // answers.
        assertEquals("领取失败,检查你的网络是否正常", ShadowToast.getTextOfLatestToast());
        // After a failure the receive button must be enabled again, or no further command could be
        // sent from this screen.
        assertTrue(red.findViewById(R.id.btn_recive).isEnabled());
    }

    @Test
    public void anInviteCodeOpensARedPacketOnlyWhenTheServerTakesIt() {
        // The invite-code screen is checked in four steps: blank, refused, unknown, and accepted.
        Activity code = Robolectric.buildActivity(CodeActivity.class,
                new Intent(app, CodeActivity.class)).setup().get();

        openWith(code, " ");
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        // A blank code is refused before any request: not even the progress dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        openWith(code, "BAD");
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        // A refused code stores no amount under the redbag preference.
        assertEquals("", SharedPreferencesUtils.getSharedPreferences("redbag", app));

        // ZZZ is unknown to the Backend, so the request fails and the generic net_error text is
        // toasted instead of a server message.
        openWith(code, "ZZZ");
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());

        // Only ABC123 is accepted: it shows the packet dialog and saves the amount, the code and a
        // pid.
        openWith(code, "ABC123");
        Dialog packet = ShadowDialog.getLatestDialog();
        assertTrue(packet.isShowing());
        assertTrue(Screens.texts(packet.getWindow().getDecorView()).contains("恭喜你获得5.00元红包"));
        assertEquals("5.00", SharedPreferencesUtils.getSharedPreferences("redbag", app));
        // The code and pid go to a separate preference file whose name and keys the test passes
        // explicitly, apart from the default file used for redbag.
        assertEquals("ABC123", SharedPreferencesUtils.getSharedPreferences(
                "www.qiesouquan.code.sign", "qiesouquan_code_flag", app));
        assertEquals("mm_10_20_30", SharedPreferencesUtils.getSharedPreferences(
                "www.qiesouquan.code.sign", "qiesouquan_pid_flag", app));
        // The close icon dismisses the dialog without leaving the invite screen.
        assertTrue(click(packet.findViewById(R.id.iv_close)));
        assertFalse(packet.isShowing());
    }

    @Test
    public void redPacketHistoriesPageToTheirEnd() {
        Activity packets = Robolectric.buildActivity(MyRedPacketActivity.class,
                new Intent(app, MyRedPacketActivity.class)).setup().get();
        // Pull-to-refresh list of received packets; rows excludes its header and footer views.
        final PullToRefreshListView list = (PullToRefreshListView) packets.findViewById(R.id.lv_redpacket);
        // The first page holds two rows.
        waitFor(() -> rows(list) > 0);
        assertEquals(2, rows(list));
        // Pulling up at the bottom asks for the next page, which adds exactly one row, giving 3.
        pull(list, false);
        waitFor(() -> rows(list) > 2);
        assertEquals(3, rows(list));
        // Cleared so the assertion below only sees a toast raised by the third pull.
        ShadowToast.reset();
        pull(list, false);
        // Advances the looper's own clock by 800 ms so delayed posts run; no row is expected from
        // this pull, only the end-of-list toast.
        later(800);
        assertEquals(app.getString(R.string.bottom), ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(list));

        // The red-packet tab of MyDetaileActivity loads its next page when scrolled to the end.
        MyDetaileActivity.newInstance(packets, "5.00", "1200", false);
        Intent detail = shadowOf(packets).getNextStartedActivity();
        FragmentActivity details = Robolectric.buildActivity(MyDetaileActivity.class, detail).setup().get();
        // The history list lives in MyRedFragment's view, not in the activity's layout, so the
        // fragment is found first.
        final XRecyclerView history = (XRecyclerView) redFragment(details).getView().findViewById(R.id.rcy_data);
        // Waits for more than 12 items, so the first page has really loaded before the end of the
        // list is computed from the count.
        waitFor(() -> history.getAdapter().getItemCount() > 12);
        final int firstPage = history.getAdapter().getItemCount();
        // Scrolling to the last item and letting the animation run for 2 s lets the list stop at
        // its end, which asks for the next page.
        history.smoothScrollToPosition(firstPage - 1);
        later(2000);
        waitFor(() -> history.getAdapter().getItemCount() > firstPage);
        // The second page adds exactly one item to the count taken after the first.
        assertEquals(firstPage + 1, history.getAdapter().getItemCount());
    }

    @Test
    public void detailsOpenOnTheTabAskedForWithTheBalancesGiven() {
        // A bare Activity is enough as the caller, since newInstance only needs something to start
        // the details from.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MyDetaileActivity.newInstance(me, "5.00", "1200", true);
        Intent intent = shadowOf(me).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(MyDetaileActivity.class, intent).setup().get();
        // Both balances are passed through the intent and shown unchanged.
        assertEquals("5.00", text(details, R.id.tv_price));
        assertEquals("1200", text(details, R.id.tv_num));
        // True selects tab index 1 of the pager.
        assertEquals(1, ((ViewPager) details.findViewById(R.id.viewPager)).getCurrentItem());

        // The right header text opens MyShopActivity.
        assertTrue(click(details.findViewById(R.id.tv_right)));
        assertEquals(MyShopActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRedPacketDialogsShowTheirResult() {
        // ChouJiangActivity only hosts the dialogs here; its own header is checked at the end.
        Activity host = Robolectric.buildActivity(ChouJiangActivity.class,
                new Intent(app, ChouJiangActivity.class)).setup().get();

        // Type 0 is a win and shows the amount in the same sentence as RedWarsActivity; type 1
        // shows the late title instead.
        DisplayUtil.showRedPackDialog(host, 0, "30");
        View won = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("领取到 30 个积分", ((TextView) won.findViewById(R.id.tv_context)).getText().toString());
        DisplayUtil.showRedPackDialog(host, 1, "30");
        View lost = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("来晚一步!", ((TextView) lost.findViewById(R.id.tv_title)).getText().toString());

        // showOpen puts the amount it is given, 8.88, into its dialog as text.
        DisplayUtil.showOpen(host, "8.88");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("8.88"));

        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but may still change an element.
        final boolean[] went = {false};
        DisplayUtil.showRedDialog(host, new RedDialog.CallBack() {
            @Override
            public void go() {
                went[0] = true;
            }
        });
        Dialog newcomer = ShadowDialog.getLatestDialog();
        // Tapping go must both call the callback and dismiss the dialog.
        assertTrue(click(newcomer.findViewById(R.id.tv_go)));
        assertTrue(went[0]);
        assertFalse(newcomer.isShowing());

        // The lottery screen's header right button opens MyListActivity.
        assertTrue(click(host.findViewById(R.id.btn_header_right)));
        assertEquals(MyListActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types command into RedPacketActivity, taps receive, and returns the screen it opened. */
    private static Intent claim(Activity red, String command) {
        ((EditText) red.findViewById(R.id.et_password)).setText(command);
        // answer returns once any reply shows, so the result read next is final for this tap.
        answer(red, red.findViewById(R.id.btn_recive));
        // Null when the reply was a toast or a dialog; getNextStartedActivity also removes the
        // intent, so the next claim only sees its own screen.
        return shadowOf(red).getNextStartedActivity();
    }

    /** Types an invite code into CodeActivity and taps "open". */
    private static void openWith(Activity code, String text) {
        ((EditText) code.findViewById(R.id.et_bind)).setText(text);
        // The open button only replies through a toast, a dialog or a started screen, all of which
        // answer detects.
        answer(code, code.findViewById(R.id.tv_open));
    }

    /**
     * Taps view and runs the main looper until the screen answers: a toast, a dialog other than
     * the progress one, or a screen started (at most 3 s).
     */
    private static void answer(final Activity activity, View view) {
        // Counted before the tap, so only toasts raised by this tap end the wait.
        final int toasts = ShadowToast.shownToastCount();
        // Kept by identity: a dialog counts as the reply only if it is a new one.
        final Dialog before = ShadowDialog.getLatestDialog();
        // Fails at once if no listener took the tap, instead of waiting 3 s for nothing.
        assertTrue(click(view));
        // The progress dialog is excluded because it shows as soon as the request starts, before
        // any reply; peek leaves the started intent for the caller to consume. waitFor's false on
        // timeout is dropped, so a missing reply surfaces in the caller's assertions.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return ShadowToast.shownToastCount() > toasts
                    || dialog != before && dialog.isShowing() && !(dialog instanceof LogoProgressDialog)
                    || shadowOf(activity).peekNextStartedActivity() != null;
        });
    }

    /**
     * Searches the support fragment manager's current fragments and fails the test with an
     * AssertionError when the red-packet tab is not among them.
     */
    private static Fragment redFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyRedFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no MyRedFragment");
    }
}
