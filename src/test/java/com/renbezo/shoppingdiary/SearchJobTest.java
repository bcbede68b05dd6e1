package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.find;
import static com.renbezo.shoppingdiary.Screens.loadMore;
import static com.renbezo.shoppingdiary.Screens.pullDown;
import static com.renbezo.shoppingdiary.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.utils.SpUtils;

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
 * Search goods: the search box (TransparentActivity with SearchFragment's history and hot
 * words), the results (SearchActivity, apphome/item/8888) and the search MainActivity offers for
 * copied text.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.resetClicks();
    }

    @Test
    public void homeSearchBoxOpensTheResults() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(500);
        // The bar fades out first; the search box opens when the fade ends.
        main.findViewById(R.id.shouye_edittext_search).performClick();
        Screens.settle(600);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), opened.getComponent().getClassName());

        Activity box = Robolectric.buildActivity(TransparentActivity.class, opened).setup().get();
        Screens.settle(800);
        List<String> texts = Screens.texts(box);
        assertTrue(texts.toString(), texts.contains("运动鞋") && texts.contains("手机壳"));

        ((EditText) box.findViewById(R.id.et_search)).setText("休闲");
        box.findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(box).getNextStartedActivity();
        assertEquals("休闲", search.getStringExtra("keywords"));
        assertTrue(box.isFinishing());

        Activity results = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        Screens.settle(1000);
        texts = Screens.texts(results);
        assertTrue(texts.toString(), texts.contains("纯棉连衣裙") && texts.contains("修身连衣裙"));
    }

    @Test
    public void emptyOrRepeatedKeywordsAreNotSearched() {
        Activity box = Robolectric.buildActivity(TransparentActivity.class).setup().get();
        Screens.settle(300);
        box.findViewById(R.id.tv_search).performClick();
        assertEquals(box.getString(R.string.msg_empty), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The keyboard's search key takes the same check.
        ((EditText) box.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(box.getString(R.string.msg_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(box).getNextStartedActivity());
        assertFalse(box.isFinishing());
        // Typed text shows the clear icon, which empties the box.
        Screens.settle(100);
        ((EditText) box.findViewById(R.id.et_search)).setText("abc");
        assertEquals(View.VISIBLE, box.findViewById(R.id.iv_delete).getVisibility());
        box.findViewById(R.id.iv_delete).performClick();
        assertEquals("", ((EditText) box.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, box.findViewById(R.id.iv_delete).getVisibility());

        Activity results = searchFor("休闲");
        results.findViewById(R.id.tv_search).performClick();
        assertEquals("再找点其他的商品吧~", ShadowToast.getTextOfLatestToast());
        Screens.settle(100);
        ((EditText) results.findViewById(R.id.et_search)).setText("");
        results.findViewById(R.id.tv_search).performClick();
        assertEquals(results.getString(R.string.msg_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(4, items(results));
    }

    @Test
    public void sortTabsAndCouponFilterChangeTheRequest() {
        Activity results = searchFor("休闲");
        assertEquals(4, items(results));

        // 销量 asks for the sales order, 佣金比率 for the commission rate.
        tap(results, R.id.lin_sale);
        assertTrue(Screens.texts(results).contains("热销爆款"));
        assertEquals(1, items(results));
        tap(results, R.id.lin_price);
        assertTrue(Screens.texts(results).contains("高佣金好物"));
        tap(results, R.id.lin_all);
        assertEquals(4, items(results));
        // 仅看有券 asks for goods with coupons only.
        tap(results, R.id.yhj_top);
        assertTrue(Screens.texts(results).contains("有券好物"));
        assertEquals(1, items(results));
    }

    @Test
    public void pagingAppendsStopsAtTheEndAndRefreshStartsAgain() {
        Activity results = searchFor("休闲");
        XRecyclerView list = results.findViewById(R.id.hotsale_lv);
        loadMore(list);
        assertEquals(6, items(results));
        // Page 3 has no goods: the list stays as it is, no failure is shown, and no further
        // page is asked for.
        loadMore(list);
        loadMore(list);
        assertEquals(6, items(results));
        assertEquals(View.GONE, results.findViewById(R.id.sc_no_network).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        list.scrollToPosition(0);
        Screens.settle(100);
        pullDown(list);
        Screens.settle(800);
        assertEquals(4, items(results));
    }

    @Test
    public void emptyResultAndFailedSearches() {
        Activity results = searchFor("nothing");
        assertEquals("没有搜索到您要找的nothing", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, results.findViewById(R.id.iv_no_data).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.ll_loading).getVisibility());
        // A filter tap shows the progress dialog; an empty result takes it away.
        tap(results, R.id.iv_baoyou);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A reply that cannot be read, with nothing shown yet: the no-network panel.
        results = searchFor("broken");
        View noNetwork = results.findViewById(R.id.sc_no_network);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
        // Another keyword from the box brings results, and the panel goes.
        searchAgain(results, "休闲");
        assertEquals(View.GONE, noNetwork.getVisibility());
        assertEquals(4, items(results));
        // A failure once results are shown is a message; the results stay.
        searchAgain(results, "broken");
        assertEquals(results.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, noNetwork.getVisibility());
        assertEquals(4, items(results));
    }

    @Test
    public void historyAndHotWordsAreShownClearedAndSearched() {
        Activity box = Robolectric.buildActivity(TransparentActivity.class).setup().get();
        Screens.settle(800);
        List<String> texts = Screens.texts(box);
        assertTrue(texts.toString(), texts.contains("运动鞋") && texts.contains("T恤"));
        assertTrue(texts.toString(), texts.contains("零食"));

        // 清空 clears the history on the server and on the screen.
        find(box.findViewById(R.id.ll_history), "清空").performClick();
        Screens.settle(500);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, box.findViewById(R.id.ll_history).getVisibility());
        assertEquals(0, ((ViewGroup) box.findViewById(R.id.flow_history)).getChildCount());

        // A hot word is searched at once.
        find(box.findViewById(R.id.flow_find), "零食").performClick();
        Intent search = shadowOf(box).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("零食", search.getStringExtra("keywords"));
        assertTrue(box.isFinishing());

        // A typed keyword is saved: on the server (its reply is shown) and in the local history.
        Activity box2 = Robolectric.buildActivity(TransparentActivity.class).setup().get();
        Screens.settle(300);
        ((EditText) box2.findViewById(R.id.et_search)).setText("凉鞋");
        ((EditText) box2.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(500);
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());
        assertEquals("凉鞋", new SpUtils(box2).loadList().get(0));
        assertEquals("凉鞋", shadowOf(box2).getNextStartedActivity().getStringExtra("keywords"));
    }

    @Test
    public void copiedTextSearchShowsResults() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "休闲短裤"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(300);
        // The stand-in's pop-up ad may show too: take the prompt among the shown dialogs.
        View confirm = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (confirm == null) {
                confirm = find(dialog.getWindow().getDecorView(), "搜索");
            }
        }
        confirm.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals("休闲短裤", search.getStringExtra("keywords"));

        Activity results = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        Screens.settle(1000);
        assertEquals("休闲短裤", ((EditText) results.findViewById(R.id.et_search)).getText().toString());
        assertTrue(Screens.texts(results).contains("纯棉连衣裙"));
    }

    /** SearchActivity as the search box starts it for a keyword. */
    private static Activity searchFor(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("keywords", keyword);
        Activity results = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Screens.settle(1000);
        return results;
    }

    /** Types another keyword into the results screen's box and taps 搜索. */
    private static void searchAgain(Activity results, String keyword) {
        ((EditText) results.findViewById(R.id.et_search)).setText(keyword);
        tap(results, R.id.tv_search);
    }

    /** The goods in the results: the list's rows less the refresh header and load-more footer. */
    private static int items(Activity results) {
        return Screens.items((XRecyclerView) results.findViewById(R.id.hotsale_lv));
    }
}
