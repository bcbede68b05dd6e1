/*
 * Robolectric tests for the points features: check-in, the points and red-packet shops with their
 * exchanges, the exchange and points records, the newcomer reward, the task tree with its quiz,
 * and the tutorial and redeem-code lists. Answers arrive asynchronously, so each test polls with
 * waitFor until a text, a count, a toast or a preference appears, and only then asserts. Before
 * every test the shared preferences are cleared, so the stored credit, bound account and quiz flag
 * start empty. The helpers at the end do by hand what a device would do on its own: they measure
 * and lay out lists, scroll and end a fling for load-more, send a drag of touch events for
 * pull-to-refresh, and find rows, message dialogs, shop fragments and task buttons.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.open;
import static com.renbezo.shoppingdiary.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.bean.Node;
import com.renbezo.fagment.MyJiFenRecordFragment;
import com.renbezo.fagment.RedShopFragment;
import com.renbezo.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Backend;

/**
 * Points: daily check-in, the points shop and its exchanges, the records of points and
 * exchanges, the newcomer task tree with its quiz, the newcomer reward and the tutorials. The
 * screens talk to the backend stand-in (stubs/server/data/www.member-api.example/api/v1).
 */
@RunWith(RobolectricTestRunner.class)
public class PointsJobTest {

    /**
     * Application context, set before every test and used to reach preferences, resources and the
     * clipboard.
     */
    private Context app;

    @BeforeClass
    public static void backend() throws Exception {
        // The backend starts once for the whole class, not before every test.
        Backend.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the preferences keeps one test's stored credit, account or quiz flag from
        // reaching the next.
        SharedPreferencesUtils.clear(app);
    }

    /** The daily check-in: the screen shows today's state, and checking in shows the answer. */
    @Test
    public void checkInShowsTheServersAnswer() throws Exception {
        // Opened with no intent and a 300 ms settle; the check-in state comes from the server
        // afterwards.
        final MeiriqiandaoActivity sign = open(MeiriqiandaoActivity.class, null, 300);
        final TextView points = (TextView) sign.findViewById(R.id.sign_jifen);
        View button = sign.findViewById(R.id.button_qiandao);
        waitFor(() -> Screens.texts(sign).contains("今日还未签到，签到领10积分"));
        assertTrue(Screens.texts(sign).contains("今日还未签到，签到领10积分"));
        // The credit shown comes from the same reply as the prompt text.
        assertEquals("1200积分", points.getText().toString());
        assertTrue(button.isEnabled());

        // A check-in adds 10 to the 1200 shown, so the label becomes 1210. The toast repeats the
        // gain and the button is disabled against a second check-in.
        button.performClick();
        waitFor(() -> "1210积分".equals(points.getText().toString()));
        assertEquals("签到成功，获得10积分", ShadowToast.getTextOfLatestToast());
        assertEquals("1210积分", points.getText().toString());
        assertFalse(button.isEnabled());
    }

