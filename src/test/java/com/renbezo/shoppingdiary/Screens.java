/*
 * Static helpers shared by the job tests for running the app's looper, reading what a screen
 * shows, and driving taps, lists and started screens. Most helpers end by running the main looper,
 * so that anything a tap or a screen posted has run before the caller asserts. settle and waitFor
 * mix real sleeps with looper runs, because replies come from the Backend on other threads, while
 * later and frames only advance the looper's own clock. Started screens are read from the shadows'
 * queues and must then be built with open; lists are moved with scroll calls and synthetic touch
 * events.
 */
package com.renbezo.shoppingdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.fagment.A4Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * What the tests and the start share: the main looper run until the app's requests have come
 * back, the texts a screen shows, and a picture of it; and the steps the tests take on screens:
 * opening them, taps, lists that page and refresh.
 */
final class Screens {

    /**
     * Holds only static helpers, so there are no instances.
     */
    private Screens() {
    }

    /**
     * ButterKnife's click listeners share one static "enabled" flag that a posted runnable turns
     * back on; a test that ends before the runnable runs would leave every later click dead.
     * Called before each test.
     */
    static void resetClicks() throws Exception {
        // The field is private and static, so it is opened by reflection and set with a null
        // target; if the class or field cannot be found, the exception fails the caller's setUp.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Runs the main looper while background requests finish, for about the given time, and on a
     * slow machine a little longer (at most 5 s) until the stand-in has had no request for 300 ms.
     */
    static void settle(long millis) {
        // cap bounds the extra wait: settle(800) runs at least 800 ms, then on until the Backend
        // has been quiet 300 ms, but never past 5.8 s.
        long end = System.currentTimeMillis() + millis;
        long cap = end + 5000;
        do {
            // idle runs what is due on the main looper; the sleep gives background threads time to
            // post their replies.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller and stops waiting at once.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end
                || (!Backend.quietFor(300) && System.currentTimeMillis() < cap));
        // One more run, so anything posted during the last sleep has run before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while requests come back until done holds (at most 5 s); says if it does. */
    static boolean waitFor(BooleanSupplier done) {
        // done is checked before any looper run, so a condition already true returns at once; each
        // round's settle(50) may itself wait up to 5 s more, so the whole call can run past 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(50);
        }
        return true;
    }

    /** Lets the answers come back until the screen shows them (at most 5 s), and a moment more. */
    static void until(BooleanSupplier shown) {
        // The result of waitFor is dropped; the extra settle lets rendering posted after the
        // condition turned true run as well.
        waitFor(shown);
        settle(100);
    }

    /** Runs what the main looper has due within the next millis of the app's clock. */
    static void later(long millis) {
        // No real time passes, so replies from other threads are not waited for; only posts due
        // within millis of the looper's clock run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the frames due in the next moments: layouts and scroll animations. */
    static void frames() {
        // 500 ms of looper time covers layout passes and short scroll animations.
        later(500);
    }

    /** Starts the screen with the intent, as Android would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start, postCreate and resume; the intent is
        // passed as given.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen (with its own intent when intent is null) and lets requests come back for millis. */
    static <T extends Activity> T open(Class<T> type, Intent intent, long millis) {
        // Unlike the two-argument form, a null intent is replaced by a plain intent for the class
        // before the screen is built.
        T activity = open(type, intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type));
        settle(millis);
        return activity;
    }

    /** Taps the Me tab of the main screen and lets its member info come back; its fragment. */
    static A4Fragment meTab(MainActivity main) {
        // Lets the main screen's own startup requests finish first, so they are not mixed with the
        // Me tab's.
        settle(300);
        click(main.findViewById(R.id.iv_myself2));
        settle(1000);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only a fragment with a view counts, so a fragment that exists but is not shown is
            // skipped.
            if (fragment instanceof A4Fragment && fragment.getView() != null) {
                return (A4Fragment) fragment;
            }
        }
        throw new AssertionError("Me tab shows no A4Fragment");
    }

    /** Hosts a fragment the way its parent screen does, in a plain activity. */
    static AppCompatActivity host(Fragment fragment) {
        // commitNow adds the fragment synchronously into the content view, so its view exists
        // before settle runs its requests.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        settle(300);
        return activity;
    }

    /** The activity the screen started last; it must be the given screen. */
    static Intent next(Activity from, Class<? extends Activity> type) {
        // Consumes the intent from the screen's queue, so the next call sees the one after it.
        return started(shadowOf(from).getNextStartedActivity(), type);
    }

    /** The activity the screen started last, opened the way Android would open it. */
    static <T extends Activity> T openNext(Activity from, Class<T> type) {
        return open(type, next(from, type));
    }

