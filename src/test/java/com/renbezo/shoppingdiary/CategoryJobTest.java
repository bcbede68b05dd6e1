/*
 * Drives the Category tab and the goods list of a sub-category through Robolectric, against the
 * Backend server that setUp starts before every test. Each test builds an activity, then waits
 * with Screens.settle or Screens.until for the asynchronous answers to be bound. It then checks
 * the visible texts, the list's item count or the intent that a click recorded. openSubCategory
 * builds SortDetailActivity straight from the extras a sub-category row sends. That lets three of
 * the tests skip the tab navigation and start on the goods list.
 */
package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.find;
import static com.renbezo.shoppingdiary.Screens.items;
import static com.renbezo.shoppingdiary.Screens.loadMore;
import static com.renbezo.shoppingdiary.Screens.pullDown;
import static com.renbezo.shoppingdiary.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.bean.SortMapDataBean;
import com.renbezo.fagment.ShoppingFragment;
import com.renbezo.view.MyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Backend;

/**
 * The Category tab: SortFragment's categories, SortDetailFragment's sub-categories and the
 * goods list a sub-category opens (SortDetailActivity with ShoppingFragment, apphome/item/{id}).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobTest {

    @Before
    public void setUp() throws Exception {
        // Both calls run before any activity is built, so the first request a screen sends already
        // has the server there to answer it.
        Backend.start();
        Screens.resetClicks();
    }

    @Test
    public void categoryTabShowsCategoriesAndASubCategoryOpensItsGoods() {
        // setup() drives the activity through create, start and resume. The settle then lets its
        // first requests finish before the tab is tapped.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(500);
        main.findViewById(R.id.iv_sort2).performClick();
        // Polls for a sub-category text rather than waiting a fixed time. Once it shows, both the
        // category list and the first category's sub-categories have been bound, and the two
        // assertions below read both.
        Screens.until(() -> Screens.texts(main).contains("连衣裙"));
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("女装") && texts.contains("美食"));
        assertTrue(texts.toString(), texts.contains("连衣裙") && texts.contains("T恤"));
        // Its search bar fades and opens the search box.
        main.findViewById(R.id.sort_edittext_search).performClick();
        Screens.settle(600);
        assertEquals(TransparentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The side tab turns the pager to the second category, whose page lists that entry's
        // sub-categories.
        View tab = find(main.getWindow().getDecorView(), "美食");
        tab.performClick();
        Screens.settle(300);
        View row = tab;
        // Walks up from the tapped tab until an ancestor's subtree holds the MyViewPager. This
        // makes the pager read below the one belonging to this screen.
        while (!(row.findViewById(R.id.viewPager) instanceof MyViewPager)) {
            row = (View) row.getParent();
        }
        // Index 1 is the second category, the one whose side tab was just tapped.
        assertEquals(1, ((ViewPager) row.findViewById(R.id.viewPager)).getCurrentItem());
        row(main.getWindow().getDecorView(), "零食", R.id.ll_sort).performClick();
        // The click records the start without running it, so the intent is taken from the
        // application's shadow and built by hand below.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SortDetailActivity.class.getName(), opened.getComponent().getClassName());
        // 201 is the id of the tapped sub-category. The default of 0 would show that the extra
        // never arrived.
        assertEquals(201, opened.getIntExtra("id", 0));

        // Building from the recorded intent gives the detail screen exactly the extras the real
        // start would deliver.
        Activity detail = Robolectric.buildActivity(SortDetailActivity.class, opened).setup().get();
        Screens.settle(1000);
        texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("零食"));
        assertTrue(texts.toString(), texts.contains("坚果礼盒") && texts.contains("牛肉干"));
    }

    @Test
    public void goodsListPagesRefreshesAndOpensAnItem() {
        // The server answers sub-category 101's page 1 with four goods.
        Activity detail = openSubCategory(101, "连衣裙");
        XRecyclerView list = detail.findViewById(R.id.hotsale_lv);
        assertEquals(4, items(list));

        // Scrolling to the end asks for page 2, which is added after page 1.
        loadMore(list);
        // 4 + 1: page 2 holds a single good, and it is appended after page 1, not put in its
        // place.
        assertEquals(5, items(list));
        // Scrolls to the last adapter position so the row of the page-2 good is bound and its text
        // can be read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle(100);
        assertTrue(Screens.texts(detail).contains("蕾丝连衣裙"));
        // An empty page 3 adds nothing and keeps what is shown.
        loadMore(list);
        // The count stays at 5 and the list stays visible. An empty page differs from a failed
        // request, which hides the list, as the last test shows.
        assertEquals(5, items(list));
        assertEquals(View.VISIBLE, list.getVisibility());

        // Pulling down reloads page 1 in place of the list.
        list.scrollToPosition(0);
        Screens.settle(100);
        pullDown(list);
        // The longer settle covers the reload request. A count of 4 rather than 5 shows that page
        // 1 replaced the list instead of being added to it.
        Screens.settle(800);
        assertEquals(4, items(list));

        // A tap on a goods row opens its detail page with that item.
        list.scrollToPosition(0);
        Screens.settle(100);
        row(list, "碎花连衣裙", R.id.ll_shop).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AJingxuanActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped row's good travels as a Serializable "good" extra, and 5101 is its num_iid,
        // held as a long.
        assertEquals(5101L, ((SortMapDataBean) opened.getSerializableExtra("good")).getNum_iid());

        // Rebuilt after a rotation, the screen keeps one list.
        ActivityController<SortDetailActivity> turned = Robolectric.buildActivity(SortDetailActivity.class,
                detail.getIntent()).setup();
        // recreate() destroys the activity and builds it again, so the fragment manager restores
        // its ShoppingFragment. If onCreate added a new ShoppingFragment regardless of saved
        // state, the count would be 2.
        turned.recreate();
        assertEquals(1L, turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingFragment).count());
    }

    @Test
    public void sortTabsChangeTheRequestedOrder() {
        Activity detail = openSubCategory(101, "连衣裙");
        XRecyclerView list = detail.findViewById(R.id.hotsale_lv);
        assertEquals(4, items(list));

        // 价格 asks for price_asc: the stand-in answers that order with its own list.
        detail.findViewById(R.id.lin_price).performClick();
        Screens.settle(800);
        // The price-ascending request gets a different list from the server, with one good.
        assertEquals(1, items(list));
        assertTrue(Screens.texts(detail).contains("平价连衣裙"));

        // 综合 drops the sort again.
        detail.findViewById(R.id.lin_all).performClick();
        Screens.settle(800);
        assertEquals(4, items(list));
        // Four rows, and the price-sorted good gone, show that the unsorted answer replaced the
        // list rather than merging into it.
        assertFalse(Screens.texts(detail).contains("平价连衣裙"));

        // After a page more, a sort starts again at page 1.
        loadMore(list);
        assertEquals(5, items(list));
        detail.findViewById(R.id.lin_all).performClick();
        Screens.settle(800);
        // Back to 4 after the list had reached 5. The sort click therefore resets the page to 1
        // and replaces the list, instead of asking for the next page.
        assertEquals(4, items(list));
    }

    @Test
    public void failedRequestShowsTheNetworkMessageAndNoDataImage() {
        // Sub-category 999 has no goods on the server, so the request fails. The screen then shows
        // the network toast, hides the list and the loading view, and shows the no-data image.
        Activity detail = openSubCategory(999, "无此分类");
        assertEquals(detail.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.hotsale_lv).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_nodata).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_loading).getVisibility());
    }

    /** SortDetailActivity as DisplayUtil.gotoSortDetail starts it for a sub-category. */
    private static Activity openSubCategory(int id, String title) {
        // Carries the same two extras a sub-category row sends: an int "id" and a String "title".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortDetailActivity.class)
                .putExtra("id", id).putExtra("title", title);
        Activity detail = Robolectric.buildActivity(SortDetailActivity.class, intent).setup().get();
        Screens.settle(1000);
        return detail;
    }
}