    /** The newcomer reward, reached from the check-in screen, can be claimed once. */
    @Test
    public void newcomerRewardIsClaimedOnce() throws Exception {
        MeiriqiandaoActivity sign = open(MeiriqiandaoActivity.class, null, 300);
        // The newcomer-reward row only starts XinRenLingJiangActivity; the test then opens that
        // screen from the started intent.
        sign.findViewById(R.id.rl_newpersonprice).performClick();
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(XinRenLingJiangActivity.class.getName(), next.getComponent().getClassName());

        XinRenLingJiangActivity reward = open(XinRenLingJiangActivity.class, next, 300);
        final TextView claim = (TextView) reward.findViewById(R.id.new_btn);
        claim.performClick();
        // The claim button is disabled at once, before the reply arrives.
        assertFalse(claim.isEnabled());
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("新人礼包领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("您已领取礼包", claim.getText().toString());

        // A fresh screen opened without the intent still shows the claimed text and a disabled
        // button, so the claim outlives the first screen.
        XinRenLingJiangActivity again = open(XinRenLingJiangActivity.class, null, 300);
        TextView claimAgain = (TextView) again.findViewById(R.id.new_btn);
        assertEquals("您已领取礼包", claimAgain.getText().toString());
        assertFalse(claimAgain.isEnabled());
    }

    /**
     * The points shop: the header takes the points and exchange count from the browse check; an
     * exchange asks for the account its type names, refuses an empty one, and shows the server's
     * answer (here: not enough points).
     */
    @Test
    public void pointsExchangeAsksForAnAccountAndShowsTheAnswer() throws Exception {
        // jifenNum is passed as "0", yet the header shows 1200 and stores it under "credit": the
        // header takes the browse reply, not the extra.
        Intent intent = new Intent(app, JiFenShopActivity.class).putExtra("jifenNum", "0");
        final JiFenShopActivity shop = open(JiFenShopActivity.class, intent, 300);
        final XRecyclerView grid = (XRecyclerView) shop.findViewById(R.id.hotsale_lv);
        // The shop is ready only when both the header text and the five adapter entries are
        // present.
        waitFor(() -> Screens.texts(shop).contains("兑换次数：2") && grid.getAdapter().getItemCount() == 5);
        List<String> texts = Screens.texts(shop);
        assertTrue(texts.toString(), texts.contains("1200积分"));
        assertTrue(texts.contains("兑换次数：2"));
        assertEquals("1200", SharedPreferencesUtils.getSharedPreferences("credit", app));

        // Position 3: the refresh header and the shop header come before the two goods.
        row(grid, 3).findViewById(R.id.btn_jifen_exchange).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The input dialog's title names the account type of the item.
        assertEquals("请输入支付宝账号", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // An empty account is refused with the not_null toast and the dialog stays open.
        dialog.findViewById(R.id.dialog_bottom_btn).performClick();
        assertEquals(app.getString(R.string.not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_input)).setText("buyer@example.com");
        dialog.findViewById(R.id.dialog_bottom_btn).performClick();
        // A filled account closes the dialog and sends the exchange. The server's answer then
        // comes in a new dialog, which the wait tells apart from the closed one.
        assertFalse(dialog.isShowing());
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("积分不足，无法兑换",
                ((TextView) answer.findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    /** The shop's exchange record link lists the user's exchanges. */
    @Test
    public void shopRecordLinkListsTheExchanges() throws Exception {
        JiFenShopActivity shop = open(JiFenShopActivity.class, null, 300);
        shop.findViewById(R.id.tv_head_right).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        final MyJiFenShopRecordActivity records = open(MyJiFenShopRecordActivity.class, next, 300);
        waitFor(() -> Screens.texts(records).contains("10元话费"));
        List<String> texts = Screens.texts(records);
        assertTrue(texts.toString(), texts.contains("10元话费"));
        assertTrue(texts.contains("支付宝红包5元"));
        // The empty view stays hidden once records arrive, and the last dialog shown has been
        // closed.
        assertFalse(records.findViewById(R.id.tv_empty_view).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Cashing out a red packet in the shop (reached from the details screen): without a bound
     * Alipay the user is sent to bind one; with one, the exchange is sent and its answer shown.
     */
    @Test
    public void cashOutNeedsABoundAlipay() throws Exception {
        MyDetaileActivity details = open(MyDetaileActivity.class, null, 300);
        // The details screen's right-hand link starts the red-packet shop.
        details.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        final MyShopActivity shop = open(MyShopActivity.class, next, 300);
        // The cash page is the RedShopFragment whose isRed argument is true.
        final XRecyclerView cash = (XRecyclerView) redShop(shop, true).getView().findViewById(R.id.xv_base);
        // The refresh header and the shop header come before the two cash packets; no footer.
        waitFor(() -> Screens.texts(shop).contains("可用兑换机会：2") && cash.getAdapter().getItemCount() == 4);
        assertTrue(Screens.texts(shop).contains("可用兑换机会：2"));

        // Position 2 is the first cash packet, after the refresh header and the shop header.
        row(cash, 2).performClick();
        // The confirm dialog comes first. With no account under "pay", the next dialog asks for
        // one and its positive button starts BindPayActivity.
        positive("确认兑换此产品");
        positive("请绑定支付宝后提现");
        assertEquals(BindPayActivity.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        // Once an account and a name are stored under "pay" and "name", the same confirmation
        // sends the exchange. The server's answer arrives as a toast and no screen is started.
        SharedPreferencesUtils.setSharedPreferences("pay", "buyer@example.com", app);
        SharedPreferencesUtils.setSharedPreferences("name", "Li Lei", app);
        row(cash, 2).performClick();
        assertEquals("兑换成功，请等待审核", toastAfter(() -> positive("确认兑换此产品")));
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    /**
     * Exchanging points for cash (from the shop's header): the amount is required, and each
     * answer of the server shows, a failed request included.
     */
    @Test
    public void cashExchangeChecksTheAmountAndShowsEachAnswer() throws Exception {
        // The stored credit is shown as the balance of the exchange screen.
        SharedPreferencesUtils.setSharedPreferences("credit", "1200", app);
        MyShopActivity shop = open(MyShopActivity.class, null, 300);
        shop.findViewById(R.id.tv_exchange).performClick();
        RecordExActivity exchange = open(RecordExActivity.class, shadowOf(shop).getNextStartedActivity(), 300);
        EditText amount = (EditText) exchange.findViewById(R.id.et_num);
        TextView balance = (TextView) exchange.findViewById(R.id.tv_pay);
        final View commit = exchange.findViewById(R.id.btn_commit);
        assertEquals("1200", balance.getText().toString());

        // An empty amount is refused before any request is made.
        assertEquals("兑换数量不能为空", toastAfter(commit::performClick));

        amount.setText("100000");
        // A rejected exchange leaves the balance at 1200.
        assertEquals("积分不足", toastAfter(commit::performClick));
        assertEquals("1200", balance.getText().toString());

        amount.setText("100");
        // A successful exchange of 100 sets the balance to 200 and stores "11.00" under "redbag".
        assertEquals("兑换成功", toastAfter(commit::performClick));
        assertEquals("200", balance.getText().toString());
        assertEquals("11.00", SharedPreferencesUtils.getSharedPreferences("redbag", app));

        // An amount the stand-in does not know gets a 404: the request fails.
        amount.setText("7");
        assertEquals(app.getString(R.string.net_error), toastAfter(commit::performClick));
    }

    /** The task tree opens unfolded; tapping a task folds its detail away and unfolds it again. */
    @Test
    public void taskTreeFoldsAndUnfolds() {
        TreeActivty tree = open(TreeActivty.class, null, 300);
        ListView list = (ListView) tree.findViewById(R.id.lv_tree);
        // Header rows are left out of every count, and the first task row sits at position header.
        int header = list.getHeaderViewsCount();
        assertEquals(12, list.getAdapter().getCount() - header);
        assertTrue(Screens.texts(tree).contains("付款金额大于6元的3个有效订单，每单奖励2000积分"));

        // The header index serves as both the position and the id of the click.
        list.performItemClick(list.getChildAt(header), header, header);
        // The list is laid out again by hand, so that getChildAt and the adapter count reflect the
        // folded tree.
        layout(list);
        // Folding hides one detail row, 12 down to 11, and the next row becomes the quiz task.
        assertEquals(11, list.getAdapter().getCount() - header);
        assertFalse(Screens.texts(tree).contains("付款金额大于6元的3个有效订单，每单奖励2000积分"));
        assertEquals("新手答题", ((TextView) list.getChildAt(header + 1)
                .findViewById(R.id.id_treenode_label)).getText().toString());

        // A second tap on the same row unfolds it again, back to 12.
        list.performItemClick(list.getChildAt(header), header, header);
        layout(list);
        assertEquals(12, list.getAdapter().getCount() - header);
        assertTrue(Screens.texts(tree).contains("付款金额大于6元的3个有效订单，每单奖励2000积分"));
    }

    /**
     * The tree's tasks route by what the user has done: binding Alipay opens BindPayActivity until
     * one is bound; the quiz opens while it is open, credits points when its last level loads, and
     * is then done.
     */
    @Test
    public void taskButtonsRouteByWhatIsDone() throws Exception {
        TreeActivty tree = open(TreeActivty.class, null, 300);
        ListView list = (ListView) tree.findViewById(R.id.lv_tree);
        // With no account stored, the bind task starts BindPayActivity.
        taskButton(list, "首次绑定支付宝后，奖励200积分").performClick();
        assertEquals(BindPayActivity.class.getName(),
                shadowOf(tree).getNextStartedActivity().getComponent().getClassName());
        SharedPreferencesUtils.setSharedPreferences("pay", "buyer@example.com", app);
        // Once an account is stored, the same button only shows a toast and starts nothing.
        taskButton(list, "首次绑定支付宝后，奖励200积分").performClick();
        assertEquals("您已绑定支付宝", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tree).getNextStartedActivity());

        // An "answer" value of "1" marks the quiz as open, so its button starts AnswerActivity.
        SharedPreferencesUtils.setSharedPreferences("answer", "1", app);
        taskButton(list, "新手答题奖励200积分").performClick();
        Intent quizIntent = shadowOf(tree).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), quizIntent.getComponent().getClassName());
        AnswerActivity quiz = open(AnswerActivity.class, quizIntent, 300);
        WebView web = (WebView) quiz.findViewById(R.id.webView);
        String url = "http://app.shop.example/api/html/xinshoudati/";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // onPageFinished is called directly, as the page would call it. The level1 address leaves
        // the quiz open, with "answer" still "1".
        shadowOf(web).getWebViewClient().onPageFinished(web, url + "#level1");
        Screens.settle(300);
        assertEquals("1", SharedPreferencesUtils.getSharedPreferences("answer", app));
        // The level2 address ends the quiz. "answer" becomes "0", the stored credit becomes 1400,
        // and a toast with a custom view reports the reward.
        shadowOf(web).getWebViewClient().onPageFinished(web, url + "#level2");
        waitFor(() -> "0".equals(SharedPreferencesUtils.getSharedPreferences("answer", app)));
        assertEquals("1400", SharedPreferencesUtils.getSharedPreferences("credit", app));
        TextView shown = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_info);
        assertEquals("答题成功，奖励200积分", shown.getText().toString());

        // With the quiz done, its button only shows a toast and starts nothing.
        taskButton(list, "新手答题奖励200积分").performClick();
        assertEquals("您已答题成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tree).getNextStartedActivity());
    }

    /**
     * The points records (the details screen's points tab) page up to the server's last page,
     * then stop; a pull refresh starts again at page 1.
     */
    @Test
    public void pointsRecordsPageUntilTheLastPage() throws Exception {
        Intent intent = new Intent(app, MyDetaileActivity.class);
        Bundle bundle = new Bundle();
        // The boolean "type" is packed in a Bundle under "bundle", and the points-record page is
        // then found by its class.
        bundle.putBoolean("type", true);
        intent.putExtra("bundle", bundle);
        MyDetaileActivity details = open(MyDetaileActivity.class, intent, 300);
        Fragment page = null;
        // The loop keeps the last MyJiFenRecordFragment it meets. If there is none, page stays
        // null and the next line throws.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyJiFenRecordFragment) {
                page = f;
            }
        }
        XRecyclerView records = (XRecyclerView) page.getView().findViewById(R.id.rcy_data);
        final RecyclerView.Adapter<?> rows = records.getAdapter();
        // The refresh header and the load-more footer come with the items.
        waitFor(() -> rows.getItemCount() - 2 == 20);
        assertEquals(20, rows.getItemCount() - 2);

        loadMore(records);
        waitFor(() -> rows.getItemCount() - 2 == 21);
        // Page 2 adds one record, which sits at position 21 because the header takes position 0.
        assertEquals(21, rows.getItemCount() - 2);
        assertTrue(Screens.texts(row(records, 21)).contains("新手答题"));

        // Past the last page no rows are added, and the footer at the last position reads as the
        // end of the list.
        loadMore(records);
        Screens.settle(300);
        assertEquals(21, rows.getItemCount() - 2);
        assertTrue(Screens.texts(row(records, rows.getItemCount() - 1)).contains("没有更多了"));

        pull(records);
        // The pull asks for page 1 again and replaces the rows; the first record is back at
        // position 1.
        waitFor(() -> rows.getItemCount() - 2 == 20);
        assertEquals(20, rows.getItemCount() - 2);
        assertTrue(Screens.texts(row(records, 1)).contains("每日签到"));
    }

    /** The points history (from the newcomer prize) switches between earned and spent points. */
    @Test
    public void pointsHistorySwitchesBetweenEarnedAndSpent() throws Exception {
        NewPrizeDiaActivity prize = open(NewPrizeDiaActivity.class, null, 300);
        // The third text of the newcomer prize screen starts the points history.
        prize.findViewById(R.id.new_dialog_tv3).performClick();
        Intent next = shadowOf(prize).getNextStartedActivity();
        final JiFenMingXiActivity history = open(JiFenMingXiActivity.class, next, 300);
        waitFor(() -> Screens.texts(history).contains("每日签到"));
        List<String> texts = Screens.texts(history);
        assertTrue(texts.toString(), texts.contains("每日签到"));
        assertFalse(texts.contains("兑换10元话费"));

        // The spent-points button is looked up through the window's decor view, and clicking it
        // swaps the earned list for the spent one.
        history.getWindow().getDecorView().findViewById(R.id.button_jifenxiaohao1).performClick();
        waitFor(() -> Screens.texts(history).contains("兑换10元话费"));
        texts = Screens.texts(history);
        assertTrue(texts.toString(), texts.contains("兑换10元话费"));
        assertFalse(texts.contains("每日签到"));
    }

    /**
     * Rows under list headers open their own item: a tutorial opens its video, a long press on
     * a redeem record shows and copies its own code.
     */
    @Test
    public void rowsOpenTheirOwnItem() throws Exception {
        CourseActivity course = open(CourseActivity.class, null, 300);
        final XRecyclerView tutorials = (XRecyclerView) course.findViewById(R.id.xrv);
        // Five entries include the list's own header rows, so position 3 is a tutorial row.
        waitFor(() -> tutorials.getAdapter().getItemCount() == 5);
        row(tutorials, 3).performClick();
        Intent video = shadowOf(course).getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), video.getComponent().getClassName());
        // The video address travels in the intent's extras to WebDataActivity.
        assertTrue(video.getExtras().toString().contains("http://video.member-api.example/c2.mp4"));

        PointsRActivity redeem = open(PointsRActivity.class, null, 300);
        final XRecyclerView codes = (XRecyclerView) redeem.findViewById(R.id.xv_base);
        waitFor(() -> codes.getAdapter().getItemCount() == 4);
        // A long press on position 2 shows that row's own code in a dialog. Its positive button
        // copies the code to the clipboard and shows a toast.
        row(codes, 2).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("您的激活码是：\r\nACT-0002"));
        dialog.findViewById(R.id.sweet_positive_tv).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ACT-0002", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Does action and returns the text of the toast it leads to, once shown. */
    private static String toastAfter(Runnable action) throws Exception {
        // The toast count is read before the action, so an earlier toast with the same text cannot
        // satisfy the wait.
        final int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        // ButterKnife's click listeners take the next click only after the main looper has run.
        Screens.settle(0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row laid out at the adapter position of a recycler. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then laying out by hand creates the holder for the position. The test
        // fails with the position in its message if none is bound.
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    private static void layout(View view) {
        // Measuring exactly at the view's current size and laying it out at its current bounds
        // runs one layout pass without waiting for a frame.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Scrolls to the end of the list and lets the scroll come to rest, as after a fling. */
    private static void loadMore(RecyclerView list) {
        // Used in place of Screens.loadMore in this class: the list is scrolled to its last
        // adapter entry and laid out, then told the scroll is idle.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Scrolls to the top and pulls the list down far enough to refresh. */
    private static void pull(View list) {
        ((RecyclerView) list).scrollToPosition(0);
        layout(list);
        // All events share one timestamp. The finger goes down at y 10, then moves in steps of 50
        // from 60 to 410, eight moves in all, and is lifted at 410, a 400 pixel drag.
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 410; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 410, 0));
    }

    /** Clicks the positive button of the latest message dialog, after checking its message. */
    private static void positive(String message) {
        // The message is checked before the click, so a different dialog fails the test instead of
        // being confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.sweet_message_tv)).getText().toString());
        dialog.findViewById(R.id.sweet_positive_tv).performClick();
    }

    private static RedShopFragment redShop(FragmentActivity activity, boolean red) {
        // The shop page is chosen by class and by its isRed argument. If no page matches, an
        // AssertionError is thrown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedShopFragment && f.getArguments().getBoolean("isRed") == red) {
                return (RedShopFragment) f;
            }
        }
        throw new AssertionError("no shop page");
    }

    /** The task button of the tree row with the given detail text, scrolled into view. */
    private static View taskButton(ListView list, String detail) {
        // Header rows are visited too but skipped, as they are not Node items. The match is on the
        // node's name, which holds the task's detail text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Node && detail.equals(((Node) item).getName())) {
                // setSelection followed by a layout brings the row on screen. The child index is
                // the adapter position minus the first visible position.
                list.setSelection(i);
                layout(list);
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                return row.findViewById(R.id.tv_btn);
            }
        }
        throw new AssertionError("no task " + detail);
    }
}
