/*
 * Robolectric tests, on a 360 by 640 dp screen, that run the community screens against the backend
 * started in setUp: the Community tab's best-seller and material lists, help-buy questions with
 * their answers, follow-ups and acceptance, hot answers, show-off posts and the picture and video
 * viewers. setUp also resets the static last page of four presenters, which would otherwise carry
 * over between tests. The helpers find a row or item by the text it shows, scrolling a
 * RecyclerView position by position so holders are bound; until() polls while requests answer, and
 * drainStarted() empties the started-activity queue so nextStarted() returns the start under test.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.drag;
import static com.renbezo.shoppingdiary.Screens.drainStarted;
import static com.renbezo.shoppingdiary.Screens.find;
import static com.renbezo.shoppingdiary.Screens.frames;
import static com.renbezo.shoppingdiary.Screens.host;
import static com.renbezo.shoppingdiary.Screens.loadMore;
import static com.renbezo.shoppingdiary.Screens.nextStarted;
import static com.renbezo.shoppingdiary.Screens.pullToRefresh;
import static com.renbezo.shoppingdiary.Screens.rowTexts;
import static com.renbezo.shoppingdiary.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbezo.bean.DemandList;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.fagment.BangBanggouFragment;
import com.renbezo.fagment.CommunityDetailFragment;
import com.renbezo.fagment.CommunityFragment;
import com.renbezo.presenter.BangGouPresenter;
import com.renbezo.presenter.DemandPresenter;
import com.renbezo.presenter.FlauntDetailPresenter;
import com.renbezo.presenter.GoodsBeanPresenter;
import com.renbezo.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Backend;

/**
 * The community: the Community tab's best-seller posts and recommended material, the
 * show-off posts, and the help-buy questions with their answers, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommunityJobTest {

    /**
     * Taken afresh in setUp; used for preferences, the clipboard, permissions and strings.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.resetClicks();
        app = RuntimeEnvironment.getApplication();
        // Last pages that the presenters keep in static fields would leak from one test to the next.
        BangGouPresenter.endpage = -1;
        DemandPresenter.endpage = -1;
        GoodsBeanPresenter.endpage = -1;
        FlauntDetailPresenter.endpage = -1;
    }

    @Test
    public void communityTabListsTheBestSellersAndCopiesTheBuyersText() {
        // The pop-up ad of the start is already seen.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putInt("tags_renbezo", 4).commit();
        // MainActivity is built through its whole start-up and given time to settle before the tab
        // is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(300);
        main.findViewById(R.id.iv_community2).performClick();
        Screens.settle(100);
        // Page 0 of the Community tab holds the best sellers.
        final RecyclerView list = communityList(main, 0);
        until(() -> Screens.texts(list).contains("爆款连衣裙一"));
        List<String> texts = Screens.texts(list);
        // texts.toString() as the message prints every text on screen if the check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("买手小美", "1.2万", "爆款连衣裙一",
                "预估收益 ¥2.50", "夏天必备的连衣裙，券后只要39元")));

        // The copy panel puts the buyer's text on the clipboard and says so in a toast.
        row(list, "爆款连衣裙一").findViewById(R.id.rl_review).performClick();
        assertEquals("夏天必备的连衣裙，券后只要39元",
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Earlier starts are drained so nextStarted() returns the one the picture tap makes.
        drainStarted();
        row(list, "爆款连衣裙一").findViewById(R.id.imag).performClick();
        Intent detail = nextStarted();
        assertEquals(AJingxuanActivity.class.getName(), detail.getComponent().getClassName());
        MapDataBean good = (MapDataBean) detail.getSerializableExtra("good");
        // The post's goods go to AJingxuanActivity as a MapDataBean with item id 610001 and coupon
        // "20".
        assertEquals(610001L, good.getItem_id());
        assertEquals("20", good.getCoupon_amount());
    }

    @Test
    public void materialTabAsksForPropagateAndRoutesItsPictureAndShareButtons() {
        // The key "tuijiansucai" makes the fragment ask for recommended material; the best-seller
        // text must not appear in it.
        AppCompatActivity host = host(CommunityDetailFragment.newInstance("tuijiansucai"));
        final RecyclerView list = (RecyclerView) host.findViewById(R.id.community_lv);
        until(() -> Screens.texts(list).contains("推荐素材一"));
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("推荐素材一", "2万", "素材文案一，复制即可发圈")));
        assertFalse(texts.toString(), texts.contains("爆款连衣裙一"));
        // No buyer's text: its copy panel is hidden; the earnings line is never shown here.
        assertFalse(row(list, "推荐素材二").findViewById(R.id.rl_review).isShown());
        assertFalse(row(list, "推荐素材一").findViewById(R.id.lineyong).isShown());

        drainStarted();
        row(list, "推荐素材一").findViewById(R.id.imag).performClick();
        Intent viewer = nextStarted();
        assertEquals(ShowActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://img.goods-home.example/m1.jpg", viewer.getStringExtra("image_url"));
        // ShowActivity is built from the intent the picture tap made, so it shows that image URL.
        Activity show = Robolectric.buildActivity(ShowActivity.class, viewer).setup().get();
        assertTrue(Screens.texts(show).contains("保存图片"));
        show.findViewById(R.id.btn_back).performClick();
        assertTrue(show.isFinishing());

        // Sharing first asks for the storage permission, then sends a guest to the log-in and a
        // logged-in user to the share page with the post's title.
        row(list, "推荐素材一").findViewById(R.id.ll_share).performClick();
        // The first share only asks for the storage permission; whatever it may have started is
        // drained.
        drainStarted();
        assertEquals("授权成功后，请再次点击进行分享", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(list, "推荐素材一").findViewById(R.id.ll_share).performClick();
        Intent login = nextStarted();
        assertEquals(WeixinActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("fenxianglogin", false));
        // Setting only the "login" preferences' flag is enough for this share to go through.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true).commit();
        row(list, "推荐素材一").findViewById(R.id.ll_share).performClick();
        Intent share = nextStarted();
        assertEquals(AFenxiangActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("推荐素材一", share.getStringExtra("wenan"));
        // The share page gets the post's text as "wenan" and "-1" as "iid".
        assertEquals("-1", share.getStringExtra("iid"));
    }

    @Test
    public void bestSellersPageOnRefreshAndHideOnAFailedRequest() {
        AppCompatActivity host = host(CommunityDetailFragment.newInstance("meiribaokuan"));
        final RecyclerView list = (RecyclerView) host.findViewById(R.id.community_lv);
        until(() -> Screens.texts(list).contains("爆款连衣裙一"));
        // Page 2 adds the third post; page 3 is empty, so the rows stay three; a pull-to-refresh
        // reloads page 1 and leaves its two rows.
        loadMore(list);
        assertEquals(Arrays.asList("爆款连衣裙一", "爆款凉鞋二", "爆款草帽三"), rowTexts(list, R.id.tv_content));
        // Page 3 is empty: nothing is added.
        loadMore(list);
        assertEquals(Arrays.asList("爆款连衣裙一", "爆款凉鞋二", "爆款草帽三"), rowTexts(list, R.id.tv_content));
        pullToRefresh(list);
        assertEquals(Arrays.asList("爆款连衣裙一", "爆款凉鞋二"), rowTexts(list, R.id.tv_content));

        // The stand-in has no posts for level 5: the request fails.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putInt("level", 5).commit();
        // The failed request shows the no_network string and hides the list.
        AppCompatActivity failed = host(CommunityDetailFragment.newInstance("meiribaokuan"));
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, failed.findViewById(R.id.community_lv).getVisibility());
    }

    @Test
    public void askingAQuestionChecksLogInAndInputAndPutsTheNewQuestionOnTop() {
        BangGouSecondActivity mine = Robolectric.buildActivity(BangGouSecondActivity.class).setup().get();
        final PullToRefreshBase<?> requests = (PullToRefreshBase<?>) mine.findViewById(R.id.all_request_lv);
        until(() -> Screens.texts(requests).contains("求一个大容量双肩包"));
        // Each question shows with its status text, taken from the first page of the asker's
        // questions.
        assertTrue(Screens.texts(mine).containsAll(Arrays.asList("我的帮帮购", "求一条显瘦的连衣裙", "已回复",
                "想要一双好走路的凉鞋", "未回复", "已采纳")));
        drainStarted();
        mine.findViewById(R.id.btn_header_right).performClick();
        // The click's start is queued on the main looper, so it is idled before the result-start
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(MyRequestActivity.class.getName(), ask.getComponent().getClassName());

        MyRequestActivity form = Robolectric.buildActivity(MyRequestActivity.class, ask).setup().get();
        EditText question = (EditText) form.findViewById(R.id.my_request_1);
        View submit = form.findViewById(R.id.btn_header_right);
        // Logged out: the log-in comes first, even with an empty question.
        submit.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A uid in SharedPreferencesUtils counts as logged in for this form; the empty question is
        // then refused.
        SharedPreferencesUtils.setSharedPreferences("uid", "7", app);
        submit.performClick();
        assertEquals("问题栏不能为空", ShadowToast.getTextOfLatestToast());
        // The server turns down a question asked before, with its message; a request that fails
        // gets the app's own message. The form stays open for another try.
        question.setText("求一条显瘦的连衣裙");
        submit.performClick();
        // The submit view is disabled while the request runs and enabled again when it answers,
        // which is what until() polls.
        assertFalse(submit.isEnabled());
        until(() -> submit.isEnabled());
        assertEquals("您已提过相同的问题", ShadowToast.getTextOfLatestToast());
        question.setText("求一个不存在的东西");
        submit.performClick();
        until(() -> submit.isEnabled());
        assertEquals("提问失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        question.setText("求一个轻便的行李箱");
        ((android.widget.RadioButton) form.findViewById(R.id.re_r_btn2)).setChecked(true);
        submit.performClick();
        until(form::isFinishing);
        assertEquals("提问成功,请等待答复", ShadowToast.getTextOfLatestToast());
        assertEquals(MyRequestActivity.RESULT_SUCCESS, shadowOf(form).getResultCode());
        Intent result = shadowOf(form).getResultIntent();
        // The form finishes with RESULT_SUCCESS and hands the new question back as a DemandList
        // with id 305.
        assertEquals("305", ((DemandList) result.getSerializableExtra("request")).getId());

        // The result is fed back into the list screen; frames() lets it redraw before texts are
        // read.
        shadowOf(mine).receiveResult(ask, shadowOf(form).getResultCode(), result);
        frames();
        List<String> texts = Screens.texts(requests);
        // A row's texts run question, one more text, then status, so the question two places
        // before the first "未回复" is the one at the top.
        assertEquals(texts.toString(), "求一个轻便的行李箱", texts.get(texts.indexOf("未回复") - 2));
        assertTrue(texts.indexOf("求一个轻便的行李箱") < texts.indexOf("求一条显瘦的连衣裙"));
    }

    @Test
    public void aHelpBuyAnswerIsFollowedUpAcceptedAndOpensItsFullRecommendation() {
        BangGouSecondActivity mine = Robolectric.buildActivity(BangGouSecondActivity.class).setup().get();
        final PullToRefreshBase<?> requests = (PullToRefreshBase<?>) mine.findViewById(R.id.all_request_lv);
        until(() -> Screens.texts(requests).contains("求一个大容量双肩包"));
        AdapterView<?> rows = (AdapterView<?>) requests.getRefreshableView();
        // A question still being searched for does not open.
        tapItem(rows, "想要一双好走路的凉鞋");
        // A question still being searched for starts nothing and shows a toast instead.
        assertNull(shadowOf(mine).getNextStartedActivityForResult());
        assertEquals("小编正在为您寻找商品中...", ShadowToast.getTextOfLatestToast());
        tapItem(rows, "求一条显瘦的连衣裙");
        Intent open = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(BangGouActivity.class.getName(), open.getComponent().getClassName());
        // A replied question opens BangGouActivity for a result, with the question's id 301.
        assertEquals("301", open.getStringExtra("id"));

        final BangGouActivity answer = Robolectric.buildActivity(BangGouActivity.class, open).setup().get();
        until(() -> Screens.texts(answer).contains("查看更多"));
        List<String> texts = Screens.texts(answer);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("帮购详情", "求一条显瘦的连衣裙", "50-100元",
                "要能机洗的", "￥31.0", "￥39.0")));
        // Nine of the ten goods show; the ninth cell opens the full list.
        assertFalse(texts.toString(), texts.contains("￥40.0"));

        // The follow-up button opens the comment panel; sending empty shows content_cannot_empty,
        // and sending text hides the panel.
        answer.findViewById(R.id.bg_ad_zhui).performClick();
        assertTrue(answer.findViewById(R.id.bg_commentLinear).isShown());
        answer.findViewById(R.id.bg_commentButton).performClick();
        assertEquals(app.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) answer.findViewById(R.id.bg_commentEdit)).setText("有没有长一点的款式");
        answer.findViewById(R.id.bg_commentButton).performClick();
        assertFalse(answer.findViewById(R.id.bg_commentLinear).isShown());
        until(() -> "追问成功，请等待回复".equals(ShadowToast.getTextOfLatestToast()));
        // The follow-up result carries "zhuiwen" true, which turns the question's status into
        // "追加待回复" once fed back.
        assertTrue(shadowOf(answer).getResultIntent().getBooleanExtra("zhuiwen", false));
        shadowOf(mine).receiveResult(open, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        frames();
        texts = Screens.texts(requests);
        // The status sits two texts after the question in its row.
        assertEquals(texts.toString(), "追加待回复", texts.get(texts.indexOf("求一条显瘦的连衣裙") + 2));
        answer.findViewById(R.id.bg_ad_cai).performClick();
        until(() -> "采纳成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(BangGouActivity.RESULT_SUCCESS, shadowOf(answer).getResultCode());
        // setResult(int) leaves no data: the question is marked accepted.
        shadowOf(mine).receiveResult(open, shadowOf(answer).getResultCode(), null);
        frames();
        texts = Screens.texts(requests);
        assertEquals(texts.toString(), "已采纳", texts.get(texts.indexOf("求一条显瘦的连衣裙") + 2));

        drainStarted();
        // "查看更多" opens BangXiangActivity on question 301.
        find(answer.getWindow().getDecorView(), "查看更多").performClick();
        Intent more = nextStarted();
        assertEquals(BangXiangActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("301", more.getStringExtra("demid"));
        BangXiangActivity all = Robolectric.buildActivity(BangXiangActivity.class, more).setup().get();
        final AdapterView<?> goods = (AdapterView<?>) ((PullToRefreshBase<?>) all.findViewById(R.id.push_gv)).getRefreshableView();
        until(() -> Screens.texts(goods).contains("娜姐推荐4"));
        tapItem(goods, "娜姐推荐1");
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A recommended good opens GoodsDetailActivity with the HomeGoodsInfo of item 720001.
        assertEquals("720001", ((HomeGoodsInfo) detail.getSerializableExtra("good")).getNum_iid());
        // The detail page opens on the good handed over (it needs its prices and video flag).
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("¥61.0"));
    }

    @Test
    @Config(qualifiers = "w360dp-h300dp")
    public void hotAnswersPageToTheLastPageAndOpenTheRepliesOfAQuestion() {
        HotAnswerActivity hot = Robolectric.buildActivity(HotAnswerActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) hot.findViewById(R.id.hotsale_lv);
        until(() -> Screens.texts(list).contains("想要一双好走路的凉鞋"));
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("求一条显瘦的连衣裙", "05-01", "女装", "夏季")));
        loadMore(list);
        // adapterTexts scrolls to each position, so it also finds the page 2 row that is off
        // screen.
        assertTrue(Screens.texts(hot).toString(), adapterTexts(list).contains("求推荐出游草帽"));
        // endpage is 2: the next load asks for nothing and says so.
        ShadowToast.reset();
        loadMore(list);
        assertEquals(app.getString(R.string.bottom), ShadowToast.getTextOfLatestToast());

        drainStarted();
        // Back at the top and redrawn, the first row is attached for rowOf to find.
        list.scrollToPosition(0);
        frames();
        rowOf(list, "求一条显瘦的连衣裙").performClick();
        Intent replies = nextStarted();
        assertEquals(DemandReplyActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals("301", replies.getStringExtra("demid"));
        // The header button opens the question form.
        hot.findViewById(R.id.btn_header_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyRequestActivity.class.getName(), nextStarted().getComponent().getClassName());

        DemandReplyActivity reply = Robolectric.buildActivity(DemandReplyActivity.class, replies).setup().get();
        final AdapterView<?> goods = (AdapterView<?>) ((PullToRefreshBase<?>) reply.findViewById(R.id.demandreply_gv)).getRefreshableView();
        until(() -> Screens.texts(goods).contains("小芳推荐3"));
        tapItem(goods, "小芳推荐2");
        Intent buy = nextStarted();
        assertEquals(WebTaoActivity.class.getName(), buy.getComponent().getClassName());
        // A recommended good here goes straight to WebTaoActivity with item 720002, not to a
        // detail page.
        assertEquals("720002", ((HomeGoodsInfo) buy.getSerializableExtra("good")).getNum_iid());
    }

    @Test
    public void aShowOffPostNeedsItsOrderNumberAndThePostsListToTheLastPage() {
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        Screens.settle(300);
        drainStarted();
        shop.findViewById(R.id.tv_duihuan).performClick();
        // The dialog's "去晒单" button opens the show-off form.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去晒单").performClick();
        Intent post = nextStarted();
        assertEquals(FlauntPhotoActivity.class.getName(), post.getComponent().getClassName());

        FlauntPhotoActivity form = Robolectric.buildActivity(FlauntPhotoActivity.class, post).setup().get();
        View commit = form.findViewById(R.id.btn_commit);
        EditText review = (EditText) form.findViewById(R.id.et_taste);
        review.setText("质量很好");
        // Typed text brings up the clear button.
        assertTrue(form.findViewById(R.id.iv_delete).isShown());
        commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单编号不能为空", ShadowToast.getTextOfLatestToast());
        // Without an order number the form refuses with a toast and its header button stays
        // enabled.
        assertTrue(form.findViewById(R.id.btn_header_right).isEnabled());
        ((EditText) form.findViewById(R.id.et_indentnum)).setText("2024050112345678");
        commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        until(() -> "晒单成功，积分已到账".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful post the credit stored in SharedPreferencesUtils reads "120".
        assertEquals("120", SharedPreferencesUtils.getSharedPreferences("credit", app));
        // The clear button empties the review and hides itself.
        form.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", review.getText().toString());
        assertFalse(form.findViewById(R.id.iv_delete).isShown());

        // The header button opens the list of the user's show-off posts.
        form.findViewById(R.id.btn_header_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mine = nextStarted();
        assertEquals(FlauntDetailActivity.class.getName(), mine.getComponent().getClassName());
        FlauntDetailActivity posts = Robolectric.buildActivity(FlauntDetailActivity.class, mine).setup().get();
        final PullToRefreshBase<?> list = (PullToRefreshBase<?>) posts.findViewById(R.id.lv_golddetail);
        until(() -> Screens.texts(list).contains("2024042887654321"));
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("日期", "订单", "状态", "2024050112345678", "审核中", "已通过")));
        ShadowToast.reset();
        drag(list, false);
        // A pull-up past the last page; the main looper is run 1100 ms forward before the bottom
        // message is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(app.getString(R.string.bottom), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOlderHelpBuyScreensShowTheirListsAndTheNetworkMessageOfAFailedRequest() {
        MyAnswerActivity answers = Robolectric.buildActivity(MyAnswerActivity.class).setup().get();
        until(() -> Screens.texts(answers).contains("想要一双好走路的凉鞋"));
        assertFalse(answers.findViewById(R.id.ll_loading).isShown());
        // A pull-down keeps the rows until the reload replaces them; a pull-up past the last page
        // ends at once.
        final PullToRefreshBase<?> answerList = (PullToRefreshBase<?>) answers.findViewById(R.id.bg_user_huifu_lv);
        final ListView answerRows = (ListView) answerList.getRefreshableView();
        final int header = answerRows.getHeaderViewsCount();
        drag(answerList, true);
        // During and after the pull-down the row count, less headers, stays 2: the rows are
        // replaced, not cleared or doubled.
        assertEquals(2, answerRows.getAdapter().getCount() - header);
        until(() -> !Screens.texts(answerList).contains("正在刷新..."));
        assertEquals(2, answerRows.getAdapter().getCount() - header);
        // Past the last page a pull-up shows no loading text.
        drag(answerList, false);
        assertFalse(Screens.texts(answerList).contains("正在加载..."));
        // The fragment is hosted in an activity of its own and waited on until its loading view
        // hides.
        BangBanggouFragment lucky = new BangBanggouFragment();
        AppCompatActivity host = host(lucky);
        final ListView questions = (ListView) ((PullToRefreshBase<?>) lucky.getView()
                .findViewById(R.id.bg_user_huifu_lv)).getRefreshableView();
        until(() -> !host.findViewById(R.id.ll_loading).isShown());
        // From the top, a pull-down reloads page 1 in place of the rows.
        final PullToRefreshBase<?> luckyList = (PullToRefreshBase<?>) lucky.getView().findViewById(R.id.bg_user_huifu_lv);
        // The list is scrolled to its top so the drag counts as a pull-down.
        questions.scrollListBy(-10000);
        frames();
        drag(luckyList, true);
        until(() -> !Screens.texts(luckyList).contains("正在刷新..."));
        assertEquals(2, questions.getAdapter().getCount() - questions.getHeaderViewsCount());
        // The rows follow the request's header.
        questions.setSelection(questions.getHeaderViewsCount());
        frames();
        assertTrue(Screens.texts(questions).toString(),
                Screens.texts(questions).containsAll(Arrays.asList("求一条显瘦的连衣裙", "想要一双好走路的凉鞋")));
        // A pull-up past the last page ends at once.
        questions.setSelection(questions.getCount() - 1);
        frames();
        drag(luckyList, false);
        assertFalse(Screens.texts(luckyList).contains("正在加载..."));

        PushBangActivity picks = Robolectric.buildActivity(PushBangActivity.class,
                new Intent(app, PushBangActivity.class).putExtra("id", "301")).setup().get();
        until(() -> Screens.texts(picks).contains("帮购好物4"));
        // Question 301's picks show the heading and the first goods with their prices.
        assertTrue(Screens.texts(picks).containsAll(Arrays.asList("小美帮购精品", "帮购好物1", "￥31.0")));
        assertFalse(picks.findViewById(R.id.ll_loading).isShown());
        // Question 302 has two pages (the stand-in answers both with the same two goods): a
        // pull-up adds page 2, and the next one ends at once with the bottom message.
        PushBangActivity paged = Robolectric.buildActivity(PushBangActivity.class,
                new Intent(app, PushBangActivity.class).putExtra("id", "302")).setup().get();
        final PullToRefreshBase<?> pagedGrid = (PullToRefreshBase<?>) paged.findViewById(R.id.push_gv);
        until(() -> Screens.texts(paged).contains("双肩包好物2"));
        drag(pagedGrid, false);
        // Question 302: the pull-up adds page 2, taking the count from 2 to 4; the next pull-up
        // ends with the bottom toast and no loading text.
        until(() -> ((AdapterView<?>) pagedGrid.getRefreshableView()).getAdapter().getCount() == 4);
        assertEquals(4, ((AdapterView<?>) pagedGrid.getRefreshableView()).getAdapter().getCount());
        drag(pagedGrid, false);
        assertEquals("已到底部,无数据加载", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(pagedGrid).contains("正在加载..."));

        // No answer is known for question 999: the requests fail.
        ShadowToast.reset();
        PushBangActivity failed = Robolectric.buildActivity(PushBangActivity.class,
                new Intent(app, PushBangActivity.class).putExtra("id", "999")).setup().get();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // For question 999 the requests fail, showing the no_network string.
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        // A pull-down that fails ends too.
        final PullToRefreshBase<?> failedGrid = (PullToRefreshBase<?>) failed.findViewById(R.id.push_gv);
        ShadowToast.reset();
        drag(failedGrid, true);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // A failed pull-down ends its refresh too.
        assertFalse(Screens.texts(failedGrid).contains("正在刷新..."));
        ShadowToast.reset();
        // BangGouActivity, given the same unknown question, also shows the no_network string.
        Robolectric.buildActivity(BangGouActivity.class, new Intent(app, BangGouActivity.class)
                .putExtra("id", "999").putExtra("status", "2")).setup();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postPicturesOpenInTheZoomViewerAndAVideoGoodOpensThePlayer() {
        OneShareActivity shares = Robolectric.buildActivity(OneShareActivity.class).setup().get();
        until(() -> Screens.texts(shares).contains("保温杯买一送一"));
        drainStarted();
        AdapterView<?> pictures = (AdapterView<?>) shares.findViewById(R.id.gv_photo);
        // Tapping picture 1 opens the zoom viewer on position 1.
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        Intent zoom = nextStarted();
        assertEquals(ViewPagerExampleActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(1, zoom.getIntExtra("position", -1));
        ViewPagerExampleActivity viewer = Robolectric.buildActivity(ViewPagerExampleActivity.class, zoom).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("opens on the picture tapped", 1, pager.getCurrentItem());
        // Tapping a page closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());

        HomeGoodsInfo good = new HomeGoodsInfo();
        good.setNum_iid("5101");
        good.setHavevideos(true);
        good.setVideosurl("http://video.goods-home.example/5101.mp4");
        good.setPrice("19.9");
        good.setOldprice("29.9");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("good", good)).setup().get();
        drainStarted();
        // A good with a video shows the play control in its banner; it starts VideoPlayActivity on
        // the video URL.
        detail.findViewById(R.id.vp_banner).findViewById(R.id.iv_focus).performClick();
        Intent play = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertFalse(player.isFinishing());
        assertEquals("http://video.goods-home.example/5101.mp4",
                shadowOf((android.widget.VideoView) player.findViewById(R.id.vv_video)).getVideoURIString());
        // Without a video the player closes at once.
        assertTrue(Robolectric.buildActivity(VideoPlayActivity.class).setup().get().isFinishing());
    }

    // ---- helpers

    /** The list of the Community tab's page (0 best sellers, 1 material). */
    private static RecyclerView communityList(MainActivity main, int page) {
        // Finds the CommunityFragment among the main activity's fragments and takes its child
        // fragment at the page index; the list is that tab's community_lv. The pager's adapter
        // must be set, and an AssertionError is thrown if no community tab is found.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommunityFragment) {
                ViewPager pager = (ViewPager) fragment.getView().findViewById(R.id.viewPager);
                Fragment tab = fragment.getChildFragmentManager().getFragments().get(page);
                assertNotNull(pager.getAdapter());
                return (RecyclerView) tab.getView().findViewById(R.id.community_lv);
            }
        }
        throw new AssertionError("no community tab");
    }

    /** The row of the list (its direct child) that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Each position is scrolled to and drawn so its holder is bound; positions with no holder
        // or without the text are passed over, and an AssertionError follows if none matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Climbs from the view showing the text to the list's direct child; the text must be shown
     * inside the list.
     */
    private static View rowOf(ViewGroup list, String text) {
        View view = find(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The texts of every row of the list, scrolling to each. */
    private static List<String> adapterTexts(RecyclerView list) {
        // Collects texts from every bound holder in adapter order; a position with no bound holder
        // adds nothing.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                texts.addAll(Screens.texts(holder.itemView));
            }
        }
        return texts;
    }

    /** Taps the item of the list or grid that shows the text. */
    private static void tapItem(AdapterView<?> rows, String text) {
        // Only children on screen are searched; a child's adapter position is the first visible
        // position plus its index, e.g. first visible 3 and child 1 give position 4. The main
        // looper is idled so the click's queued work runs before the test goes on.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (find(child, text) != null) {
                int position = rows.getFirstVisiblePosition() + i;
                rows.performItemClick(child, position, rows.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }
}
