/*
 * Robolectric tests that drive the gold screens end to end: each test builds an activity from an
 * Intent, runs the main looper through the Screens helpers until the server's data has arrived,
 * and then checks visible texts, started activities, dialogs, toasts and the values kept in
 * SharedPreferences. setUp calls Backend.start before every test so each screen built later has a
 * server to talk to. The private helpers hold the recurring steps: myGold opens the balance screen
 * and waits for both balance and list, answer taps a view and waits for any reaction, and giftRow
 * and item turn a gift index into a list position past the header rows.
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
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.bean.GoldDetailData;
import com.renbezo.bean.LiPinBean;
import com.renbezo.utils.SharedPreferencesUtils;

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
 * Gold coins: MyGoldActicity (balance and gift list), the gift exchange (GiftInfoActivity),
 * the gold history (GoldDetailActivity) and points to gold (JiFenHuanJinBiActivity), against the
 * backend stand-in (userinfo.php jbnum 300; gifts of 100 and 500 gold, two pages; gift id 2 is
 * refused, other ids are unknown to the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class GoldJobTest {

    /**
     * The application context, used to build Intents, look up resource strings and read the
     * preferences the screens write.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void myGoldShowsTheBalanceAndGiftsAndAGiftWithinItIsExchanged() {
        Activity gold = myGold();

        assertEquals("300", text(gold, R.id.gold_total));
        List<String> texts = Screens.texts(gold);
        assertTrue(texts.toString(), texts.contains("保温杯") && texts.contains("500金币"));

        // tap takes the started intent off the queue, so each of these three checks sees only the
        // screen its own button opened.
        assertEquals(GoldRuleActivity.class.getName(), tap(gold, gold.findViewById(R.id.gold_guize_btn)));
        assertEquals(GoldDetailActivity.class.getName(), tap(gold, gold.findViewById(R.id.gold_yao)));
        assertEquals(JiFenHuanJinBiActivity.class.getName(), tap(gold, gold.findViewById(R.id.gold_hj_btn)));

        // The 100-gold gift is within 300: its exchange button opens the gift with its values.
        assertTrue(click(giftRow(gold, 0).findViewById(R.id.dui_goods_exchang)));
        // getNextStartedActivity removes the intent it returns, so it can be replayed here without
        // another later check seeing it again.
        Intent open = shadowOf(gold).getNextStartedActivity();
        assertEquals(GiftInfoActivity.class.getName(), open.getComponent().getClassName());
        // Building the gift screen from the very intent the list started means it reads exactly
        // the extras the list put in.
        final Activity gift = Robolectric.buildActivity(GiftInfoActivity.class, open).setup().get();
        // The name and address arrive by a separate request after setup, so the test waits for one
        // of them before reading all texts.
        waitFor(() -> Screens.texts(gift).contains("王小明"));
        texts = Screens.texts(gift);
        assertTrue(texts.toString(), texts.contains("保温杯") && texts.contains("100金币")
                && texts.contains("王小明") && texts.contains("浙江省杭州市西湖区文三路1号"));

        answer(gift, gift.findViewById(R.id.gift_duihuan_btn));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(done.getWindow().getDecorView()).contains("兑换成功，礼品将在7个工作日内寄出"));
        // The exchange leaves the jbnum preference at 20; it is read back through the same utility
        // the app writes with.
        assertEquals("20", SharedPreferencesUtils.getSharedPreferences("jbnum", app));
        assertTrue(tapText(done.getWindow().getDecorView(), "确认"));
        // Confirming the success dialog finishes the gift screen rather than leaving it open.
        assertTrue(gift.isFinishing());
    }

    @Test
    public void aGiftNeedsEnoughGoldAndTheServersConsent() {
        Activity gold = myGold();

        // 500 gold is more than 300: no gift screen, a prompt that leads to inviting friends.
        assertTrue(click(giftRow(gold, 1)));
        // Null proves the too-expensive row started nothing; the dialog checked next is its only
        // answer.
        assertNull(shadowOf(gold).getNextStartedActivity());
        Dialog lack = ShadowDialog.getLatestDialog();
        assertTrue(lack.isShowing());
        View lackView = lack.getWindow().getDecorView();
        assertTrue(Screens.texts(lackView).toString().contains("您的金币不足"));
        // The dialog's button is found by its label, and tapping it queues the invite screen on
        // the gold activity.
        assertTrue(tapText(lackView, "邀请好友"));
        assertEquals(YaoQingActivity.class.getName(),
                shadowOf(gold).getNextStartedActivity().getComponent().getClassName());

        // The server refuses gift 2: its message shows and the screen stays.
        Activity refused = exchange("2");
        // The refusal's text comes from the server's reply, and the gift screen stays open so the
        // user can go back.
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        // A gift the stand-in does not know fails as a request.
        exchange("99");
        // Compared with the resource string, not a literal, so the check follows the app's own
        // error text.
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftListAndGoldHistoryPageToTheirLastPage() {
        Activity gold = myGold();
        final PullToRefreshListView gifts = (PullToRefreshListView) gold.findViewById(R.id.gold_duihuan_lv);
        // The first page holds two gifts.
        assertEquals(2, rows(gifts));

        // Pulling from the bottom asks for the next page; the wait ends once a third row is
        // appended.
        pull(gifts, false);
        waitFor(() -> rows(gifts) > 2);
        assertEquals(3, rows(gifts));
        assertEquals("雨伞", ((LiPinBean) item(gifts, 2)).getName());

        // Resetting first means the toast read next can only come from this second pull.
        ShadowToast.reset();
        pull(gifts, false);
        // The end-of-list toast appears without waiting; later(1000) then lets any delayed work
        // run, so the row count proves nothing was appended.
        assertEquals(app.getString(R.string.bottom), ShadowToast.getTextOfLatestToast());
        later(1000);
        assertEquals(3, rows(gifts));

        // Pulling from the top reloads page one and replaces the rows, so the count falls from 3
        // back to 2.
        pull(gifts, true);
        waitFor(() -> rows(gifts) < 3);
        assertEquals(2, rows(gifts));

        Activity history = Robolectric.buildActivity(GoldDetailActivity.class,
                new Intent(app, GoldDetailActivity.class)).setup().get();
        final PullToRefreshListView lines = (PullToRefreshListView) history.findViewById(R.id.lv_golddetail);
        // The history screen loads on create, so rows appear without any pull.
        waitFor(() -> rows(lines) > 0);
        assertTrue(Screens.texts(history).contains("每日签到"));
        pull(lines, false);
        waitFor(() -> rows(lines) > 2);
        assertEquals(3, rows(lines));
        assertEquals("积分换金币", ((GoldDetailData) item(lines, 2)).getName());

        ShadowToast.reset();
        pull(lines, false);
        later(1000);
        // Here the toast is read only after later(1000), so it holds whether the history shows it
        // at once or after its delayed work.
        assertEquals(app.getString(R.string.bottom), ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(lines));
    }

    @Test
    public void pointsTurnIntoGoldAndBothBalancesAreKept() {
        // Seeded before the activity is built, because the screen shows the credit value as soon
        // as it is created.
        SharedPreferencesUtils.setSharedPreferences("credit", "1200", app);
        Activity exchange = Robolectric.buildActivity(JiFenHuanJinBiActivity.class,
                new Intent(app, JiFenHuanJinBiActivity.class)).setup().get();
        assertEquals("1200", text(exchange, R.id.jj_total));

        answer(exchange, exchange.findViewById(R.id.jj_btn));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The label and the credit preference both drop from 1200 to 200, and jbnum is left at
        // 150.
        assertEquals("200", text(exchange, R.id.jj_total));
        assertEquals("200", SharedPreferencesUtils.getSharedPreferences("credit", app));
        assertEquals("150", SharedPreferencesUtils.getSharedPreferences("jbnum", app));
    }

    /** Opens the gift screen as the gift list does and asks to exchange gift id. */
    private Activity exchange(String id) {
        // The same name and price for every id, so only the server's answer to the id decides the
        // outcome.
        Intent intent = new Intent(app, GiftInfoActivity.class)
                .putExtra("goodsName", "蓝牙音箱").putExtra("goodsJinBi", "500").putExtra("id", id);
        Activity gift = Robolectric.buildActivity(GiftInfoActivity.class, intent).setup().get();
        answer(gift, gift.findViewById(R.id.gift_duihuan_btn));
        return gift;
    }

    /** Opens MyGoldActicity as the home page does and waits for the balance and the gifts. */
    private Activity myGold() {
        final Activity gold = Robolectric.buildActivity(MyGoldActicity.class,
                new Intent(app, MyGoldActicity.class)).setup().get();
        final PullToRefreshListView gifts = (PullToRefreshListView) gold.findViewById(R.id.gold_duihuan_lv);
        waitFor(() -> rows(gifts) > 0 && text(gold, R.id.gold_total).length() > 0);
        return gold;
    }

    /**
     * Taps view and runs the main looper until the screen answers: a toast, a dialog, or a
     * screen started (at most 3 s).
     */
    private static void answer(final Activity activity, View view) {
        // Counts and the latest dialog are taken before the click so the wait ends only on a new
        // reaction; comparing dialog identity catches a new dialog even when an older one is still
        // recorded.
        final int toasts = ShadowToast.shownToastCount();
        final Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(click(view));
        // peekNextStartedActivity leaves the intent queued, so callers can still read which screen
        // was started.
        waitFor(() -> ShadowToast.shownToastCount() > toasts || ShadowDialog.getLatestDialog() != before
                || shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** The row of gift i in MyGoldActicity's list (under its header). */
    private static View giftRow(Activity gold, int i) {
        ListView list = ((PullToRefreshListView) gold.findViewById(R.id.gold_duihuan_lv)).getRefreshableView();
        // getChildAt counts only the views on screen, so the header count is added and the first
        // visible position subtracted: with one header and the list at its top, gift 1 is child 2.
        return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition())
                .findViewById(R.id.dui_item_r_1);
    }

    /** Item i (after the headers) of a pull-to-refresh list. */
    private static Object item(PullToRefreshListView view, int i) {
        ListView list = view.getRefreshableView();
        // getItemAtPosition uses adapter positions, which count the headers but not the scroll
        // offset.
        return list.getItemAtPosition(list.getHeaderViewsCount() + i);
    }

    /** Taps view on activity and returns the class name of the screen it opened. */
    private static String tap(Activity activity, View view) {
        assertTrue(click(view));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