    /** The activity the app started last, none when it started none. */
    static Intent nextStarted() {
        // Reads the application's queue rather than one activity's.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity the app started last; it must be the given screen. */
    static Intent nextStarted(Class<? extends Activity> type) {
        return started(nextStarted(), type);
    }

    /** The intent, which must be there and start the given screen. */
    private static Intent started(Intent intent, Class<? extends Activity> type) {
        // Fails with the screen's simple name when nothing was started, before the class name is
        // compared.
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Drops the screens started so far (by the start itself), before the step under test. */
    static void drainStarted() {
        // The empty body is enough: each call removes one intent, and the loop stops at null.
        while (nextStarted() != null) {
            // not the step's screens
        }
    }

    /** Taps, then runs what the tap posted (ButterKnife re-arms its clicks so); says if it was taken. */
    static boolean click(View view) {
        // performClick is true only when a listener took the tap; the idle afterwards runs the
        // runnable ButterKnife posts to re-arm its clicks.
        boolean taken = view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /** Taps the view with that id, as {@link #click(View)}. */
    static boolean click(Activity activity, int id) {
        return click(activity.findViewById(id));
    }

    /** Taps the view with that id and lets the requests it makes come back. */
    static void tap(Activity activity, int id) {
        click(activity, id);
        // 800 ms covers the request a tap usually sends, with settle's own extra wait on a slow
        // machine.
        settle(800);
    }

    /** Taps the shown view whose whole text is text (there must be one), as {@link #click(View)}. */
    static boolean tapText(View root, String text) {
        // Asserts that a view was found, so the test fails with the missing text rather than a
        // null pointer.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        return click(view);
    }

    /** The shown text view whose whole text is text, null when there is none. */
    static TextView find(View view, String text) {
        // contentEquals compares the whole text, not a part of it, and isShown also requires every
        // ancestor to be visible; the search is depth-first and the first match in child order
        // wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with rowId that holds the shown text (the row that takes the tap). */
    static View row(View root, String text, int rowId) {
        // The view with rowId must be an ancestor of the found text, since the walk climbs parents
        // until the id matches.
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (view.getId() != rowId) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text of the text view with that id. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the toast shown last, null when none was. */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text on the clipboard, null while nothing was copied. */
    static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read.
        return clip.hasPrimaryClip() ? clip.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** Puts another app on the device, as its user would have it. */
    static void install(String packageName) {
        // A PackageInfo holding only its name is enough for the shadow package manager to list the
        // package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The picture Glide was last asked to put into the view (its request's model), null when none. */
    static Object glideModel(ImageView view) {
        // The view's tag is taken as the image request and its private model field read by
        // reflection; a tag without that field fails the test with AssertionError.
        Object request = view.getTag();
        if (request == null) {
            return null;
        }
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the view with that id in the list's rows, in adapter order, scrolling to each row. */
    static List<String> rowTexts(RecyclerView list, int id) {
        // Each position is scrolled to and laid out first, because holders only exist for visible
        // rows; rows without a view of that id are skipped, so the list may be shorter than the
        // item count.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : (TextView) holder.itemView.findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Scrolls to the end of the list, as a user does to load the next page. */
    static void loadMore(RecyclerView list) {
        // Starting from the top gives the smooth scroll a distance to run, so the list really
        // comes to rest at the end; settle then lets the page request come back.
        list.scrollToPosition(0);
        frames();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        frames();
        settle(500);
    }

    /** Pulls the top of the list down and lets go. */
    static void pullToRefresh(RecyclerView list) {
        list.scrollToPosition(0);
        frames();
        // Stopping a scroll at the end may have asked for a next page: let it come back first.
        settle(300);
        // Events go straight to onTouchEvent, bypassing interception, and drag 600 px down (from
        // 100 to 700) in 150 ms before the release.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 700, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 700, 0));
        settle(500);
    }

    /** The rows of a list less its refresh header and load-more footer. */
    static int items(RecyclerView list) {
        // Assumes the adapter counts exactly one refresh header and one load-more footer: 12 items
        // mean 10 rows.
        return list.getAdapter().getItemCount() - 2;
    }

    /** Scrolls to the last row and lets the list stop there, which asks for the next page. */
    static void loadMore(XRecyclerView list) {
        // scrollToPosition does not report a scroll-state change, so the idle state is passed in
        // by hand to trigger the end-of-list check.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle(800);
    }

    /** A finger pulled down from the top of the list and let go. */
    static void pullDown(View list) {
        // Goes through dispatchTouchEvent so parents can intercept: ten moves of 40 px every 20 ms
        // from y=10 to y=410, then the release at 250 ms.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 50, 10 + 40 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 50, 410, 0));
    }

    /** The number of item rows (without headers and footers) a pull-to-refresh list shows. */
    static int rows(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        // The ListView's adapter count includes its header and footer views, so their counts are
        // subtracted.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Drags the list down at its top (pull down) or up at its bottom (pull up). */
    static void pull(PullToRefreshListView view, boolean down) {
        ListView list = view.getRefreshableView();
        // -1 asks canScrollVertically about the top and 1 about the bottom; up to 20 half-height
        // scrolls bring the list to that edge before the drag.
        int direction = down ? -1 : 1;
        for (int i = 0; i < 20 && list.canScrollVertically(direction); i++) {
            list.scrollListBy(direction * list.getHeight() / 2);
        }
        // Lets the scroll's layout settle on the looper clock before the touch events arrive.
        later(50);
        drag(view, down);
    }

    /** Pulls a pull-to-refresh list down (refresh) or up (next page) where it stands, and lets go. */
    static void drag(PullToRefreshBase<?> view, boolean down) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's centre and moves 60 px per step, five steps, 300 px in
        // all, releasing at 60 ms; the idle runs what the release posted.
        float x = view.getWidth() / 2f;
        float from = view.getHeight() / 2f;
        float step = down ? 60 : -60;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, from + 5 * step, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped, so assertions compare trimmed strings.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    static File picture(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // At least 1 x 1, since a bitmap cannot be created with a zero size before the window is
        // laid out.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored; a directory that already exists is fine.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        // The stream is closed by try-with-resources even if compress fails; PNG is lossless, so
        // the quality value does not matter.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
